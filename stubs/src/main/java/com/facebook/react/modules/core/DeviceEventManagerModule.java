package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Stands in for React Native's DeviceEventManagerModule: only its JS side, the device event emitter that
 * native code sends named events through (ReactContext keeps what is emitted).
 */
public final class DeviceEventManagerModule {

    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
