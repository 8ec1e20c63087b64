/*
 * Builds a horizontal row holding a single-line EditText that takes the remaining width and a "×"
 * TextView that clears it. The constructor copies hint, inputType and maxLength from the layout's
 * android-namespace attributes onto the inner EditText. It then installs one TextWatcher and one
 * focus listener, and each first updates the clear button's visibility and then calls an empty
 * protected hook. Subclasses override those hooks to observe text and focus changes, and they
 * reach mEditText and mClearView directly.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带清除按钮的输入框：有内容且有焦点时显示 ×，点击清空。
 * 布局里可用 android:hint、android:inputType、android:maxLength。
 */
public class ClearEditText extends LinearLayout {
    /**
     * Attributes are read by this namespace URI straight from the raw AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    protected EditText mEditText;
    protected TextView mClearView;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        mEditText.setId(View.generateViewId());
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (attrs != null) {
            // A resource reference is tried first so that an @string hint is resolved, and a
            // literal hint string is used only when no resource id is found.
            int hintRes = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hintRes != 0) {
                mEditText.setHint(hintRes);
            } else if (attrs.getAttributeValue(ANDROID_NS, "hint") != null) {
                mEditText.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
            }
            // Without an inputType attribute the field falls back to plain text.
            mEditText.setInputType(attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT));
            int maxLength = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 0);
            // A maxLength of 0 or less, or no attribute, adds no length filter. When a filter is
            // added, the array replaces any existing filters.
            if (maxLength > 0) {
                mEditText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
            }
        }
        // Width 0 with weight 1 gives the EditText all the width the button leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mClearView = new TextView(context);
        mClearView.setText("×");
        mClearView.setTextColor(Color.GRAY);
        mClearView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // This padding is in raw pixels, not dp.
        mClearView.setPadding(16, 0, 16, 0);
        // The button stays hidden until the field both has focus and holds text, as decided in
        // updateClearView.
        mClearView.setVisibility(GONE);
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the TextWatcher, which hides the button again because the length
                // becomes 0.
                mEditText.setText("");
            }
        });
        addView(mClearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                onBeforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility is set before the subclass hook runs, so an override can still change
                // it afterwards, as the password subclass does.
                updateClearView();
                onTextChanging(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAfterTextChanged(s);
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearView();
                onEditFocusChanged(hasFocus);
            }
        });
    }

    private void updateClearView() {
        // Both conditions are needed: an empty focused field and a filled unfocused field both
        // hide the button.
        mClearView.setVisibility(mEditText.hasFocus() && mEditText.length() > 0 ? VISIBLE : GONE);
    }

    /**
     * These four hooks are called from the inner EditText's listeners with the listener's
     * arguments unchanged, and the base versions do nothing.
     */
    protected void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onTextChanging(CharSequence s, int start, int before, int count) {
    }

    protected void onAfterTextChanged(Editable s) {
    }

    protected void onEditFocusChanged(boolean hasFocus) {
    }

    /**
     * 输入的内容
     */
    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
        // The caret moves to the end so typing continues after the set text. This step is skipped
        // for null.
        if (text != null) {
            mEditText.setSelection(mEditText.length());
        }
    }

    public EditText getEdit() {
        return mEditText;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
    }
}
