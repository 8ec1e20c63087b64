/*
 * Lists the account-center actions a page can start. The number after each method is the request
 * code its answer comes back with, and the implementing presenter switches on that code.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account;

import android.content.Context;

/**
 * 描 述 ： 账号中心业务：绑定手机、邮箱、身份证，设置密码
 */
public interface IAccountCenterPresenter {

    void getSmsCodeByBindPhone(Context context, String phone);// 绑定手机验证码 18

    void bindPhone(Context context, String phone, String code);// 绑定手机 17

    void getEmailBindCode(Context context, String email);// 绑定邮箱验证码 21

    void bindEmailNew(Context context, String email, String code);// 绑定邮箱 22

    void bindIDCard(String name, String idcard);// 实名认证 23

    void setAccountPwd(String pwd);// 设置密码 24

    void getAccountInfo(Context context);// 账号绑定信息 16
}
