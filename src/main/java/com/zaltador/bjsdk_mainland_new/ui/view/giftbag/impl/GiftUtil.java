/*
 * Helpers for the ad flow: a confirm dialog that opens a download URL, a lookup of installed
 * market apps, and a check that decides whether an ad configuration should be shown. The check
 * compares the shared currTime against the configured begin and end times and hides the ad for
 * packages whose name contains a given channel string.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.giftbag.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ExitDialog;
import com.obbedex.ft_logger.LogProxy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GiftUtil {
	private static final String TAG = "GiftUtil";
	/**
	 * Current time as a decimal millisecond count; it must be set before isShowAdIcon, because
	 * Long.parseLong runs outside the try and a null or non-numeric value throws
	 * NumberFormatException to the caller.
	 */
	public static String currTime;

	/**
	 * 显示下载的对话框
	 * 
	 * @param title
	 *            标题
	 * @param message
	 *            内容
	 * @param okStr
	 *            去官网
	 * @param cancelStr
	 *            取消
	 */
	public static void showDownloadDialog(final Context context,
			final String downloadURL, final String title, final String message,
			final String okStr, final String cancelStr) {

		final ExitDialog dialog = new ExitDialog(context);

		dialog.setTitle(title);
		dialog.setMessage(message);

		// The positive button closes the dialog and then opens downloadURL; the negative one only
		// closes it.
		dialog.setPositiveButton(okStr, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				openUrl(context, downloadURL);
			}
		});
		dialog.setNegativeButton(cancelStr,  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public static final void openUrl(Context context, String url) {
		// A null or empty URL does nothing.
		if (TextUtils.isEmpty(url))
			return;
		Intent intent = new Intent();
		// NEW_TASK is needed when context is not an Activity, such as an application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		Uri download_url = Uri.parse(url);
		intent.setData(download_url);
		context.startActivity(intent);
	}

	/**
	 * 查询已安装的市场的包名
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<String> queryInstalledMarketPkgs(Context context) {
		// Returns an empty list for a null context or when no market activities resolve.
		ArrayList<String> pkgs = new ArrayList<String>();
		if (context == null)
			return pkgs;
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory("android.intent.category.APP_MARKET");
		PackageManager pManager = context.getPackageManager();
		List<ResolveInfo> infos = pManager.queryIntentActivities(intent, 0);
		if (infos == null || infos.size() == 0)
			return pkgs;
		// One entry per resolved activity, so a market with several such activities appears more
		// than once; entries with an unreadable or empty package name are skipped.
		for (int i = 0, length = infos.size(); i < length; i++) {
			String packageName = "";
			try {
				packageName = infos.get(i).activityInfo.packageName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!TextUtils.isEmpty(packageName))
				pkgs.add(packageName);
		}
		return pkgs;
	}

	/**
	 * 判定广告是否应该显示（规则：显示的时候，必须当前广告包不能为指定渠道，必须结束时间大于当前时间）
	 * 
	 * @param adConfig
	 *            广告配置实体类
	 * @return 是否显示
	 */
	public static boolean isShowAdIcon(Context ctx, Map adConfig) {
		if (adConfig == null)
			return false;
		// 初始化信息
		@SuppressWarnings("unused")
		String gameId = adConfig.get("gameId").toString();
		// gameId, beginTime, endTime and picUrl must all be present; a missing key throws a
		// NullPointerException before any check.
		String beginTime = adConfig.get("beginTime").toString();
		String endTime = adConfig.get("endTime").toString();
		String icon = adConfig.get("picUrl").toString();
		// 礼包图片地址为空则不显示
		if (icon.equals(""))
			return false;
		// 无开始时间和无结束时间，默认不提供活动
		if (beginTime.equals("") || beginTime.length() == 0 || endTime.equals("")
				|| endTime.length() == 0)
			return false;
		// beginTime and endTime must match this pattern, such as "yyyy-MM-dd HH:mm:ss" filled with
		// digits.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		LogProxy.i(TAG,currTime);
		Date date = new Date(Long.parseLong(currTime));
		LogProxy.i(TAG, date + "");
		try {
			// 比较时间
			Date beginDate = format.parse(beginTime);
			Date endDate = format.parse(endTime);
			// The bounds are inclusive: a time equal to beginDate or endDate passes both checks.
			if (date.compareTo(beginDate) < 0) {
				LogProxy.i(TAG, "还没有到广告生效时间!!");
				return false;
			}
			if (date.compareTo(endDate) > 0) {
				LogProxy.i(TAG, "已经超过了广告的有效时间!!");
				return false;
			}
			//判断当前包名是否为指定渠道，指定-》zhuoyou
			final String pkgName =  Utility.getCurrAppPackName(ctx);
			// A null package name keeps the ad shown; only names containing "zhuoyou" hide it.
			if(pkgName == null || !pkgName.contains("zhuoyou")){
				
			}else{
				LogProxy.i(TAG, "当前包为卓易渠道，礼包功能隐藏");
				return false;
			}
		} catch (Exception e) {
			// A beginTime or endTime that fails to parse lands here, and the method then returns
			// true.
			e.printStackTrace();
		}
		return true;
	}
}
