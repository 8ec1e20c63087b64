/*
 * Click callback for the extra dock buttons that receives an int type; BaseSdkTools stores one
 * listener through setOnExtraDockClickListener.
 */
package com.jalvivel.foundation.listener;

/**
 * 悬浮窗额外按钮的点击；返回true表示已处理。
 */
public interface OnExtraDockClickListener {
    boolean onClick(int type);
}
