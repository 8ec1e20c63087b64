/*
 * Turns each account request into one POST: start from the ParamsTools user-centre map, add the
 * call's own fields, then hand path, map and request type to BaseHttpModel.post, whose listener
 * gets the result tagged with that type. The class adds no fields of its own, so calls can come in
 * any order; steps such as fetching a code before using it are left to the callers.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 账号业务请求。参数都以用户中心通用参数（uuid、token、签名等）为底，密码以 MD5 发送（stepMd5=1）。
 */
public class AccountModelImpl extends BaseHttpModel implements IAccountModel {

    /**
     * Every request is built on this map, so a method that puts a key already present there, as
     * autoLogin and displaceToken do with token, replaces the common value.
     */
    private Map<String, String> params(Context context) {
        return ParamsTools.getInstance().getUserCenterParamsMap(context);
    }

    @Override
    public void login(Context context, String account, String pwd, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("pp", account);
        // The password is hashed with StringUtility.md5 here; pp carries the account name.
        params.put("pwd", StringUtility.md5(pwd));
        post("/api/v1/user/login", params, 1, listener);
    }

    @Override
    public void register(Context context, String account, String pwd, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("pp", account);
        // Same field layout as login, differing only in path and type 2.
        params.put("pwd", StringUtility.md5(pwd));
        post("/api/v1/user/register", params, 2, listener);
    }

    @Override
    public void tryPlay(Context context, BaseResultCallbackListener listener) {
        // Guest login sends only the common parameters.
        post("/api/v1/user/tryPlay", params(context), 3, listener);
    }

    @Override
    public void autoLogin(Context context, int loginType, String token, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // The saved account's token, not the current passport's, is the one to log in with.
        params.put("token", token);
        // loginType is written as decimal text, e.g. 2 becomes "2".
        params.put("loginType", String.valueOf(loginType));
        post("/api/v1/user/autoLogin", params, 4, listener);
    }

    @Override
    public void displaceToken(Context context, String uid, String token, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // uid and token replace any common entries of the same keys, so the exchange is for the
        // caller's account.
        params.put("uid", uid);
        params.put("token", token);
        post("/api/v1/user/displaceToken", params, 5, listener);
    }

    @Override
    public void findAccountList(Context context, BaseResultCallbackListener listener) {
        // Only the common parameters; no account is named in the request.
        post("/api/v1/user/findAccounts", params(context), 6, listener);
    }

    @Override
    public void sendInfo(Context context, BaseResultCallbackListener listener) {
        post("/api/v1/user/oneKeyOrder", params(context), 7, listener);
    }

    @Override
    public void oneKeyRegister(Context context, String uuid, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // The uuid passed in replaces the common uuid entry.
        params.put("uuid", uuid);
        post("/api/v1/user/oneKeyRegister", params, 8, listener);
    }

    @Override
    public void easyLogin(Context context, String easyToken, String sdkSupplier, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // easyBindPhone sends this same pair of fields to a different path with type 12.
        params.put("easyToken", easyToken);
        params.put("sdkSupplier", sdkSupplier);
        post("/api/v1/user/easyLogin", params, 11, listener);
    }

    @Override
    public void easyBindPhone(Context context, String easyToken, String sdkSupplier, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("easyToken", easyToken);
        params.put("sdkSupplier", sdkSupplier);
        post("/api/v1/user/easyBindPhone", params, 12, listener);
    }

    @Override
    public void mobileLogin(Context context, String mobile, String code, String mobileKey, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("mobile", mobile);
        params.put("code", code);
        // All three values are sent unmodified.
        params.put("mobileKey", mobileKey);
        post("/api/v1/user/mobileLogin", params, 13, listener);
    }

    @Override
    public void getImgVerifyCode(Context context, String verifyCodeKey, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("verifyCodeKey", verifyCodeKey);
        post("/api/v1/captcha/image", params, 14, listener);
    }

    @Override
    public void checkImgVerifyCode(Context context, int callTypeValue, String verifyCodeKey, String verifyCode, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // The caller's call type goes out as decimal text under type.
        params.put("type", String.valueOf(callTypeValue));
        params.put("verifyCodeKey", verifyCodeKey);
        params.put("verifyCode", verifyCode);
        post("/api/v1/captcha/check", params, 15, listener);
    }

    @Override
    public void getAccountInfo(Context context, BaseResultCallbackListener listener) {
        post("/api/v1/user/info", params(context), 16, listener);
    }

