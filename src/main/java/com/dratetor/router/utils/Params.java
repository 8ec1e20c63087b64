package com.dratetor.router.utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a router event or of a component's settings: a map of names to values.
 * Absent values read as "" (getString) or -1 (getInt).
 */
public class Params {

    private Map<String, Object> params = new HashMap<>();

    public Params() {
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
    }

    public Map<String, Object> getMaps() {
        return params;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public void set(String key, Object value) {
        params.put(key, value);
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * The value of the first of the keys that has one, as text; "" when none has.
     */
    public String getString(String... keys) {
        for (String key : keys) {
            Object value = params.get(key);
            if (value != null && !String.valueOf(value).isEmpty()) {
                return String.valueOf(value);
            }
        }
        return "";
    }

    /**
     * The value as a number; -1 when it is absent or not a number.
     */
    public int getInt(String key) {
        Object value = params.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? -1 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String toJSONString() {
        return JSON.toJSONString(params);
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
