/*
 * Reads a JS ReadableMap without throwing on absent data: a null map, a missing key or a null
 * value gives "" for strings and false for booleans.
 */
package com.dratetor.reactnative

import com.facebook.react.bridge.ReadableMap

/**
 * 读取 JS 传来的 map，缺少的键或 null 取默认值
 */
object ReactMapUtils {

    @JvmStatic
    fun getMapStringValue(map: ReadableMap?, key: String): String {
        if (map == null || !map.hasKey(key) || map.isNull(key)) {
            return ""
        }
        return map.getString(key) ?: ""
    }

    @JvmStatic
    fun getMapBoolValue(map: ReadableMap?, key: String): Boolean {
        if (map == null || !map.hasKey(key) || map.isNull(key)) {
            return false
        }
        return map.getBoolean(key)
    }
}
