/*
 * Builds a standalone alert dialog from a layout resolved by name. The constructor makes it
 * non-cancelable and looks up the title, message, two buttons and root; callers then set text,
 * colors and buttons through setters before show. show centers the window through fitScreen, and
 * the window and its layout params are shared between fitScreen and setDialogSize.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;

/**
 * ClassName:ExitDialog.java
 * <p/>
 * 应用场景：统一提示警告Dialog
 */

public class ExitDialog extends Dialog {
	private static final String TAG = ExitDialog.class.getName();
	/**
	 * Set by fitScreen during show, or earlier by setDialogSize, whichever runs first.
	 */
	private Window mDialogWindow = null;
	
	private TextView mTitleTextView;
	
	/*** 消息内容 */
	private TextView mMessageTextView;
	
	private Button mPositiveButton;
	private Button mNegativeButton;
	private RelativeLayout mDialogLayout;
	
	/**
	 * Null until fitScreen or setDialogSize reads the window attributes.
	 */
	private WindowManager.LayoutParams mLayoutParams = null;
	/**
	 * Each flag becomes true once its button's setter has run; nothing in this class resets them.
	 */
	public boolean mIsPositiveButton = false;
	public boolean mIsNegativeButton = false;
	
	/**
	 * These are defaults only; InitUI overwrites all four fractions based on the tablet check.
	 */
	private float Landscape_Width_Percent_Normal = 0.5f;
	private float Landscape_Height_Percent_Normal = 0.4f;

	private float Portrait_Width_Percent_Normal = 0.8f;
	private float Portrait_Height_Percent_Normal = 0.3f;
	private final int Size_Max = 850;
	
	/**
	 * 构造方法
	 * 
	 * @param context
	 *            Context
	 */
	public ExitDialog(Context context) {
		super(context);
		// The back key and outside taps cannot dismiss it, so only code, such as a button
		// listener, can close it.
		setCancelable(false);
		InitUI(context);
	}

	private void InitUI(Context context) {
		// This must come before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Ids come from the names passed to ReflectResourceId, so the layout and view names here
		// must match the resources; the compiler cannot check them.
		setContentView(ReflectResourceId.getLayoutId(getContext(),
				"bjmgf_sdk_real_dialog"));
		
		mTitleTextView = (TextView) findViewById(ReflectResourceId
				.getViewId(getContext(), "bjmgf_sdk_dialog_title"));

		mMessageTextView = (TextView) findViewById(ReflectResourceId
				.getViewId(getContext(), "bjmgf_sdk_dialog_content"));
		mPositiveButton = (Button) findViewById(ReflectResourceId
				.getViewId(getContext(), "bjmgf_sdk_dialog_positive_btn"));
		mNegativeButton = (Button) findViewById(ReflectResourceId
				.getViewId(getContext(), "bjmgf_sdk_dialog_negative_btn"));
		mDialogLayout = (RelativeLayout) findViewById(ReflectResourceId
				.getViewId(getContext(), "bjmgf_sdk_dialog_root"));
		// Fake bold thickens the glyphs through the paint instead of switching to a bold typeface.
		mPositiveButton.getPaint().setFakeBoldText(true);
		mNegativeButton.getPaint().setFakeBoldText(true);
		// For example, a phone gets width fractions of 0.8 in portrait and 0.5 in landscape, and a
		// tablet gets 0.45 and 0.35; heights are 0.45 and 0.65 on a phone and 0.25 and 0.4 on a
		// tablet.
		Portrait_Width_Percent_Normal = Utility.isTablet(context) ? 0.45f : 0.8f;
		Landscape_Width_Percent_Normal = Utility.isTablet(context) ? 0.35f
				: 0.5f;

		Portrait_Height_Percent_Normal = Utility.isTablet(context) ? 0.25f
				: 0.45f;
		Landscape_Height_Percent_Normal = Utility.isTablet(context) ? 0.4f
				: 0.65f;
		Log.i("ExitDialog", "init UI");
	}

