/*
 * Decides, for the currently logged-in PassPort, whether real-name verification counts as passed
 * and whether each login-time prompt should appear: the verification prompt, the tourist
 * conversion prompt and the phone-binding reminder. It also answers pay-amount, level-range and
 * adulthood questions from ParamUtil settings and ID numbers. The class is a lazily created
 * singleton, and almost every check re-reads the current PassPort into one shared field before
 * using it. Repeats are limited by SharedPreferences entries keyed by a prefix plus the user's
 * uid, and by in-memory flags on InfoUtil. dealLoginDialog orders the checks, verification first
 * and binding second, and returns at most one dialog code per call.
 */
package com.obbedex.sdk.ft_auth.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no per-call data, so its answers depend only on the current PassPort, ParamUtil settings,
 * stored preferences and InfoUtil flags.
 */
public class CertificationUtil {
    private final String TAG = CertificationUtil.class.getSimpleName();
    /**
     * Shared instance, created on first getInstance call and reused for the rest of the process.
     */
    private static CertificationUtil certificationUtil;
    /**
     * One-shot request to toast the verification state, set by the two-argument overload and
     * cleared by the next check that reaches the state switch.
     */
    private boolean isShowToast = false;

    private CertificationUtil() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static CertificationUtil getInstance() {
        if (certificationUtil == null) {
            synchronized (CertificationUtil.class) {
                if (certificationUtil == null) {
                    certificationUtil = new CertificationUtil();
                }
            }
        }
        return certificationUtil;
    }

    /**
     * Interval in days for the bind reminder; setBindTimeWarn rewrites it, so the new value also
     * applies to first reminders later scheduled in this process.
     */
    private static int day = 3;
    /**
     * Preference key prefixes; each is joined with the user's uid, so each account keeps its own
     * last-shown record.
     */
    private static final String KEY_TRY_TIME = "tryTime";
    private static final String KEY_LEVEL_CT_CHANGE = "ctChangeTime";
    private static final String KEY_LEVEL_TU_CHANGE = "tuChangeTime";
    private static final String KEY_AUTHENT_TIME = "authentTime";
    private static final String KEY_BIND_TIME = "bindTime";
    /**
     * Public prefix for the per-uid preference whose non-empty value means a phone was bound for
     * that account.
     */
    public static final String GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE = "GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE";
    /**
     * Overwritten by most methods from BaseSdkTools before use, so its value is only meaningful
     * right after such a read.
     */
    private PassPort passPort;

