/*
 * Static helpers shared by the SDK pages. Two independent double-click guards keep their
 * last-click times in static fields. Device checks cover network, SIM, emulator, tablet, installed
 * package, SMS permission and device id. There are also resource-string lookup, image path
 * resolution from content URIs, downsampled decoding, JPEG saving to a file, and birth-date and
 * year parsing. Path helpers funnel into getDataColumn, which queries the _data column and returns
 * null when no row is found or the query fails.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obbedex.ft_logger.LogProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 通用工具：防连点、设备与网络判断、图片路径与压缩、日期校验
 */
public class Utility {
	private static final String TAG = "Utility";
	/**
	 * Window for isFastDoubleClickShortTime, in milliseconds.
	 */
	private static final long SHORT_CLICK_INTERVAL = 500;
	/**
	 * Window for isFastDoubleClick, in milliseconds.
	 */
	private static final long CLICK_INTERVAL = 1000;
	/**
	 * Static and shared by every caller, so a click on one button can count as a double click on
	 * another.
	 */
	private static long lastClickTime = 0;
	private static long lastShortClickTime = 0;

	/**
	 * 500 毫秒内的第二次点击算连点（时钟回拨后的点击不算）
	 */
	public static synchronized boolean isFastDoubleClickShortTime() {
		// elapsedRealtime keeps counting during sleep and is not changed by setting the wall
		// clock.
		long now = SystemClock.elapsedRealtime();
		// A click counted as a double click does not update the stored time, so the window runs
		// from the last accepted click.
		if (lastShortClickTime != 0 && now >= lastShortClickTime && now - lastShortClickTime < SHORT_CLICK_INTERVAL) {
			return true;
		}
		lastShortClickTime = now;
		return false;
	}

