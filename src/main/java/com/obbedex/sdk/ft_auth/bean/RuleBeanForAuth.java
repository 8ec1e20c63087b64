/*
 * A bean that fastjson fills from the rule JSON by property name. Every rule is kept as a String,
 * including on/off flags, amounts, the comma-separated login rule and the JSON array day rules.
 * Readers must parse these values themselves and handle null for any key the JSON leaves out.
 */
package com.obbedex.sdk.ft_auth.bean;

/**
 * 实名、防沉迷规则（服务器或游戏 initSdk 下发的JSON），由 InfoUtil.currentRule 持有，ParamUtil 读取。
 */
public class RuleBeanForAuth {

    // 是否做实名认证 0不开启 1开启
    private String rzState;
    // 登录实名弹窗规则，按绑定状态分三段 "x,y,z"
    private String rzRule;
    // 充值提示开关 0不提示
    private String tryPay;
    // 游客登录提示 0不开启 1强制 其他非强制
    private String tryLogin;
    // 充值金额阈值
    private String rzPayTipAmount;
    // 游客进游戏提示规则
    private String tRWRule;
    // 游客充值提示规则
    private String tCWRule;
    // 未实名充值提示规则
    private String nCTCWRule;
    // 游客等级提示：开关、范围、频率、方式
    private String roleWSt;
    /**
     * roleTRange, roleTSt and roleTWW complete the guest level group that roleWSt begins; all four
     * are plain text, and none is checked against the others here.
     */
    private String roleTRange;
    private String roleTSt;
    private String roleTWW;
    // 未实名等级提示：开关、范围、频率、方式
    private String roleCTS;
    /**
     * The unverified-account level group mirrors the guest group field by field: roleCTS,
     * roleCTRange, roleCTSt and roleCTWW line up with roleWSt, roleTRange, roleTSt and roleTWW.
     */
    private String roleCTRange;
    private String roleCTSt;
    private String roleCTWW;
    // 每天（W0）及周一到周日（W1-W7）的小时规则，JSON数组字符串
    private String w0;
    /**
     * w1 to w7 give one field per weekday after w0, so there are eight day-rule strings in all.
     */
    private String w1;
    private String w2;
    private String w3;
    private String w4;
    private String w5;
    private String w6;
    private String w7;
    // 服务器时间，毫秒
    private String time;
    // 是否开放游客登录 1开放
    private String trystate;

    /**
     * The accessors only read and write the fields, with no trimming, parsing or defaults, so a
     * key absent from the JSON reads back as null.
     */
    public String getRzState() { return rzState; }
    public void setRzState(String rzState) { this.rzState = rzState; }
    public String getRzRule() { return rzRule; }
    public void setRzRule(String rzRule) { this.rzRule = rzRule; }
    public String getTryPay() { return tryPay; }
    public void setTryPay(String tryPay) { this.tryPay = tryPay; }
    public String getTryLogin() { return tryLogin; }
    public void setTryLogin(String tryLogin) { this.tryLogin = tryLogin; }
    public String getRzPayTipAmount() { return rzPayTipAmount; }
    public void setRzPayTipAmount(String rzPayTipAmount) { this.rzPayTipAmount = rzPayTipAmount; }
    /**
     * For fields whose name is a lower-case letter followed by an upper-case one, the accessors
     * keep that first letter as written, which gives gettRWRule, getnCTCWRule and their setters.
     */
    public String gettRWRule() { return tRWRule; }
    public void settRWRule(String tRWRule) { this.tRWRule = tRWRule; }
    public String gettCWRule() { return tCWRule; }
    public void settCWRule(String tCWRule) { this.tCWRule = tCWRule; }
    public String getnCTCWRule() { return nCTCWRule; }
    public void setnCTCWRule(String nCTCWRule) { this.nCTCWRule = nCTCWRule; }
    public String getRoleWSt() { return roleWSt; }
    public void setRoleWSt(String roleWSt) { this.roleWSt = roleWSt; }
    public String getRoleTRange() { return roleTRange; }
    public void setRoleTRange(String roleTRange) { this.roleTRange = roleTRange; }
    public String getRoleTSt() { return roleTSt; }
    public void setRoleTSt(String roleTSt) { this.roleTSt = roleTSt; }
    public String getRoleTWW() { return roleTWW; }
    public void setRoleTWW(String roleTWW) { this.roleTWW = roleTWW; }
    public String getRoleCTS() { return roleCTS; }
    public void setRoleCTS(String roleCTS) { this.roleCTS = roleCTS; }
    public String getRoleCTRange() { return roleCTRange; }
    public void setRoleCTRange(String roleCTRange) { this.roleCTRange = roleCTRange; }
    public String getRoleCTSt() { return roleCTSt; }
    public void setRoleCTSt(String roleCTSt) { this.roleCTSt = roleCTSt; }
    public String getRoleCTWW() { return roleCTWW; }
    public void setRoleCTWW(String roleCTWW) { this.roleCTWW = roleCTWW; }
    /**
     * The day-rule getters return the stored JSON array text unparsed.
     */
    public String getW0() { return w0; }
    public void setW0(String w0) { this.w0 = w0; }
    public String getW1() { return w1; }
    public void setW1(String w1) { this.w1 = w1; }
    public String getW2() { return w2; }
    public void setW2(String w2) { this.w2 = w2; }
    public String getW3() { return w3; }
    public void setW3(String w3) { this.w3 = w3; }
    public String getW4() { return w4; }
    public void setW4(String w4) { this.w4 = w4; }
    public String getW5() { return w5; }
    public void setW5(String w5) { this.w5 = w5; }
    public String getW6() { return w6; }
    public void setW6(String w6) { this.w6 = w6; }
    public String getW7() { return w7; }
    public void setW7(String w7) { this.w7 = w7; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTrystate() { return trystate; }
    public void setTrystate(String trystate) { this.trystate = trystate; }
}
