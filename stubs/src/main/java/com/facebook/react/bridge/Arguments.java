package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

/**
 * Stands in for React Native's Arguments: makes maps and arrays, and turns plain Java values (maps, lists,
 * strings, numbers, booleans) into them, as JS hands them to native code.
 */
public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeMap makeNativeMap(Map<String, ?> map) {
        WritableNativeMap result = new WritableNativeMap();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = fromJava(entry.getValue());
                String key = entry.getKey();
                if (value == null) {
                    result.putNull(key);
                } else if (value instanceof String) {
                    result.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    result.putBoolean(key, (Boolean) value);
                } else if (value instanceof Number) {
                    // Every number, integers included, is stored as a double, whereas React Native
                    // keeps an Integer as an int.
                    result.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof ReadableMap) {
                    result.putMap(key, (ReadableMap) value);
                } else {
                    result.putArray(key, (ReadableArray) value);
                }
            }
        }
        return result;
    }

    public static WritableNativeArray makeNativeArray(List<?> list) {
        WritableNativeArray result = new WritableNativeArray();
        if (list != null) {
            for (Object item : list) {
                Object value = fromJava(item);
                if (value == null) {
                    result.pushNull();
                } else if (value instanceof String) {
                    result.pushString((String) value);
                } else if (value instanceof Boolean) {
                    result.pushBoolean((Boolean) value);
                } else if (value instanceof Number) {
                    result.pushDouble(((Number) value).doubleValue());
                } else if (value instanceof ReadableMap) {
                    result.pushMap((ReadableMap) value);
                } else {
                    result.pushArray((ReadableArray) value);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object fromJava(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        }
        if (value instanceof Map) {
            return makeNativeMap((Map<String, ?>) value);
        }
        if (value instanceof List) {
            return makeNativeArray((List<?>) value);
        }
        // Any other type becomes its text, whereas React Native's Arguments throws
        // IllegalArgumentException for a value it cannot convert.
        return String.valueOf(value);
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }
}
