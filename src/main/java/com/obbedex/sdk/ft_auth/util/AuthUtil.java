/*
 * Chooses and shows the real-name, trial-account and payment warning dialogs for the auth feature,
 * or skips straight to a callback. Integer type codes pick a title, a content text and two button
 * labels through three parallel switches that look up string resources by key. showDialog hands
 * these texts to the shared TipsDialogUtil instance and then registers a listener that forwards
 * each click to the caller's ChoiceButton. The public entry points read rules from ParamUtil,
 * CertificationUtil and the current PassPort. They then either open a dialog or call AuthCallBack
 * or PayCallBack at once.
 */
package com.obbedex.sdk.ft_auth.util;

import android.content.Context;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.AuthApi;

public class AuthUtil {
    /**
     * Log tag for the LogProxy calls in showTryChange, showCtChange and showBindMobile.
     */
    private final String TAG = AuthUtil.class.getSimpleName();
    /**
     * Type codes shared by the text lookups and the entry points. Not every switch handles every
     * code: CHARGE_AMOUNT_WARN has no content text, and AUTH_SUCCESS and AUTH_IN_REVIEW have no
     * button texts. Those lookups return an empty string, as does any value outside 1 to 18.
     */
    public static final int CHARGE_TRY_FORCE = 1;//充值弹窗，试玩强制
    public static final int CHARGE_TRY_NOT_FORCE = 2;//充值弹窗，试玩非强制
    public static final int CHARGE_AUTH_FORCE = 3;//充值弹窗，认证强制
    public static final int CHARGE_AUTH_NOT_FORCE = 4;//充值弹窗，认证非强制
    public static final int NORMAL_TRY_FORCE = 5;//普通弹窗，试玩强制
    public static final int NORMAL_TRY_NOT_FORCE = 6;//普通弹窗，试玩非强制
    public static final int NORMAL_AUTH_FORCE = 7;//普通弹窗，认证强制
    public static final int NORMAL_AUTH_NOT_FORCE = 8;//普通弹窗，认证非强制
    public static final int CHARGE_AMOUNT_WARN = 9;//充值金额超过限制
    public static final int AUTH_NAME_NOT_MATCH_IDCARD_FORCE = 10;//认证信息不匹配,强制切换
    public static final int AUTH_IDCARD_NOT_EXIST_FORCE = 11;//身份证不存在,强制切换
    public static final int AUTH_NAME_NOT_MATCH_IDCARD_NOT_FORCE = 12;//认证信息不匹配
    public static final int AUTH_IDCARD_NOT_EXIST_NOT_FORCE = 13;//身份证不存在
    public static final int AUTH_SUCCESS = 14;//实名成功
    public static final int AUTH_IN_REVIEW = 15;//实名审核中
    public static final int BIND_PHONE_TIPS = 16;//绑定手机号结局防沉迷-提示
    public static final int QR_TRY = 17;//扫码登录，试玩租
    public static final int QR_AUTH = 18;//扫码登录，实名租

    /**
     * Reassigned from CertificationUtil.getInstance() at the start of showChargeWarn,
     * showTryChange, showCtChange, showAntiAddictionDialog and showBindMobile; the click listeners
     * in showTryChange and showCtChange read it again when a button is pressed.
     */
    private CertificationUtil certificationUtil;
    /**
     * Set to TipsDialogUtil.getInstance() before each dialog built through this field;
     * showWarnForCharge calls getInstance directly instead.
     */
    private TipsDialogUtil tipsDialogUtil;

    /**
     * Created on the first call to getInstance and reused afterwards.
     */
    private static AuthUtil authUtil = null;

    private AuthUtil() {
    }

    /**
     * Returns the same warning title for every type; the type argument is not read.
     */
    public String getWarnTitle(Context context, int type) {
        return Utility.getString("ft_auth_warn_title", context);
    }