    @Override
    public void bindPhone(Context context, String mobile, String code, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("mobile", mobile);
        params.put("code", code);
        post("/api/v1/user/bindPhone", params, 17, listener);
    }

    @Override
    public void validateCodeForUnBindPhone(Context context, String code, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("code", code);
        // Only the code is added; the phone being unbound is not named in the request.
        post("/api/v1/user/unbindPhone", params, 20, listener);
    }

    @Override
    public void getEmailBindCode(Context context, String email, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("email", email);
        post("/api/v1/user/emailBindCode", params, 21, listener);
    }

    @Override
    public void bindEmail(Context context, String email, String code, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("email", email);
        params.put("code", code);
        post("/api/v1/user/bindEmail", params, 22, listener);
    }

    @Override
    public void bindIDCard(Context context, String realName, String idCard, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("realName", realName);
        params.put("idCard", idCard);
        // Name and ID number are sent as entered; checkValidName and checkIdCardLegalAll in
        // BJMGFSDKTools are the local checks available beforehand.
        post("/api/v1/user/bindIdCard", params, 23, listener);
    }

    @Override
    public void setAccountPwd(Context context, String pwd, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // The new password is hashed the same way as at login.
        params.put("pwd", StringUtility.md5(pwd));
        post("/api/v1/user/setPwd", params, 24, listener);
    }

    @Override
    public void scanLoginForPC(Context context, String gameInfo, String appTitle, String extraSign, String token, String uid, BaseResultCallbackListener listener) {
        // uid and token come from the caller and replace the common token entry.
        Map<String, String> params = params(context);
        params.put("gameInfo", gameInfo);
        params.put("appTitle", appTitle);
        params.put("extraSign", extraSign);
        params.put("token", token);
        params.put("uid", uid);
        post("/api/v1/user/qrLogin", params, 25, listener);
    }

    @Override
    public void logout(Context context, BaseResultCallbackListener listener) {
        post("/api/v1/user/logout", params(context), 27, listener);
    }

    @Override
    public void findPwdOption(Context context, String account, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // The recovery requests all put the account name under pp, as login does.
        params.put("pp", account);
        post("/api/v1/user/findPwdOption", params, 62, listener);
    }

    @Override
    public void mobileFindPsw(Context context, String account, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("pp", account);
        // Type 10 sits outside the higher numbers used by the neighbouring recovery calls.
        post("/api/v1/user/findPwdMobileCode", params, 10, listener);
    }

    @Override
    public void emailFindPswNew(Context context, String account, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("pp", account);
        post("/api/v1/user/findPwdEmailCode", params, 70, listener);
    }

    @Override
    public void resetPswForFindPsw(Context context, String mobileKey, String code, String pwd, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("mobileKey", mobileKey);
        params.put("code", code);
        // An empty pwd is still sent, as an empty string, so both steps carry the same keys: a
        // first call with "" reports type 59, a second call with a password reports 61.
        params.put("pwd", TextUtils.isEmpty(pwd) ? "" : StringUtility.md5(pwd));
        post("/api/v1/user/resetPwdByMobile", params, TextUtils.isEmpty(pwd) ? 59 : 61, listener);
    }

    @Override
    public void resetPswForFindPswByEmail(Context context, String emailKey, String code, String pwd, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        params.put("emailKey", emailKey);
        params.put("code", code);
        // Same two-step rule as the mobile reset, with 60 for the code check; both resets report
        // the final step as 61, so a listener that must know which path ran has to track it
        // itself.
        params.put("pwd", TextUtils.isEmpty(pwd) ? "" : StringUtility.md5(pwd));
        post("/api/v1/user/resetPwdByEmail", params, TextUtils.isEmpty(pwd) ? 60 : 61, listener);
    }

    @Override
    public void bindMobileNoReceipt(Context context, String mobile, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // No code is sent, unlike bindPhone.
        params.put("mobile", mobile);
        post("/api/v1/user/bindPhoneNoReceipt", params, 116, listener);
    }

    @Override
    public void getMobileBindInfo(Context context, String mobile, BaseResultCallbackListener listener) {
        Map<String, String> params = params(context);
        // Only the mobile is added; the result names the account bound to it.
        params.put("mobile", mobile);
        post("/api/v1/user/mobileBindInfo", params, 117, listener);
    }
}
