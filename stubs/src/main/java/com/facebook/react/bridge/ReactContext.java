package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for React Native's ReactContext: the context the modules are built on. It holds the native
 * modules by name and the current activity; what native code sends to JS (device events and view events) is
 * kept, in order, for the host side to read, and handed to any listener the host added.
 */
public class ReactContext extends ContextWrapper {

    /** One event sent to JS: its name, its data and, for a view event, the view's tag (else -1). */
    public static final class EmittedEvent {
        public final String name;
        public final Object data;
        public final int targetTag;

        EmittedEvent(String name, Object data, int targetTag) {
            this.name = name;
            this.data = data;
            this.targetTag = targetTag;
        }

        @Override
        public String toString() {
            return (targetTag < 0 ? "" : "view " + targetTag + " ") + name + " " + data;
        }
    }

    /** Told of each event as it is emitted. */
    public interface EventListener {
        void onEvent(EmittedEvent event);
    }

    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<EmittedEvent> emittedEvents = new ArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private volatile Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addNativeModule(NativeModule module) {
        if (nativeModules.containsKey(module.getName())) {
            throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                    + " tried to override " + nativeModules.get(module.getName()).getClass().getSimpleName()
                    + " for module name " + module.getName());
        }
        nativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public List<String> getNativeModuleNames() {
        return new ArrayList<>(nativeModules.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> emit(eventName, data, -1);
            return (T) emitter;
        }
        if (jsInterface == RCTEventEmitter.class) {
            RCTEventEmitter emitter = (targetTag, eventName, event) -> emit(eventName, event, targetTag);
            return (T) emitter;
        }
        throw new IllegalArgumentException("No JS module " + jsInterface.getName());
    }

    private void emit(String name, Object data, int targetTag) {
        EmittedEvent event = new EmittedEvent(name, data, targetTag);
        synchronized (emittedEvents) {
            emittedEvents.add(event);
        }
        for (EventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    public List<EmittedEvent> getEmittedEvents() {
        synchronized (emittedEvents) {
            return new ArrayList<>(emittedEvents);
        }
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }
}
