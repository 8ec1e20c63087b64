/*
 * Adds nothing beyond its two constructors, so it behaves exactly like ClearEditText, including
 * its layout-attribute handling.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全屏页面用的带清除按钮输入框
 */
public class ClearEditTextFullScreen extends ClearEditText {

    public ClearEditTextFullScreen(Context context) {
        super(context);
    }

    public ClearEditTextFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
