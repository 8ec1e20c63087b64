/*
 * Adds only the two constructors to the password field, so it behaves exactly like
 * EditTextWithVisPwd and starts hidden with the show/hide toggle.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全屏页面用的密码输入框
 */
public class EditTextWithVisPwdFullScreen extends EditTextWithVisPwd {

    public EditTextWithVisPwdFullScreen(Context context) {
        super(context);
    }

    public EditTextWithVisPwdFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
