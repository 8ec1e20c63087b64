/*
 * Shows a full-screen ad dialog: createDialog builds or reuses the dialog and view for an
 * activity, then onCreateView wires the image and close buttons, shows a progress dialog and asks
 * a new presenter to fetch the ad. The presenter calls back showResult with the ad map, which
 * stores the picture, target URL and ad id, sizes the image, loads it and shows the dialog, or
 * showError on failure. Tapping the image closes the dialog and opens the target in an installed
 * app, a market or the browser. State lives in one shared instance returned by getInstance.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.giftbag.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltador.bjsdk_mainland_new.presenter.gift.IAdGiftBagPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.gift.impl.AdGiftBagPresenterimpl;
import com.zaltador.bjsdk_mainland_new.ui.view.giftbag.IAdGiftBagPage;
import com.zaltador.bjsdk_mainland_new.utils.DialogUtil;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;

import java.util.Map;

/**
 * 广告界面
 */
public class AdGiftBagPageImpl implements View.OnClickListener, IAdGiftBagPage {
	public static final String TAG = AdGiftBagPageImpl.class.getSimpleName();
	private static final String HWY_APP_PACKAGE_NAME = "com.GF.platform";

	/**
	 * Shared instance handed out by getInstance and kept for the life of the process.
	 */
	public static AdGiftBagPageImpl adGiftBagPage;

	private Activity activity;
	private IAdGiftBagPresenter adGiftBagPresenter;
	private Dialog giftDialog;
	private FrameLayout showAD = null;
	/**
	 * Filled from the ad map in showResult; directUrl is later used as the intent data when the
	 * image is tapped.
	 */
	private String picUrl = "";
	private String directUrl = "";
	private String adId = "";
	private ImageView adGiftBagImage = null;
	private ImageView adGiftBageCancel = null;
	protected Dialog mProgressDialog;
	private View dialogView = null;
	public boolean isShowDialog = false;
	public boolean isClickClose = false;
	/**
	 * Height-to-width ratio of the ad image, applied in settingAdImageRate.
	 */
	private static final float WIDTH_HEIGHT_PERCENT = .75f;// 24f/32f

	private static final float ORIENTATION_PORTRAIT_HEIGHT_PERCENT = 0.8f;// 竖屏高度设置比例

	/**
	 * Fraction of the screen width given to the ad image in settingAdImageRate.
	 */
	private static final float ORIENTATION_LANDSCAPE_WIDTH_PERCENT = 0.6f;// 横屏宽度设置比例

	/**
	 * 单例模式
	 * 
	 * @return
	 */
	public static AdGiftBagPageImpl getInstance() {
		// Creates the instance only while adGiftBagPage is null, otherwise returns the stored one.
		if (adGiftBagPage == null) {
			synchronized (AdGiftBagPageImpl.class) {
				adGiftBagPage = new AdGiftBagPageImpl();
			}
		}
		return adGiftBagPage;
	}

	/**
	 * Needs dialogView, activity and mProgressDialog already set, which createDialog does before
	 * calling this.
	 */
	protected void onCreateView() {
		adGiftBagImage = (ImageView) dialogView.findViewById(ReflectResourceId
				.getViewId(activity, "bjmgf_sdk_ad_iamge_content"));
		adGiftBageCancel = (ImageView) dialogView.findViewById(ReflectResourceId
				.getViewId(activity, "bjmgf_sdk_ad_iamge_close"));
		showAD = (FrameLayout) dialogView.findViewById(ReflectResourceId
				.getViewId(activity, "bjmgf_sdk_ad_fl"));
		// Hides the ad frame until showResult has data to put in it.
		if (showAD.getVisibility() == View.VISIBLE) {
			showAD.setVisibility(View.INVISIBLE);
		}
		adGiftBageCancel.setOnClickListener(this);
		adGiftBagImage.setOnClickListener(this);
		adGiftBagPresenter = new AdGiftBagPresenterimpl(activity, this);
		// Shown before the request so it covers the wait; showResult or showError dismisses it.
		mProgressDialog.show();// 请求网络之前开启进度条
		adGiftBagPresenter.sendGiftHttpRequest(activity);
	}

	@Override
	public void onClick(View v) {
		if (v == adGiftBagImage) {
			// Dismissed before opening the target so the dialog does not stay over the launched
			// screen.
			giftDialog.dismiss();// 下载去官网就关闭window
			openOtherHwyApp();
			// 发送广告点击事件
			EventBus.getDefault().post(
					new BJMGFSdkEvent(25));
		} else if (v == adGiftBageCancel) {// 关闭
			isShowDialog = true;
			giftDialog.dismiss();
			isShowDialog = false;
			isClickClose = true;
		}

	}

