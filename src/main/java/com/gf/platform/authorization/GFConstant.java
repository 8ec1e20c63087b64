/*
 * Holds the package name, broadcast actions, URL scheme and fallback download address that the
 * authorization login uses to find, launch and hear back from the partner app.
 */
package com.gf.platform.authorization;

class GFConstant {

    //好玩友包名
    static final String HWY_PACKAGE_NAME = "com.GF.platform";
    //授权成功回调 HWY_ACTION
    static final String HWY_AUTHORIZATION_LOGIN_ACTION = "com.GF.platform.authorization.login";
    //授权失败回调 HWY_ACTION
    static final String HWY_FAIL = "com.GF.platform.fail";
    //APP跳到后台 HWY_ACTION
    static final String HWY_GO_BACKGROUND = "com.GF.platform.background";
    //好玩友SCHEME
    static final String HWY_OPEN_URL = "hwy://auth-login/";
    //好玩友默认下载地址
    static final String HWY_DOWNLOAD_URL = "https://app.download.example";

}
