/*
 * Runs WeChat login and sharing end to end under Robolectric. JS calls go through JsDriver into
 * the React host taken from ComponentPool. The WeChat OpenSDK then starts an activity in the
 * com.tencent.mm package, and the test reads that intent back into the OpenSDK request class to
 * check it. wechatAnswers builds the reply WeChat would send, delivers it to WXEntryActivity and
 * drains the main looper so callbacks land before the assertions. setUp must run first: it creates
 * GameActivity, resumes the React host with it and sets the RN SDK running flag, which tearDown
 * clears again.
 */
package com.dratetor.react.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.gf.p2ph5cncn.hwyad.hwy.wxapi.WXEntryActivity;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.dratetor.router.helper.ComponentHelper;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol;
import com.dratetor.router.utils.Params;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/**
 * WeChat login from JS through WechatModule and the real OpenSDK; WeChat's answer comes back
 * through WXEntryActivity, which the test starts with the response intent WeChat sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatTest {

    /**
     * Resumed activity handed to the React host in setUp.
     */
    private Activity game;
    /**
     * The React host every JS call in this class goes through; lastEvent reads emitted events from
     * its current context.
     */
    private ReactInstanceManager manager;

    @Before
    public void setUp() {
        // setup() drives create, start and resume, so the activity is already resumed when it is
        // handed to the React host.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Looked up by protocol name in the component pool; the cast assumes the helper returns a
        // ReactInstanceManager.
        manager = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        manager.onHostResume(game);
        // The login and image tests expect their results as JS events with this flag on; the
        // native text-share test clears it before using the listener-based API.
        BaseSdkTools.getInstance().setRNSdkRunning(true);
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM start with the flag off.
        BaseSdkTools.getInstance().setRNSdkRunning(false);
    }

    /** Plays WeChat: sends the response to the app's <package>.wxapi.WXEntryActivity as WeChat does. */
    private void wechatAnswers(BaseResp resp) {
        // The reply is addressed to this app's own package, the same way WeChat addresses it.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Bundle bundle = new Bundle();
        // Serialises the response fields (errCode, code and the rest) into the bundle that the
        // OpenSDK reads back on the receiving side.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pkg;
        args.targetClassName = pkg + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        // Uses the same app id that the tests pass to init.
        args.content = "weixin://sendresp?appid=wx_test_app";
        // MMessageActV2.send takes the sender package from the context, so this wrapper reports
        // WeChat's package name instead of the test app's.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Robolectric records the started activity instead of launching it; here the recorded
        // intent is taken back.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Put on the recorded intent so it reaches WXEntryActivity together with the response
        // extras.
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Fails here, before delivery, if the target package and class name do not resolve to the
        // real entry activity.
        assertEquals(WXEntryActivity.class.getName(), sent.getComponent().getClassName());
        // Only create() is driven, so the checks that follow depend on the response being handled
        // in onCreate or in work it posts to the main looper.
        Robolectric.buildActivity(WXEntryActivity.class, sent).create();
        // Runs the main-looper work posted while the response was handled, so JS events and
        // listener calls exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans from the end so the newest event with the name wins. Returns null when no such event
     * was emitted, which shows up as an assertNotNull failure or, where .data is read directly, as
     * a NullPointerException.
     */
    private ReactContext.EmittedEvent lastEvent(String name) {
        List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * Registers a com.tencent.mm package with the shadow package manager so that checks for an
     * installed WeChat succeed.
     */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The request the OpenSDK sent to WeChat. */
    private Intent toWechat() {
        // Each call takes one recorded started activity off the queue, so call it once for each
        // request sent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent;
    }

    @Test
    public void loginRequestGoesToWechatAndItsCodeReachesJs() {
        installWechat();
        // The arguments are a JSON array holding the app id and the secret.
        JsDriver.call(manager, "WechatModule", "init", "[\"wx_test_app\",\"secret\"]");
        JsDriver.call(manager, "WechatModule", "wechatLogin", "[{}]");
        SendAuth.Req req = new SendAuth.Req();
        // Rebuilds the request from the intent extras using the OpenSDK's own deserialiser.
        req.fromBundle(toWechat().getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        wechatAnswers(resp);

        // A successful login arrives as one event whose data holds both the success marker and the
        // code WeChat returned.
        ReactContext.EmittedEvent event = lastEvent("wechatLoginCallbackListener");
        assertNotNull(event);
        assertTrue(event.data.toString().contains("wechatLoginSuccess"));
        assertTrue(event.data.toString().contains("wx-code-1"));
    }

    @Test
    public void imageShareFromJsIsCompressedSentToWechatAndCancelReachesJs() throws Exception {
        installWechat();
        // A real 64x32 PNG in the cache directory gives the module a file to decode and build a
        // thumbnail from.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsDriver.call(manager, "WechatModule", "init", "[\"wx_test_app\",\"secret\"]");
        // share2Moments set to true selects the timeline scene, as the assertion below checks.
        JsDriver.call(manager, "WechatModule", "shareImage",
                "[{\"imagePath\":\"" + image.getAbsolutePath() + "\",\"share2Moments\":true}]");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWechat().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // A non-empty thumbnail shows that the module built one from the image.
        assertTrue(req.message.thumbData.length > 0);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers(resp);
        // A user cancel reaches JS as the bare number 2 in the share callback event.
        assertEquals(2, lastEvent("wechatShareCallbackListener").data);
    }

    @Test
    public void nativeTextShareReachesWechatAndItsAnswerTheListener() {
        // Turned off so the result goes to the ShareListener and not to JS.
        BaseSdkTools.getInstance().setRNSdkRunning(false);
        installWechat();
        Params params = new Params();
        // The same p2 and p4 values that ShareRouterTest passes to WechatComponent.init.
        params.set("p2", "wx_test_app");
        params.set("p4", "HWY");
        WechatComponent component = ComponentHelper.getByClass(WechatComponent.class);
        component.init(params);
        ShareInfo info = new ShareInfo();
        info.setTitle("标题");
        info.setContent("分享内容");
        info.setShareType(ShareType.Text);
        // Records listener calls in order, so an extra or missing callback fails the final
        // equality check.
        List<String> heard = new ArrayList<>();
        ComponentHelper.getByClass(ShareWeiXinProtocol.class).shareFriends(info, new ShareListener() {
            @Override
            public void shareSuccess(ShareInfo i, SharePlatformType type) {
                heard.add("success " + type);
            }

            @Override
            public void shareError(ShareInfo i, SharePlatformType type) {
                heard.add("error " + type);
            }

            @Override
            public void shareCancel(ShareInfo i, SharePlatformType type) {
                heard.add("cancel " + type);
            }
        });
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWechat().getExtras());
        assertEquals("分享内容", ((WXTextObject) req.message.mediaObject).text);
        // shareFriends targets the session scene, not the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        wechatAnswers(resp);
        // Exactly one success callback, with the platform printed as wx.
        assertEquals(Collections.singletonList("success wx"), heard);
    }
}
