package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Stands in for React Native's ReadableMap: a JS object handed to native code. Numbers are read as JS
 * numbers (getInt truncates); reading a missing key throws, a JS null reads as null.
 */
public interface ReadableMap {

    boolean hasKey(String name);

    boolean isNull(String name);

    String getString(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    double getDouble(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    ReadableMapKeySetIterator keySetIterator();

    /** Plain Java values: nested maps and arrays become HashMap and ArrayList. */
    HashMap<String, Object> toHashMap();
}
