/*
 * Immutable EventBus message for the SDK facade, made of an int id and an optional string; the
 * one-argument constructor leaves the string null.
 */
package com.jalvivel.foundation.event;

/**
 * 通过EventBus发给SDK门面的事件：eventId为事件编号，eventNum为附带的信息。
 */
public class BJMGFSdkEvent {

    private final int eventId;
    private final String eventNum;

    public BJMGFSdkEvent(int eventId) {
        this(eventId, null);
    }

    public BJMGFSdkEvent(int eventId, String eventNum) {
        this.eventId = eventId;
        this.eventNum = eventNum;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventNum() {
        return eventNum;
    }
}
