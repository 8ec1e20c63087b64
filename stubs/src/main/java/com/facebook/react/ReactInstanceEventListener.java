package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/**
 * Stands in for React Native's ReactInstanceEventListener: told when the instance manager's context is
 * created.
 */
public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
