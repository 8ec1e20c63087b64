package com.facebook.react.bridge;

/**
 * Stands in for React Native's JavaScriptModule: marks an interface that native code calls into JS through
 * ReactContext.getJSModule.
 */
public interface JavaScriptModule {
}
