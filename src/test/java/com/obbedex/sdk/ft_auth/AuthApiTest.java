/*
 * Checks which prompt AuthApi shows on login, level change, charge, anti-addiction codes and QR
 * login, and which SDK calls its buttons or checks record in calls. Rules and logins come from the
 * base class's helpers. Some charge tests point the SDK domain at a stub AccountServer or a local
 * HttpServer, because the charge path asks the server for the auth state. post drives the stub
 * server directly, and idCard builds ID numbers with a valid check character. await and loggedIn
 * drain the main looper until the asynchronous result shows up. The last test checks
 * CertificationUtil.isAdult against the server date taken from the rule or from the passport.
 */
package com.obbedex.sdk.ft_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;
import com.obbedex.sdk.ft_auth.util.InfoUtil;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import sdk.stub.accountserver.AccountServer;

/** AuthApi as the SDK facade calls it: the dialog it decides, and its buttons reaching the callback. */
@RunWith(RobolectricTestRunner.class)
public class AuthApiTest extends AuthTestBase {

    @Test
    public void loginShowsTheRealNamePromptOfTheDayRule() {
        // 全天强制实名；三种绑定状态都每次弹出
        rule("{\"rzState\":\"1\",\"rzRule\":\"3,3,3\",\"w0\":\"[\\\"0-23\\\"]\"}");
        login("player01", "1", "2");
        AuthApi.getInstance().showDialogForLogin(activity);
        assertEquals("身份证号不存在，请重新填写实名信息", message());
        assertEquals("切换账号", right());
        // A second showDialogForLogin in the same login shows nothing.
        AuthApi.getInstance().showDialogForLogin(activity);
        assertNull("once per login", dialog());
        assertEquals("[doSwitchAccount]", calls.toString());
    }

