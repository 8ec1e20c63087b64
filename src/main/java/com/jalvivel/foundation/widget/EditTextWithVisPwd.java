/*
 * Turns the clearable field into a password field. The parent's clear button becomes an
 * always-visible show/hide toggle that switches the input type between password and
 * visible-password text. Its hooks override the parent's so that the toggle stays visible after
 * every text or focus change.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码输入框：默认隐藏内容，点右侧按钮切换显示/隐藏
 */
public class EditTextWithVisPwd extends ClearEditText {
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int VISIBLE_PWD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    /**
     * Starts false to match the HIDDEN input type set in the constructor.
     */
    private boolean pwdVisible = false;

    public EditTextWithVisPwd(Context context) {
        this(context, null);
    }

    public EditTextWithVisPwd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after the parent constructor, so it replaces any inputType given in the
        // layout.
        mEditText.setInputType(HIDDEN);
        mClearView.setText("显示");
        mClearView.setTextSize(14);
        mClearView.setVisibility(VISIBLE);
        // This replaces the parent's clear listener, so tapping the button never clears the text.
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwdVisible(!pwdVisible);
            }
        });
    }

    public void setPwdVisible(boolean visible) {
        pwdVisible = visible;
        mEditText.setInputType(visible ? VISIBLE_PWD : HIDDEN);
        // Changing the input type can move the caret, so it is put back at the end of the text.
        mEditText.setSelection(mEditText.length());
        mClearView.setText(visible ? "隐藏" : "显示");
    }

    @Override
    protected void onTextChanging(CharSequence s, int start, int before, int count) {
        // 切换按钮一直显示
        mClearView.setVisibility(VISIBLE);
    }

    @Override
    protected void onEditFocusChanged(boolean hasFocus) {
        // The parent's updateClearView has just run and may have hidden the button, so it is shown
        // again here.
        mClearView.setVisibility(VISIBLE);
    }
}
