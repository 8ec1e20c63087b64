/*
 * Covers login and registration, token handling, captcha and SMS-code steps, phone, email and
 * ID-card binding, and password recovery. AccountModelImpl sends each method as one post and uses
 * the trailing numbers below as the type values, so a listener serving several requests must
 * switch on them; the numbers do not follow call order.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 账号业务的网络请求。每个请求的结果以固定的请求类型回调给 listener。
 */
public interface IAccountModel {

    void login(Context context, String account, String pwd, BaseResultCallbackListener listener);// 账号密码登录 1

    void register(Context context, String account, String pwd, BaseResultCallbackListener listener);// 用户名注册 2

    void tryPlay(Context context, BaseResultCallbackListener listener);// 游客登录 3

    /**
     * loginType is sent as its decimal string alongside the given saved token.
     */
    void autoLogin(Context context, int loginType, String token, BaseResultCallbackListener listener);// 自动登录 4

    /**
     * Takes the uid and token from the caller, so it can work on an account other than the current
     * one.
     */
    void displaceToken(Context context, String uid, String token, BaseResultCallbackListener listener);// 换取登录令牌 5

    void findAccountList(Context context, BaseResultCallbackListener listener);// 本设备登录过的账号 6

    void sendInfo(Context context, BaseResultCallbackListener listener);// 一键注册下单 7

    void oneKeyRegister(Context context, String uuid, BaseResultCallbackListener listener);// 一键注册结果 8

    void easyLogin(Context context, String easyToken, String sdkSupplier, BaseResultCallbackListener listener);// 运营商一键登录 11

    void easyBindPhone(Context context, String easyToken, String sdkSupplier, BaseResultCallbackListener listener);// 运营商号码绑定 12

    void mobileLogin(Context context, String mobile, String code, String mobileKey, BaseResultCallbackListener listener);// 手机验证码登录注册 13

    void getImgVerifyCode(Context context, String verifyCodeKey, BaseResultCallbackListener listener);// 图形验证码 14

    /**
     * callTypeValue is sent in decimal under the type field.
     */
    void checkImgVerifyCode(Context context, int callTypeValue, String verifyCodeKey, String verifyCode, BaseResultCallbackListener listener);// 校验图形验证码 15

    void getAccountInfo(Context context, BaseResultCallbackListener listener);// 账号绑定信息 16

    void bindPhone(Context context, String mobile, String code, BaseResultCallbackListener listener);// 绑定手机 17

    void validateCodeForUnBindPhone(Context context, String code, BaseResultCallbackListener listener);// 解绑手机 20

    void getEmailBindCode(Context context, String email, BaseResultCallbackListener listener);// 绑定邮箱验证码 21

    void bindEmail(Context context, String email, String code, BaseResultCallbackListener listener);// 绑定邮箱 22

    void bindIDCard(Context context, String realName, String idCard, BaseResultCallbackListener listener);// 实名认证 23

    void setAccountPwd(Context context, String pwd, BaseResultCallbackListener listener);// 设置密码 24

    /**
     * uid and token are passed in explicitly rather than read from the current account.
     */
    void scanLoginForPC(Context context, String gameInfo, String appTitle, String extraSign, String token, String uid, BaseResultCallbackListener listener);// PC 扫码登录 25

    void logout(Context context, BaseResultCallbackListener listener);// 注销登录令牌 27

    void findPwdOption(Context context, String account, BaseResultCallbackListener listener);// 找回密码方式 62

    void mobileFindPsw(Context context, String account, BaseResultCallbackListener listener);// 找回密码手机验证码 10

    void emailFindPswNew(Context context, String account, BaseResultCallbackListener listener);// 找回密码邮箱验证码 70

    /**
     * An empty pwd only checks the code (59); otherwise the password is reset (61).
     */
    void resetPswForFindPsw(Context context, String mobileKey, String code, String pwd, BaseResultCallbackListener listener);

    /**
     * An empty pwd only checks the code (60); otherwise the password is reset (61).
     */
    void resetPswForFindPswByEmail(Context context, String emailKey, String code, String pwd, BaseResultCallbackListener listener);

    /**
     * Sends the mobile with no code parameter, unlike bindPhone.
     */
    void bindMobileNoReceipt(Context context, String mobile, BaseResultCallbackListener listener);// 无验证码绑定手机 116

    void getMobileBindInfo(Context context, String mobile, BaseResultCallbackListener listener);// 手机号绑定的账号 117
}
