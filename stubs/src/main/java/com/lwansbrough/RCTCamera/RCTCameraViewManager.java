package com.lwansbrough.RCTCamera;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/** Stands in for react-native-camera's RCTCameraViewManager: an empty view where the preview would be. */
public class RCTCameraViewManager extends SimpleViewManager<View> {

    @Override
    public String getName() {
        return "RCTCamera";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        return new View(reactContext);
    }
}