	/**
	 * 1 秒内的第二次点击算连点（时钟回拨后的点击不算）
	 */
	public static synchronized boolean isFastDoubleClick() {
		// Example: an accepted click at 10000, then clicks at 10400 and 10900 both return true,
		// because both are within 1000 of 10000; a click at 11000 returns false and becomes the
		// new start.
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/**
	 * 按名字取字符串资源，找不到返回空串
	 */
	public static String getString(String name, Context context) {
		int id = ReflectResourceId.getStringId(context, name);
		// Returns "" rather than throwing when the name is not found (id 0).
		return id == 0 ? "" : context.getString(id);
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No ConnectivityManager is treated as offline.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, or one not yet connected, returns false.
		return info != null && info.isConnected();
	}

	public static boolean isHaveSimCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; absent, locked or unknown SIM states return false.
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean isEmulator() {
		// True if any one of the build fingerprint, model, manufacturer, product or hardware
		// strings matches a known emulator value.
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.contains("emulator")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| "google_sdk".equals(Build.PRODUCT)
				|| Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu");
	}

	public static boolean isTablet(Context context) {
		// Masks out the screen size bits; LARGE and XLARGE both count as a tablet.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isInstall(Context context, String packageName) {
		// An empty or null name returns false without asking the PackageManager.
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			// Only whether the lookup throws matters; the returned info is not used.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 发短信权限是否开着：先看权限，再看 AppOps（小米等系统在 AppOps 里单独关掉发短信）
	 */
	public static boolean isOpenSendSmsMission(Activity activity) {
		// Without the runtime SEND_SMS grant, the app-ops check is skipped and false is returned.
		if (!PermissionUtils.hasSelfPermissions(activity, Manifest.permission.SEND_SMS)) {
			return false;
		}
		try {
			AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
			// If app-ops cannot be read, the runtime grant alone decides, and it has already
			// passed.
			if (appOps == null) {
				return true;
			}
			int mode = appOps.checkOpNoThrow(AppOpsManager.permissionToOp(Manifest.permission.SEND_SMS),
					android.os.Process.myUid(), activity.getPackageName());
			// Only MODE_ALLOWED counts; ignored, errored or default modes return false.
			return mode == AppOpsManager.MODE_ALLOWED;
		} catch (Exception e) {
			LogProxy.d(TAG, "check send sms op failed: " + e.getMessage());
			// A failed app-ops check also falls back to the runtime grant and returns true.
			return true;
		}
	}

	/**
	 * 当前游戏是否在福利页的游戏列表（域名配置 benefit_game_ids）里
	 */
	public static boolean isGameIdInBenefitLists(Context context) {
		String gameId = com.jalvivel.foundation.bean.AppInfoData.getAppId();
		// No app id means no match.
		if (gameId == null || gameId.length() == 0) {
			return false;
		}
		// Entries are trimmed before comparing, so a list "101, 102" matches the id "102".
		for (String id : com.jalvivel.foundation.utils.BaseDomainUtility.getInstance().getBenefitGameIds(context).split(",")) {
			if (gameId.equals(id.trim())) {
				return true;
			}
		}
		return false;
	}

	public static String getCurrAppPackName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 设备标识：取不到 IMEI（无权限或新系统）时用 ANDROID_ID
	 */
	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getDeviceIMEI(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId is only tried below Android Q; from Q on, id stays null and the next
			// step uses ANDROID_ID.
			if (tm != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				id = tm.getDeviceId();
			}
		} catch (Exception e) {
			LogProxy.d(TAG, "no imei: " + e.getMessage());
		}
		// Also covers a missing permission or a null result on older systems.
		if (TextUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Never returns null; the worst case is "".
		return id == null ? "" : id;
	}

	public static String getRealPathFromUri_BelowApi11(Context context, Uri uri) {
		return getDataColumn(context, uri, null, null);
	}

	public static String getRealPathFromUri_Api11To18(Context context, Uri uri) {
		return getDataColumn(context, uri, null, null);
	}

	public static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// A media document id has the form "type:id", for example "image:42", and the part
				// after the colon is the MediaStore _ID to query.
				String id = docId.split(":")[1];
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[]{id});
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				// A download document id is parsed as a number; a non-numeric id throws
				// NumberFormatException to the caller.
				Uri contentUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
				return getDataColumn(context, contentUri, null, null);
			}
			// A document from any other provider returns null.
			return null;
		}
		// Plain file or content URIs that are not documents go through getPicPathFromUri.
		return getPicPathFromUri(uri, context);
	}

	/**
	 * file:// 直接取路径，content:// 查 _data 列
	 */
	public static String getPicPathFromUri(Uri uri, Context context) {
		if (uri == null) {
			return null;
		}
		// File URIs already hold the path, so no query is needed.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return getDataColumn(context, uri, null, null);
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = null;
		try {
			// Reads only the _data column of the first row; selection and args narrow the query
			// when given.
			cursor = context.getContentResolver().query(uri, projection, selection, args, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			LogProxy.e(TAG, "query path failed: " + e.getMessage());
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 按目标宽高缩小采样读取图片
	 */
	public static Bitmap decodeFixedSizeForResource(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size into options without decoding any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size while the next halving still covers the target. Example: a
		// 4000x3000 image with target 1000x750 gives sample 4, so the decoded size is 1000x750.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		// The second pass decodes pixels at the chosen sample size.
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static void compressBitmapToFile(Bitmap bitmap, String path) {
		// A null bitmap or empty path writes nothing.
		if (bitmap == null || TextUtils.isEmpty(path)) {
			return;
		}
		File file = new File(path);
		// Creates missing parent folders first so the output stream can be opened.
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Always JPEG at quality 80, whatever the file name's extension is.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
		} catch (IOException e) {
			// Failures are only logged; the caller gets no signal, and the file may be partly
			// written.
			LogProxy.e(TAG, "compress failed: " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * 校验出生日期，返回 {年, 月, 日}，1 合法，0 不合法。
	 * 年在 1900..maxYear 之间；日按当月天数（含闰年）判断，月不合法时日也不合法。
	 */
	public static int[] validateDate(int year, int month, int day, int maxYear) {
		// Each slot starts at 0, so the day stays invalid when the month is invalid.
		int[] result = new int[]{0, 0, 0};
		result[0] = (year >= 1900 && year <= maxYear) ? 1 : 0;
		result[1] = (month >= 1 && month <= 12) ? 1 : 0;
		if (result[1] == 1) {
			// clear() empties every field, so only the year and month set below decide the month
			// length.
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);
			// Uses the real month length, so with 2024, 2, 30, maxDay is 29 and result[2] is 0.
			int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// The day is checked even when the year is out of range, so the three flags are
			// independent.
			result[2] = (day >= 1 && day <= maxDay) ? 1 : 0;
		}
		return result;
	}

	/**
	 * 从服务器时间取年份：纯数字按时间戳（10 位秒、13 位毫秒），否则取开头 4 位；取不到用今年
	 */
	public static int getYearFromTime(String time) {
		Calendar calendar = Calendar.getInstance();
		// A null or empty time falls back to the current year.
		if (TextUtils.isEmpty(time)) {
			return calendar.get(Calendar.YEAR);
		}
		try {
			// Only all-digit strings are read as timestamps; anything else takes the first 4
			// characters.
			if (time.matches("\\d+")) {
				long value = Long.parseLong(time);
				// Up to 10 digits are seconds and are multiplied by 1000; longer values are
				// already milliseconds.
				calendar.setTimeInMillis(time.length() <= 10 ? value * 1000 : value);
				return calendar.get(Calendar.YEAR);
			}
			// Example: "abcd..." fails to parse and "12" is too short for substring; both throw
			// and fall back to the current year.
			return Integer.parseInt(time.substring(0, 4));
		} catch (Exception e) {
			// Also catches numbers too long for a long.
			return calendar.get(Calendar.YEAR);
		}
	}
}