    /**
     * Maps a type code to its body text by resource key. The force and non-force variants of the
     * two ID-error codes share one text, so only their buttons tell them apart. Types without a
     * case, such as CHARGE_AMOUNT_WARN, fall through to the empty string.
     */
    public String getContentMsg(Context context, int type) {
        switch (type) {
            case CHARGE_TRY_FORCE:
                return Utility.getString("ft_auth_charge_tourist_warn1", context);
            case CHARGE_TRY_NOT_FORCE:
                return Utility.getString("ft_auth_charge_tourist_warn2", context);
            case CHARGE_AUTH_FORCE:
                return Utility.getString("ft_auth_charge_nct_warn1", context);
            case CHARGE_AUTH_NOT_FORCE:
                return Utility.getString("ft_auth_charge_nct_warn2", context);
            case NORMAL_TRY_FORCE:
                return Utility.getString("ft_auth_normal_try_force", context);
            case NORMAL_TRY_NOT_FORCE:
                return Utility.getString("ft_auth_normal_try_not_force", context);
            case NORMAL_AUTH_FORCE:
                return Utility.getString("ft_auth_normal_auth_force", context);
            case NORMAL_AUTH_NOT_FORCE:
                return Utility.getString("ft_auth_normal_auth_not_force", context);
            case AUTH_NAME_NOT_MATCH_IDCARD_FORCE:
            case AUTH_NAME_NOT_MATCH_IDCARD_NOT_FORCE:
                return Utility.getString("ft_auth_cnt_error_not_match_idnumber", context);
            case AUTH_IDCARD_NOT_EXIST_FORCE:
            case AUTH_IDCARD_NOT_EXIST_NOT_FORCE:
                return Utility.getString("ft_auth_cnt_error_invalid_idnumber", context);
            case AUTH_SUCCESS://实名成功
                return Utility.getString("ft_auth_success", context);
            case BIND_PHONE_TIPS://绑定手机号，结局防沉迷
                return Utility.getString("ft_auth_bind_phone_tips_content", context);
            case AUTH_IN_REVIEW://实名审核中
                return Utility.getString("ft_auth_in_review", context);
            case QR_TRY:
                return Utility.getString("ft_auth_qr_try_msg",context);
            case QR_AUTH:
                return Utility.getString("ft_auth_qr_auth_msg",context);
        }
        return "";
    }

    /**
     * Gives the label for the button whose click runs negativeChoice; the trial dialogs log that
     * click as RIGHT. For example, CHARGE_TRY_NOT_FORCE gets the go-on-paying text, and in
     * showChargeWarn that click continues to showWarnForCharge.
     */
    public String getNegativeMsg(Context context, int type) {
        switch (type) {
            case CHARGE_TRY_FORCE:
            case NORMAL_TRY_FORCE:
            case NORMAL_TRY_NOT_FORCE://登录,游客弹进，则右边"继续试玩"，左边"关闭"；
                return Utility.getString("ft_auth_warn_ok_try", context);
            case AUTH_NAME_NOT_MATCH_IDCARD_FORCE:
            case AUTH_NAME_NOT_MATCH_IDCARD_NOT_FORCE:
            case AUTH_IDCARD_NOT_EXIST_FORCE:
            case AUTH_IDCARD_NOT_EXIST_NOT_FORCE://跳进，则不需要左边的，只有右边的"重写输入"
                return Utility.getString("ft_auth_rewirte_id_info", context);
            case CHARGE_TRY_NOT_FORCE:
            case CHARGE_AUTH_NOT_FORCE://充值,试玩弹进，左边"继续充值" 右边 "打开试玩"； 认证弹进左边"继续充值"，右边"重新输入实名信息"
                return Utility.getString("ft_auth_pay_warn_go_on", context);
            case CHARGE_AUTH_FORCE:
            case NORMAL_AUTH_FORCE:
            case NORMAL_AUTH_NOT_FORCE://认证，登录 游客弹进左边"关闭" 右边 "立即认证"；认证弹进，左边"切换账号" 右边 "立即认证"
                return Utility.getString("ft_auth_warn_ok_authent", context);
            case CHARGE_AMOUNT_WARN://"我知道了",
                return Utility.getString("ft_auth_dock_dialog_btn_ok_str", context);
            case BIND_PHONE_TIPS:
                return Utility.getString("ft_auth_bind_phone_tips_ok", context);
            case QR_TRY:
                return Utility.getString("ft_auth_qr_try_negative_msg",context);
            case QR_AUTH:
                return Utility.getString("ft_auth_qr_auth_negative_msg",context);
        }
        return "";
    }

