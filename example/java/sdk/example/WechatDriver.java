/*
 * Keeps the one request the host passes to received and, on answer, builds a response of the
 * matching OpenSDK type from a JSON object. The response goes into a bundle and is sent with
 * MMessageActV2 from a context that reports WeChat's package. The intent that send starts is taken
 * back from Robolectric's record of started activities and returned to the host. received must
 * come before answer, which consumes the request.
 */
package sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat on the player's phone: it is installed, keeps the last request the SDK's OpenSDK sent it, and
 * answers it (app:wechat {errCode, code, extMsg}) as WeChat does, by starting the app's
 * &lt;package&gt;.wxapi.WXEntryActivity with its response (the host opens it over the activity in front).
 */
public final class WechatDriver {

    static final String PACKAGE = "com.tencent.mm";
    /**
     * Holds only one pending request: a second received before answer replaces the first.
     */
    private static Intent request;

    private WechatDriver() {
    }

    static void install(Application app) {
        DeviceDriver.install(app, PACKAGE);
    }

    static void received(Intent intent) {
        request = intent;
        // getIntExtra gives 0 when the command type extra is absent.
        System.out.println("[wechat] gets request type " + intent.getIntExtra("_wxapi_command_type", 0));
    }

    /** The intent WeChat started, for the host to open; null when there is no request to answer. */
    static Intent answer(JSONObject answer) {
        if (request == null) {
            System.out.println("[wechat] has no request to answer");
            return null;
        }
        Bundle extras = request.getExtras();
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = answer.getString("code");
                // Rebuilds the request from its extras so the response carries back the same state
                // the app sent.
                auth.state = new SendAuth.Req(extras).state;
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
                mini.extMsg = answer.getString("extMsg");
                resp = mini;
                break;
            // Any other command type gets a SendMessageToWX.Resp with only errCode and transaction
            // set.
            default:
                resp = new SendMessageToWX.Resp();
        }
        // fastjson's getIntValue gives 0 when errCode is missing, so an answer without it reads as
        // success code 0.
        resp.errCode = answer.getIntValue("errCode");
        // The request's transaction is echoed back so the app can pair the response with its
        // request.
        resp.transaction = extras.getString("_wxapi_basereq_transaction");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        // Derives the response content from the request's content, with sendreq turned into
        // sendresp; a request without content gives an empty string.
        args.content = extras.getString("_mmessage_content", "").replace("sendreq", "sendresp");
        // The wrapper reports PACKAGE as its package, so the sent message appears to come from
        // WeChat and not the app.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
        // Robolectric records the activity start instead of running it; this takes that intent off
        // the record for the host to open.
        Intent sent = shadowOf(app).getNextStartedActivity();
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Prints the class name after its last dot, so SendAuth's nested response prints as
        // SendAuth$Resp.
        System.out.println("[wechat] answers " + resp.getClass().getName().substring(resp.getClass().getName().lastIndexOf('.') + 1) + " errCode " + resp.errCode);
        request = null;
        return sent;
    }
}
