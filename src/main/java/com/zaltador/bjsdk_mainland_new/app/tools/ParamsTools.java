/*
 * Builds the string maps of common parameters sent with SDK requests. getFoundationParamsMap
 * starts from the map that BaseParamsTools returns and adds identity, time, locale, network and
 * device fields. It signs them with an MD5 over the app id, timestamp, app key and secret, with
 * the uuid placed first when the map holds one. getUserCenterParamsMap calls it, reuses its vtime,
 * adds two step flags and recomputes the sign with the uuid always placed first.
 */
package com.zaltador.bjsdk_mainland_new.app.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseParamsTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountSDFileUtil;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ParamsTools {
    private static final String TAG = "ParamsTools";
    private static ParamsTools paramsTools;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static ParamsTools getInstance() {
        if (null == paramsTools) {
            synchronized (ParamsTools.class) {
                paramsTools = new ParamsTools();
            }
        }

        return paramsTools;
    }

    public Map<String, String> getFoundationParamsMap(Context context) {
        Map<String, String> foundationParamsMap = BaseParamsTools.getInstance().getFoundationParamsMap(context);

        // The current epoch milliseconds, as text. The same string goes into both vtime and sign,
        // so the server can rebuild the sign from the values that were sent.
        String tempVtime = String.valueOf(System.currentTimeMillis());
        String uuid = AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
        String token = "";

        if (uuid != "") {
            foundationParamsMap.put("uuid", uuid);
        }

        if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            // A null token is sent as an empty string, and the token key is added only while a
            // current passport exists.
            token = BaseSdkTools.getInstance().getCurrentPassPort().getToken() == null ? "" : BaseSdkTools.getInstance().getCurrentPassPort().getToken();
            foundationParamsMap.put("token", token);
        }
        foundationParamsMap.put("appid", AppInfoData.appId);

        foundationParamsMap.put("vtime", tempVtime);

        // This reads uuid from the map, so a uuid already supplied by the base map also counts.
        // Example: with appId "A", vtime "100", appKey "K" and secret "S", the sign is
        // md5("A100KS"), and with uuid "u1" it is md5("u1A100KS").
        if (StringUtility.isEmpty(foundationParamsMap.get("uuid"))) {
            foundationParamsMap.put("sign", StringUtility.md5(AppInfoData.appId + tempVtime + AppInfoData.appKey + AppInfoData.APP_SECRET));
        } else {
            foundationParamsMap.put("sign", StringUtility.md5(foundationParamsMap.get("uuid") + AppInfoData.appId + tempVtime + AppInfoData.appKey + AppInfoData.APP_SECRET));
        }

        TimeZone tz = TimeZone.getDefault();
        // Joins the short zone name and the zone ID with a colon, for example "CST:Asia/Shanghai".
        String timezone = tz.getDisplayName(false, TimeZone.SHORT) + ":" + tz.getID();
        foundationParamsMap.put("timezone", timezone);

        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        foundationParamsMap.put("language", language);

        String networkInfo = Utils.getSimCardCourtryCodeAndWorkCode(context);
        foundationParamsMap.put("networkInfo", networkInfo);

        String platformId = AppInfoData.platformId;
        foundationParamsMap.put("platformid", platformId);

        if (!TextUtils.isEmpty(AppInfoData.getAdCode())) {
            foundationParamsMap.put("channel", AppInfoData.getAdCode());
        }

        // The device ID is read first because it is also the input for the mac value derived
        // below.
        String mac = Utils.getHwyChannelDevicesId(context);
        foundationParamsMap.put("device", mac);

        // The mac value is derived from the channel and the device ID, and the device key keeps
        // the unmodified ID.
        mac = Utils.getDaqImeiParams(AppInfoData.getChannel(), mac);
        foundationParamsMap.put("mac", mac);

        foundationParamsMap.put("model", android.os.Build.MODEL);

        foundationParamsMap.put("oaid", AppInfoData.getOaId());

        return foundationParamsMap;
    }

    public Map<String, String> getUserCenterParamsMap(Context context) {
        //登录通用参数
        Map<String, String> userCenterParamsMap = getFoundationParamsMap(context);

        // Reuses the stored vtime rather than reading the clock again, so the recomputed sign
        // matches the vtime already in the map.
        String tempVtime = userCenterParamsMap.get("vtime");

        userCenterParamsMap.put("stepMd5", "1");
        userCenterParamsMap.put("stepWeb", "1");
        // Overwrites the sign from getFoundationParamsMap, and here the uuid is always placed
        // first whether or not the map holds one.
        userCenterParamsMap.put("sign", StringUtility.md5(userCenterParamsMap.get("uuid") + AppInfoData.appId + tempVtime + AppInfoData.appKey + AppInfoData.APP_SECRET));

        return userCenterParamsMap;
    }
}
