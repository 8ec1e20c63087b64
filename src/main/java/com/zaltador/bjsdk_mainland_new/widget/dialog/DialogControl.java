/*
 * Contract to show a wait dialog, optionally with a message, and hide it.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

public interface DialogControl {
	WaitDialog showWaitDialog();

	WaitDialog showWaitDialog(String message);

	WaitDialog showWaitDialog(int resId);

	void hideWaitDialog();

}
