/*
 * A wait dialog that cannot be cancelled. It uses the same progress layout as DialogUtil's dialog,
 * with a transparent background. The message view is found once in the constructor, and setMessage
 * changes its text.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

/**
 * 等待框：转圈加一行文字，不可取消
 */
public class WaitDialog extends Dialog {
	private final TextView mMessageView;

	public WaitDialog(Context context) {
		super(context);
		// Must run before setContentView; the window feature cannot be changed after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_progress_dialog"));
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// The back key and outside taps do not close it; the owner must call dismiss.
		setCancelable(false);
		// Looked up after setContentView, since findViewById searches the content that was just
		// set.
		mMessageView = (TextView) findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_progress_message"));
	}

	public void setMessage(String message) {
		mMessageView.setText(message);
	}
}
