/*
 * Static helpers that read values for collection: the package name, a device id, an MD5 of channel
 * plus device id, and the SIM operator code. Each turns a failure or a null into an empty string.
 */
package com.zaltador.collect.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.StringUtility;

/**
 * 采集用的设备与应用信息。
 */
public class Utils {

    public static String getCurrentAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** 大陆版设备号：系统的ANDROID_ID，取不到时为SDK自己的uuid；channel为渠道标记（如"hwy"）。 */
    public static String getMainlandDeviceId(Context context, String channel) {
        String id = null;
        try {
            // Any exception here leaves id null, so the uuid fallback below runs instead of the
            // call failing.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        // isEmpty covers both null and "", so an empty ANDROID_ID also falls back to the uuid.
        if (TextUtils.isEmpty(id)) {
            id = AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
        }
        return id == null ? "" : id;
    }

    /** HWY渠道的设备号。 */
    public static String getHwyChannelDevicesId(Context context) {
        return getMainlandDeviceId(context, "hwy");
    }

    /** 请求参数mac：渠道与设备号的MD5。 */
    public static String getDaqImeiParams(String channel, String deviceId) {
        // Nulls become "" before joining, so channel "hwy" with a null id hashes just "hwy".
        String md5 = StringUtility.MD5((channel == null ? "" : channel) + (deviceId == null ? "" : deviceId));
        return md5 == null ? "" : md5;
    }

    /** SIM卡的国家码与运营商码（MCC+MNC），没有SIM卡时为空串。 */
    public static String getSimCardCourtryCodeAndWorkCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator gives the MCC followed by the MNC. A missing service, a null result
            // or any exception yields "".
            String operator = tm == null ? null : tm.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }
}
