/*
 * Integer codes, each distinct from 1 to 11, that name which dialog to show and what level of
 * identity check a login needs. The values are compared as plain ints, so a new code must not
 * reuse one.
 */
package com.obbedex.sdk.ft_auth.Config;

public class AuthConstants {

    // 弹出登陆弹框
    public static final int DIALOG_LOGIN = 1;
    // 弹出充值弹框
    public static final int DIALOG_CHARGE = 2;
    // 从游戏主页弹出的状态
    public static final int DIALOG_FROM_GAME = 3;
    // 构建切换角色弹框
    public static final int DIALOG_LEVEL_CHANGE = 4;
    // 登陆接口里需要强制认证
    public static final int AUTH_NEED_CHECK_FORCE = 5;
    // 登陆接口里需要非强制认证
    public static final int AUTH_NEED_CHECK_NOT_FORCE = 6;
    // 登陆接口里不需要认证
    public static final int AUTH_NOT_NEED_CHECK = 7;

    // 从游戏主页弹出的状态，跳转到二维码界面
    public static final int DIALOG_QR = 8;

    // 弹出个人信息弹框，实名认证或者修改手机的时候弹出的
    public static final int ANTI_ADDICTION = 9;

    public static final int BIND_PHONE_LEVEL_CHANGE = 10;

    public static final int BIND_PHONE_SDK_LOGIN = 11;

}
