package com.facebook.react.bridge;

/**
 * Stands in for React Native's NativeModule: a module JS reaches by its name.
 */
public interface NativeModule {

    String getName();
}
