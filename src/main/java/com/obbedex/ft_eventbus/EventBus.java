/*
 * Delivers events to registered objects by reflection. post finds each subscriber's public
 * one-parameter onEventMainThread methods that accept the event's runtime class. It calls each one
 * directly when posting on the main thread, otherwise through a main-looper Handler that rechecks
 * registration first. Subscribers are compared by identity and held in a copy-on-write list, so
 * registering, unregistering and posting can overlap without breaking iteration. A failing handler
 * is logged, not rethrown.
 */
package com.obbedex.ft_eventbus;

import android.os.Handler;
import android.os.Looper;

import com.obbedex.ft_logger.LogProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程内的事件总线。订阅者注册后，参数类型与事件相符的一参公有方法 onEventMainThread(事件)
 * 在主线程收到事件（在主线程发送时立即调用，否则排进主线程）。
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final String ON_EVENT_MAIN_THREAD = "onEventMainThread";

    /**
     * volatile lets the double-checked lock in getDefault publish a fully built instance to other
     * threads.
     */
    private static volatile EventBus defaultInstance;

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    /**
     * The Handler targets the main looper, so a bus built on any thread still delivers there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        // The identity check makes a second register of the same object a no-op, so the object
        // gets each event once per matching handler.
        if (subscriber != null && !isRegistered(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        for (Object s : subscribers) {
            // Comparison is by reference, not equals. Removing inside the loop is allowed because
            // the copy-on-write iterator walks a snapshot.
            if (s == subscriber) {
                subscribers.remove(s);
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        for (Object s : subscribers) {
            if (s == subscriber) {
                return true;
            }
        }
        return false;
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        for (final Object subscriber : subscribers) {
            // Handlers are looked up again on every post. A String event reaches both
            // onEventMainThread(Object) and onEventMainThread(String), since both parameter types
            // accept it.
            for (final Method method : handlers(subscriber.getClass(), event.getClass())) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A subscriber that is unregistered after the post but before the
                            // queued call runs is skipped.
                            if (isRegistered(subscriber)) {
                                invoke(subscriber, method, event);
                            }
                        }
                    });
                } else {
                    // On the main thread the handler runs synchronously, before post returns.
                    invoke(subscriber, method, event);
                }
            }
        }
    }

    private static List<Method> handlers(Class<?> subscriberType, Class<?> eventType) {
        List<Method> list = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a private handler is
        // never found.
        for (Method method : subscriberType.getMethods()) {
            if (ON_EVENT_MAIN_THREAD.equals(method.getName())
                    && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(eventType)
                    && !method.isBridge()) {
                list.add(method);
            }
        }
        return list;
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the handler arrive wrapped in InvocationTargetException.
            // Only the cause is logged, and delivery to the other subscribers continues.
            LogProxy.e(TAG, "subscriber " + subscriber.getClass().getName() + " failed: " + e.getCause());
        } catch (IllegalAccessException e) {
            LogProxy.e(TAG, "subscriber " + subscriber.getClass().getName() + " not accessible: " + e);
        }
    }
}
