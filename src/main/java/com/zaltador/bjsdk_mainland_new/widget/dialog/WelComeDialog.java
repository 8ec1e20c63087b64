/*
 * Welcome dialog shown at the top of the screen after login. The constructor fills in the current
 * passport's name and places the window at the top with no dimming. show() then schedules its own
 * dismiss on the main looper.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;

/**
 * 登录成功后的欢迎提示（带当前账号名），显示在屏幕顶部，2 秒后自动关闭
 */
public class WelComeDialog extends Dialog {
	/**
	 * Time the dialog stays on screen, in milliseconds.
	 */
	private static final long SHOW_TIME = 2000;
	/**
	 * Kept so the timed dismiss can check whether the activity is finishing.
	 */
	private final Activity activity;

	public WelComeDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ReflectResourceId.getLayoutId(activity, "bjmgf_sdk_welcome_dialog"));
		PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
		// With no passport or an empty name, the text view keeps the layout's default text.
		if (passPort != null && !TextUtils.isEmpty(passPort.getPp())) {
			TextView text = (TextView) findViewById(ReflectResourceId.getViewId(activity, "bjmgf_sdk_welcome_text"));
			// The passport name fills the welcome string from resources; a missing resource gives
			// "" as the format and so empty text.
			text.setText(String.format(Utility.getString("bjmgf_sdk_welcome_back_str", activity), passPort.getPp()));
		}
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Placed at the top, centred horizontally; with the next line, the game behind stays
			// undimmed.
			window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	@Override
	public void show() {
		super.show();
		// The dismiss is posted to the main looper, so it runs on the UI thread SHOW_TIME after
		// show.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the dismiss if the dialog was already closed or the activity is finishing.
				if (isShowing() && !activity.isFinishing()) {
					dismiss();
				}
			}
		}, SHOW_TIME);
	}
}
