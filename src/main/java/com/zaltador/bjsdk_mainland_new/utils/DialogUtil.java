/*
 * Builds a non-cancelable wait dialog with a transparent background and a message line. It keeps a
 * static reference to the most recently built one.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

/**
 * 等待框
 */
public class DialogUtil {

	/** 最近一次创建的等待框，切换账号时由调用方关闭 */
	public static Dialog ftDialog;

	/**
	 * 透明背景的等待框（转圈加文字），不可取消，由调用方 show
	 */
	public static Dialog createTransparentProgressDialog(Context context, String message) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_progress_dialog"));
		// getWindow can be null, so the transparent background is set only when a window exists.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		TextView text = (TextView) dialog.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_progress_message"));
		text.setText(message);
		// Not cancelable, so the back key and outside taps cannot close it; the caller must
		// dismiss it.
		dialog.setCancelable(false);
		// Overwrites any earlier reference, so ftDialog points only at the newest dialog, whether
		// or not it was shown.
		ftDialog = dialog;
		return dialog;
	}
}
