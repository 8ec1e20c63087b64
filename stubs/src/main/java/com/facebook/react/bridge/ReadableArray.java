package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * Stands in for React Native's ReadableArray: a JS array handed to native code.
 */
public interface ReadableArray {

    int size();

    boolean isNull(int index);

    String getString(int index);

    boolean getBoolean(int index);

    int getInt(int index);

    double getDouble(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);

    /** Plain Java values: nested maps and arrays become HashMap and ArrayList. */
    ArrayList<Object> toArrayList();
}
