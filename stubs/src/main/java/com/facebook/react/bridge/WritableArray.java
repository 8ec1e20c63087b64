package com.facebook.react.bridge;

/**
 * Stands in for React Native's WritableArray: a JS array built by native code.
 */
public interface WritableArray extends ReadableArray {

    void pushNull();

    void pushString(String value);

    void pushBoolean(boolean value);

    void pushInt(int value);

    void pushDouble(double value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
