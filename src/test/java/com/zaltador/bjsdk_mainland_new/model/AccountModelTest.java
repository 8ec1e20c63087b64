/*
 * Calls the account, SMS, helper, gift-bag and app-check models directly, with no UI, against a
 * local account server. call passes a Recorder as the model's callback, and await drives the main
 * looper until the Recorder holds the parsed BackResultBean and the request code; the tests assert
 * on those two. Codes and keys issued by the server are read from the captured System.out. login
 * sets the current passport directly so that calls needing a signed-in account can run. Steps
 * within a test depend on server state created by earlier steps, so their order matters.
 */
package com.zaltador.bjsdk_mainland_new.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.AdGiftBagModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.ExternalBizModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.InitModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.SmsModelImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import sdk.stub.accountserver.AccountServer;

/**
 * The account and SMS models against the account-server stand-in: what they send must be what the
 * server reads. Codes the server issues are read from its printout, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountModelTest {

    private AccountServer server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;
    private Context context;
    /**
     * Model instances shared by the tests of one instance; they reach the server through the
     * domain set in setUp.
     */
    private final IAccountModel account = new AccountModelImpl();
    private final ISmsModel sms = new SmsModelImpl();

    @Before
    public void setUp() {
        out = System.out;
        System.setOut(new PrintStream(printed, true));
        server = AccountServer.start(0);
        context = RuntimeEnvironment.getApplication();
        BaseSdkTools.getInstance().setServiceSdkDomain(server.getBaseUrl());
        // Clears any passport left by another test, since BaseSdkTools is a shared singleton.
        BaseSdkTools.getInstance().setCurrentPassPort(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(out);
    }

    @Test
    public void registerLoginAndImageCodeAfterWrongPasswords() throws Exception {
        // Register answers with request code 2, result code 0 and the new account in obj;
        // registering the same name again gives 1001.
        Result r = call(l -> account.register(context, "player01", "secret1", l));
        assertEquals(2, r.requestCode);
        assertEquals(0, r.bean.getCode());
        assertEquals("player01", JSON.parseObject(r.bean.getObj()).getString("pp"));
        assertEquals(1001, call(l -> account.register(context, "player01", "other1", l)).bean.getCode());

        assertEquals(0, call(l -> account.login(context, "player01", "secret1", l)).bean.getCode());
        // Two wrong passwords give 1003. The third gives 14001, and its message is the key of the
        // image code that now guards the account.
        assertEquals(1003, call(l -> account.login(context, "player01", "wrong1", l)).bean.getCode());
        assertEquals(1003, call(l -> account.login(context, "player01", "wrong2", l)).bean.getCode());
        Result captcha = call(l -> account.login(context, "player01", "wrong3", l));
        assertEquals(14001, captcha.bean.getCode());
        final String key = captcha.bean.getMsg();

        // The held wrong login is replayed by the right image code and still fails on its password.
        assertEquals(1008, call(l -> account.checkImgVerifyCode(context, 8, key, "xxxx", l)).bean.getCode());
        // The wrong code "xxxx" was refused with 1008. The right code is already in the printout
        // from when the key was issued, so no separate picture request is needed.
        String code = printedCode("image code for " + key + ": (\\d+)");
        assertEquals(1003, call(l -> account.checkImgVerifyCode(context, 8, key, code, l)).bean.getCode());

        // Even the right password now needs an image code; a new picture gives a new code.
        final String key2 = call(l -> account.login(context, "player01", "secret1", l)).bean.getMsg();
        // Asks for a new picture for key2. Since printedCode returns the last match, code2 is that
        // newest code and not an earlier one for the key.
        assertEquals(0, call(l -> account.getImgVerifyCode(context, key2, l)).bean.getCode());
        String code2 = printedCode("image code for " + key2 + ": (\\d+)");
        Result passed = call(l -> account.checkImgVerifyCode(context, 8, key2, code2, l));
        // A passed check answers with request code 15 and the account, which completes the held
        // right-password login.
        assertEquals(15, passed.requestCode);
        assertEquals(0, passed.bean.getCode());
        assertEquals("player01", JSON.parseObject(passed.bean.getObj()).getString("pp"));
        // After one passed check, a plain login works again without an image code.
        assertEquals(0, call(l -> account.login(context, "player01", "secret1", l)).bean.getCode());
    }

    @Test
    public void smsLoginRegistersThePhoneAndBindsAnother() throws Exception {
        // A five-digit number gets 1005 and no key.
        assertEquals(1005, call(l -> sms.getMobileLoginKey(context, "12345", l)).bean.getCode());
        Result key = call(l -> sms.getMobileLoginKey(context, "13800000001", l));
        final String mobileKey = JSON.parseObject(key.bean.getObj()).getString("mobileKey");
        String code = printedCode("SMS to 13800000001: code (\\d+)");
        // The wrong code is chosen to differ from the real one: if the printed code is "000000" it
        // sends "111111", otherwise "000000", so the 1006 never depends on chance.
        assertEquals(1006, call(l -> account.mobileLogin(context, "13800000001", "000000".equals(code) ? "111111" : "000000", mobileKey, l)).bean.getCode());
        // The right code returns a passport whose "pp" equals the number and whose "bmv" hides the
        // middle five digits.
        JSONObject passport = JSON.parseObject(call(l -> account.mobileLogin(context, "13800000001", code, mobileKey, l)).bean.getObj());
        assertEquals("13800000001", passport.getString("pp"));
        assertEquals("138*****001", passport.getString("bmv"));

        // A named account binds a second phone with the code sent to it.
        login("player02", "secret2");
        // The number that logged in above is refused for binding with 1010, while a fresh number
        // gets request code 18 and an SMS code.
        assertEquals(1010, call(l -> sms.getBindPhoneCode(context, "13800000001", l)).bean.getCode());
        Result sent = call(l -> sms.getBindPhoneCode(context, "13900000002", l));
        assertEquals(18, sent.requestCode);
        assertEquals(0, sent.bean.getCode());
        String bindCode = printedCode("SMS to 13900000002: code (\\d+)");
        // Binding answers with request code 17 and the new number. Account info, the lookup by
        // number and the ID-card binding then all see the same account.
        Result bound = call(l -> account.bindPhone(context, "13900000002", bindCode, l));
        assertEquals(17, bound.requestCode);
        assertEquals("13900000002", JSON.parseObject(bound.bean.getObj()).getString("bindMobile"));
        assertEquals("13900000002", JSON.parseObject(call(l -> account.getAccountInfo(context, l)).bean.getObj()).getString("bindMobile"));
        assertEquals("player02", JSON.parseObject(call(l -> account.getMobileBindInfo(context, "13900000002", l)).bean.getObj()).getString("pp"));
        assertEquals("1", JSON.parseObject(call(l -> account.bindIDCard(context, "张三", "11010519491231002X", l)).bean.getObj()).getString("authType"));
        // The bound phone now logs in by password as well.
        assertEquals(0, call(l -> account.login(context, "13900000002", "secret2", l)).bean.getCode());
    }

    @Test
    public void findPasswordByPhoneAndByEmail() throws Exception {
        login("player03", "secret3");
        // Binds the phone without any code; only the request code 116 is checked.
        assertEquals(116, call(l -> account.bindMobileNoReceipt(context, "13700000003", l)).requestCode);
        assertEquals("137*****003", JSON.parseObject(call(l -> account.findPwdOption(context, "player03", l)).bean.getObj()).getString("mobile"));
        // The key returned here ties the SMS code to this reset.
        final String mobileKey = JSON.parseObject(call(l -> account.mobileFindPsw(context, "player03", l)).bean.getObj()).getString("mobileKey");
        String code = printedCode("SMS to 13700000003: code (\\d+)");
        // With an empty new password the call only checks the code (request code 59). The same key
        // and code with a password then reset it (61), so one code serves both calls.
        Result checked = call(l -> account.resetPswForFindPsw(context, mobileKey, code, "", l));
        assertEquals(59, checked.requestCode);
        assertEquals(0, checked.bean.getCode());
        Result reset = call(l -> account.resetPswForFindPsw(context, mobileKey, code, "newpass3", l));
        assertEquals(61, reset.requestCode);
        assertEquals(0, reset.bean.getCode());
        // The old password now fails and the new one logs in.
        assertEquals(1003, call(l -> account.login(context, "player03", "secret3", l)).bean.getCode());
        assertEquals(0, call(l -> account.login(context, "player03", "newpass3", l)).bean.getCode());

        // A bound e-mail finds the account (forgot account) and resets its password too.
        assertEquals(0, call(l -> account.getEmailBindCode(context, "p3@example.com", l)).bean.getCode());
        String mailCode = printedCode("e-mail to p3@example.com: code (\\d+)");
        assertEquals(0, call(l -> account.bindEmail(context, "p3@example.com", mailCode, l)).bean.getCode());
        assertEquals("player03", JSON.parseObject(call(l -> account.findPwdOption(context, "p3@example.com", l)).bean.getObj()).getString("pp"));
        final String emailKey = JSON.parseObject(call(l -> account.emailFindPswNew(context, "p3@example.com", l)).bean.getObj()).getString("emailKey");
        // printedCode returns the last match, so resetCode comes from the mail sent for this
        // reset, not from the earlier bind code sent to the same address.
        String resetCode = printedCode("e-mail to p3@example.com: code (\\d+)");
        // As with the phone, an empty password first only checks the code (request code 60), and
        // the call with the real password then resets it.
        assertEquals(60, call(l -> account.resetPswForFindPswByEmail(context, emailKey, resetCode, "", l)).requestCode);
        assertEquals(0, call(l -> account.resetPswForFindPswByEmail(context, emailKey, resetCode, "mailpass3", l)).bean.getCode());
        assertEquals(0, call(l -> account.login(context, "player03", "mailpass3", l)).bean.getCode());
    }

    @Test
    public void helperNoticeGiftBagAndUpdateCheck() throws Exception {
        // A passport with no fields set gives 1013; login then sets a real one.
        BaseSdkTools.getInstance().setCurrentPassPort(new PassPort());
        assertEquals(1013, call(l -> new ExternalBizModelImpl().notifyGameLoginToHelper(context, l)).bean.getCode());
        login("player04", "secret4");
        Result notice = call(l -> new ExternalBizModelImpl().notifyGameLoginToHelper(context, l));
        assertEquals(73, notice.requestCode);
        assertEquals(0, notice.bean.getCode());

        // The gift-bag file is the config itself, not a BackResultBean.
        Recorder gift = new Recorder() {
            @Override
            public void onSuccess(Object object, int requestCode, String url) {
                // Stores the raw answer in obj of a new BackResultBean, so that await and the JSON
                // parse below handle it like any other answer.
                Result r = new Result();
                r.requestCode = requestCode;
                r.bean = new BackResultBean();
                r.bean.setObj((String) object);
                result = r;
            }
        };
        // The URL points at a file the local server serves; only its "adId" is checked.
        new AdGiftBagModelImpl().sendAdGiftBagHttpRequest(context, server.getBaseUrl() + "/ad/g_ad_conf_1002.json", gift);
        JSONObject config = JSON.parseObject(await(gift).bean.getObj());
        assertEquals("ad_1002", config.getString("adId"));

        // The installed build (versionCode 1011) is up to date against 1011 and not against 1012.
        server.setLatestVersion(1011, "1.0.1", server.getBaseUrl() + "/apk/game.apk");
        assertEquals("0", JSON.parseObject(call(l -> new InitModelImpl().appCheck(context, l)).bean.getObj()).getString("isForceUpdate"));
        server.setLatestVersion(1012, "1.0.2", server.getBaseUrl() + "/apk/game.apk");
        // At 1012 the answer also carries the newer version string.
        JSONObject update = JSON.parseObject(call(l -> new InitModelImpl().appCheck(context, l)).bean.getObj());
        assertEquals("1", update.getString("isForceUpdate"));
        assertEquals("1.0.2", update.getString("version"));
    }

    /** Registers and makes the account the current passport, as a login does. */
    private void login(String name, String pwd) throws Exception {
        // Uses register, not login, and copies uid, pp and token from its answer; every other
        // PassPort field keeps its default.
        JSONObject obj = JSON.parseObject(call(l -> account.register(context, name, pwd, l)).bean.getObj());
        PassPort passPort = new PassPort();
        passPort.setUid(obj.getString("uid"));
        passPort.setPp(obj.getString("pp"));
        passPort.setToken(obj.getString("token"));
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
    }

    private String printedCode(String regex) {
        Matcher m = Pattern.compile(regex).matcher(printed.toString());
        String found = null;
        while (m.find()) {
            found = m.group(1);
        }
        // Unlike SdkTestBase.printedCode, a missing code fails the test at once, because every
        // code here is read after call has returned.
        assertTrue("not printed: " + regex, found != null);
        return found;
    }

    /**
     * Lets each test pass its model call as a lambda that takes the listener.
     */
    interface Request {
        void send(BaseResultCallbackListener listener);
    }

    static class Result {
        BackResultBean bean;
        int requestCode;
    }

    /**
     * Parses each success as a BackResultBean JSON string; any error fails the test with the URL
     * and the error code.
     */
    static class Recorder implements BaseResultCallbackListener {
        Result result;

        @Override
        public void onSuccess(Object object, int requestCode, String url) {
            Result r = new Result();
            r.bean = JSON.parseObject((String) object, BackResultBean.class);
            r.requestCode = requestCode;
            result = r;
        }

        @Override
        public void onError(Call call, String errorCode, Exception e, int requestCode, String url) {
            throw new AssertionError(url + " failed: " + errorCode + " " + e);
        }
    }

    /** Sends through the model and waits for the answer, which comes back on the main looper. */
    private static Result call(Request request) throws InterruptedException {
        // A fresh Recorder for each call, so an answer can never be taken from an earlier request.
        Recorder recorder = new Recorder();
        request.send(recorder);
        return await(recorder);
    }

    private static Result await(Recorder recorder) throws InterruptedException {
        // Up to 200 passes of 25 ms, about 5 s, each sleeping and then running the queued
        // main-looper tasks.
        for (int i = 0; i < 200 && recorder.result == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer", recorder.result != null);
        return recorder.result;
    }
}
