/*
 * Callback for a dialog's negative click, positive click and dismissal.
 */
package com.zaltador.bjsdk_mainland_new;

public interface DialogCallback {
    void negativeClick();

    void onDismiss();

    void positiveClick();
}
