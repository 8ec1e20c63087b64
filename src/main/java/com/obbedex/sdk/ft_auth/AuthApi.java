/*
 * Singleton entry point the game calls to show real-name authentication, trial-play,
 * anti-addiction and payment-warning dialogs. initAuthCallBack must run first, because the context
 * and AuthCallBack it stores are used by showAntiAddictionDialog, directAuth, findAuthInfo and
 * showNetExceptionView, and by every dialog choice that calls back. Most methods check
 * CertificationUtil or BaseSdkTools state. They then either call AuthCallBack directly or show a
 * dialog through AuthUtil or TipsDialogUtil, whose buttons call back later. For charges,
 * showDialogFromCharge may ask AuthPresenterImpl for auth info with this object as its IAuthInfo
 * view, and findAuthInfo then finishes the flow with the product fields saved beforehand.
 */
package com.obbedex.sdk.ft_auth;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.presenter.AuthPresenterImpl;
import com.obbedex.sdk.ft_auth.util.AuthUtil;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;
import com.obbedex.sdk.ft_auth.util.ParamUtil;

import java.util.Map;

/**
 * 实名认证接口的入口类
 */
public class AuthApi implements IAuthInfo {
    private final String TAG = AuthApi.class.getSimpleName();
    /**
     * Set only by initAuthCallBack. Methods without a Context parameter rely on it, while the
     * others show their dialogs with their own argument.
     */
    private Context context;
    private AuthCallBack authCallBack;
    /**
     * Marked volatile so the double-checked lazy init in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AuthApi authApi;
    // 查询实名认证信息的接口（SDK服务域名下）
    private static final String AUTH_INFO_URL = "/api/v1/user/authInfo";
    /**
     * These three are saved by showDialogFromCharge so that findAuthInfo, called later by the
     * presenter, can still show the charge warning. payCallBack stays null until a charge starts,
     * and findAuthInfo checks for that.
     */
    private PayCallBack payCallBack;
    private String productName;
    private int chargeWarnProductPrice;

    private AuthApi() {
    }

