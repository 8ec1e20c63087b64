/*
 * Robolectric tests that open the login dialog through BJMGFSdk.login and walk its pages by
 * pressing their buttons, finding views by resource name. registeredBefore() registers an account,
 * then clears the current passport, the online flag and the events. The next login thus starts
 * like a fresh launch with that account saved. openLogin() keeps the opened dialog in login and
 * idles the main looper for 2.1 seconds so the delayed start-up steps run. After each test,
 * resetSdkState() sets isShowPhoneLoginUI back to true and clears the easy-login data, because
 * several tests turn the phone login UI off.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * The login dialog as BJMGFSdk.login opens it: start-up auto login, the home menu, guest,
 * the HWY app, one-key registration by SMS and the saved accounts, each through the
 * pages' own buttons against the account-server stand-in (carrier one-click login: HWYComponentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends SdkTestBase {

    /**
     * The dialog opened by the latest openLogin(). view() searches only within it, while later
     * pop-ups are reached with latestDialog().
     */
    private Dialog login;

    private final IBaseView quiet = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
            events.add("error:" + errorCode + ":" + errorMsg);
        }
    };

    @After
    public void resetSdkState() {
        BJMGFSDKTools.getInstance().isShowPhoneLoginUI = true;
        BaseSdkTools.getInstance().saveEasyLoginData(null);
    }

    /** A player who registered earlier and now starts the game again (offline, account saved). */
    private PassPort registeredBefore(String name) {
        new AccountPresenterImpl(activity, quiet).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        events.clear();
        return passPort;
    }

    /** BJMGFSdk.login, then the init page's two one-second steps. */
    private void openLogin() {
        BJMGFSdk.getDefault().login(activity);
        login = latestDialog();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
    }

    private View view(String name) {
        // getIdentifier turns the resource name into an id at run time. assertNotNull names the
        // missing view when the lookup fails.
        View v = login.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        assertNotNull(name, v);
        return v;
    }

    /**
     * Depth-first search that returns at the first TextView whose text contains the words. Buttons
     * count too, since they are TextViews.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startUpLogsTheSavedAccountInByItself() {
        registeredBefore("player41");
        openLogin();
        waitFor(() -> events.contains("3:4"));
        assertEquals("player41", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void homeMenuLeadsToAccountLoginAndRegistration() {
        // With the phone login UI off, the dialog shows the home menu with the have-account and
        // register buttons.
        BJMGFSDKTools.getInstance().isShowPhoneLoginUI = false;
        openLogin();
        view("bjmgf_sdk_splash_haved_btn").performClick();
        assertEquals(View.VISIBLE, view("bjmgf_sdk_account_login_buttonId").getVisibility());
        // Back returns from account login to the home menu, so its register button can be pressed.
        login.onBackPressed();
        view("bjmgf_sdk_splash_register_btn").performClick();
        assertEquals(View.VISIBLE, view("bjmgf_sdk_register_sure").getVisibility());
    }

    @Test
    public void guestPlaysWithoutAnAccount() {
        BJMGFSDKTools.getInstance().isShowPhoneLoginUI = false;
        openLogin();
        view("bjmgf_sdk_account_login_tryTextViewId").performClick();
        waitFor(() -> events.contains("3:3"));
        assertTrue(BaseSdkTools.getInstance().isCurrUserTryPlay(activity));
    }

    @Test
    public void savedAccountListLogsTheChosenAccountIn() {
        registeredBefore("player42");
        // "0" stops the saved account from logging in by itself, so the saved-account list stays
        // on screen.
        SpUtil.setStringValue(activity, "isAutoLogin", "0");
        openLogin();
        ViewGroup list = (ViewGroup) view("bjmgf_sdk_account_list");
        // The list's first child is a TextView holding the saved account name.
        assertEquals("player42", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> events.contains("3:4"));
        assertEquals("player42", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void hwyAppAnswersWithItsAccountsToken() {
        PassPort inHwy = registeredBefore("player43");
        SpUtil.setStringValue(activity, "isAutoLogin", "0");
        PackageInfo hwy = new PackageInfo();
        hwy.packageName = "com.GF.platform";
        // Installing com.GF.platform makes the HWY app present for the login page's app-login
        // button.
        shadowOf(activity.getPackageManager()).installPackage(hwy);
        openLogin();
        view("bjmgf_sdk_account_list_other").performClick();
        // the player cancels once and tries again; the HWY app refuses: one refusal, handled once
        view("bjmgf_sdk_account_login_applogin").performClick();
        // The first attempt is cancelled in the confirm dialog. The second is answered with the
        // fail broadcast, so the failure text must appear.
        latestDialog().findViewById(activity.getResources().getIdentifier("hwy_dialog_cancel", "id", activity.getPackageName())).performClick();
        view("bjmgf_sdk_account_login_applogin").performClick();
        activity.sendBroadcast(new Intent("com.GF.platform.fail"));
        ShadowLooper.idleMainLooper();
        assertTrue(showsText(latestDialog().getWindow().getDecorView(), "授权登录失败"));
        view("bjmgf_sdk_account_login_applogin").performClick();
        Dialog confirm = latestDialog();
        confirm.findViewById(activity.getResources().getIdentifier("hwy_dialog_sub", "id", activity.getPackageName())).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("hwy://auth-login/?pkName="));
        // The HWY app answers with the login it holds.
        activity.sendBroadcast(new Intent("com.GF.platform.authorization.login")
                .putExtra("data", "{\"uid\":\"" + inHwy.getUid() + "\",\"token\":\"" + inHwy.getToken() + "\"}"));
        // The login broadcast's data holds the saved account's uid and token. "3:5" and the pp
        // "player43" confirm that login.
        waitFor(() -> events.contains("3:5"));
        assertEquals("player43", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void oneKeyRegistrationSendsTheOrderBySmsAndPolls() throws Exception {
        BJMGFSDKTools.getInstance().isShowPhoneLoginUI = false;
        // one_key_show_flag "1", a ready SIM and the SEND_SMS permission are set before the
        // one-key button is pressed.
        SpUtil.setStringValue(activity, "domain_json", "{\"one_key_show_flag\":\"1\"}");
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        openLogin();
        view("bjmgf_sdk_account_login_byPhoneId").performClick();
        // Waits for the sent SMS, which must carry a sent PendingIntent. Its text is the order id
        // used in the gateway call below.
        waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
        assertNotNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent());
        String orderId = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
        // The SMS gateway reports the order's SMS from the device's number; the system reports it sent.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl()
                + "/api/v1/sms/upstream?orderId=" + orderId + "&mobile=13900000008").openConnection();
        // POST to the test server's upstream endpoint with the order id and mobile 13900000008.
        // The 200 answer shows it was accepted.
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        // An ordered broadcast starting with RESULT_OK stands for the system reporting the SMS
        // sent.
        activity.sendOrderedBroadcast(new Intent("sent_sms_action"), null, null, null, Activity.RESULT_OK, null, null);
        // 3.1 seconds of looper time lets the polling run until "3:8" arrives with the gateway's
        // mobile on the passport.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        waitFor(() -> events.contains("3:8"));
        assertEquals("13900000008", BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
    }
}
