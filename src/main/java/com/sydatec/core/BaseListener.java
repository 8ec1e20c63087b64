package com.sydatec.core;

/**
 * Host lifecycle events handed to a plugin registered with MainActivityListener. Override the ones needed.
 */
public abstract class BaseListener {
    //应用切到后台
    public void onStop() {
    }

    //应用回到前台
    public void onResume() {
    }
}
