package com.lwansbrough.RCTCamera;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.reactnative.camera.CameraModule;

/**
 * Stands in for react-native-camera's RCTCameraModule (the old camera API), a device: a capture answers with
 * the picture the camera is pointed at (CameraModule.pointedAt: its path, width and height), and is refused
 * while it is pointed at none.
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
        CameraModule.answer(promise, "path");
    }
}
