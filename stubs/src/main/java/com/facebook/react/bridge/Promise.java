package com.facebook.react.bridge;

/**
 * Stands in for React Native's Promise: settles the JS promise of a native method.
 */
public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);
}
