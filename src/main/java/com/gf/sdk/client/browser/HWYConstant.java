/*
 * Holds browser constants: the lookup of the red-dot URL, the orientation choices used by the
 * browser activity, and language codes.
 */
package com.gf.sdk.client.browser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ProxyPool;

public class HWYConstant {

    /**
     * 红点接口地址:工程设置(project_info.json)里 components.hwyBrowser.reddot_url。未设置时使用本机地址。
     */
    public static final String SETTINGS_KEY = "hwyBrowser";
    public static final String REDDOT_URL_SETTING = "reddot_url";
    public static final String REDDOT_URL_DEFAULT = "http://127.0.0.1:8093/api/v1/notify/game/info.json";

    /**
     * Reads reddot_url from the hwyBrowser component settings. A missing settings block, a missing
     * value or an empty string all fall back to REDDOT_URL_DEFAULT.
     */
    public static String getRedDotUrl() {
        JSONObject settings = ProxyPool.getInstance().getComponentSettings(SETTINGS_KEY);
        String url = settings == null ? null : settings.getString(REDDOT_URL_SETTING);
        return TextUtils.isEmpty(url) ? REDDOT_URL_DEFAULT : url;
    }

    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    public enum language {
        /**
         * Each value string equals the constant's name.
         */
        CN("CN"), TW("TW"), EN("EN"), JP("JP"), KR("KR");

        private final String value;

        language(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
