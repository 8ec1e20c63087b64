package com.obbedex.sdk.ft_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvivel.foundation.bean.PassPort;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Jobs A1 to A7 as the SDK facade calls AuthApi: the dialog it decides, and its buttons reaching the callback. */
@RunWith(RobolectricTestRunner.class)
public class AuthApiTest extends AuthTestBase {

    @Test
    public void a1LoginShowsTheRealNamePromptOfTheDayRule() {
        // 全天强制实名；三种绑定状态都每次弹出
        rule("{\"rzState\":\"1\",\"rzRule\":\"3,3,3\",\"w0\":\"[\\\"0-23\\\"]\"}");
        login("player01", "1", "2");
        AuthApi.getInstance().showDialogForLogin(activity);
        assertEquals("身份证号不存在，请重新填写实名信息", message());
        assertEquals("切换账号", right());
        AuthApi.getInstance().showDialogForLogin(activity);
        assertNull("once per login", dialog());
        assertEquals("[doSwitchAccount]", calls.toString());
    }

    @Test
    public void a2LevelChangePromptsTheUncertifiedOncePerLogin() {
        rule("{\"roleCTS\":\"1\",\"roleCTRange\":\"10,20\",\"roleCTSt\":\"2\",\"roleCTWW\":\"1\"}");
        login("player01", "1", "3");
        AuthApi.getInstance().showDialogFromLevelChange(activity, "9");
        assertNull(dialog());
        AuthApi.getInstance().showDialogFromLevelChange(activity, "10");
        assertEquals("姓名与身份证号不匹配，请重新填写实名信息", message());
        assertEquals("重新填写实名信息", left());
        AuthApi.getInstance().showDialogFromLevelChange(activity, "11");
        assertNull(dialog());
        assertEquals("[doAuthMini(true,4)]", calls.toString());
    }

    @Test
    public void a3TouristChargeIsStoppedWhenTheRuleForces() {
        rule("{\"tryPay\":\"1\",\"tCWRule\":\"1\",\"rzPayTipAmount\":\"50\"}");
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6.0f, "T001", new java.util.HashMap(), payCallBack);
        assertEquals("游客账号不能充值，请先升级为正式账号", message());
        assertEquals("升级账号", left());
        assertEquals("[doTryChange(true)]", calls.toString());
    }

    @Test
    public void a4LargePaymentWarnsWithThePriceInYuan() {
        rule("{\"rzPayTipAmount\":\"100\"}");
        login("player01", "1", "1");
        final StringBuilder choice = new StringBuilder();
        TipsDialogUtil.ChoiceButton button = new TipsDialogUtil.ChoiceButton() {
            public void postiveChoice() { choice.append("drop;"); }
            public void negativeChoice() { choice.append("pay;"); }
        };
        // AuthView passes the yuan price times ten
        AuthApi.getInstance().showWarnTipsForCharge(activity, "钻石", 6480, button);
        assertEquals("您即将支付648元购买钻石，是否继续？", message());
        assertEquals("取消", right());
        AuthApi.getInstance().showWarnTipsForCharge(activity, "钻石", 60, button);
        assertNull(dialog());
        assertEquals("drop;pay;", choice.toString());
    }

    @Test
    public void a5ServerCodeOpensTheAntiAddictionDialog() {
        login("player01", "1", "3");
        // HWYComponent.showAntiAddiction hands on the formatted message, the code and rpmsg
        AuthApi.getInstance().showAntiAddictionDialog("今日游戏时间已达30分钟", "2001", "30");
        assertEquals("今日游戏时间已达30分钟", message());
        assertEquals("重新填写实名信息", left());
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showAntiAddictionDialog("游客每日限玩1小时", "2002", "1");
        assertEquals("升级账号", left());
        assertEquals("[doAuthMini(true,9), doTryChangeV2(true,9)]", calls.toString());
    }

    @Test
    public void a6QrLoginAsksTheUnnamedToAuthAndTheGameCanStartAuth() {
        login("player01", "0", "");
        AuthApi.getInstance().showAuthForQR(activity);
        assertEquals("扫码登录须先完成实名认证", message());
        assertEquals("立即认证", left());
        AuthApi.getInstance().directAuth(3, true);
        login("player01", "1", "1");
        AuthApi.getInstance().showAuthForQR(activity);
        assertNull(dialog());
        AuthApi.getInstance().directAuth(3, true);
        assertEquals("[doAuthMini(false,8), doAuthMini(true,3)]", calls.toString());
    }

    @Test
    public void a7AdultFromTheIdNumberOnTheServerDate() {
        Calendar server = Calendar.getInstance();
        server.set(2018, Calendar.JANUARY, 2, 12, 0);
        rule("{\"time\":\"" + server.getTimeInMillis() + "\"}");
        CertificationUtil util = CertificationUtil.getInstance();
        assertTrue(util.isYouth("11010120000101123X"));
        assertEquals(false, util.isYouth("110101200001031234"));
        assertTrue(util.isYouth("110101990307123"));
    }
}
