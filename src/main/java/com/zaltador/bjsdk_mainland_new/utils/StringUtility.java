/*
 * String helpers for the SDK pages. There are null-safe empty checks, and format checks for phone,
 * email, password, real name and ID number. The public check methods show a toast when they reject
 * input; the NoToast variant and isEmail do not. Other methods split a server key on "|", wrap
 * MD5, and look up strings by resource name. Toast text comes from Utility.getString, so a missing
 * string resource shows an empty toast.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 字符串工具：判空、格式校验（手机号、邮箱、姓名、身份证、密码）、MD5、按名取字符串
 */
public class StringUtility {

	/** 中文姓名，2 到 15 个汉字 */
	public static final Pattern REALNAME_REG = Pattern.compile("^[\\u4e00-\\u9fa5]{2,15}$");
	/** 带间隔号的少数民族姓名，如 买买提·艾力 */
	public static final Pattern REALNAME_REG2 = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)+$");

	/**
	 * "1" followed by exactly 10 more digits, 11 in total.
	 */
	private static final Pattern PHONE_REG = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL_REG = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Either 15 digits, or 17 digits plus a digit or X/x as the last character.
	 */
	private static final Pattern ID_REG = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
	/**
	 * Only ASCII letters and digits, 6 to 20 characters; any other character fails.
	 */
	private static final Pattern PASSWORD_REG = Pattern.compile("^[A-Za-z0-9]{6,20}$");
	/**
	 * Weights for the first 17 ID digits; the weighted sum mod 11 indexes ID_CHECK.
	 */
	private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
	/** 服务器返回的 key 里各段的分隔符：第 0 段为 key，第 1 段为打码后的手机号或邮箱 */
	private static final String KEY_SEPARATOR = "\\|";

	/**
	 * Only null or a zero length counts as empty; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isEmail(String str) {
		// Trimmed before matching, so surrounding spaces are accepted.
		return !isEmpty(str) && EMAIL_REG.matcher(str.trim()).matches();
	}

	public static String md5(String str) {
		String md5 = com.jalvivel.foundation.utils.StringUtility.MD5(str);
		// Never returns null: a null result from the wrapped MD5 becomes "".
		return md5 == null ? "" : md5;
	}

	public static String getString(Context context, String name) {
		return Utility.getString(name, context);
	}

	/**
	 * 取 key 的第 index 段（以 | 分隔），没有这一段时返回空串
	 */
	public static String getMoblieKey(String key, int index) {
		if (isEmpty(key)) {
			return "";
		}
		// The -1 limit keeps trailing empty parts: "k|" splits into "k" and "", so index 1 gives
		// "".
		String[] parts = key.split(KEY_SEPARATOR, -1);
		// A negative or too-large index gives "" instead of throwing, so "k|m" with index 2
		// returns "".
		return index >= 0 && index < parts.length ? parts[index] : "";
	}

	/**
	 * 手机号格式：1 开头 11 位数字，不对时提示
	 */
	public static boolean checkPhoneNumberFormat(Context context, String phone) {
		if (checkPhoneNumberFormatNoToast(context, phone)) {
			return true;
		}
		toast(context, "bjmgf_sdk_login_error_phone_warn");
		return false;
	}

	public static boolean checkPhoneNumberFormatNoToast(Context context, String phone) {
		// Trimmed before matching, but callers still get the untrimmed value back from their own
		// input.
		return !isEmpty(phone) && PHONE_REG.matcher(phone.trim()).matches();
	}

	/**
	 * 姓名和身份证号（18 位校验末位，15 位只看格式），不对时提示
	 */
	public static boolean checkIDInfo(Context context, String name, String idCard) {
		// The name is checked first; if it fails, only the name toast shows and the ID number is
		// not checked.
		if (!checkName(context, name)) {
			return false;
		}
		// The checksum runs only for 18-character numbers; ID_REG has already made sure the first
		// 17 characters are digits.
		if (isEmpty(idCard) || !ID_REG.matcher(idCard).matches()
				|| (idCard.length() == 18 && !checkIdCardLastChar(idCard))) {
			toast(context, "bjmgf_sdk_dock_bind_idcard_warn_numberinv");
			return false;
		}
		return true;
	}

	/**
	 * 旧规则：只判断姓名、号码不为空且号码为 15 或 18 位
	 */
	public static boolean checkIDInfoOld(Context context, String name, String idCard) {
		// Both empty cases share one hint toast; only the length is checked, not the characters.
		if (isEmpty(name) || isEmpty(idCard)) {
			toast(context, "bjmgf_sdk_dock_bind_idcard_hint");
			return false;
		}
		if (idCard.length() != 15 && idCard.length() != 18) {
			toast(context, "bjmgf_sdk_dock_bind_idcard_warn_numberinv");
			return false;
		}
		return true;
	}

	/**
	 * 密码：6 到 20 位字母或数字，不对时提示
	 */
	public static boolean checkPasswordValid(Context context, String password) {
		if (!isEmpty(password) && PASSWORD_REG.matcher(password).matches()) {
			return true;
		}
		toast(context, "bjmgf_sdk_password_invalid_warn");
		return false;
	}

	private static boolean checkName(Context context, String name) {
		// Accepts either 2 to 15 Chinese characters, or Chinese parts joined by a middle dot.
		if (!isEmpty(name) && (REALNAME_REG.matcher(name).matches() || REALNAME_REG2.matcher(name).matches())) {
			return true;
		}
		toast(context, "bjmgf_sdk_dock_bind_idcard_hint");
		return false;
	}

	private static boolean checkIdCardLastChar(String idCard) {
		// Example: for seventeen 1s, the weights add up to 100, 100 % 11 = 1, and ID_CHECK[1] =
		// '0', so the number must end in 0.
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ID_WEIGHT[i];
		}
		// toUpperCase lets a lowercase x match the 'X' check character.
		return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
	}

	private static void toast(Context context, String name) {
		// A missing string resource gives "", so the toast appears with empty text.
		Toast.makeText(context, getString(context, name), Toast.LENGTH_SHORT).show();
	}
}
