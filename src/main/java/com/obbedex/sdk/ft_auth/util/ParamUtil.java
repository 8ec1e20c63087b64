/*
 * Exposes each field of the rule held in InfoUtil's currentRule as a string, with a fixed default
 * for each field. Every getter follows the same pattern: when a rule is present it reads the
 * field, and when no rule is set or the field is empty by StringUtility.isEmpty it returns the
 * default. Defaults differ by field ("0", "1", "" or "0,0"), and values are returned as text
 * without parsing. getForceAuthentication is the one getter that computes something: it turns the
 * login time into InfoUtil's 5, 6 or 7 code from the rules w0 to w7.
 */
package com.obbedex.sdk.ft_auth.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.StringUtility;
import com.obbedex.ft_logger.LogProxy;

/**
 * 获取所有的的规则配置信息入口。 即如何获取实名规则，只需该类。
 */
public class ParamUtil {
    private final String TAG = ParamUtil.class.getSimpleName();

    private static ParamUtil paramUtil;

    private ParamUtil() {
    }

    /**
     * Lazily creates the one instance. The second null check under the class lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static ParamUtil getInstance() {
        if (paramUtil == null) {
            synchronized (ParamUtil.class) {
                if (paramUtil == null) {
                    paramUtil = new ParamUtil();
                }
            }
        }
        return paramUtil;
    }

    /**
     * 获取是否做实名认证
     * 0不开启，1开启
     *
     * @param context
     */
    public String getRealConfirm(Context context) {
        // "0" is returned both when no rule is loaded and when the rule's rzState is empty.
        String rzState = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            rzState = InfoUtil.getInstance().getCurrentRule().getRzState();
            rzState = StringUtility.isEmpty(rzState) ? "0" : rzState;
        }
        return rzState;
    }

    /**
     * 获取强制弹出实名认证对话框时的规则
     * 0不开启，1每次弹出，2当天仅首次弹出
     *
     * @param context
     */
    public String getAuthorizTipsDialogRule(Context context) {
        // Unlike most getters, the fallback here is an empty string, not "0", so a missing rule
        // and an empty rzRule both give "".
        String rzRule = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            rzRule = InfoUtil.getInstance().getCurrentRule().getRzRule();
            rzRule = StringUtility.isEmpty(rzRule) ? "" : rzRule;
        }
        return rzRule;
    }

    /**
     * 获取试玩模式
     * 0金额，1充值
     */
    public String getTryChargeMode() {
        // Falls back to "0" when no rule is loaded or tryPay is empty.
        String tryCharge = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            tryCharge = InfoUtil.getInstance().getCurrentRule().getTryPay();
            tryCharge = StringUtility.isEmpty(tryCharge) ? "0" : tryCharge;
        }
        return tryCharge;
    }


    /**
     * 获取是否强制实名认证
     * 0不开启，1每次显示，2当天仅首次显示,守护期
     *
     * @param context
     */
    public int getForceAuthentication(Context context) {
        //获取本次登录的时间戳
        String passTime = "";
        PassPort passPort = null;
        try {
            // With no current passport, getTime throws NullPointerException. The catch below
            // absorbs it and leaves passTime empty.
            passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            passTime = passPort.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 时间戳为空说明passport为空
        if (TextUtils.isEmpty(passTime)) {
            LogProxy.i(TAG, "LOGIN TIME IS NULL");
            // Falls back to the current device time in milliseconds, so the weekday and hour
            // lookup still gets a numeric time.
            passTime = System.currentTimeMillis() + "";
        }
        // Returns InfoUtil's 5, 6 or 7. A passport time that is not a millisecond number can make
        // this call throw.
        return InfoUtil.getInstance().getIsLoginShowAuth(passTime);
    }


    /**
     * 获得是否进行试玩模式登录
     * 0不开启，1每次试玩登录拦截，2当天仅首次试玩登录拦截
     */
    public String getTryLogin() {
        // Falls back to "0" when no rule is loaded or tryLogin is empty.
        String login = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            login = InfoUtil.getInstance().getCurrentRule().getTryLogin();
            login = StringUtility.isEmpty(login) ? "0" : login;
        }
        return login;
    }

    /**
     * 获得在含有实名认证规则情况下  金额阈值，以分为单位，0表示无拦截
     * 最好为大于0的十位数
     */
    public String getrzPayTipAmount() {
        // Empty-string fallback, like getAuthorizTipsDialogRule; the amount is returned as text
        // and is not parsed into a number here.
        String rzPayTipAmount = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            rzPayTipAmount = InfoUtil.getInstance().getCurrentRule().getRzPayTipAmount();
            rzPayTipAmount = StringUtility.isEmpty(rzPayTipAmount) ? "" : rzPayTipAmount;
        }
        return rzPayTipAmount;
    }


    /**
     * 配置项
     * 0不做试玩警告，1每次试玩警告，2当天首次进入试玩警告
     */
    public String getTouristWarnRule() {
        // The fallback is "1", not the "0" used by the two charge-warning getters below, so with
        // no rule this setting reads as 1.
        String strGuide = "1";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuide = InfoUtil.getInstance().getCurrentRule().gettRWRule();
            strGuide = StringUtility.isEmpty(strGuide) ? "1" : strGuide;
        }
        return strGuide;
    }

    /**
     * 配置项
     * 0不做充值警告，1每次充值警告，2当天首次进入充值警告
     */
    public String getTouristChargeWarnRule() {
        // Falls back to "0" when no rule is loaded or tCWRule is empty.
        String strGuide = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuide = InfoUtil.getInstance().getCurrentRule().gettCWRule();
            strGuide = StringUtility.isEmpty(strGuide) ? "0" : strGuide;
        }
        return strGuide;
    }

    /**
     * 配置项
     * 0不做充值警告，1每次充值警告，2当天首次进入充值警告 ## 守护期用户充值
     */
    public String getNctChargeWarnRule() {
        // Same "0" fallback, read from nCTCWRule.
        String strGuide = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuide = InfoUtil.getInstance().getCurrentRule().getnCTCWRule();
            strGuide = StringUtility.isEmpty(strGuide) ? "0" : strGuide;
        }
        return strGuide;
    }

    /**
     * -- 配置项
     * 守护期提示开关，0不显示，1显示
     */
    public String getRoleTouristWarnSwitch() {
        // Falls back to "0", so with no rule the switch reads as off.
        String strGuideSwitch = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuideSwitch = InfoUtil.getInstance().getCurrentRule().getRoleWSt();
            strGuideSwitch = StringUtility.isEmpty(strGuideSwitch) ? "0" : strGuideSwitch;
        }
        return strGuideSwitch;
    }

    /**
     * 配置项
     * 游戏守护范围 str = "1,2"
     */
    public String getRoleTouristRange() {
        // The range stays a comma-separated string. The fallback "0,0" has the same two-number
        // shape, so splitting it on ',' gives two parts.
        String strGuideRange = "0,0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuideRange = InfoUtil.getInstance().getCurrentRule().getRoleTRange();
            strGuideRange = StringUtility.isEmpty(strGuideRange) ? "0,0" : strGuideRange;
        }
        return strGuideRange;
    }

    /**
     * 配置项
     * 接受用户进入守护期提示的顺序
     */
    public String getRoleTouristWarnShowTime() {
        // Falls back to "1" when no rule is loaded or roleTSt is empty.
        String strGuideTime = "1";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuideTime = InfoUtil.getInstance().getCurrentRule().getRoleTSt();
            strGuideTime = StringUtility.isEmpty(strGuideTime) ? "1" : strGuideTime;
        }
        return strGuideTime;
    }

    /**
     * 配置项
     * 守护期用户提示方式,1形象框，2tips，3text
     */
    public String getRoleTouristWarnWay() {
        // Falls back to "1" when no rule is loaded or roleTWW is empty.
        String strGuideWay = "1";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strGuideWay = InfoUtil.getInstance().getCurrentRule().getRoleTWW();
            strGuideWay = StringUtility.isEmpty(strGuideWay) ? "1" : strGuideWay;
        }
        return strGuideWay;
    }

    /**
     * 配置项
     * 是否点击其他区域关闭实名认证界面，1点击其他区域关闭实名认证界面，0不关闭
     * (目前仅限于守护期用户登录进行实名认证和选完区服进入游戏进行实名认证)
     */
    public String getRoleCertificationS() {
        // Falls back to "0" when no rule is loaded or roleCTS is empty.
        String strCertificationS = "0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strCertificationS = InfoUtil.getInstance().getCurrentRule().getRoleCTS();
            strCertificationS = StringUtility.isEmpty(strCertificationS) ? "0" : strCertificationS;
        }
        return strCertificationS;
    }

    /**
     * 配置项
     * 游戏守护范围, str = "1,2"
     * 目前仅限于守护期用户登录进行实名认证和选完区服进入游戏进行实名认证
     * <p>
     * 1 进行首次登陆守护期实名认证
     * 2 进行选完区服实名认证
     */
    public String getRoleCertificationRg() {
        // Same "0,0" fallback shape as getRoleTouristRange, read from roleCTRange.
        String strCertificationRg = "0,0";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strCertificationRg = InfoUtil.getInstance().getCurrentRule().getRoleCTRange();
            strCertificationRg = StringUtility.isEmpty(strCertificationRg) ? "0,0" : strCertificationRg;
        }
        return strCertificationRg;
    }

    /**
     * 配置项
     * 接受用户进入守护期提示的顺序，1首位，2中间，3末位
     * 目前仅限于守护期用户登录进行实名认证和选完区服进入游戏进行实名认证
     */
    public String getRoleCertificationSt() {
        // Falls back to "1" when no rule is loaded or roleCTSt is empty.
        String strCertificationSt = "1";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strCertificationSt = InfoUtil.getInstance().getCurrentRule().getRoleCTSt();
            strCertificationSt = StringUtility.isEmpty(strCertificationSt) ? "1" : strCertificationSt;
        }
        return strCertificationSt;
    }


    /**
     * 配置项
     * 守护期用户提示方式,1exInfo；2tips；3text
     * 目前仅限于守护期用户登录进行实名认证和选完区服进入游戏进行实名认证
     */
    public String getRoleCertificationWarnWay() {
        // Falls back to "1" when no rule is loaded or roleCTWW is empty.
        String strCertificationWay = "1";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            strCertificationWay = InfoUtil.getInstance().getCurrentRule().getRoleCTWW();
            strCertificationWay = StringUtility.isEmpty(strCertificationWay) ? "1" : strCertificationWay;
        }
        return strCertificationWay;
    }


    /**
     * 配置项
     * 周1的规则
     */
    public String getW1() {
        // The raw value is logged before the empty check. An empty result makes getRuleForDay
        // return 7 on Mondays, the day getWeekFromServer maps to 1.
        String w1 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w1 = InfoUtil.getInstance().getCurrentRule().getW1();
            LogProxy.i(TAG, w1);
            w1 = StringUtility.isEmpty(w1) ? "" : w1;
        }
        return w1;
    }

    /**
     * 配置项
     * 周2的规则
     */
    public String getW2() {
        // Read for Tuesdays, which getWeekFromServer maps to 2; empty gives code 7 for that day.
        String w2 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w2 = InfoUtil.getInstance().getCurrentRule().getW2();
            LogProxy.i(TAG, w2);
            w2 = StringUtility.isEmpty(w2) ? "" : w2;
        }
        return w2;
    }

    /**
     * 配置项
     * 周3的规则
     */
    public String getW3() {
        String w3 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w3 = InfoUtil.getInstance().getCurrentRule().getW3();
            LogProxy.i(TAG, w3);
            w3 = StringUtility.isEmpty(w3) ? "" : w3;
        }
        return w3;
    }

    /**
     * 配置项
     * 周4的规则
     */
    public String getW4() {
        // Read for Thursdays (weekday 4) and, like the others, consulted only when w0 is empty.
        String w4 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w4 = InfoUtil.getInstance().getCurrentRule().getW4();
            LogProxy.i(TAG, w4);
            w4 = StringUtility.isEmpty(w4) ? "" : w4;
        }
        return w4;
    }

    /**
     * 配置项
     * 周5的规则
     */
    public String getW5() {
        String w5 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w5 = InfoUtil.getInstance().getCurrentRule().getW5();
            LogProxy.i(TAG, w5);
            w5 = StringUtility.isEmpty(w5) ? "" : w5;
        }
        return w5;
    }

    /**
     * 配置项
     * 周6的规则
     */
    public String getW6() {
        // Read for Saturdays, which getWeekFromServer maps to 6.
        String w6 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w6 = InfoUtil.getInstance().getCurrentRule().getW6();
            LogProxy.i(TAG, w6);
            w6 = StringUtility.isEmpty(w6) ? "" : w6;
        }
        return w6;
    }

    /**
     * 配置项
     * 周7的规则
     */
    public String getW7() {
        // Read for Sundays, which getWeekFromServer moves from Calendar's 1 to 7.
        String w7 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w7 = InfoUtil.getInstance().getCurrentRule().getW7();
            LogProxy.i(TAG, w7);
            w7 = StringUtility.isEmpty(w7) ? "" : w7;
        }
        return w7;
    }

    /**
     * 配置项
     * 每天的规则
     */
    public String getW0() {
        // Any non-empty value here makes getIsLoginShowAuth skip w1 to w7. The "" fallback keeps
        // the weekday rules in use.
        String w0 = "";
        if (InfoUtil.isCurrentRuleNull(InfoUtil.getInstance().getCurrentRule())) {
            w0 = InfoUtil.getInstance().getCurrentRule().getW0();
            LogProxy.i(TAG, w0);
            w0 = StringUtility.isEmpty(w0) ? "" : w0;
        }
        return w0;
    }

}
