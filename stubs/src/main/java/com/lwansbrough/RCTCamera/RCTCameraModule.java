package com.lwansbrough.RCTCamera;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * Stands in for react-native-camera's RCTCameraModule (the old camera API), a device: a capture is refused.
 */
public class RCTCameraModule extends ReactContextBaseJavaModule {

    public RCTCameraModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RCTCameraModule";
    }

    @ReactMethod
    public void capture(ReadableMap options, Promise promise) {
        promise.reject("E_CAMERA_UNAVAILABLE", "no camera on this device");
    }
}
