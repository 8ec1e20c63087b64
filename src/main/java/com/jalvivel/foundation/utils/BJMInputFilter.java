/*
 * Removes every whitespace character from typed or pasted text before it reaches the field.
 */
package com.jalvivel.foundation.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 账号输入框的过滤：去掉空白与换行。
 */
public class BJMInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // Returning null keeps the input unchanged; otherwise the stripped text replaces it, so
        // pasting "ab c\n" inserts "abc".
        return changed ? sb.toString() : null;
    }
}
