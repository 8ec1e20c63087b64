/*
 * Checks the auth rule branches by setting a rule from JSON, logging in a passport and calling
 * AuthApi, InfoUtil or CertificationUtil, then reading the shown tips dialog and the recorded
 * callbacks. Each scenario goes in a fixed order: rule(), then login(), then the entry call, then
 * message(), left() or right(), or a null dialog(). left() and right() also click their button, so
 * the closing check on calls lists the callbacks in click order. Several tests change the rule or
 * the passport partway through to reach a second branch.
 */
package com.obbedex.sdk.ft_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;
import com.obbedex.sdk.ft_auth.util.InfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** The rule branches: weekday and hour rules, tourists, the uncertified, amounts, bind-phone reminders. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest extends AuthTestBase {

    /**
     * Returns a Wednesday at the given hour and minute 30 in the default time zone, as the
     * millisecond string that getIsLoginShowAuth and PassPort.setTime take. Seconds and
     * milliseconds keep the current clock's values, which does not change the hour.
     */
    private static String wednesdayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 16, hour, 30);
        return String.valueOf(c.getTimeInMillis());
    }

    @Test
    public void weekdayAndHourRules() {
        InfoUtil info = InfoUtil.getInstance();
        // Key w3 holds Wednesday's ranges. Hour 8 falls in the first entry and gives 5, hour 15
        // falls in the second entry ("9-11,14-15") and gives 6, and hour 12 is outside both and
        // gives 7.
        rule("{\"w3\":\"[\\\"0-8\\\",\\\"9-11,14-15\\\"]\"}");
        assertEquals(5, info.getIsLoginShowAuth(wednesdayAt(8)));
        assertEquals(6, info.getIsLoginShowAuth(wednesdayAt(15)));
        assertEquals(7, info.getIsLoginShowAuth(wednesdayAt(12)));
        // With only a w4 rule, Wednesday has no entry, so even hour 8 gives the outside value 7.
        rule("{\"w4\":\"[\\\"0-23\\\"]\"}");
        assertEquals("no rule for Wednesday", 7, info.getIsLoginShowAuth(wednesdayAt(8)));
        // When both w0 and w3 are present, w0 decides: hour 8 is outside 20-23, so the result is 7
        // even though w3 covers 0-23.
        rule("{\"w0\":\"[\\\"20-23\\\"]\",\"w3\":\"[\\\"0-23\\\"]\"}");
        assertEquals("W0 stands for every day", 7, info.getIsLoginShowAuth(wednesdayAt(8)));
    }

    @Test
    public void loginHourOutsideTheForcedEntryGivesTheUnforcedPrompt() {
        // Hour 10 is in the second w3 entry, which the test expects to be the unforced prompt. The
        // passport has authState "3", and clicking the right button fires no callback, so calls
        // stays empty.
        rule("{\"rzState\":\"1\",\"rzRule\":\"3,1,1\",\"w3\":\"[\\\"0-8\\\",\\\"9-23\\\"]\"}");
        login("player01", "1", "3").setTime(wednesdayAt(10));
        AuthApi.getInstance().showDialogForLogin(activity);
        assertEquals("姓名与身份证号不匹配，请重新填写实名信息", message());
        assertEquals("关闭", right());
        assertEquals("[]", calls.toString());
    }

    @Test
    public void touristLoginPromptOncePerDay() {
        rule("{\"tryLogin\":\"2\",\"tRWRule\":\"2\"}");
        // A passport with authType "0" is treated as a tourist.
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showDialogForLogin(activity);
        assertEquals("您正在使用游客账号，建议升级为正式账号", message());
        assertEquals("升级账号", left());
        // The flag is cleared before the second call. The dialog then stays absent because of the
        // once-per-day limit, and only the first left click is recorded.
        InfoUtil.getInstance().isShowForLogin = false;
        AuthApi.getInstance().showDialogForLogin(activity);
        assertNull(dialog());
        assertEquals("[doTryChange(false)]", calls.toString());
    }

    @Test
    public void touristLevelPromptOncePerDayInRange() {
        // Level "5" lies inside roleTRange "5,5", so the first call prompts. Its right button
        // leads to doSwitchAccount. A second call at the same level shows nothing.
        rule("{\"roleWSt\":\"1\",\"roleTRange\":\"5,5\",\"roleTSt\":\"1\",\"roleTWW\":\"1\"}");
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showDialogFromLevelChange(activity, "5");
        assertEquals("游客账号须升级为正式账号才能继续游戏", message());
        assertEquals("切换账号", right());
        AuthApi.getInstance().showDialogFromLevelChange(activity, "5");
        assertNull(dialog());
        assertEquals("[doSwitchAccount]", calls.toString());
    }

    @Test
    public void touristChargeNotForcedGoesOnToPay() {
        // With tCWRule "2", the tourist charge prompt is not forced, and its left button goes on
        // to doPay.
        rule("{\"tryPay\":\"1\",\"tCWRule\":\"2\"}");
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6.0f, "T001", new HashMap(), payCallBack);
        assertEquals("继续充值", left());
        assertEquals("[doPay]", calls.toString());
    }

    @Test
    public void uncertifiedCharge() {
        // authState "2" with nCTCWRule "2" gives an unforced prompt. Its right button records
        // doAuthMini(false,2), which is the first entry of the final calls list.
        rule("{\"tryPay\":\"1\",\"nCTCWRule\":\"2\"}");
        login("player01", "1", "2");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6.0f, "T001", new HashMap(), payCallBack);
        assertEquals("身份证号不存在，请重新填写实名信息", message());
        assertEquals("重新填写实名信息", right());
        // 从未实名：强制时直接拉起实名，不付款
        rule("{\"tryPay\":\"1\",\"nCTCWRule\":\"1\"}");
        login("player01", "0", "");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6.0f, "T001", new HashMap(), payCallBack);
        assertNull(dialog());
        assertEquals("[doAuthMini(false,2), doAuthMini(true,2)]", calls.toString());
    }

    @Test
    public void amountThresholds() {
        // The amount passed to isShowWarnTipsAmoutWarn is ten times the price passed to
        // showDialogFromCharge (60 with 6.0, 980 with 98). With threshold 50, 500 is not warned
        // and 510 is, so only an amount strictly above the threshold warns.
        login("player01", "1", "1");
        CertificationUtil util = CertificationUtil.getInstance();
        rule("{\"rzPayTipAmount\":\"50\"}");
        assertFalse(util.isShowWarnTipsAmoutWarn(500));
        assertTrue(util.isShowWarnTipsAmoutWarn(510));
        rule("{\"rzPayTipAmount\":\"0\"}");
        assertFalse("0 means no interception", util.isShowWarnTipsAmoutWarn(6480));
        rule("{\"tryPay\":\"1\",\"rzPayTipAmount\":\"50\"}");
        // With tryPay "1", 980 exceeds the threshold, so a confirmation shows first and its left
        // button pays. With tryPay "0" the same charge pays without any dialog, which gives the
        // two doPay entries.
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 980, 98f, "T001", new HashMap(), payCallBack);
        assertEquals("您即将支付98元购买钻石，是否继续？", message());
        assertEquals("我知道了", left());
        rule("{\"tryPay\":\"0\",\"rzPayTipAmount\":\"50\"}");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 980, 98f, "T002", new HashMap(), payCallBack);
        assertNull(dialog());
        assertEquals("[doPay, doPay]", calls.toString());
    }

    @Test
    public void bindPhoneReminderIntervalsGrow() throws Exception {
        // The stored value under "bindTime" plus the uid is a date and an interval joined by a
        // backtick. Each reminder shown pushes the due date to today plus the grown interval: 3
        // becomes 6, then 6 becomes 9.
        login("player01", "1", "1");
        CertificationUtil util = CertificationUtil.getInstance();
        String key = "bindTime10000001";
        assertFalse("first visit only schedules", util.isShowBindWarn(activity));
        assertEquals(day(3) + "`3", SpUtil.getStringValue(activity, key, ""));
        // A due date of today makes the login check show the bind prompt. Its left click records
        // doBindPhone(false,11) and stores today+6 with interval 6.
        SpUtil.setStringValue(activity, key, day(0) + "`3");
        AuthApi.getInstance().showDialogForLogin(activity);
        assertEquals("为保障账号安全，请绑定手机号", message());
        assertEquals("立即绑定", left());
        assertEquals(day(6) + "`6", SpUtil.getStringValue(activity, key, ""));
        // An overdue date also triggers the reminder. isShowBindWarn only returns true and
        // reschedules; it records no callback.
        SpUtil.setStringValue(activity, key, day(-1) + "`6");
        assertTrue(util.isShowBindWarn(activity));
        assertEquals(day(9) + "`9", SpUtil.getStringValue(activity, key, ""));
        assertFalse("not due yet", util.isShowBindWarn(activity));
        // Once the bind-mobile state for this uid is "1", even a due date gives no reminder.
        SpUtil.setStringValue(activity, CertificationUtil.GET_CURRENT_ACCOUNT_BIND_MOBILE_STATE + "10000001", "1");
        SpUtil.setStringValue(activity, key, day(0) + "`9");
        assertFalse("bound phones are not reminded", util.isShowBindWarn(activity));
        assertEquals("[doBindPhone(false,11)]", calls.toString());
    }

    /**
     * Formats today plus the given number of days as yyyy-MM-dd, the date form the stored
     * bind-time value uses.
     */
    private static String day(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, add);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