	@Override
	public void showResult(Map map) {
		// A null map means no ad, so only the progress dialog is dismissed; an ad shows the dialog.
		if (map == null) {
			mProgressDialog.dismiss();
		} else {
			mProgressDialog.dismiss();
			// picUrl, directUrl and adId must all be present; a missing key makes toString throw a
			// NullPointerException.
			picUrl = map.get("picUrl").toString();
			directUrl = map.get("directUrl").toString();
			adId = map.get("adId").toString();
			AppInfoData.setGiftAdId(adId);
			// Sized before the image loads and the dialog shows, so the dialog opens at the
			// computed size.
			settingAdImageRate();
			HttpUtility.getInstance().loadImage(picUrl, adGiftBagImage);
			showAD.setVisibility(View.VISIBLE);
			giftDialog.show();
		}

	}

	/**
	 * 按屏幕宽度设置广告图片的宽高
	 */
	private void settingAdImageRate() {
		WindowManager wm = (WindowManager) activity.getSystemService("window");
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// With a 1080-pixel-wide screen: width 1080 × 0.6 = 648, height 648 × 0.75 = 486.
		int width = (int) (dm.widthPixels * ORIENTATION_LANDSCAPE_WIDTH_PERCENT);
		int height = (int) (width * WIDTH_HEIGHT_PERCENT);
		Log.d(TAG, "image view width=" + width + ",height=" + height);
		adGiftBagImage.getLayoutParams().height = height;
		adGiftBagImage.getLayoutParams().width = width;
	}

	@Override
	public void showSuccess() {

	}

	@Override
	public void showError(String retcode, int ret, String retmsg) {
		// Progress is dismissed first so the error handling is not hidden behind it.
		mProgressDialog.dismiss();
		BaseSdkTools.getInstance().dealErrorCode(activity,
						retcode, ret);
	}

	/**
	 * 创建广告界面
	 * 
	 * @param activity
	 *            上下文
	 */
	public void createDialog(Activity activity) {
		// The dialog and inflated view are built once and reused; a later call with another
		// activity builds new ones for it.
		this.activity = activity;
		// Must come after activity is set, since it reads resources from it, and before
		// onCreateView, which shows the progress dialog it creates.
		showProcessDialog();
		if (giftDialog == null || giftDialog.getOwnerActivity() != activity) {
			// 获取礼包样式
			int adStyle = ReflectResourceId.getStyleId(activity,
					"bjmgf_sdk_AdDialogStyle");
			giftDialog = new Dialog(activity, adStyle);
			giftDialog.setOwnerActivity(activity);
			// Clearing the view forces a fresh inflate against the new activity below.
			dialogView = null;
		}
		if (dialogView == null) {
			int layoutId = ReflectResourceId.getLayoutId(activity,
					"bjmgf_sdk_dock_ad_dialog");
			dialogView = LayoutInflater.from(activity).inflate(layoutId, null);
		}
		// Starts the request; the dialog itself only appears later, when showResult calls show.
		onCreateView();
		giftDialog.setContentView(dialogView);
	}

	/**
	 * 下载其他好玩游app
	 */
	private void openOtherHwyApp() {
		// 跳转数据至其他的在线游戏中心
		// 既然有相应的软件已经安装上，就直接进行跳转
		if (Utility.isInstall(activity, HWY_APP_PACKAGE_NAME)) {
			// Installed app branch: hands directUrl to that package; a failure to start is only
			// logged.
			try {
				Uri uri = Uri.parse(directUrl);
				Intent intent = new Intent();
				intent.setPackage(HWY_APP_PACKAGE_NAME);
				intent.setData(uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			} catch (Exception e) {
				LogProxy.e(TAG, e.getMessage());
			}
		} else {
			// 有市场就优先跳转到市场中
			if (GiftUtil.queryInstalledMarketPkgs(activity).size() > 0) {
				String title = activity
						.getResources()
						.getString(
								ReflectResourceId
										.getStringId(
												activity,
												"bjmgf_sdk_dock_dialog_to_download_app_title"));
				String msg = activity
						.getResources()
						.getString(
								ReflectResourceId
										.getStringId(
												activity,
												"bjmgf_sdk_dock_dialog_to_download_app_str"));
				String ok = activity
						.getResources()
						.getString(
								ReflectResourceId
										.getStringId(
												activity,
												"bjmgf_sdk_dock_dialog_to_download_gonow_title"));
				String cancel = activity.getResources().getString(
						ReflectResourceId.getStringId(activity,
								"bjmgf_sdk_dock_dialog_btn_cancel_str"));

				GiftUtil.showDownloadDialog(activity, "market://details?id="
						+ HWY_APP_PACKAGE_NAME, title, msg, ok, cancel);
			} else {
				Uri uri = Uri.parse("http://app.gamecenter.example/");
				Intent intent_web = new Intent("android.intent.action.VIEW", uri);
				activity.startActivity(intent_web);
			}
		}
	}
	/**
	 * Create the dialog to show waiting the response from server.
	 * 
	 */
	public void showProcessDialog() {
		// Only creates the dialog; each call replaces the previous one, and onCreateView shows it.
		mProgressDialog = DialogUtil
				.createTransparentProgressDialog(
						activity,
						activity.getResources()
								.getString(
										ReflectResourceId.getStringId(activity,
												"bjmgf_sdk_dataSubmitingStr")));
	}

}
