/*
 * Attaches a touch listener that gives an EditText focus and asks the input method to show the
 * soft keyboard when a finger lifts off it.
 */
package com.jalvivel.foundation.keybroad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框触摸时取得焦点并弹出软键盘
 */
public class EditTextHelper {

    @SuppressLint("ClickableViewAccessibility")
    public static void setOnTouchListener(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP makes one request per tap rather than one for each move
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    editText.requestFocus();
                    // The system may hand back no input method service; in that case the field
                    // still gets focus but no keyboard request is made.
                    InputMethodManager imm = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText's own handling,
                // such as cursor placement and selection, still runs.
                return false;
            }
        });
    }
}