	@Override
	public void show() {
		// Runs before super.show so the centering and attributes are in place when the window
		// appears.
		fitScreen();
		super.show();
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            String
	 */
	public void setTitle(String title) {
		mTitleTextView.setText(title);
	}
	
	/**
	 * 设置标题字号
	 * 
	 * @param TitleSize
	 */
	public void setTitleSize(float TitleSize) {
		mTitleTextView.setTextSize(TitleSize);
	}

	/**
	 * 设置标题颜色
	 * 
	 * @param TitleColor
	 */
	public void setTitleColor(int TitleColor) {
		mTitleTextView.setTextColor(TitleColor);
	}
	
	/**
	 * 设置消息内容
	 * 
	 * @param message
	 *            String
	 */
	public void setMessage(String message) {
		mMessageTextView.setText(message);
	}
	
	/**
	 * 设置消息内容居中
	 * 
	 * @param message
	 *            String
	 */
	public void setMessageCenter(String message) {
		// The gravity stays set, so later setMessage calls keep the text centered.
		mMessageTextView.setGravity(android.view.Gravity.CENTER);
		mMessageTextView.setText(message);
	}
	
	/**
	 * 设置消息字号
	 * 
	 * @param messageSize
	 *            float
	 */
	public void setMessageSize(float messageSize) {
		mMessageTextView.setTextSize(messageSize);
	}
	
	/**
	 * 设置消息颜色
	 * 
	 * @param messageColor
	 *            int
	 */
	public void setMessageColor(int messageColor) {
		mMessageTextView.setTextColor(messageColor);
	}

	public void setPositiveButton(String text,
			final android.view.View.OnClickListener listener) {
		mPositiveButton.setText(text);
		// Calling a button setter is what makes that button visible, and the flag records that it
		// was configured.
		mPositiveButton.setVisibility(View.VISIBLE);
		mPositiveButton.setOnClickListener(listener);
		mIsPositiveButton = true;
		
	}
	
	public void setNegativeButton(String text,
			final android.view.View.OnClickListener listener) {
		mNegativeButton.setText(text);
		mNegativeButton.setVisibility(View.VISIBLE);
		mNegativeButton.setOnClickListener(listener);
		mIsNegativeButton = true;
	}

	/**
	 * Uses the window's layout params, capturing them here if fitScreen has not yet run.
	 */
	public void setDialogSize(int width, int height) {
		// Width and height go straight into WindowManager.LayoutParams, so MATCH_PARENT or
		// WRAP_CONTENT work as well as pixel values.
		if (mLayoutParams == null) {
			mDialogWindow = getWindow();
			mLayoutParams = mDialogWindow.getAttributes();
		}
		mLayoutParams.width = width;
		mLayoutParams.height = height;
		mDialogWindow.setAttributes(mLayoutParams);
	}
	
	public void setDialogBackgroundColor(int color) {
		mDialogLayout.setBackgroundColor(color);
	}

	/**
	 * 窗口居中，并记录横竖屏状态
	 * 
	 */
	private void fitScreen() {
		WindowManager windowMgr = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowMgr.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		mDialogWindow = getWindow();

		mLayoutParams = mDialogWindow.getAttributes();
		boolean landscapeFlag = false;
		// The window counts as landscape only when width strictly exceeds height: 1920x1080 gives
		// true, and a square 1080x1080 display counts as portrait.
		if (screenWidth > screenHeight) {
			landscapeFlag = true;
		}

		Log.d("BJMSystemDialog", "landscapeFlag " + landscapeFlag);

		// The attributes are written back and the window is centered the same way in both
		// orientations.
		mDialogWindow.setAttributes(mLayoutParams);
		mDialogWindow.setGravity(android.view.Gravity.CENTER);
	}
	
	private int checkMax(int value) {
		WindowManager windowMgr = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowMgr.getDefaultDisplay().getMetrics(dm);
		boolean isTablet = Utility.isTablet(getContext());
		// For example, on a tablet 1000 becomes 850 and 600 stays 600; on a phone any value passes
		// through unchanged.
		if (isTablet) {
			//平板下不超过最大值
			return value > Size_Max ? Size_Max : value;
		}else{
			return value;
		}
	}
	
}