    public static AuthApi getInstance() {
        // The unsynchronized read skips the lock once the instance exists. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (authApi == null) {
            synchronized (AuthUtil.class) {
                if (authApi == null) {
                    authApi = new AuthApi();
                }
            }
        }
        return authApi;
    }

    /**
     * Stores the context and callback that later calls depend on. Calling it again replaces both
     * for every user of the shared instance.
     */
    public void initAuthCallBack(Context context, AuthCallBack authCallBack) {
        this.context = context;
        this.authCallBack = authCallBack;
    }

    /**
     * 游戏内主动弹出试玩相关提示框
     *
     * @param type 为"1"时按强制处理
     * @deprecated 该方法已停用
     */
    @Deprecated
    public void showTryChangeFromGame(Context context, String type) {
        LogProxy.d(TAG, "showTryChangeFromGame");
        // Does nothing unless the current user is in trial play.
        if (!BaseSdkTools.getInstance().isCurrUserTryPlay(context)) {
            return;
        }
        // type must not be null, since equals is called on it; only "1" makes the change forced.
        boolean fc = type.equals("1");
        authCallBack.doTryChange(fc);
    }

    /**
     * 游戏内主动调起实名
     *
     * @param type 为"1"时按强制处理
     * @deprecated 该方法已停用
     */
    @Deprecated
    public void showAuthMiniFromGame(Context context, String type) {
        LogProxy.d(TAG, "showAuthMiniFromGame: ");
        // When getCurrentAuthState is false, doAuthMini is called at once with source 3; otherwise
        // a dialog is shown first.
        if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context)) {
            boolean fc = type.equals("1");
            // type "1" gives fc true and message source 7; any other value gives 8.
            int source = fc ? 7 : 8;
            if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
                authCallBack.doAuthMini(fc, 3);
            } else {
                AuthUtil.getInstance().showDialog(context,
                        CertificationUtil.getInstance().getAuthContentMsgType(source, fc),
                        "DIALOG_SDK_REAL_AUTHENTICATE",
                        new TipsDialogUtil.ChoiceButton() {
                            @Override
                            public void postiveChoice() {
                                // The positive choice switches accounts only when forced and does
                                // nothing otherwise.
                                if(fc){
                                    authCallBack.doSwitchAccount();
                                }
                            }

                            @Override
                            public void negativeChoice() {
                                // The negative choice starts authentication with the same force
                                // flag and source 3.
                                authCallBack.doAuthMini(fc, 3);
                            }
                        });
            }
        }
    }

    /**
     * 游戏内主动调起实名
     *
     * @param type 为"1"时按强制处理
     * @deprecated 该方法已停用
     */
    @Deprecated
    public void showAuthFromGame(Context context, String type) {
        // Follows the same steps as showAuthMiniFromGame, including source 3 for doAuthMini.
        LogProxy.d(TAG, "showAuthFromGame: ");
        if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context)) {
            boolean fc = type.equals("1");
            int source = fc ? 7 : 8;
            if (!CertificationUtil.getInstance().getCurrentAuthState(context)) {
                authCallBack.doAuthMini(fc, 3);
            } else {
                AuthUtil.getInstance().showDialog(context,
                        CertificationUtil.getInstance().getAuthContentMsgType(source, fc),
                        "DIALOG_SDK_REAL_AUTHENTICATE",
                        new TipsDialogUtil.ChoiceButton() {
                            @Override
                            public void postiveChoice() {
                                if(fc){
                                    authCallBack.doSwitchAccount();
                                }
                            }

                            @Override
                            public void negativeChoice() {
                                authCallBack.doAuthMini(fc, 3);
                            }
                        });
            }
        }
    }

    /**
     * 角色等级变化时，调用此接口
     */
    public void showDialogFromLevelChange(Context context, String currentRoleLevel) throws NumberFormatException {
        LogProxy.i(TAG, currentRoleLevel + " == current_role_level");
        // A null or empty level counts as 0. "12" becomes 12, while a non-numeric value such as
        // "12a" throws NumberFormatException to the caller.
        int roleLevel = 0;
        if (!StringUtility.isEmpty(currentRoleLevel)) {
            roleLevel = Integer.parseInt(currentRoleLevel);
        }
        // Trial-play users take only the trial branch; the anti-addiction check is reached only
        // for other users.
        if (BaseSdkTools.getInstance().isCurrUserTryPlay(context)) { //试玩
            AuthUtil.getInstance().showTryChange(context,roleLevel,authCallBack);
        }else if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context)){ //防沉迷
            AuthUtil.getInstance().showCtChange(context,roleLevel,authCallBack);
        }
    }

    /**
     * 游戏拉起二维码时，调用此接口
     * @deprecated 该方法已停用
     */
    @Deprecated
    public void showTryChangeForQR(Context context) {
        // Uses message type 17 with an empty dialog name. Only the negative choice acts,
        // requesting a trial change with force false and source 8.
        AuthUtil.getInstance().showDialog(context, 17, "", new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                authCallBack.doTryChangeV2(false, 8);
            }
        });
    }

    /**
     * 游戏拉起二维码时，调用此接口
     */
    public void showAuthForQR(Context context) {
        if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context)) {
            // The negative choice starts non-forced authentication with source 8; the positive
            // choice does nothing.
            AuthUtil.getInstance().showDialog(context, 18, "", new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {
                }

                @Override
                public void negativeChoice() {
                    authCallBack.doAuthMini(false, 8);
                }
            });
        }
    }

    /**
     * 用户登录sdk，调用此接口
     */
    public void showDialogForLogin(Context context) {
        // dealLoginDialog decides which dialog applies; statuses other than 1 to 4 show nothing.
        int status = CertificationUtil.getInstance().dealLoginDialog(context);
        switch (status) {
            case 1:
                AuthUtil.getInstance().showTryDialogFromLogin(context, authCallBack);
                break;
            case 3:
                AuthUtil.getInstance().showDialog(context, 16, "DIALOG_SDK_BIND_PHONE", new TipsDialogUtil.ChoiceButton() {
                    @Override
                    public void postiveChoice() {
                    }

                    @Override
                    public void negativeChoice() {
                        authCallBack.doBindPhone(false, 11);
                    }
                });
                break;
            case 2:
                AuthUtil.getInstance().showAuthDialogFromLogin(context, authCallBack);
                break;
            case 4:
                // Uses the message, code and parameter stored on the current passport; with no
                // passport, nothing is shown.
                PassPort passport = BaseSdkTools.getInstance().getCurrentPassPort();
                if (passport != null) {
                    AuthUtil.getInstance().showAntiAddictionDialog(context, passport.getFmsg(), passport.getFcode(), passport.getFparam(), authCallBack);
                }
                break;
        }
    }

    public void showAntiAddictionDialog(String msg, String fCode, String fParam) {
        // Uses the stored context, so initAuthCallBack must have run. It is gated by the
        // two-argument certification check with false.
        if (!CertificationUtil.getInstance().isCertificationWithOutSwitch(context, false)) {
            return;
        }
        AuthUtil.getInstance().showAntiAddictionDialog(context, msg, fCode, fParam, authCallBack);
    }

    /**
     * 充值前调用：未实名且开启了充值实名规则时先拉取实名信息，否则直接弹出充值提醒
     */
    public void showDialogFromCharge(Context context, String prodName, int prodPrice, float payTotalFee, String outTradeNo, Map map, PayCallBack payCallBack) {
        // Saved before branching so that findAuthInfo can reuse them if the presenter path is
        // taken.
        this.payCallBack = payCallBack;
        this.productName = prodName;
        this.chargeWarnProductPrice = prodPrice;
        // The presenter path runs only when authType is not "0", authState is "0" and the
        // charge-warn rule is "1". Each comparison calls equals on the returned value, so none of
        // them may be null.
        if (!BaseSdkTools.getInstance().getCurrentPassPort().getAuthType().equals("0")
                && BaseSdkTools.getInstance().getCurrentPassPort().getAuthState().equals("0")
                && ParamUtil.getInstance().getNctChargeWarnRule().equals("1")) {
            LogProxy.i(TAG, "should auth for charge");
            // payTotalFee is sent as text, so 6.0f becomes "6.0". This object is the view, so the
            // result comes back through findAuthInfo or the other IAuthInfo methods.
            new AuthPresenterImpl(context, this, payCallBack).getAuthInfo(String.valueOf(payTotalFee), AUTH_INFO_URL, map);
        } else {
            AuthUtil.getInstance().showChargeWarn(context, prodName, prodPrice, payCallBack, authCallBack);
        }
    }

    /**
     * 拉起即将支付的弹窗
     * 不需要提醒时直接回调choiceButton.negativeChoice
     */
    public void showWarnTipsForCharge(Context context, String prodName, int prodPrice, TipsDialogUtil.ChoiceButton choiceButton) {
        if (CertificationUtil.getInstance().isShowWarnTipsAmoutWarn(prodPrice)) {
            // The message is three resource pieces joined with the yuan text for prodPrice and the
            // product name; type 9 selects the title and button labels.
            TipsDialogUtil.getInstance().showBaseDialog(context,
                    AuthUtil.getInstance().getWarnTitle(context, 9),
                    Utility.getString("ft_auth_charge_big_money_warn1", context)+AuthUtil.getInstance().getYuan(prodPrice)+Utility.getString("ft_auth_charge_big_money_warn2", context)+prodName+Utility.getString("ft_auth_charge_big_money_warn3", context) ,
                    AuthUtil.getInstance().getNegativeMsg(context, 9),
                    AuthUtil.getInstance().getPositiveMsg(context, 9));
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void negativeChoice() {
                    choiceButton.negativeChoice();
                }

                @Override
                public void postiveChoice() {
                    choiceButton.postiveChoice();
                }
            });
        } else {
            choiceButton.negativeChoice();
        }
    }

    public void directAuth(int state, boolean isForce) {
        // Skips any dialog and asks the game to authenticate, passing the given force flag and
        // state as the source, but only if the certification check passes.
        if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context, false)) {
            authCallBack.doAuthMini(isForce, state);
        }
    }

    /**
     * 实名登陆界面和充值界面使用
     *
     * @param tips 拉取信息失败的时候会回调此接口，传递服务器给的自定义信息，没有则为null
     */
    @Override
    public void findAuthInfo(String tips) {
        // When the check passes, a dialog is shown; null or empty tips fall back to a default
        // failure message. The positive choice switches accounts, and the negative choice forces
        // authentication with source 2.
        if (CertificationUtil.getInstance().isCertificationWithOutSwitch(context, false)) { //防沉迷未认证
            TipsDialogUtil.getInstance().showBaseDialog(context,
                    Utility.getString("ft_auth_warn_title",context),
                tips == null || TextUtils.isEmpty(tips) ? Utility.getString("ft_auth_charge_get_info_failed_new",context) : tips,
                    Utility.getString("ft_auth_rewirte_id_info",context),
                    Utility.getString("ft_auth_floatWindow_accountManager_changeAccountdStr",context));
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {
                    authCallBack.doSwitchAccount();
                }

                @Override
                public void negativeChoice() {
                    authCallBack.doAuthMini(true, 2);
                }
            });
        } else {
            // payCallBack is null unless showDialogFromCharge has run, so no charge warning
            // appears outside a charge.
            if (payCallBack != null) {
                AuthUtil.getInstance().showChargeWarn(context, productName, chargeWarnProductPrice, payCallBack, authCallBack);
            }
        }
    }

    @Override
    public void showError(String tips) {

    }

    @Override
    public void showNetExceptionView() {
        // Reports a network failure from the presenter as a toast, using the stored context.
        ToastUtil.showMessage(context, Utility.getString("ft_foundation_sdk_netWorkErrorStr", context), true);
    }

    @Override
    public void showSuccess() {

    }

    /**
     * Implemented by the game; AuthApi invokes it both from direct calls and from dialog choices.
     */
    public interface AuthCallBack {
        @Deprecated
        void doAuth(boolean isForce);

        /**
         * 调起实名
         * @param isForce 是否强制实名
         * @param source  实名调起渠道
         */
        void doAuthMini(boolean isForce, int source);

        /**
         * 自定义dialog
         *
         * @param isPositive 是否强制实名
         * @param dialogName 自定义接口名字
         * @param title      标题
         * @param msg        内容
         */
        void doShowDiyDialog(boolean isPositive, String dialogName, String title, String msg);

        /**
         * Called from the login bind-phone dialog with force false and source 11.
         */
        void doBindPhone(boolean isForce, int source);

        /**
         * 通知游戏切换账号
         */
        void doSwitchAccount();

        /**
         * Within this class, called only by showTryChangeFromGame.
         */
        void doTryChange(boolean isFc);

        /**
         * 试玩，防沉迷，该接口通用
         * @param isFc    是否强制
         * @param source  实名调起渠道
         */
        void doTryChangeV2(boolean isFc, int source);

        void doAuthMiniWithTitle(boolean isForce, String fmsg, String fcode, String fparam, int source);
    }

    /**
     * Passed to showDialogFromCharge. AuthApi hands it on to AuthUtil and AuthPresenterImpl and
     * never calls it itself.
     */
    public interface PayCallBack {
        void doCollection(String productName, String authProductName, String productPrice, String authTitle);

        void doPay();
    }
}
