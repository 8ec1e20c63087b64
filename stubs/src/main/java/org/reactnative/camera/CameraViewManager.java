package org.reactnative.camera;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/** Stands in for react-native-camera's CameraViewManager: an empty view where the preview would be. */
public class CameraViewManager extends SimpleViewManager<View> {

    @Override
    public String getName() {
        return "RNCamera";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        return new View(reactContext);
    }
}
