package com.gf.sdk.client.browser;

public class HWYConstant {

    /**
     * 红点接口地址的设置项(系统属性)。未设置时使用本机地址。
     */
    public static final String REDDOT_URL_SETTING = "hwy.reddot.url";
    public static final String REDDOT_URL_DEFAULT = "http://127.0.0.1:8093/api/v1/notify/game/info.json";

    public static String getRedDotUrl() {
        return System.getProperty(REDDOT_URL_SETTING, REDDOT_URL_DEFAULT);
    }

    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    public enum language {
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
