/*
 * Immutable, generic EventBus message for pages: an int flag plus a payload of any type, fixed at
 * construction.
 */
package com.jalvivel.foundation.event;

/**
 * 通过EventBus发给页面的事件：flag区分事件，respMsg为附带的信息。
 */
public class BaseReceiveEvent<T> {

    private final int flag;
    private final T respMsg;

    public BaseReceiveEvent(int flag, T respMsg) {
        this.flag = flag;
        this.respMsg = respMsg;
    }

    public int getFlag() {
        return flag;
    }

    public T getRespMsg() {
        return respMsg;
    }
}
