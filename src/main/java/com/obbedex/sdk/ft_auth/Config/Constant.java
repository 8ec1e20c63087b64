/*
 * Login result states from 0 to 4, each picking which single prompt follows a login, with 0 used
 * for a pure exception.
 */
package com.obbedex.sdk.ft_auth.Config;

public class Constant {

    // 纯异常时返回调用此状态
    public static final int LOGIN_EXCEPTION = 0;
    // 只是弹出切换框
    public static final int LOGIN_SHOW_TRY_CHANGE = 1;
    // 只是弹出实名框
    public static final int LOGIN_SHOW_AUTH = 2;
    // 只是弹出绑定手机号框、修改手机号框
    public static final int LOGIN_BIND_PHONE = 3;
    // 反沉迷弹框
    public static final int LOGIN_ANTI_ADDICTION = 4;

}
