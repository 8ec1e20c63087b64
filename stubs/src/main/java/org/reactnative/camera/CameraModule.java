package org.reactnative.camera;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * Stands in for react-native-camera's CameraModule (RNCamera), a device: there is no camera here, so
 * taking a picture is refused.
 */
public class CameraModule extends ReactContextBaseJavaModule {

    public CameraModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCameraModule";
    }

    @ReactMethod
    public void takePicture(ReadableMap options, int viewTag, Promise promise) {
        promise.reject("E_CAMERA_UNAVAILABLE", "no camera on this device");
    }
}
