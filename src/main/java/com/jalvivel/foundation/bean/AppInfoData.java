/*
 * Static store of app-wide SDK settings, where setters store values and getters return them with
 * no locking or validation. A few getters compute their result instead of reading a field.
 * getUniqueId asks the collect module for a device id through the SDK context. getProtocolList
 * parses a JSON array from the project settings into a fresh list.
 */
package com.jalvivel.foundation.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.config.EnvConstants;
import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.zaltador.collect.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用（游戏）在SDK里的全局信息，初始化时写入。
 */
public class AppInfoData {

    /** SDK版本号。 */
    public static String sdkVersion = "1.0.1";

    /**
     * Public and mutable, so code may assign these directly and bypass the setters; all start as
     * empty strings, not null.
     */
    public static String appId = "";
    public static String appKey = "";
    /**
     * Written by setAppSecret.
     */
    public static String APP_SECRET = "";
    public static String platformId = "";
    public static String productId = "";

    private static String qqPayAppId = "";
    private static String channel = "";
    private static String adCode = "";
    private static String clientOperator = "";
    private static String gameVersion = "";
    private static String giftAdId = "";
    private static String language = "";
    private static String proAcquisitionDomain = "";
    private static String oaId = "";
    /**
     * Defaults before any setter runs are online true, orientation 0 and environment PRODUCE.
     * floatMenuPreferences stays null until set, and its array is stored and returned as is, not
     * copied.
     */
    private static boolean online = true;
    private static int screenOrientation = 0;
    private static EnvConstants globalEnv = EnvConstants.PRODUCE;
    private static String[] floatMenuPreferences;

    /**
     * Returns the sdkVersion field, which is also public and assignable.
     */
    public static String getVersion() { return sdkVersion; }
    public static String getAppId() { return appId; }
    public static void setAppId(String value) { appId = value; }
    public static void setAppKey(String value) { appKey = value; }
    public static void setAppSecret(String value) { APP_SECRET = value; }
    public static void setPlatformId(String value) { platformId = value; }
    public static String getProductId() { return productId; }
    public static void setProductId(String value) { productId = value; }
    public static String getQqPayAppId() { return qqPayAppId; }
    public static void setQqPayAppId(String value) { qqPayAppId = value; }
    public static String getChannel() { return channel; }
    public static void setChannel(String value) { channel = value; }
    public static String getAdCode() { return adCode; }
    public static void setAdCode(String value) { adCode = value; }
    public static void setClientOperator(String value) { clientOperator = value; }
    public static void setGameVersion(String value) { gameVersion = value; }
    public static String getGameVersion() { return gameVersion; }
    public static void setGiftAdId(String value) { giftAdId = value; }
    public static String getGiftAdId() { return giftAdId; }
    public static void setLanguage(String value) { language = value; }
    public static String getLanguage() { return language; }
    public static void setProAcquisitionDomain(String value) { proAcquisitionDomain = value; }
    public static String getProAcquisitionDomain() { return proAcquisitionDomain; }
    public static void setOnline(boolean value) { online = value; }
    public static boolean isOnline() { return online; }
    public static int getScreenOrientation() { return screenOrientation; }
    public static void setScreenOrientation(int value) { screenOrientation = value; }
    public static void setGlobalEnv(EnvConstants value) { globalEnv = value; }
    public static EnvConstants getGlobalEnv() { return globalEnv; }
    public static void setFloatMenuPreferences(String[] value) { floatMenuPreferences = value; }
    public static String[] getFloatMenuPreferences() { return floatMenuPreferences; }

    /** 运营商代码：接入方给出的客户端运营商。 */
    public static String getSimOperatorCode() {
        // Returns the value given to setClientOperator, empty by default.
        return clientOperator;
    }

    /** OAID：本机取不到时为空。 */
    public static String getOaId() {
        return oaId;
    }

    /** 设备唯一标识，取自采集模块的大陆设备号。 */
    public static String getUniqueId() {
        Context context = BaseSdkTools.getInstance().getContext();
        // Returns an empty string while the SDK has no context; otherwise the id comes from
        // Utils.getMainlandDeviceId with the fixed tag hwy.
        return context == null ? "" : Utils.getMainlandDeviceId(context, "hwy");
    }

    /** 协议列表：工程设置里HWY参数 protocol_list（JSON数组）。 */
    public static List<Object> getProtocolList() {
        Context context = BaseSdkTools.getInstance().getContext();
        String value = SdkSettings.get(context, "protocol_list", "");
        List<Object> list = new ArrayList<>();
        // Only text whose trimmed form starts with [ is parsed; blank or other text yields an
        // empty list. Text such as [1 starts with [ but is not valid JSON, so fastjson throws and
        // the exception reaches the caller.
        if (value.trim().startsWith("[")) {
            list.addAll(JSON.parseArray(value));
        }
        // A new list each call, so callers may change it freely.
        return list;
    }
}
