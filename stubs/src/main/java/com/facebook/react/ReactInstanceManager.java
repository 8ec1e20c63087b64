package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for React Native's ReactInstanceManager, the host that loads the modules. There is no JS engine:
 * creating the context builds every package's native modules and view managers on one
 * ReactApplicationContext, which keeps the events emitted to JS for the host side to read.
 */
public class ReactInstanceManager {

    private final Application application;
    private final List<ReactPackage> packages;
    private Activity currentActivity;
    private volatile ReactApplicationContext currentReactContext;
    private final Map<String, ViewManager<?, ?>> viewManagers = new LinkedHashMap<>();
    private final List<ReactInstanceEventListener> instanceEventListeners = new ArrayList<>();

    ReactInstanceManager(Application application, Activity currentActivity, List<ReactPackage> packages) {
        this.application = application;
        this.currentActivity = currentActivity;
        this.packages = new ArrayList<>(packages);
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Builds the context and every package's modules and view managers (at once, on the calling thread). */
    public synchronized void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.setCurrentActivity(currentActivity);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.addNativeModule(module);
            }
            for (ViewManager<?, ?> manager : reactPackage.createViewManagers(context)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
        currentReactContext = context;
        for (ReactInstanceEventListener listener : new ArrayList<>(instanceEventListeners)) {
            listener.onReactContextInitialized(context);
        }
    }

    public synchronized void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        instanceEventListeners.add(listener);
    }

    public boolean hasStartedCreatingInitialContext() {
        return currentReactContext != null;
    }

    /** Null until the context is created, as in React Native. */
    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        if (currentReactContext != null) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    public List<String> getViewManagerNames() {
        return new ArrayList<>(viewManagers.keySet());
    }

    /** The view manager the packages gave under that name, or null. */
    public ViewManager<?, ?> createViewManager(String viewManagerName) {
        return viewManagers.get(viewManagerName);
    }

    /** Every event emitted to JS so far, in order. */
    public List<ReactContext.EmittedEvent> getEmittedEvents() {
        ReactContext context = currentReactContext;
        return context == null ? Collections.emptyList() : context.getEmittedEvents();
    }
}