    /**
     * 获取当前用户需要验证的状态
     *
     * @param context
     * @return false no auth true permit
     */
    public boolean getCurrentAuthState(Context context) {
        //先要获取当前的用户信息并解析
        try {
            // A null PassPort throws at the next line and is caught, so a missing user counts as
            // not verified.
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // A missing state is read as "1", which fails the 2-or-3 test below.
            String authState = TextUtils.isEmpty(passPort.getAuthState()) ? "1" : passPort.getAuthState();
            int authStateInt = Integer.parseInt(authState);
            return authStateInt == 2 || authStateInt == 3;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否需要验证
     *
     * @param context
     * @return
     */
    public boolean isCertification(Context context) {
        try {
            // Re-reads the user on each call so a login switch is picked up.
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            if (passPort == null)
                return false;
            LogProxy.i(TAG, passPort.getAuthType() + " " + passPort.getAuthState());
            // A real-confirm setting of "0" makes this return false before the user's type or
            // state is looked at.
            if (ParamUtil.getInstance().getRealConfirm(context).equals("0")) {
                return false;
            } else {
                // A null or empty auth type becomes "", which takes the state check rather than
                // the "0" shortcut.
                String authType = TextUtils.isEmpty(passPort.getAuthType()) ? "" : passPort.getAuthType();
                if (authType.equals("0")) {//不需要实名直接返回为true
                    return true;
                } else {//需要实名制然后再去判断认证状态是否有通过
                    String authState = TextUtils.isEmpty(passPort.getAuthState()) ? "1" : passPort.getAuthState();
                    // A non-numeric state throws here and lands in the catch, giving false.
                    int authStateInt = Integer.parseInt(authState);
                    return authStateInt == 2 || authStateInt == 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 不受限制返回是否要实名比如可以用来显示toast等
     *
     * @param context
     * @return
     */

    public boolean isCertificationWithOutSwitch(Context context) {
        try {
            // Same rules as isCertification but without the real-confirm setting, so callers get
            // the user's own result even when the switch is off.
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            if (passPort == null)
                return false;
            LogProxy.i(TAG, passPort.getAuthType() + " " + passPort.getAuthState());
            String authType = TextUtils.isEmpty(passPort.getAuthType()) ? "" : passPort.getAuthType();
            // When the type is "0" this returns before isShowToast is read, so a pending toast
            // request stays set for a later call.
            if (authType.equals("0")) {//不需要实名直接返回为true
                return true;
            } else {//需要实名制然后再去判断认证状态是否有通过
                if (isShowToast) {
                    // The flag is cleared before parsing, so a request toasts at most once even if
                    // the parse below throws.
                    isShowToast = false;
                    String authState = TextUtils.isEmpty(passPort.getAuthState()) ? "1" : passPort.getAuthState();
                    int authStatus = Integer.parseInt(authState);
                    // Maps the state to a message code and a result: 0 and 1 fail with codes 15
                    // and 14, 2 and 3 pass with codes 11 and 10, and any other number fails with
                    // code 14.
                    switch (authStatus) {
                        case 0:
                            ToastUtil.showMessage(context, AuthUtil.getInstance().getContentMsg(context, 15), true);
                            return false;
                        case 1:
                            ToastUtil.showMessage(context, AuthUtil.getInstance().getContentMsg(context, 14), true);
                            return false;
                        case 2:
                            ToastUtil.showMessage(context, AuthUtil.getInstance().getContentMsg(context, 11), true);
                            return true;
                        case 3:
                            ToastUtil.showMessage(context, AuthUtil.getInstance().getContentMsg(context, 10), true);
                            return true;
                        default:
                            ToastUtil.showMessage(context, AuthUtil.getInstance().getContentMsg(context, 14), true);
                            return false;
                    }
                } else {
                    // Without a toast request this is the plain test: states 2 and 3 pass,
                    // everything else fails.
                    String authState = TextUtils.isEmpty(passPort.getAuthState()) ? "1" : passPort.getAuthState();
                    int authStateInt = Integer.parseInt(authState);
                    return authStateInt == 2 || authStateInt == 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 允许提示实名制
     *
     * @param context
     * @param isShow
     * @return
     */
    public boolean isCertificationWithOutSwitch(Context context, boolean isShow) {
        // Sets the one-shot flag that the single-argument call then consumes.
        isShowToast = isShow;
        return isCertificationWithOutSwitch(context);
    }

    /**
     * 是否显示游客转正式弹窗提示
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowPayTipsSwitch() {
        // Any value other than "0" enables the tips.
        if (ParamUtil.getInstance().getTryChargeMode().equals("0")) {
            LogProxy.d(TAG, "isShowPayTipsSwitch: 0");
            return false;
        } else {
            LogProxy.d(TAG, "isShowPayTipsSwitch: 1");
            return true;
        }
    }

    /**
     * 是否满足充值多少提示多少值
     *
     * @param rmb 支付的金额
     * @return true 显示 false 不显示
     */
    public boolean isShowWarnTipsAmoutWarn(int rmb) {
        // "0" means no interception, as ParamUtil documents the setting.
        if (ParamUtil.getInstance().getrzPayTipAmount().equals("") || ParamUtil.getInstance().getrzPayTipAmount().equals("0")) {
            return false;
        }

        // The setting is parsed as an integer and compared with the paid amount divided by ten;
        // with a setting of 50, an amount of 600 gives 60 and shows the tip, while 500 gives 50
        // and does not, because the test is strict.
        double rmbAmount = Integer.valueOf(ParamUtil.getInstance().getrzPayTipAmount());
        if (rmbAmount < rmb / 10.0) {
            LogProxy.d(TAG, "isShowWarnTipsAmountWarn: true");
            return true;
        }
        LogProxy.d(TAG, "isShowWarnTipsAmountWarn: false");
        return false;
    }

    /**
     * 游客是否显示等级变化提示
     *
     * @return false 不显示 true 显示
     */
    public boolean isTouristShowRangeChangeWarn() {
        // Only "1" enables the warning; any other value disables it.
        if (ParamUtil.getInstance().getRoleTouristWarnSwitch().equals("1")) {
            LogProxy.d(TAG, "isTouristShowRangeChangeWarn:  1");
            return true;
        } else {
            LogProxy.d(TAG, "isTouristShowRangeChangeWarn:  0");
            return false;
        }
    }

    /**
     * 游客等级是否在范围之内
     *
     * @param level
     * @return
     */
    public boolean isLevelInRangeForTourist(int level) {
        try {
            // The setting is a "low,high" pair; with fewer than two parts, indexing throws and the
            // catch returns false.
            String[] range = ParamUtil.getInstance().getRoleTouristRange().split(",");
            LogProxy.i(TAG, range[0] + " " + range[1] + " " + level);
            // "0,0" switches the check off.
            if (Integer.parseInt(range[0]) == 0 && Integer.parseInt(range[1]) == 0) {
                return false;
            } else {
                // Both ends are inclusive: with "10,30", levels 10 and 30 are in range and 31 is
                // not.
                return Integer.parseInt(range[0]) <= level && Integer.parseInt(range[1]) >= level;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 游客是否强制实名
     *
     * @return true 强制 false 不强制
     */
    public boolean isRangeForceForTourist() {
        // "1" means verification is forced; every other value means it is optional.
        if (ParamUtil.getInstance().getRoleTouristWarnWay().equals("1")) {
            LogProxy.d(TAG, "isRangeForceForTourist: 1");
            return true;
        } else {
            LogProxy.d(TAG, "isRangeForceForTourist: 2");
            return false;
        }
    }

    /**
     * 实名制是否显示等级变化提示
     *
     * @return false 不显示 true 显示
     */
    public boolean isCertificationShowRangeWarn() {
        // Only "1" turns on the level-change warning for verified users.
        if (ParamUtil.getInstance().getRoleCertificationS().equals("1")) {
            LogProxy.d(TAG, "isCertificationShowRangeWarn: 1");
            return true;
        } else {
            LogProxy.d(TAG, "isCertificationShowRangeWarn: 0");
            return false;
        }
    }

    /**
     * 实名制用户等级是否在范围内
     *
     * @param currentLevel 当前等级
     * @return true 在 false 不在
     */
    public boolean isLevelInRangeForNotCt(int currentLevel) {
        try {
        // Same "low,high" format and "0,0" off switch as the tourist range, read from the
        // certification setting.
        String[] range = ParamUtil.getInstance().getRoleCertificationRg().split(",");
        LogProxy.d(TAG, range[0] + " " + range[1] + " " + currentLevel);
        if (Integer.parseInt(range[0]) == 0 && Integer.parseInt(range[1]) == 0) {
            return false;
        } else {
            // Inclusive on both ends; a non-numeric part throws and the catch returns false.
            return Integer.parseInt(range[0]) <= currentLevel && Integer.parseInt(range[1]) >= currentLevel;
        }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 实名制是否强制实名 true 强制实名 false 不强制实名
     *
     * @return
     */
    public boolean isRangeForceForCt() {
        // "1" forces verification; any other value does not.
        if (ParamUtil.getInstance().getRoleCertificationWarnWay().equals("1")) {
            LogProxy.d(TAG, "isRangeForForceCt 1");
            return true;
        } else {
            LogProxy.d(TAG, "isRangeForForceCt 2");
            return false;
        }
    }

    /**
     * 获取实名不成功提示内容
     *
     * @param type       默认返回的提示类型
     * @param isActively true 不做锁定判定 false 做锁定判定
     * @return
     */
    public int getAuthContentMsgType(int type, boolean isActively) {
        try {
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // With no PassPort the state is "", which matches neither branch, so the given type
            // comes back.
            String authState = passPort != null ? passPort.getAuthState() : "";
            // A null state throws on equals and is caught, which also returns type.
            if (authState.equals("2")) {
                // State 2 gives 11 when asked actively and 13 otherwise; state 3 gives 10 or 12 in
                // the same way.
                return isActively ? 11 : 13;
            } else if (authState.equals("3")) {//未成年人
                return isActively ? 10 : 12;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }


    /**
     * 是否显示游客等级变化
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowTouristChange(Context mContext) {
        try {
            // With a show-time setting of "1" the prompt is limited to once per day per uid; any
            // other value limits it to once per login.
            if (ParamUtil.getInstance().getRoleTouristWarnShowTime().equals("1")) {
                String currentTime = InfoUtil.getInstance().getCurrentTime();
                passPort = BaseSdkTools.getInstance().getCurrentPassPort();
                // An empty stored value means no earlier record for this uid, so the prompt shows
                // and today's time is recorded.
                String preTime = SpUtil.getStringValue(mContext, KEY_LEVEL_TU_CHANGE + (passPort != null ? passPort.getUid() : ""), "");
                if (preTime.equals("")) {
                    LogProxy.i(TAG, "never show today for try");
                    InfoUtil.getInstance().setCurrentTime(mContext, KEY_LEVEL_TU_CHANGE);
                    return true;
                } else {
                    // Values are trimmed before comparing, so stray whitespace in the stored value
                    // does not count as a new day.
                    if (preTime.trim().equals(currentTime.trim())) {
                        LogProxy.i(TAG, "already show today for try");
                        return false;
                    } else {
                        LogProxy.i(TAG, "need show today for try");
                        InfoUtil.getInstance().setCurrentTime(mContext, KEY_LEVEL_TU_CHANGE);
                        return true;
                    }
                }
            } else {
                // The in-memory flag on InfoUtil is set on the first true answer, so later calls
                // in the same login return false.
                if (!InfoUtil.getInstance().isLoginForTry) {
                    LogProxy.i(TAG, "never show this login for try");
                    InfoUtil.getInstance().isLoginForTry = true;
                    return true;
                } else {
                    LogProxy.i(TAG, "already show this login for try");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否显示实名等级变化
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowCtChange(Context mContext) {
        try {
            // Same throttling as isShowTouristChange but with the certification setting, key and
            // login flag, so the two prompts are counted separately.
            if (ParamUtil.getInstance().getRoleCertificationSt().equals("1")) {
                String currentTime = InfoUtil.getInstance().getCurrentTime();
                passPort = BaseSdkTools.getInstance().getCurrentPassPort();
                String preTime = SpUtil.getStringValue(mContext, KEY_LEVEL_CT_CHANGE + (passPort != null ? passPort.getUid() : ""), "");
                if (preTime.equals("")) {
                    LogProxy.i(TAG, "never show today for certification");
                    InfoUtil.getInstance().setCurrentTime(mContext, KEY_LEVEL_CT_CHANGE);
                    return true;
                } else {
                    if (preTime.trim().equals(currentTime.trim())) {
                        LogProxy.i(TAG, "already show today for certification");
                        return false;
                    } else {
                        LogProxy.i(TAG, "need show today for certification");
                        InfoUtil.getInstance().setCurrentTime(mContext, KEY_LEVEL_CT_CHANGE);
                        return true;
                    }
                }
            } else {
                // Uses isLoginForCt, kept apart from the tourist flag so one prompt does not hide
                // the other.
                if (!InfoUtil.getInstance().isLoginForCt) {
                    LogProxy.i(TAG, "never show this login for certification");
                    InfoUtil.getInstance().isLoginForCt = true;
                    return true;
                } else {
                    LogProxy.i(TAG, "already show this login for certification");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tourists get the tourist-conversion decision and other users get the phone-binding reminder
     * decision.
     */
    public boolean dispatchLoginUserBindAction(Context mContext, boolean isTryPlay) {
        //先分发是否为游客
        if (isTryPlay) {
            //游客
            return isShowTryChangFromLogin(mContext);
        } else {
            //非游客
            return isShowBindWarn(mContext);
        }

    }


    /**
     * 是否显示试玩变化
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowTryChangFromLogin(Context mContext) {
        try {
            String currentTime = InfoUtil.getInstance().getCurrentTime();
            String tryLogin = ParamUtil.getInstance().getTryLogin();//游客是否登录提示
            // Only a login-tip setting of "0" disables the prompt; any other value goes on to the
            // rule.
            if (!tryLogin.equals("0")) {//关闭才不显示
                // A non-numeric rule throws and is caught, giving false.
                int warnRuleTry = Integer.parseInt(ParamUtil.getInstance().getTouristWarnRule());//进游戏提示规则
                switch (warnRuleTry) {
                    case 5:
                        // Rule 5 records and compares dates like rule 2, but stays silent on a
                        // first-ever record when this is the first entry.
                        return setWarnTime(mContext, KEY_TRY_TIME, InfoUtil.getInstance().isFirstTryIn);
                    case 4:
                        // Rule 4 has no break and falls into rule 3: it flags dealLoginDialog to
                        // skip one dialog on first entry, then returns true.
                        InfoUtil.getInstance().isNeedAvoidTryFirstIn = true;//标记需要规避首次进入时的重复弹窗
                    case 3://必弹
                        return true;
                    case 2:
                        passPort = BaseSdkTools.getInstance().getCurrentPassPort();
                        // Rule 2: shows at most once per day per uid by comparing the stored time
                        // with InfoUtil's current time.
                        String preTime = SpUtil.getStringValue(mContext, KEY_TRY_TIME + (passPort != null ? passPort.getUid() : ""), "");
                        LogProxy.i(TAG, "preTime = " + preTime + " & currentTime = " + currentTime);
                        if (preTime.equals("")) {
                            InfoUtil.getInstance().setCurrentTime(mContext, KEY_TRY_TIME);
                            return true;
                        } else {
                            if (preTime.trim().equals(currentTime.trim())) {
                                return false;
                            } else {
                                InfoUtil.getInstance().setCurrentTime(mContext, KEY_TRY_TIME);
                                return true;
                            }
                        }
                    case 1:
                    default:
                        return false;
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private String[] getAuthorizTipsDialogRuleDetail(Context context) {
        // Defaults of "1" for all three binding states mean no prompt under showAuthRuleDetail
        // unless the setting overrides them.
        String[] authorizTipsDialogRule = new String[]{"1", "1", "1"};
        try {
            String rule = ParamUtil.getInstance().getAuthorizTipsDialogRule(context);

            if (!TextUtils.isEmpty(rule)) {
                // Entries are copied by position, so "2,3" gives {"2","3","1"}; a fourth entry
                // overflows the array, but the first three are already copied before the catch.
                String[] rules = rule.split(",");
                for (int i = 0; i < rules.length; i++) {
                    authorizTipsDialogRule[i] = rules[i];
                }
            }
            LogProxy.d(TAG, "accountAndPasswordRule=" + authorizTipsDialogRule[0] + authorizTipsDialogRule[1] + authorizTipsDialogRule[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return authorizTipsDialogRule;
    }

    /**
     * 是否显示实名变化
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowAuthFromLogin(Context mContext) {
        try {
            //7：不弹出提示
            if (ParamUtil.getInstance().getForceAuthentication(mContext) == 7) {
                LogProxy.i(TAG, "no config has put in web today");
                return false;
            }
            // Binding state 0 means the PassPort could not be read, which also suppresses the
            // prompt.
            int isCurrBindMobilePhone = getCurrUserIfBindMobile(mContext);
            if (isCurrBindMobilePhone == 0) {
                return false;
            }
            String[] rules = getAuthorizTipsDialogRuleDetail(mContext);
            // Goes through the singleton, so the shared passPort field is re-read inside
            // isCertification.
            if (CertificationUtil.getInstance().isCertification(mContext)) {
                // Binding states 1, 2 and 3 choose rule entries 0, 1 and 2.
                if (isCurrBindMobilePhone == 1) {
                    return showAuthRuleDetail(mContext, rules[0]);
                } else if (isCurrBindMobilePhone == 2) {
                    return showAuthRuleDetail(mContext, rules[1]);
                } else if (isCurrBindMobilePhone == 3) {
                    return showAuthRuleDetail(mContext, rules[2]);
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean showAuthRuleDetail(Context mContext, String rule) {
        try {
            LogProxy.d(TAG, rule);
            // A non-numeric rule throws and falls to the catch, which returns false.
            switch (Integer.valueOf(rule)) {
                //2 每天弹一次  3 每次必弹  4 必弹并规避首次进入  5 按记录时间弹
                case 5:
                    return setWarnTime(mContext, KEY_AUTHENT_TIME, InfoUtil.getInstance().isFirstIn);
                // No break: rule 4 sets its avoid flag and then shows like rule 3.
                case 4:
                    InfoUtil.getInstance().isNeedAvoidFirstIn = true;//标记需要规避首次进入时的重复弹窗
                case 3:
                    return true;
                case 2:

                    passPort = BaseSdkTools.getInstance().getCurrentPassPort();
                    // Rule 2 uses the same per-uid daily record as rule 5, so both rules share one
                    // last-shown time.
                    String preTime = SpUtil.getStringValue(mContext, KEY_AUTHENT_TIME + (passPort != null ? passPort.getUid() : ""), "");
                    if (preTime.equals("")) {
                        InfoUtil.getInstance().setCurrentTime(mContext, KEY_AUTHENT_TIME);
                        return true;
                    } else {
                        if (preTime.trim().equals(InfoUtil.getInstance().getCurrentTime().trim())) {
                            return false;
                        } else {
                            InfoUtil.getInstance().setCurrentTime(mContext, KEY_AUTHENT_TIME);
                            return true;
                        }
                    }
                case 1:
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Daily throttle with a first-entry exception, used by rule 5 for both tourist and
     * verification prompts.
     */
    public boolean setWarnTime(Context mContext, String key, boolean isFirstIn) {
        LogProxy.d(TAG, isFirstIn + "=isImmediate");
        passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        String preTime = SpUtil.getStringValue(mContext, key + (passPort != null ? passPort.getUid() : ""), "");
        if (preTime.equals("")) {
            InfoUtil.getInstance().setCurrentTime(mContext, key);
            // On the first-ever record the time is stored, but true comes back only when this is
            // not the first entry; a first entry stays silent and later days then show.
            return !isFirstIn;
        } else {
            // Same trimmed day string means the prompt was already shown today.
            if (preTime.trim().equals(InfoUtil.getInstance().getCurrentTime().trim())) {
                return false;
            } else {
                InfoUtil.getInstance().setCurrentTime(mContext, key);
                return true;
            }
        }
    }


    /**
     * 0：获取失败
     * 1：未绑定手机
     * 2：本地记录已绑定手机
     * 3：账号已有手机号
     *
     * @param context
     * @return
     */
    private int getCurrUserIfBindMobile(Context context) {
        try {
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // A null PassPort throws here and the method returns 0 after the catch.
            String moble = passPort.getMobile();
            if (!TextUtils.isEmpty(moble)) {
                return 3;
            } else {
                // Falls back to the locally stored bind flag when the PassPort carries no mobile
                // number.
                String bindMobile = SpUtil.getStringValue(context, GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE + (passPort != null ? passPort.getUid() : ""), "");
                LogProxy.i(TAG, "bindMobile : " + bindMobile);
                if (!bindMobile.equals("")) {//绑定手机
                    return 2;
                } else {//未绑定
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 是否显示绑定提醒
     *
     * @return false 不显示 true 显示
     */
    public boolean isShowBindWarn(Context mContext) {
        try {
            String currentTime = InfoUtil.getInstance().getCurrentTime();
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // Stored value has the form "date`sign", where sign is the length of the interval that
            // was scheduled.
            String preTimeAndSign = SpUtil.getStringValue(mContext, KEY_BIND_TIME + (passPort != null ? passPort.getUid() : ""), "");//获取提示时间
            // Splitting "" gives {""}, so a missing record leaves preTime empty.
            String preTime = preTimeAndSign.split("`")[0];
            LogProxy.i(TAG, "bind preTime = " + preTime);
            // Tourists are checked after the record is read, and never get the reminder.
            if (BaseSdkTools.getInstance().isCurrUserTryPlay(mContext)) {//游客不作判断
                return false;
            } else {//非游客往下走
                if (preTime.equals("")) {
                    // On the first visit the next reminder date is scheduled day days ahead and
                    // nothing is shown yet.
                    setCurrentTimeAdd(mContext, day, KEY_BIND_TIME + (passPort != null ? passPort.getUid() : ""), day + "");
                    return false;
                } else {
                    //绑定过提示就不在弹了
                    String bindMobile = SpUtil.getStringValue(mContext, GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE + (passPort != null ? passPort.getUid() : ""), "");
                    LogProxy.i(TAG, "bindMobile : " + bindMobile);
                    if (bindMobile.equals("")) {
                        // The stored date and InfoUtil's current time must both parse with this
                        // pattern for the day comparison to work.
                        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date date1 = new Date();
                        Date date2 = new Date();
                        try {
                            date1 = sdf.parse(preTime);
                            date2 = sdf.parse(currentTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean result = date1.before(date2);
                        // Shows when the scheduled date is today or already past; a future date
                        // stays quiet.
                        if (!preTime.equals(currentTime) && !result) {//相同或者小于当前的时间才提示
                            return false;
                        } else {
                            // Schedules the next reminder from today, lengthening the interval
                            // before returning true.
                            setBindTimeWarn(mContext);
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 当前用户是否有绑定手机
     *
     * @param mContext
     * @return true 有 false 没绑定
     */
    public boolean isCurrentUserBindPhone(Context mContext) {
        // Uses a local variable, so this method leaves the shared passPort field unchanged.
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort == null)
            return false;
        String bindMobile = SpUtil.getStringValue(mContext, GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE + passPort.getUid(), "");
        String phone = passPort.getMobile();
        LogProxy.i(TAG, "bindMobile : " + bindMobile);
        // Either a stored bind flag or a mobile number on the PassPort counts as bound.
        return !bindMobile.equals("") || !StringUtility.isEmpty(phone);
    }

    /**
     * The day parameter hides the static field, so only the passed value is added here.
     */
    public void setCurrentTimeAdd(Context mContext, int day, String key, String sign) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, day);
        Date date1 = cal.getTime();
        // Formats with the default locale, while isShowBindWarn parses with Locale.CHINA.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sdf.format(date1);
        LogProxy.i(TAG, "add day is = " + currentTime);
        // With day 3 the stored value is the date three days ahead, then a backtick, then "3".
        SpUtil.setStringValue(mContext, key, currentTime + "`" + sign);//sign 记录本次间隔的天数
    }

    public void setBindTimeWarn(Context mContext) {
        passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // Needs a backtick in the stored value; a value without one throws here, and when the
        // caller is isShowBindWarn its catch returns false.
        String preSign = SpUtil.getStringValue(mContext, KEY_BIND_TIME + (passPort != null ? passPort.getUid() : ""), "").split("`")[1];
        LogProxy.i(TAG, "bind preSign = " + preSign);
        // Interval steps: sign 1 gives 3 days, 3 gives 6, and any other sign gives 9, so starting
        // at 3 the intervals go 3, 6, 9, 9 and so on.
        if (preSign.equals("1")) {
            day = 3;
        } else if (preSign.equals("3")) {
            day = 6;
        } else {
            day = 9;
        }
        // Also updates the static day field, so the next first-time schedule in this process uses
        // the new interval.
        setCurrentTimeAdd(mContext, day, KEY_BIND_TIME + (passPort != null ? passPort.getUid() : ""), day + "");
    }

    /**
     * Returns 0 for no dialog, 4 when the PassPort carries an fmsg, 2 for verification, 1 for the
     * tourist prompt and 3 for the bind reminder.
     */
    public int dealLoginDialog(Context context) {
        passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort == null) {
            return 0;
        }
        // A non-empty fmsg takes priority over every other dialog.
        if (!TextUtils.isEmpty(passPort.getFmsg())) {
            return 4;
        }
        boolean isTouister = BaseSdkTools.getInstance().isCurrUserTryPlay(context);
        // Flags are copied before the checks, so an avoid flag set by rule 4 during this call only
        // takes effect on the next call.
        boolean isFirstIn = InfoUtil.getInstance().isFirstIn;
        boolean isFirstTryIn = InfoUtil.getInstance().isFirstTryIn;
        boolean isNeedAvoidFirstIn = InfoUtil.getInstance().isNeedAvoidFirstIn;
        boolean isNeedAvoidTryFirstIn = InfoUtil.getInstance().isNeedAvoidTryFirstIn;
        //第一步判断是否有实名显示
        if (!InfoUtil.getInstance().isShowForLogin) {
            // isShowForLogin limits each login to one dialog, whether from this branch or the bind
            // branch.
            if (CertificationUtil.getInstance().isShowAuthFromLogin(context)) {
                //这里屏蔽一下有可能点了进游戏然后在进一次这时要避免再次弹出
                if ((isFirstIn || isFirstTryIn) && isNeedAvoidFirstIn) {
                    InfoUtil.getInstance().isNeedAvoidFirstIn = false;
                } else {
                    InfoUtil.getInstance().isShowForLogin = true;
                    return 2;
                }
            }
        }
        //绑定账号弹窗
        if (!InfoUtil.getInstance().isShowForLogin) {
            // Reached only if verification did not claim the login; tourists are routed to the
            // tourist prompt and others to the bind reminder.
            if (CertificationUtil.getInstance().dispatchLoginUserBindAction(context, isTouister)) {
                //这里屏蔽一下有可能点了进游戏然后在进一次这时要避免再次弹出
                if ((isFirstIn || isFirstTryIn) && isNeedAvoidTryFirstIn) {
                    InfoUtil.getInstance().isNeedAvoidTryFirstIn = false;
                } else {
                    InfoUtil.getInstance().isShowForLogin = true;
                    return isTouister ? 1 : 3;
                }
            }
        }
        // First-entry flags are cleared only when no dialog was returned, so a call that returns a
        // dialog leaves them for the next call.
        if (isFirstIn) {
            InfoUtil.getInstance().isFirstIn = false;
        }
        if (isFirstTryIn) {
            InfoUtil.getInstance().isFirstTryIn = false;
        }

        return 0;
    }


    /**
     * 是否成年
     *
     * @param idCard //身份证号
     * @return
     */
    public boolean isAdult(String idCard) {
        //获取用户出生的日期信息
        int[] birthArr = getBirthday(idCard);
        // Calendar months are zero-based, hence the minus one; fields not set here keep the
        // current time of day.
        Calendar maxAgeCalendar = Calendar.getInstance();
        maxAgeCalendar.set(birthArr[0], birthArr[1] - 1, birthArr[2]);
        // The eighteenth birthday; the user is an adult once it lies before the reference time.
        maxAgeCalendar.add(Calendar.YEAR, 18);
        //获取当前时间日期
        try {
            Calendar nowCalendar = Calendar.getInstance();
            // Server time, read as epoch milliseconds: the current rule's, else the login answer's
            // (the native SDK gets no rule). Any failure falls back to the device clock.
            RuleBeanForAuth rule = InfoUtil.getInstance().getCurrentRule();
            // A null or non-numeric time throws and the catch compares against the device clock
            // instead.
            nowCalendar.setTimeInMillis(Long.parseLong(rule != null ? rule.getTime() : BaseSdkTools.getInstance().getCurrentPassPort().getTime()));
            // 18岁生日早于当前时间即为成年
            return maxAgeCalendar.before(nowCalendar);
        } catch (Exception e) {
            e.printStackTrace();
            return maxAgeCalendar.before(Calendar.getInstance());
        }
    }

    /**
     * 获取用户出生的日期信息
     *
     * @param idCard 身份证号
     * @return birth[0]=年;birth[1]=月;birth[2]=日;
     */
    public int[] getBirthday(String idCard) {
        // Lengths other than 15 or 18 leave the 1970-01-01 default, which isAdult then treats as
        // an adult birth date.
        int year = 1970;//出生年
        int month = 1;//出生月
        int day = 1;//出生日
        // A null idCard throws here, and a non-digit birth field throws in parseInt; neither is
        // caught, and isAdult calls this before its own try.
        idCard = idCard.trim();
        if (idCard.length() == 18) { //18位身份证
            // 18-character numbers hold the year in characters 6 to 9, the month in 10 and 11, and
            // the day in 12 and 13.
            year = Integer.parseInt(idCard.substring(6, 10));
            month = Integer.parseInt(idCard.substring(10, 12));
            day = Integer.parseInt(idCard.substring(12, 14));
        } else if (idCard.length() == 15) { //15位身份证
            int y = Integer.parseInt(idCard.substring(6, 8));
            month = Integer.parseInt(idCard.substring(8, 10));
            day = Integer.parseInt(idCard.substring(10, 12));
            // 15-character numbers hold a two-digit year, so 85 becomes 1985.
            year = 1900 + y;
        }
        return new int[]{year, month, day};
    }
}
