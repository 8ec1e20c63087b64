/*
 * Extends the clearable input by forwarding its text and focus hooks to listeners set from
 * outside. Text events go to one OnTextChangeWithParam with the watcher's arguments, and focus
 * changes are split into hasFocus and lostFocus calls on an OnFocusChange. Each setter replaces
 * the previous listener, and setting null stops forwarding. The parent's clear-button update still
 * runs before each callback.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框，把输入变化和焦点变化交给页面
 */
public class ClearEditTextAccHint extends ClearEditText {
    /**
     * Null until set, and each hook checks it before calling.
     */
    private OnTextChangeWithParam onTextChangeWithParam;
    private OnFocusChange onFocusChange;

    public ClearEditTextAccHint(Context context) {
        super(context);
    }

    public ClearEditTextAccHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangeWithParam(OnTextChangeWithParam listener) {
        onTextChangeWithParam = listener;
    }

    public void setOnFocusChange(OnFocusChange listener) {
        onFocusChange = listener;
    }

    @Override
    protected void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.beforeTextChange(s, start, count, after);
        }
    }

    @Override
    protected void onTextChanging(CharSequence s, int start, int before, int count) {
        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.onTextChange(s, start, before, count);
        }
    }

    @Override
    protected void onAfterTextChanged(Editable s) {
        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.afterTextChange(s);
        }
    }

    @Override
    protected void onEditFocusChanged(boolean hasFocus) {
        if (onFocusChange == null) {
            return;
        }
        // The boolean focus flag becomes two separate callbacks, so moving focus away calls
        // lostFocus.
        if (hasFocus) {
            onFocusChange.hasFocus();
        } else {
            onFocusChange.lostFocus();
        }
    }

    /**
     * Parameters are passed through unchanged from the corresponding TextWatcher methods.
     */
    public interface OnTextChangeWithParam {
        void beforeTextChange(CharSequence s, int start, int count, int after);

        void onTextChange(CharSequence s, int start, int before, int count);

        void afterTextChange(Editable s);
    }

    public interface OnFocusChange {
        void lostFocus();

        void hasFocus();
    }
}
