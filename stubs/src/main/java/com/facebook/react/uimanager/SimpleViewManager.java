package com.facebook.react.uimanager;

import android.view.View;

/**
 * Stands in for React Native's SimpleViewManager: a ViewManager whose views lay out like plain views.
 */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {
}
