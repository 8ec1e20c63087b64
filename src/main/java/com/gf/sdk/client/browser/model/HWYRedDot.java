/*
 * Process-wide singleton map of red-dot entries, each a caller-supplied inner map, created by the
 * holder class on first getInstance.
 */
package com.gf.sdk.client.browser.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 红点数据: key -> {stamp, status}。定时器线程和页面线程都会读写。
 */
public class HWYRedDot {

    /**
     * ConcurrentHashMap rejects null keys and values, so putRedDot with either throws
     * NullPointerException; getAll exposes this live map, not a snapshot.
     */
    private final Map<String, Map<String, Long>> redDots = new ConcurrentHashMap<>();

    private static class Holder {
        private static final HWYRedDot INSTANCE = new HWYRedDot();
    }

    public static HWYRedDot getInstance() {
        return Holder.INSTANCE;
    }

    public Map<String, Map<String, Long>> getAll() {
        return redDots;
    }

    public Map<String, Long> getRedDot(String key) {
        return redDots.get(key);
    }

    public void putRedDot(String key, Map<String, Long> value) {
        redDots.put(key, value);
    }

    public void remove(String key) {
        redDots.remove(key);
    }
}
