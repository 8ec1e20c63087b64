package com.lwansbrough.RCTCamera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.reactnative.camera.CameraModule;

import java.io.File;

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
        String pointedAt = CameraModule.pointedAt;
        Bitmap picture = pointedAt == null ? null : BitmapFactory.decodeFile(pointedAt);
        if (picture == null) {
            promise.reject("E_CAMERA_UNAVAILABLE", "the camera is pointed at no picture");
            return;
        }
        WritableMap result = Arguments.createMap();
        result.putString("path", Uri.fromFile(new File(pointedAt)).toString());
        result.putInt("width", picture.getWidth());
        result.putInt("height", picture.getHeight());
        promise.resolve(result);
    }
}
