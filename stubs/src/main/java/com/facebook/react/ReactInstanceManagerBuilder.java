package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for React Native's ReactInstanceManagerBuilder: collects the application, the current activity
 * and the packages the host loads.
 */
public class ReactInstanceManagerBuilder {

    private Application application;
    private Activity currentActivity;
    private final List<ReactPackage> packages = new ArrayList<>();

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManager build() {
        // Only the application is checked; React Native's build also rejects a builder given no JS
        // bundle or main module path.
        if (application == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        return new ReactInstanceManager(application, currentActivity, packages);
    }
}
