package com.dratetor.router.pool;

import com.dratetor.event.task.ThreadToken;

import java.lang.reflect.Method;

/**
 * One line of a component's event table: the event, the method that serves it, the parameter kind
 * (Params, String or none), the delay in seconds, the thread, the parameter's name and a description.
 */
public class EventEntry {

    public final String eventName;
    public final Object component;
    public final Method method;
    public final String paramType;
    public final int delay;
    public final ThreadToken thread;
    public final String paramName;
    public final String description;

    public EventEntry(String eventName, Object component, Method method, String paramType, int delay,
                      ThreadToken thread, String paramName, String description) {
        this.eventName = eventName;
        this.component = component;
        this.method = method;
        this.paramType = paramType;
        this.delay = delay;
        this.thread = thread;
        this.paramName = paramName;
        this.description = description;
    }

    @Override
    public String toString() {
        return eventName + " -> " + component.getClass().getSimpleName() + "." + method.getName() + " [" + thread + "]";
    }
}
