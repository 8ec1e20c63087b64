/*
 * Sets up each SDK test in a fixed order. Output printed to System.out is captured so that codes
 * issued by the server can be read back. A fresh account server is started and made the SDK's
 * domain, the shared BaseSdkTools state is reset, and initSdk runs with a listener that writes
 * into events. Subclasses then act and call waitFor, which drives Robolectric's main looper
 * because HTTP answers are delivered there; stopSdk undoes these steps.
 */
package com.zaltador.bjsdk_mainland_new.app;

import android.app.Activity;
import android.app.Dialog;

import com.jalvivel.foundation.bean.InitParams;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_eventbus.EventBus;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdk.stub.accountserver.AccountServer;

/**
 * The game's side for the SDK tests: the account-server stand-in on 127.0.0.1, a game activity, and
 * initSdk with a listener that keeps every code the SDK answers ("code:obj").
 */
public abstract class SdkTestBase {

    protected AccountServer server;
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startSdk() {
        out = System.out;
        // Autoflush is on, so each line the server prints is already in printed when printedCode
        // reads it.
        System.setOut(new PrintStream(printed, true));
        server = AccountServer.start(0);
        // BaseSdkTools is a singleton shared by all tests, so its domain, passport and online flag
        // are reset before the new activity and init.
        BaseSdkTools.getInstance().setServiceSdkDomain(server.getBaseUrl());
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitParams params = new InitParams();
        params.setAppId("1001");
        params.setAppKey("key");
        params.setListener((code, obj) -> events.add(code + ":" + obj));
        BJMGFSdk.getDefault().initSdk(activity, params);
        // Setup returns only after init's answer has reached the listener.
        waitFor(() -> events.contains("15:null"));
    }

    @After
    public void stopSdk() {
        BJMGFSdk.getDefault().onDestroy(activity);
        // BJMGFSdk.getDefault() outlives the test, so it is unregistered from the EventBus here,
        // before the next test runs initSdk again.
        EventBus.getDefault().unregister(BJMGFSdk.getDefault());
        server.stop();
        // out is restored last, after the server has stopped printing.
        System.setOut(out);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on it). */
    protected void waitFor(BooleanSupplier condition) {
        // Polls for about 10 s at most. Each pass runs the queued main-looper tasks, then sleeps
        // 10 ms so that server threads can progress. On timeout the error lists events, showing
        // how far the test got.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; events " + events);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A player registers and binds an e-mail in the account centre's way (code from the printed mail). */
    protected void registerWithEmail(String name, String email) {
        List<String> answers = new ArrayList<>();
        IBaseView view = new IBaseView() {
            @Override
            public void showSuccess() {
                answers.add("ok");
            }

            @Override
            public void showError(String errorMsg, int errorCode, String apiOperateName) {
                answers.add("error:" + errorCode);
            }
        };
        // The password is fixed; only the name and the e-mail address vary between callers.
        new AccountPresenterImpl(activity, view).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
        AccountCenterPresenterImpl center = new AccountCenterPresenterImpl(activity, view);
        center.getEmailBindCode(activity, email);
        String mail = "e-mail to " + email + ": code (\\d+)";
        waitFor(() -> printedCode(mail) != null);
        // Drops everything recorded so far, so the wait below can only be met by the bind itself.
        answers.clear();
        center.bindEmailNew(activity, email, printedCode(mail));
        waitFor(() -> answers.contains("ok"));
    }

    protected Dialog latestDialog() {
        // Robolectric's most recently shown dialog, for tests whose SDK code opens a dialog
        // itself.
        return ShadowDialog.getLatestDialog();
    }

    /** The last code the server printed that matches regex (group 1), as a user reads it. */
    protected String printedCode(String regex) {
        // Scans the whole captured output on each call and keeps the last match, so when a code is
        // issued twice for the same target the newer one wins. For example, with "code 1111" and
        // then "code 2222" printed, it returns "2222". Returns null when nothing matches, which
        // waitFor callers treat as not printed yet.
        Matcher m = Pattern.compile(regex).matcher(printed.toString());
        String found = null;
        while (m.find()) {
            found = m.group(1);
        }
        return found;
    }
}
