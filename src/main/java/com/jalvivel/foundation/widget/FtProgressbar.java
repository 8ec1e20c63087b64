/*
 * A ProgressBar whose constructors both apply the platform horizontal progress-bar style
 * attribute, so it draws as a filling bar rather than a spinner.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（下载进度）
 */
public class FtProgressbar extends ProgressBar {

    public FtProgressbar(Context context) {
        this(context, null);
    }

    public FtProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
