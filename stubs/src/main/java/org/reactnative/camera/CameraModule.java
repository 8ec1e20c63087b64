package org.reactnative.camera;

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

import java.io.File;

/**
 * Stands in for react-native-camera's CameraModule (RNCamera), a device: taking a picture answers with the
 * picture the camera is pointed at (its uri, width and height), and is refused while it is pointed at none.
 */
public class CameraModule extends ReactContextBaseJavaModule {

    /** The picture file the camera is pointed at (the host points it); null: none. */
    public static String pointedAt;

    public CameraModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCameraModule";
    }

    @ReactMethod
    public void takePicture(ReadableMap options, int viewTag, Promise promise) {
        answer(promise, "uri");
    }

    /** Resolves with the pointed picture (under uriKey its file uri, its width and height), else rejects. */
    public static void answer(Promise promise, String uriKey) {
        Bitmap picture = pointedAt == null ? null : BitmapFactory.decodeFile(pointedAt);
        if (picture == null) {
            promise.reject("E_CAMERA_UNAVAILABLE", "the camera is pointed at no picture");
            return;
        }
        WritableMap result = Arguments.createMap();
        result.putString(uriKey, Uri.fromFile(new File(pointedAt)).toString());
        result.putInt("width", picture.getWidth());
        result.putInt("height", picture.getHeight());
        promise.resolve(result);
    }
}