    @Test
    public void minorLoggingInOutsidePlayHoursGetsTheAntiAddictionPrompt() throws Exception {
        // Port 0 lets the stub choose a free port; register, login and ID binding all go to it.
        AccountServer server = AccountServer.start(0);
        try {
            BaseSdkTools.getInstance().setServiceSdkDomain(server.getBaseUrl());
            // The view's callbacks are empty because the test reads the outcome from the current
            // passport.
            AccountPresenterImpl account = new AccountPresenterImpl(activity, new IBaseView() {
                public void showSuccess() { }
                public void showError(String errorMsg, int errorCode, String apiOperateName) { }
            });
            account.register(activity, "player02", "abc123");
            String token = loggedIn().getToken();
            // The birth year in the ID is ten years before the current year, so the player is a
            // minor.
            post(server, "/api/v1/user/bindIdCard", "token=" + token + "&realName=" + URLEncoder.encode("张小明", "UTF-8")
                    + "&idCard=" + idCard("110101" + (Calendar.getInstance().get(Calendar.YEAR) - 10) + "0101123"));
            // 未成年人再次登录：登录应答成为当前账号，BJMGFSdk 收到登录事件后调 showDialogForLogin
            BaseSdkTools.getInstance().setCurrentPassPort(null);
            account.login(activity, "player02", "abc123");
            String fmsg = loggedIn().getFmsg();
            AuthApi.getInstance().showDialogForLogin(activity);
            // 周五至周日 20 点这一小时未成年人可以玩，应答不带提示
            assertEquals(fmsg.isEmpty() ? "[]" : "[doShowDiyDialog(true," + fmsg + ",防沉迷提醒,)]", calls.toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Drains the main looper in 20 ms steps, up to 250 times, until a current passport exists. It
     * returns null if none arrives in time.
     */
    private PassPort loggedIn() throws InterruptedException {
        for (int i = 0; i < 250 && BaseSdkTools.getInstance().getCurrentPassPort() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return BaseSdkTools.getInstance().getCurrentPassPort();
    }

    @Test
    public void levelChangePromptsTheUncertifiedOncePerLogin() {
        rule("{\"roleCTS\":\"1\",\"roleCTRange\":\"10,20\",\"roleCTSt\":\"2\",\"roleCTWW\":\"1\"}");
        login("player01", "1", "3");
        // With roleCTRange "10,20", level 9 is below the range and shows nothing. Level 10
        // prompts, and level 11 shows nothing because the prompt comes once per login.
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
    public void touristChargeIsStoppedWhenTheRuleForces() {
        rule("{\"tryPay\":\"1\",\"tCWRule\":\"1\",\"rzPayTipAmount\":\"50\"}");
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6.0f, "T001", new java.util.HashMap(), payCallBack);
        assertEquals("游客账号不能充值，请先升级为正式账号", message());
        assertEquals("升级账号", left());
        assertEquals("[doTryChange(true)]", calls.toString());
    }

    @Test
    public void inReviewChargeAsksTheAccountServerForTheAuthStateFirst() throws Exception {
        AccountServer server = AccountServer.start(0);
        try {
            BaseSdkTools.getInstance().setServiceSdkDomain(server.getBaseUrl());
            // The register reply carries obj as a JSON string, so it is parsed twice to reach the
            // token.
            String token = JSON.parseObject(JSON.parseObject(
                    post(server, "/api/v1/user/register", "pp=player01&pwd=abc123")).getString("obj")).getString("token");
            // 服务端已认证为未成年，本地仍是审核中
            post(server, "/api/v1/user/bindIdCard", "token=" + token + "&realName=" + URLEncoder.encode("张小明", "UTF-8")
                    + "&idCard=" + idCard("110101" + (Calendar.getInstance().get(Calendar.YEAR) - 10) + "0101123"));
            rule("{\"tryPay\":\"1\",\"nCTCWRule\":\"1\"}");
            PassPort passPort = login("player01", "1", "0");
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 980, 98f, "T001", params, payCallBack);
            // Waits until a dialog appears or one call is recorded.
            await(1);
            // 认证已通过：不再弹实名框，按充值提醒继续付款
            assertEquals("1", passPort.getAuthState());
            assertNull(dialog());
            // 服务端错误码：记一次采集，按原状态继续付款
            passPort.setAuthState("0");
            // An "expired" token makes the server answer with an error code. The test waits for
            // three calls in all, the earlier doPay included.
            params.put("token", "expired");
            AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6f, "T002", params, payCallBack);
            await(3);
            assertEquals("[doPay, doPay, doCollection(/api/v1/user/authInfo,98,1013)]", calls.toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void chargeGoesOnWhenTheAuthInfoReplyIsNotJson() throws Exception {
        // Every path answers with HTML, so the auth-info reply cannot be parsed as JSON.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BaseSdkTools.getInstance().setServiceSdkDomain("http://127.0.0.1:" + server.getAddress().getPort());
            rule("{\"tryPay\":\"1\",\"nCTCWRule\":\"1\"}");
            login("player01", "1", "0");
            AuthApi.getInstance().showDialogFromCharge(activity, "钻石", 60, 6f, "T001", new HashMap<String, String>(), payCallBack);
            await(1);
            assertEquals("[doPay]", calls.toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Posts a form with HttpURLConnection and returns the body, driving the stub server outside
     * the SDK.
     */
    private static String post(AccountServer server, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Appends the check character of an 18-digit ID number. */
    private static String idCard(String first17) {
        // Each of the 17 digits is multiplied by its weight, and the sum modulo 11 picks the
        // character from "10X98765432". first17 must hold 17 digits, or charAt throws or the sum
        // goes wrong.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /**
     * Stops early when a dialog is open or count calls are recorded. After about 5 seconds it
     * returns without failing and leaves the assertions to catch a timeout.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 250 && dialog() == null && calls.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void largePaymentWarnsWithThePriceInYuan() {
        rule("{\"rzPayTipAmount\":\"100\"}");
        login("player01", "1", "1");
        final StringBuilder choice = new StringBuilder();
        TipsDialogUtil.ChoiceButton button = new TipsDialogUtil.ChoiceButton() {
            public void postiveChoice() { choice.append("drop;"); }
            public void negativeChoice() { choice.append("pay;"); }
        };
        // AuthView passes the yuan price times ten
        AuthApi.getInstance().showWarnTipsForCharge(activity, "钻石", 6480, button);
        // 6480 divided by ten gives 648 yuan, above the tip amount of 100, so a warning shows. 60
        // gives 6 yuan, below it, and shows no dialog.
        assertEquals("您即将支付648元购买钻石，是否继续？", message());
        assertEquals("取消", right());
        AuthApi.getInstance().showWarnTipsForCharge(activity, "钻石", 60, button);
        assertNull(dialog());
        assertEquals("drop;pay;", choice.toString());
    }

    @Test
    public void serverCodeOpensTheAntiAddictionDialog() {
        login("player01", "1", "3");
        // HWYComponent.showAntiAddiction hands on the formatted message, the code and rpmsg
        AuthApi.getInstance().showAntiAddictionDialog("今日游戏时间已达30分钟", "2001", "30");
        assertEquals("今日游戏时间已达30分钟", message());
        assertEquals("重新填写实名信息", left());
        // For a guest login, the same kind of prompt offers an account upgrade on the left button
        // instead.
        login("guest_ab12", "0", "");
        AuthApi.getInstance().showAntiAddictionDialog("游客每日限玩1小时", "2002", "1");
        assertEquals("升级账号", left());
        assertEquals("[doAuthMini(true,9), doTryChangeV2(true,9)]", calls.toString());
    }

    @Test
    public void qrLoginAsksTheUnnamedToAuthAndTheGameCanStartAuth() {
        login("player01", "0", "");
        // A login with state "0" gets the authentication prompt before a QR login.
        AuthApi.getInstance().showAuthForQR(activity);
        assertEquals("扫码登录须先完成实名认证", message());
        assertEquals("立即认证", left());
        AuthApi.getInstance().directAuth(3, true);
        // After a login with state "1", the QR check shows no dialog.
        login("player01", "1", "1");
        AuthApi.getInstance().showAuthForQR(activity);
        assertNull(dialog());
        AuthApi.getInstance().directAuth(3, true);
        assertEquals("[doAuthMini(false,8), doAuthMini(true,3)]", calls.toString());
    }

    @Test
    public void adultFromTheIdNumberOnTheServerDate() {
        Calendar server = Calendar.getInstance();
        server.set(2018, Calendar.JANUARY, 2, 12, 0);
        // The rule's "time" field gives the server date as epoch milliseconds.
        rule("{\"time\":\"" + server.getTimeInMillis() + "\"}");
        CertificationUtil util = CertificationUtil.getInstance();
        // This birth date turns eighteen one day before the server date, so it counts as adult.
        // The next turns eighteen one day after it, so it does not.
        assertTrue(util.isAdult("11010120000101123X"));
        assertEquals(false, util.isAdult("110101200001031234"));
        // The 15-digit form with a two-digit year is also read.
        assertTrue(util.isAdult("110101990307123"));
        // 原生 SDK 没有规则：服务器日期取自登录应答
        InfoUtil.getInstance().currentRule = null;
        // The server time now comes from the logged-in passport, and the day-after birth date is
        // still not adult.
        login("player01", "1", "1").setTime(String.valueOf(server.getTimeInMillis()));
        assertEquals(false, util.isAdult("110101200001031234"));
    }
}