    /**
     * Gives the label for the button whose click runs postiveChoice, logged as LEFT in the trial
     * dialogs. The forced types and forced ID errors all get the change-account text, matching the
     * doSwitchAccount calls their callers make. Non-forced normal and error types, and
     * BIND_PHONE_TIPS, get the cancel text.
     */
    public String getPositiveMsg(Context context, int type) {
        switch (type) {
            case CHARGE_TRY_FORCE:
            case NORMAL_TRY_FORCE:
            case CHARGE_AUTH_FORCE:
            case NORMAL_AUTH_FORCE://认证，登录 游客弹进左边"关闭" 右边 "立即认证"；认证弹进，左边"切换账号" 右边 "立即认证"
            case AUTH_NAME_NOT_MATCH_IDCARD_FORCE:
            case AUTH_IDCARD_NOT_EXIST_FORCE://跳进，则不需要左边的，只有右边的"重写输入"
                return Utility.getString("ft_auth_floatWindow_accountManager_changeAccountdStr", context);
            case CHARGE_TRY_NOT_FORCE://充值弹，试玩弹窗"打开试玩"
                return Utility.getString("ft_auth_warn_ok_try", context);
            case QR_TRY:
                return Utility.getString("ft_auth_qr_try_positive_msg",context);
            case CHARGE_AUTH_NOT_FORCE:
                return Utility.getString("ft_auth_rewirte_id_info", context);
            case NORMAL_TRY_NOT_FORCE://登录,游客弹进，则右边"继续试玩"，左边"关闭"；
            case NORMAL_AUTH_NOT_FORCE:
            case AUTH_NAME_NOT_MATCH_IDCARD_NOT_FORCE:
            case AUTH_IDCARD_NOT_EXIST_NOT_FORCE://跳进，则不需要左边的，只有右边的"重写输入"
            case BIND_PHONE_TIPS:
                return Utility.getString("ft_auth_warn_cancel", context);
            case CHARGE_AMOUNT_WARN:
                return Utility.getString("ft_auth_dock_dialog_btn_cancel_str", context);
            case QR_AUTH:
                return Utility.getString("ft_auth_qr_auth_positive_msg",context);
        }
        return "";
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * second check inside it stops two threads that both saw null from each building an instance.
     */
    public static AuthUtil getInstance() {
        if (authUtil == null) {
            synchronized (AuthUtil.class) {
                if (authUtil == null) {
                    authUtil = new AuthUtil();
                }
            }
        }
        return authUtil;
    }

    /**
     * Looks up all four texts with the same type and shows them under dialogTag. The wrapper
     * listener forwards clicks to authChoices; a null authChoices means clicks are forwarded
     * nowhere.
     */
    public void showDialog(final Context context, final int type, String dialogTag, final TipsDialogUtil.ChoiceButton authChoices) {
        tipsDialogUtil = TipsDialogUtil.getInstance();
        tipsDialogUtil.showBaseDialog(context,
                getWarnTitle(context, type),
                getContentMsg(context, type),
                getNegativeMsg(context, type),
                getPositiveMsg(context, type), dialogTag);
        // Registered right after showBaseDialog, on the same shared instance.
        tipsDialogUtil.setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                if (authChoices != null) {
                    authChoices.negativeChoice();
                }
            }

            @Override
            public void postiveChoice() {
                if (authChoices != null) {
                    authChoices.postiveChoice();
                }
            }
        });
    }

    /**
     * Same as the other overload, except that the content text comes from getAuthContentMsgType
     * while the title and buttons keep the original type. For example, CHARGE_AUTH_NOT_FORCE with
     * auth state "2" shows the invalid-ID text but keeps the go-on-paying and rewrite-info
     * buttons.
     */
    public void showDialog(final Context context, final int type, final boolean isForce, String dialogTag, final TipsDialogUtil.ChoiceButton authChoices) {
        tipsDialogUtil = TipsDialogUtil.getInstance();
        tipsDialogUtil.showBaseDialog(context,
                getWarnTitle(context, type),
                getContentMsg(context, getAuthContentMsgType(type, isForce)),
                getNegativeMsg(context, type),
                getPositiveMsg(context, type), dialogTag);
        tipsDialogUtil.setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                if (authChoices != null) {
                    authChoices.negativeChoice();
                }
            }

            @Override
            public void postiveChoice() {
                if (authChoices != null) {
                    authChoices.postiveChoice();
                }
            }
        });
    }

    /**
     * Replaces the type with an ID-error type when the current passport's auth state is "2" or
     * "3", choosing the forced or non-forced variant from isForce. Any other state, or no
     * passport, returns type unchanged. Example: type 3 with isForce true and state "3" gives 10,
     * AUTH_NAME_NOT_MATCH_IDCARD_FORCE.
     */
    public int getAuthContentMsgType(int type, boolean isForce) {
        try {
            PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // Starts empty, so a missing passport matches neither state and falls through to
            // returning type.
            String authState = "";
            if (passPort != null) {
                authState = passPort.getAuthState();
            }
            if (authState.equals("2")) {
                if (isForce) {
                    return AuthUtil.AUTH_IDCARD_NOT_EXIST_FORCE;
                }
                return AuthUtil.AUTH_IDCARD_NOT_EXIST_NOT_FORCE;
            } else if (authState.equals("3")) {
                if (isForce) {
                    return AuthUtil.AUTH_NAME_NOT_MATCH_IDCARD_FORCE;
                } else {
                    return AuthUtil.AUTH_NAME_NOT_MATCH_IDCARD_NOT_FORCE;
                }
            }
        } catch (Exception e) {
            // Any exception while reading the passport, for example a null auth state reaching
            // equals, is printed and the original type is returned.
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Login trial prompt, forced when the trial-login parameter is "1". Forced gives type 5,
     * otherwise type 6. The analytics show event and the LEFT click are logged only when forced.
     */
    public void showTryDialogFromLogin(final Context context, final AuthApi.AuthCallBack authCallBack) {
        final boolean isFc = ParamUtil.getInstance().getTryLogin().equals("1");
        final int type = isFc ? AuthUtil.NORMAL_TRY_FORCE : AuthUtil.NORMAL_TRY_NOT_FORCE;
        if (isFc) {
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "", "");
        }
        AuthUtil.getInstance().showDialog(context, type, "DIALOG_SDK_TRYCHANGE", new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                if (isFc) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "RIGHT", "");
                }
                // Runs for both forced and non-forced dialogs, passing the force flag on.
                authCallBack.doTryChange(isFc);
            }

            @Override
            public void postiveChoice() {
                // In the non-forced dialog this button triggers nothing here.
                if (isFc) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "LEFT", "");
                    authCallBack.doSwitchAccount();
                }
            }
        });
    }

    /**
     * Login real-name prompt, forced when getForceAuthentication returns 5. If CertificationUtil
     * reports false for getCurrentAuthState, the dialog is skipped and doAuthMini is called at
     * once with code 1.
     */
    public void showAuthDialogFromLogin(Context context, AuthApi.AuthCallBack authCallBack) {
        boolean isTry;
        if (ParamUtil.getInstance().getForceAuthentication(context) == 5) {
            isTry = true;
        } else {
            isTry = false;
        }
        int type = isTry ? NORMAL_AUTH_FORCE : NORMAL_AUTH_NOT_FORCE;
        boolean isFc = isTry;
        if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
            authCallBack.doAuthMini(isFc, 1);
        } else {
            // Unlike showCtChange, the type is remapped through CertificationUtil's
            // getAuthContentMsgType and fed to the first overload, so the mapped type chooses the
            // buttons as well as the content.
            showDialog(context, CertificationUtil.getInstance().getAuthContentMsgType(type, isTry), "DIALOG_SDK_REAL_AUTHENTICATE", new TipsDialogUtil.ChoiceButton() {
                @Override
                public void negativeChoice() {
                    authCallBack.doAuthMini(isFc, 1);
                }

                @Override
                public void postiveChoice() {
                    // Only a forced prompt acts on this button.
                    if (isFc) {
                        authCallBack.doSwitchAccount();
                    }
                }
            });
        }
    }

    /**
     * 充值相应逻辑
     *
     * @param context
     * @param chargeWarnProductPrice
     * @param payCallBack
     * @param authCallBack
     */
    public void showChargeWarn(final Context context, final String productName, final int chargeWarnProductPrice, final AuthApi.PayCallBack payCallBack, final AuthApi.AuthCallBack authCallBack) {
        // Payment gate. With the pay-tips switch off, it pays at once. Otherwise tourists follow
        // the tourist charge rule and other accounts the not-certified rule: "0" skips the auth
        // dialog and goes to the amount check, "1" shows the forced dialog, and any other value
        // shows the non-forced one. Apart from the switch-off return, every route to doPay here
        // passes through showWarnForCharge.
        certificationUtil = CertificationUtil.getInstance();
        if (!certificationUtil.isShowPayTipsSwitch()) {
            payCallBack.doPay();
            return;
        }
        boolean isFc;
        // isCurrUserTryPlay splits trial accounts from the rest, and the two branches read
        // different rule parameters.
        if (BaseSdkTools.getInstance().isCurrUserTryPlay(context)) {//游客
            if (ParamUtil.getInstance().getTouristChargeWarnRule().equals("0")) {
                showWarnForCharge(context, productName, chargeWarnProductPrice, payCallBack);
                return;
            }
            // Any tourist rule other than "0" and "1" lands here as non-forced, giving type
            // CHARGE_TRY_NOT_FORCE.
            isFc = ParamUtil.getInstance().getTouristChargeWarnRule().equals("1");
            int type = isFc ? CHARGE_TRY_FORCE : CHARGE_TRY_NOT_FORCE;
            if (isFc) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "", "");
            }
            // Forced: RIGHT leaves the trial through doTryChange(true) and LEFT switches account,
            // so neither pays. Non-forced: RIGHT goes on to the amount check and possible payment,
            // and LEFT calls doTryChange(false).
            showDialog(context, type, "DIALOG_SDK_TRYCHANGE", new TipsDialogUtil.ChoiceButton() {
                @Override
                public void negativeChoice() {
                    if (isFc) {
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "RIGHT", "");
                        authCallBack.doTryChange(isFc);
                    } else {
                        showWarnForCharge(context, productName, chargeWarnProductPrice, payCallBack);
                    }
                }

                @Override
                public void postiveChoice() {
                    if (isFc) {
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "LEFT", "");
                        authCallBack.doSwitchAccount();
                    } else {
                        authCallBack.doTryChange(isFc);
                    }
                }
            });
        } else {
            // Non-tourists that isCertificationWithOutSwitch does not flag skip the rule and go
            // straight to the amount check at the end.
            if (certificationUtil.isCertificationWithOutSwitch(context)) {
                //未实名
                if (ParamUtil.getInstance().getNctChargeWarnRule().equals("0")) {
                    // Rule "0" for not-certified accounts skips the auth dialog and runs only the
                    // amount check.
                    showWarnForCharge(context, productName, chargeWarnProductPrice, payCallBack);
                    return;
                }
                isFc = ParamUtil.getInstance().getNctChargeWarnRule().equals("1");
                int type = isFc ? CHARGE_AUTH_FORCE : CHARGE_AUTH_NOT_FORCE;
                // As on login, a false current auth state bypasses the dialog and calls doAuthMini
                // with the force flag and code 2.
                if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
                    authCallBack.doAuthMini(isFc, 2);
                } else {
                    // Uses the overload that may swap the content for an ID-error text based on
                    // the passport's auth state, while the buttons stay those of type 3 or 4.
                    showDialog(context, type, isFc, "DIALOG_SDK_REAL_AUTHENTICATE", new TipsDialogUtil.ChoiceButton() {
                        @Override
                        public void negativeChoice() {
                            // Forced: RIGHT opens the mini auth flow and LEFT switches account, so
                            // neither pays. Non-forced: RIGHT continues to the amount check, and
                            // LEFT opens the auth flow as non-forced.
                            if (isFc) {
                                authCallBack.doAuthMini(true, 2);
                            } else {
                                showWarnForCharge(context, productName, chargeWarnProductPrice, payCallBack);
                            }
                        }

                        @Override
                        public void postiveChoice() {
                            if (isFc) {
                                authCallBack.doSwitchAccount();
                            } else {
                                authCallBack.doAuthMini(false, 2);
                            }
                        }
                    });
                }
            } else {
                showWarnForCharge(context, productName, chargeWarnProductPrice, payCallBack);
            }
        }
    }

    /**
     * 充值金额警告
     *
     * @param context
     * @param chargeWarnProductPrice
     * @param payCallBack
     */
    private void showWarnForCharge(Context context, String productName, int chargeWarnProductPrice, final AuthApi.PayCallBack payCallBack) {
        // The content is warn1 + price + warn2 + productName + warn3; the price comes in tenths of
        // a yuan and is shown in yuan. For example, 6480 and "Gems" give warn1 648 warn2 Gems warn3.
        if (CertificationUtil.getInstance().isShowWarnTipsAmoutWarn(chargeWarnProductPrice)) {
            // Title and both buttons use CHARGE_AMOUNT_WARN. The body is built here rather than by
            // getContentMsg, which has no case for that type.
            TipsDialogUtil.getInstance().
                    showBaseDialog(context, getWarnTitle(context, CHARGE_AMOUNT_WARN),
                            Utility.getString("ft_auth_charge_big_money_warn1", context) +
                                    getYuan(chargeWarnProductPrice) +
                                    Utility.getString("ft_auth_charge_big_money_warn2", context) +
                                    productName
                                    + Utility.getString("ft_auth_charge_big_money_warn3", context),
                            getNegativeMsg(context, CHARGE_AMOUNT_WARN),
                            getPositiveMsg(context, CHARGE_AMOUNT_WARN),
                            "DIALOG_SDK_PAYMENT_WARN_LIMIT");
            // Only the negative button pays. The positive callback is empty, so PayCallBack is
            // never called on that choice.
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void negativeChoice() {
                    //右键付款
                    payCallBack.doPay();
                }

                @Override
                public void postiveChoice() {
                    //不管
                }
            });
        } else {
            //直接付款
            payCallBack.doPay();
        }
    }

    /**
     * 价格（单位0.1元）转为元的文字，如 65 为 "6.5"
     */
    public String getYuan(int price) {
        // valueOf(price, 1) reads the int as an unscaled value with one decimal place.
        // stripTrailingZeros can leave a negative scale, so toPlainString is needed: 6500 becomes
        // 650.0, then 6.5E+2, printed as "650", while 6480 gives "648".
        return java.math.BigDecimal.valueOf(price, 1).stripTrailingZeros().toPlainString();
    }

    /**
     * Level-based trial prompt. It shows only when the tourist range warning is on, the level is
     * in the tourist range and isShowTouristChange agrees; whether it is forced comes from
     * isRangeForceForTourist.
     */
    public void showTryChange(final Context context, int level, final AuthApi.AuthCallBack authCallBack) {
        certificationUtil = CertificationUtil.getInstance();
        if (certificationUtil.isTouristShowRangeChangeWarn() && certificationUtil.isLevelInRangeForTourist(level)) {
            if (certificationUtil.isShowTouristChange(context)) {
                LogProxy.d(TAG, "level change +" + level);
                int type = certificationUtil.isRangeForceForTourist() ? NORMAL_TRY_FORCE : NORMAL_TRY_NOT_FORCE;
                if (certificationUtil.isRangeForceForTourist()) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "", "");
                }
                showDialog(context, type, "DIALOG_SDK_TRYCHANGE", new TipsDialogUtil.ChoiceButton() {
                    @Override
                    public void negativeChoice() {
                        // The force flag is asked again at click time rather than captured when
                        // the dialog opens, so clicks follow its value at that moment.
                        if (certificationUtil.isRangeForceForTourist()) {
                            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "RIGHT", "");
                        }
                        authCallBack.doTryChange(certificationUtil.isRangeForceForTourist());
                    }

                    @Override
                    public void postiveChoice() {
                        if (certificationUtil.isRangeForceForTourist()) {
                            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_TRYCHANGE", "LEFT", "");
                            authCallBack.doSwitchAccount();
                        }
                    }
                });
            }
        }
    }

    /**
     * Level-based real-name prompt, gated like showTryChange but by the not-certified checks. A
     * false current auth state skips the dialog and calls doAuthMini with code 4.
     */
    public void showCtChange(final Context context, int level, final AuthApi.AuthCallBack authCallBack) {
        certificationUtil = CertificationUtil.getInstance();
        if (certificationUtil.isCertificationShowRangeWarn() && certificationUtil.isLevelInRangeForNotCt(level)) {
            if (certificationUtil.isShowCtChange(context)) {
                LogProxy.i(TAG, "level change" + level);
                int type = certificationUtil.isRangeForceForCt() ? NORMAL_AUTH_FORCE : NORMAL_AUTH_NOT_FORCE;
                if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
                    authCallBack.doAuthMini(certificationUtil.isRangeForceForCt(), 4);
                } else {
                    // Here this class's getAuthContentMsgType result goes to the first overload,
                    // so an ID-error state changes every text. For example, state "2" when forced
                    // gives type 11, with invalid-ID content, rewrite-info on the negative button
                    // and change-account on the positive one.
                    showDialog(context, getAuthContentMsgType(type, certificationUtil.isRangeForceForCt()), "DIALOG_SDK_REAL_AUTHENTICATE", new TipsDialogUtil.ChoiceButton() {
                        @Override
                        public void negativeChoice() {
                            // Both forced and non-forced dialogs open the auth flow from this
                            // button, and the flag is read again at click time.
                            authCallBack.doAuthMini(certificationUtil.isRangeForceForCt(), 4);
                        }

                        @Override
                        public void postiveChoice() {
                            //强制切换，左键交给游戏切换账号
                            if (certificationUtil.isRangeForceForCt()) {
                                authCallBack.doSwitchAccount();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the caller's msg for an anti-addiction stop. Non-tourists with a false current auth
     * state get no dialog here: they go to doAuthMiniWithTitle when
     * isCertificationWithOutSwitch(context, false) is true, and to doShowDiyDialog otherwise.
     * Other non-tourists choose rewrite-info or change-account, and tourists choose continue-trial
     * or change-account. Every callback passes true and, where it takes a code, 9.
     */
    public void showAntiAddictionDialog(Context context, String msg, String subTitle, String platFormTitle, AuthApi.AuthCallBack authCallBack) {
        certificationUtil = CertificationUtil.getInstance();
        if (!BaseSdkTools.getInstance().isCurrUserTryPlay(context)) {
            // Logs the bind-ID page, with subTitle as the last field, before choosing a route.
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_bindidcard_page", "", subTitle);
            if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
                if (certificationUtil.isCertificationWithOutSwitch(context, false)) {
                    authCallBack.doAuthMiniWithTitle(true, msg, subTitle, platFormTitle, 9);
                } else {
                    authCallBack.doShowDiyDialog(true, msg, subTitle, platFormTitle);
                }
            } else {
                // The texts are fixed keys rather than type lookups, and the dialog tag is empty.
                tipsDialogUtil = TipsDialogUtil.getInstance();
                tipsDialogUtil.showBaseDialog(context,
                        Utility.getString("ft_auth_warn_title", context), msg,
                        Utility.getString("ft_auth_rewirte_id_info", context),
                        Utility.getString("ft_auth_floatWindow_accountManager_changeAccountdStr", context), "");
                tipsDialogUtil.setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                    @Override
                    public void negativeChoice() {
                        authCallBack.doAuthMini(true, 9);
                    }

                    @Override
                    public void postiveChoice() {
                        authCallBack.doSwitchAccount();
                    }
                });
            }
        } else {
            // The current passport's fcode is used as the event name for the tourist analytics
            // event.
            String fcode = BaseSdkTools.getInstance().getCurrentPassPort().getFcode();
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, fcode, "", "");
            String negativeText = Utility.getString("ft_auth_warn_ok_try", context);
            String postiveText = Utility.getString("ft_auth_floatWindow_accountManager_changeAccountdStr", context);
            tipsDialogUtil = TipsDialogUtil.getInstance();
            tipsDialogUtil.showBaseDialog(context, Utility.getString("ft_auth_warn_title", context), msg, negativeText, postiveText, "");
            tipsDialogUtil.setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void negativeChoice() {
                    // Uses doTryChangeV2 with code 9, unlike the other trial prompts, which call
                    // doTryChange with only the force flag.
                    authCallBack.doTryChangeV2(true, 9);
                }

                @Override
                public void postiveChoice() {
                    authCallBack.doSwitchAccount();
                }
            });
        }
    }

    /**
     * Asks the game to bind a phone through doBindPhone, with code 10 and the tourist range force
     * flag. It runs under the same tourist range, level and isShowTouristChange checks as
     * showTryChange, and only when the current user has no bound phone. No dialog is shown, and
     * nothing happens otherwise.
     */
    public void showBindMobile(Context mContext, int level, AuthApi.AuthCallBack back) {
        certificationUtil = CertificationUtil.getInstance();
        boolean isRangeFroce = certificationUtil.isRangeForceForTourist();
        boolean isBindPhone = certificationUtil.isCurrentUserBindPhone(mContext);
        if (!isBindPhone) {
            if (certificationUtil.isTouristShowRangeChangeWarn() && certificationUtil.isLevelInRangeForTourist(level)) {
                if (certificationUtil.isShowTouristChange(mContext)) {
                    LogProxy.d(TAG, "level change +" + level);
                    back.doBindPhone(isRangeFroce, 10);
                }
            }
        }
    }
}
