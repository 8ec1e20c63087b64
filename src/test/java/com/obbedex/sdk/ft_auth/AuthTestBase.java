/*
 * Gives each rule test a clean singleton state, recording callbacks and helpers to set the rule
 * and passport and to read and click the tips dialog. freshState runs before every test. It clears
 * InfoUtil's rule and flags, sets CertificationUtil's static day to 3 by reflection, drops the
 * passport and the dialog TipsDialogUtil holds, and registers authCallBack. Both callbacks append
 * a text entry to calls, and tests compare that list as a string.
 */
package com.obbedex.sdk.ft_auth;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;
import com.obbedex.sdk.ft_auth.util.InfoUtil;
import com.zaltador.bjsdk_mainland_new.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the rule tests share: a fresh rule and passport, and the callbacks the SDK facade would get. */
public abstract class AuthTestBase {

    protected Activity activity;
    /**
     * The callbacks below append one entry each, named after the method with its arguments, in
     * call order. The text format is part of every calls assertion, and doCollection leaves out
     * authTitle.
     */
    protected final List<String> calls = new ArrayList<String>();

    protected final AuthApi.AuthCallBack authCallBack = new AuthApi.AuthCallBack() {
        public void doAuth(boolean isForce) { calls.add("doAuth(" + isForce + ")"); }
        public void doAuthMini(boolean isForce, int source) { calls.add("doAuthMini(" + isForce + "," + source + ")"); }
        public void doShowDiyDialog(boolean isPositive, String dialogName, String title, String msg) {
            calls.add("doShowDiyDialog(" + isPositive + "," + dialogName + "," + title + "," + msg + ")");
        }
        public void doBindPhone(boolean isForce, int source) { calls.add("doBindPhone(" + isForce + "," + source + ")"); }
        public void doSwitchAccount() { calls.add("doSwitchAccount"); }
        public void doTryChange(boolean isFc) { calls.add("doTryChange(" + isFc + ")"); }
        public void doTryChangeV2(boolean isFc, int source) { calls.add("doTryChangeV2(" + isFc + "," + source + ")"); }
        public void doAuthMiniWithTitle(boolean isForce, String fmsg, String fcode, String fparam, int source) {
            calls.add("doAuthMiniWithTitle(" + isForce + "," + fmsg + "," + fcode + "," + fparam + "," + source + ")");
        }
    };

    protected final AuthApi.PayCallBack payCallBack = new AuthApi.PayCallBack() {
        public void doCollection(String productName, String authProductName, String productPrice, String authTitle) {
            calls.add("doCollection(" + productName + "," + authProductName + "," + productPrice + ")");
        }
        public void doPay() { calls.add("doPay"); }
    };

    @Before
    public void freshState() throws Exception {
        // The InfoUtil, CertificationUtil, TipsDialogUtil and BaseSdkTools singletons are reached
        // through static getInstance calls, so their state would carry from one test into the next
        // unless it is reset here.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfoUtil info = InfoUtil.getInstance();
        info.currentRule = null;
        info.isShowForLogin = info.isLoginForTry = info.isLoginForCt = false;
        info.isNeedAvoidFirstIn = info.isFirstIn = info.isFirstTryIn = info.isNeedAvoidTryFirstIn = false;
        // setInt with a null target only works on a static field. The value 3 is the first
        // bind-reminder interval that the bind test expects.
        Field day = CertificationUtil.class.getDeclaredField("day");
        day.setAccessible(true);
        day.setInt(null, 3);
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        // Clearing the held dialog makes dialog() report none, so a dialog left from an earlier
        // test cannot be mistaken for a new one.
        Field open = TipsDialogUtil.class.getDeclaredField("dialog");
        open.setAccessible(true);
        open.set(TipsDialogUtil.getInstance(), null);
        // The callback is registered after the new activity exists and is passed the same activity
        // the tests hand to AuthApi.
        AuthApi.getInstance().initAuthCallBack(activity, authCallBack);
    }

    /** The rule as the game's initSdk hands it over (RnSdkModule parses it the same way). */
    protected void rule(String json) {
        // Replaces the whole rule each time, so a key left out of the JSON takes RuleBeanForAuth's
        // default rather than the previous rule's value.
        InfoUtil.getInstance().currentRule = bjm.fastjson.JSON.parseObject(json, RuleBeanForAuth.class);
    }

    /**
     * Uses the fixed uid "10000001", which the bind test's SharedPreferences keys also use.
     * Returns the passport so a test can set more fields, such as the login time.
     */
    protected PassPort login(String pp, String authType, String authState) {
        PassPort passPort = new PassPort();
        passPort.setUid("10000001");
        passPort.setPp(pp);
        passPort.setAuthType(authType);
        passPort.setAuthState(authState);
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        return passPort;
    }

    protected Dialog dialog() {
        // Returns null unless TipsDialogUtil reports a showing dialog; tests assert this null to
        // prove no prompt appeared.
        return TipsDialogUtil.getInstance().isShow() ? ShadowDialog.getLatestDialog() : null;
    }

    protected String message() {
        // Requires a showing dialog; with none, dialog() is null and this throws.
        return ((TextView) dialog().findViewById(R.id.ft_tipsdialog_message)).getText().toString();
    }

    /** The left button, whose callback is negativeChoice. */
    protected String left() {
        Dialog d = dialog();
        TextView b = d.findViewById(R.id.ft_tipsdialog_negative);
        // The click fires the button's callback before the text is read, so calling left() both
        // checks the label and presses the button.
        b.performClick();
        return b.getText().toString();
    }

    /** The right button, whose callback is postiveChoice. */
    protected String right() {
        Dialog d = dialog();
        TextView b = d.findViewById(R.id.ft_tipsdialog_positive);
        // Pressing the right button is also what records its callback in calls.
        b.performClick();
        return b.getText().toString();
    }
}
