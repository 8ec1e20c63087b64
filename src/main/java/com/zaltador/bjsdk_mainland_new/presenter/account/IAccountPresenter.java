package com.zaltador.bjsdk_mainland_new.presenter.account;

import android.content.Context;

/**
 * 描 述 ： 登录、游客、一键注册、令牌置换等账号业务
 */
public interface IAccountPresenter {
    void login(Context context, String account, String pwd);// 账号密码登录

    void register(Context context, String account, String pwd);// 用户名注册

    void tryPlay(Context context);// 游客登录

    void hwyAppLogin(String uid, String token, boolean isHwyApp);// HWY app 授权登录

    void sendInfo(Context context);// 一键注册下单

    void oneKeyRegister(Context context, String uuid);// 一键注册结果

    void autoLogin(Context context, int loginType, String token);// 自动登录

    void displaceToken(String uid, String token);// 分享令牌置换

    void easyLogin();// 运营商一键登录

    void easyBindPhone();// 运营商号码绑定

    void findAccountList();// 本设备登录过的账号
}
