package com.facebook.react.bridge;

import android.content.Context;

/**
 * Stands in for React Native's ReactApplicationContext: the application-wide ReactContext that modules and
 * view managers are built on.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
