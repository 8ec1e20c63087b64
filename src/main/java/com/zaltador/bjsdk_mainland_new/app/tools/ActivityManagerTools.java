/*
 * Keeps a registry that maps names to Activity objects in insertion order, inside a lazily created
 * singleton, and every accessor is synchronized on that instance. Callers register and unregister
 * activities by name, test whether a name containing some text is present, or finish every
 * activity whose name contains one of several parts.
 */
package com.zaltador.bjsdk_mainland_new.app.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录 SDK 运行中打开的 Activity（按类名），供关闭、查找使用
 */
public class ActivityManagerTools {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ActivityManagerTools instance;
    /**
     * Putting a second activity under the same name replaces the earlier one; LinkedHashMap keeps
     * registration order for lookups and the close loop.
     */
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityManagerTools getInstance() {
        if (instance == null) {
            synchronized (ActivityManagerTools.class) {
                if (instance == null) {
                    instance = new ActivityManagerTools();
                }
            }
        }
        return instance;
    }

    public synchronized void putActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    public synchronized void removeActivity(String name) {
        activities.remove(name);
    }

    public synchronized Activity getActivity(String name) {
        return activities.get(name);
    }

    /**
     * 是否有类名包含 part 的 Activity
     */
    public synchronized boolean contains(String part) {
        for (String name : activities.keySet()) {
            // Substring match, so the part "Login" matches the name "com.example.LoginActivity".
            if (name.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭类名包含其中任一段的 Activity
     */
    public synchronized void closeActivityContainsSpecify(String[] parts) {
        // Names are collected here and removed after the loop, because removing entries while
        // iterating entrySet would throw ConcurrentModificationException.
        List<String> closed = new ArrayList<>();
        for (Map.Entry<String, Activity> entry : activities.entrySet()) {
            for (String part : parts) {
                if (entry.getKey().contains(part)) {
                    entry.getValue().finish();
                    closed.add(entry.getKey());
                    // Stops at the first matching part, so an activity matched by several parts is
                    // finished and recorded only once.
                    break;
                }
            }
        }
        for (String name : closed) {
            activities.remove(name);
        }
    }
}
