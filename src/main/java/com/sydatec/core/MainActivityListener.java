package com.sydatec.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the host's lifecycle to the plugins. CoreProvider hooks it into the application at start: onStop
 * goes out when the last started activity stops (the app leaves the screen), onResume when an activity
 * resumes after that.
 */
public class MainActivityListener implements Application.ActivityLifecycleCallbacks {
    private static final CopyOnWriteArrayList<BaseListener> listeners = new CopyOnWriteArrayList<>();

    private int startedCount = 0; //已启动的activity数
    private boolean stopped = false; //是否已通知切到后台

    public static void register(BaseListener listener) {
        listeners.addIfAbsent(listener);
    }

    static void attach(Application application) {
        application.registerActivityLifecycleCallbacks(new MainActivityListener());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (stopped) {
            stopped = false;
            for (BaseListener listener : listeners) {
                listener.onResume();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0 && !stopped && !activity.isChangingConfigurations()) {
            stopped = true;
            for (BaseListener listener : listeners) {
                listener.onStop();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
