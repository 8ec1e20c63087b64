package sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.tool.GameProxyToolComponent;
import com.facebook.react.ReactInstanceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gf.sdk.client.browser.HWYConstant;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.dock.Dock;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdk.stub.accountserver.AccountServer;
import sdk.stub.ad.AdPlugin;

/**
 * The program's start: Robolectric boots the app from its manifest (BJMApplication), and this class plays
 * the host that loads the SDK. It starts the account-server stand-in on 127.0.0.1 and points the SDK at it,
 * sends doInit and doLogin as a game does and plays the player, who registers on the login screen when it offers
 * that (not on the one-click page). Run it
 * with ./start; router events to send follow as arguments, each a
 * name and, optionally, its JSON params, or name=text for a plain string:
 * ./start doEnterGame '{"roleId":"1"}' getBatteryLevel setLanguage=en
 * A name js:Module.method with a JSON array of arguments plays a call from the JS side of React Native:
 * ./start js:RnSdkModule.getTryKey '[]'
 * tap:idName or tap:text taps that view of the SDK's screen in front (a link inside a longer text where it shows text); type:idName=text clears a field and types
 * into it key by key (type:idName=@code: the last code the account server sent, an image code too).
 * browser:init and browser:openUrl=<url> play the game's calls of the H5 browser, page:<handler> with its data
 * plays the page calling a bridge handler, unity:<method> with its JSON (or =text, or a JSON array of the
 * arguments) plays Unity calling the downloader plugin. {site} in any of them stands for the local site the
 * host starts (LocalSite), {files} for the app's files folder:
 * ./start browser:openUrl={site}/index.html page:getParams unity:_DownloaderStop=res.bin
 * host:background and host:foreground send the activity in front and the process to the background and back;
 * the host runs the services the SDK starts (one that stopped itself is destroyed; the next start runs a new one).
 * app:intent {extras} plays another app (the HWY app handing over a login) launching the game with these extras,
 * app:broadcast {"action":..,"data":..} a system broadcast (numbers and booleans stay so; "data" as a text is the
 * URI, as a JSON object an extra); @token and @uid stand for the logged-in account's, @code (anywhere) for the
 * last code the account server sent (SMS, e-mail or image code). With "pp" and "pwd", the other app signs in as pp
 * at the account server (signing up first if new) and hands over that account's live token and uid in place of pwd:
 * ./start app:intent '{"pp":"helper01","pwd":"secret2","serverId":"s1","roleId":"r1"}' tap:切换 doLogin
 * WeChat and the HWY app are installed; app:wechat {"errCode":0,"code":..} answers the last request the SDK sent WeChat.
 * Activities open and close in Android's order: the one in front pauses while one opens over it; when one closes,
 * the one really under it resumes first, then the closed one is destroyed (WeChat's callback activity too).
 * The screen in front is the most recent dialog still showing over the activity in front, else that activity;
 * tap: on an item of a list clicks it as the list does, press:x long-presses, copy:text puts text on the clipboard;
 * screen:<page class> opens an SDK page full-screen in BJMGFActivity, as the SDK's pages open one another.
 * Device and other apps (DeviceDriver): device:grant / device:deny answer the last permission request (with
 * =perm,... the player set these in the settings), app:result {"requestCode":..,"resultCode":..,"extras":{..}}
 * hands the activity in front another app's result, camera:path (or camera:qr:text) points the camera at a
 * picture, device:offline / device:online, device:days=N, device:sim=number (a SIM, none before it; the carrier
 * delivers the SMS the phone sends to the account server's SMS gateway, one-key login reads the number),
 * device:uninstall=package (the player uninstalls an app, e.g. the HWY app com.GF.platform),
 * device:service=class (a service runs), device:log=text
 * (the device log's lines with it), device:files (external storage), app:hwy {"pp":..,"pwd":..} (the HWY app,
 * signed in with that account, answers the SDK's login request). page:go=url and page:object.method [args] play a page in
 * a WebView of the screen in front (a redirect; a call of a JS interface it was given). view:Manager {props}
 * creates an RN view as JS does and shows it in the game's activity; type:<tag>=text types into it.
 * server:latestVersion {"versionCode":..,"versionName":..,"url":..} makes the account server offer an update;
 * setting:key=value sets a key of the SDK's settings (the HWY params), as a game's project does. device:sim and
 * setting: leading the arguments are the phone and the project as the game starts (before doInit):
 * ./start device:sim=13900000001 setting:one_key_show_flag=1 tap:本机号码一键登录
 * Toasts are printed as [screen] toast text.
 * The settings' domains point at the account server and the local site. The host prints when the game's
 * activity finished, the process was asked to end, and where the dock's ball is (in which activity, if not the game's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GameHost.LoadingWebView.class)
public class GameHost {

    private int shownUnity;
    private int shownGame;
    private String shownScreen = "";
    /** The game's activity and the activities opened over it, bottom first, as Android stacks them. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Activity gameActivity;
    private boolean shownFinished;
    private String shownDock = "";
    private int shownToasts;

    /** The last code the account server printed for the player (an SMS, an e-mail or an image code); @code in an argument stands for it. */
    private String printedCode = "";
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;

    @Test
    public void start() throws Exception {
        PrintStream console = System.out;
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                console.println(line);
                Matcher m = Pattern.compile("^\\[account-server] .*code (?:for \\S+: )?(\\d+)").matcher(line);
                printedCode = m.find() ? m.group(1) : printedCode;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] started " + app.getClass().getName() + " " + app.getPackageName());
        // the game bundles ad plug-ins (stand-ins): AdRouterModule autowires them by alias, event 68 finds Toutiao by title
        ComponentProcess.initComponent(new AdPlugin("gdt"), 0, "gdt");
        ComponentProcess.initComponent(new AdPlugin("toutiao"), 0, "toutiao", "sdk.proxy.component.ToutiaoComponent");
        ComponentProcess.initComponent(new AdPlugin("kuaishouad"), 0, "kuaishouad");
        for (ComponentPool.Registration r : ComponentPool.getInstance().getRegistrations()) {
            System.out.println("[host] component " + r.component.getClass().getName() + " priority=" + r.priority
                    + " group=" + r.group + " names=" + r.names);
        }
        GameProxyToolComponent proxy = (GameProxyToolComponent) ComponentPool.getInstance()
                .getComponent(GameProxyToolComponent.class.getName());

        shownUnity = UnityPlayer.sentMessages.size();
        shownGame = proxy == null ? 0 : proxy.getMessages().size();
        AccountServer server = AccountServer.start(0);
        System.out.println("[host] account server " + server.getBaseUrl());
        LocalSite site = new LocalSite();
        pointSettings(app, server, site);
        System.out.println("[host] site " + site.getBaseUrl() + ": /res.bin (10485760 bytes, segment CRCs "
                + site.crcs("/res.bin") + "), /logo.png, /agreement.html, red-dot notify " + LocalSite.NOTIFY_PATH);
        WechatDriver.install(app);
        DeviceDriver.setUp(app, server.getBaseUrl());
        List<String[]> events = parse(System.getProperty("host.args", ""));
        // device:sim and setting: leading the arguments are the phone and the game's project as the game starts
        int leading = 0;
        for (; leading < events.size() && (events.get(leading)[0].equals("device:sim") || events.get(leading)[0].startsWith("setting:")); leading++) {
            phoneOrSetting(app, events.get(leading)[0], events.get(leading)[1]);
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = game.get();
        gameActivity = activity;
        stack.add(game);
        send(proxy, "doInit", null);
        send(proxy, "doLogin", null);
        settle(2500);
        // The player registers on the SDK's login screen when it offers that (not the one-click page): taps 注册账号,
        // types a name and a password, taps 注册并登录.
        if (see("注册账号") != null) {
            System.out.println("[player] registers hwyplayer / secret1");
            tap("注册账号", false);
            View dialog = screenView();
            ((EditText) dialog.findViewById(R.id.bjmgf_sdk_register_account)).setText("hwyplayer");
            ((EditText) dialog.findViewById(R.id.bjmgf_sdk_register_pwd)).setText("secret1");
            tap("注册并登录", false);
            settle(0);
        }
        printReceived(proxy);
        String files = app.getFilesDir().getPath();
        for (String[] event : events.subList(leading, events.size())) {
            String name = event[0].replace("{site}", site.getBaseUrl()).replace("{files}", files).replace("@code", printedCode);
            String params = event[1] == null ? null
                    : event[1].replace("{site}", site.getBaseUrl()).replace("{files}", files).replace("@code", printedCode);
            if (name.startsWith("js:")) {
                callJs(proxy, name.substring(3), params);
            } else if (name.startsWith("screen:")) {
                // an SDK page by class name, full-screen in BJMGFActivity, as the SDK's pages open one another
                activity.startActivity(new Intent(activity, BJMGFActivity.class).putExtra(BJMGFActivity.PAGE_CLASS_NAME_KEY, name.substring(7)));
                settle(0);
            } else if (name.startsWith("tap:") || name.startsWith("press:")) {
                tap(name.substring(name.indexOf(':') + 1), name.startsWith("press:"));
                printReceived(proxy);
            } else if (name.startsWith("type:")) {
                type(name.substring(5), params);
            } else if (name.startsWith("browser:") || name.startsWith("page:")) {
                if (name.equals("browser:init")) {
                    System.out.println("[game] -> HWYBrowser.init " + params);
                    PageDriver.init(params);
                } else if (name.equals("browser:openUrl")) {
                    System.out.println("[game] -> HWYBrowser.openUrl " + params);
                    PageDriver.openUrl(activity, params);
                    // the browser opens over the game's activity, as the SDK's other screens do
                    settle(0);
                    PageDriver.loaded(frontActivity());
                } else {
                    PageDriver.call(name.substring(name.indexOf(':') + 1), params, screenView());
                }
                settle(0);
                PageDriver.printReceived();
                printReceived(proxy);
            } else if (name.equals("host:background") || name.equals("host:foreground")) {
                System.out.println("[host] the game goes to the " + name.substring(5));
                // the activity in front leaves the screen (or comes back) and the process with it
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                        app.getPackageName(), android.os.Process.myPid(), null);
                if (name.endsWith("background")) {
                    stack.get(stack.size() - 1).pause().stop();
                    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
                } else {
                    stack.get(stack.size() - 1).restart().resume();
                    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
                shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
                runStartedServices();
                printReceived(proxy);
            } else if (name.equals("app:wechat")) {
                Intent answer = WechatDriver.answer(JSON.parseObject(params));
                if (answer != null) {
                    open(answer);
                }
                settle(0);
                printReceived(proxy);
            } else if (name.equals("app:intent") || name.equals("app:broadcast")) {
                PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
                JSONObject extras = JSON.parseObject(passPort == null ? params
                        : params.replace("@token", passPort.getToken()).replace("@uid", passPort.getUid()));
                DeviceDriver.signIn(extras);
                Intent intent = new Intent(extras.getString("action"));
                // "data" as a text is the intent's URI; as a JSON object it is an extra (the HWY app's answer)
                if (extras.get("data") instanceof String) {
                    intent.setData(Uri.parse(extras.getString("data")));
                }
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (key.equals("action") || key.equals("data") && value instanceof String) {
                        continue;
                    }
                    if (value instanceof Integer) {
                        intent.putExtra(key, (int) value);
                    } else if (value instanceof Long) {
                        intent.putExtra(key, (long) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, (boolean) value);
                    } else {
                        intent.putExtra(key, extras.getString(key));
                    }
                }
                System.out.println("[app] " + name.substring(4) + " " + extras);
                if (name.endsWith("intent")) {
                    game.newIntent(intent);
                } else {
                    app.sendBroadcast(intent);
                }
                settle(0);
                printReceived(proxy);
            } else if (name.startsWith("device:") || name.startsWith("camera:") || name.startsWith("copy:")
                    || name.equals("app:result") || name.equals("app:hwy")) {
                DeviceDriver.call(name, params, frontActivity(), screenView());
                settle(0);
                printReceived(proxy);
            } else if (name.startsWith("view:")) {
                ReactHelperProtocol host = (ReactHelperProtocol) ComponentPool.getInstance()
                        .getComponent(ReactHelperProtocol.class.getName());
                View view = JsDriver.createView((ReactInstanceManager) host.getReactInstanceManager(), name.substring(5), params);
                if (view != null) {
                    // RN shows its views in the game's activity
                    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                settle(0);
                printReceived(proxy);
            } else if (name.equals("server:latestVersion")) {
                JSONObject latest = JSON.parseObject(params);
                System.out.println("[account-server] offers version " + latest);
                server.setLatestVersion(latest.getIntValue("versionCode"), latest.getString("versionName"), latest.getString("url"));
            } else if (name.startsWith("setting:")) {
                phoneOrSetting(app, name, params);
            } else if (name.startsWith("unity:")) {
                // downloads go on while the next calls come, as in a game
                UnityDriver.call(activity, name.substring(6), params);
                shadowOf(Looper.getMainLooper()).idle();
                runStartedServices();
                printReceived(proxy);
            } else {
                send(proxy, name, params);
            }
        }
        settle(0);
        // the downloads Unity started run to their end (at most 30 s more)
        for (long end = System.currentTimeMillis() + 30000; UnityDriver.downloading() && System.currentTimeMillis() < end; ) {
            settle(0);
        }
        runStartedServices();
        printReceived(proxy);
        site.stop();
        server.stop();
    }

    /**
     * The settings a game's project gives the SDK (its HWY params, the universal domain, the browser's red-dot
     * URL), pointed at this machine: the account-server stand-in and the local site.
     */
    private static void pointSettings(Application app, AccountServer server, LocalSite site) {
        JSONObject hwy = SdkSettings.hwyParams(app);
        hwy.put("sdk_domain", server.getBaseUrl());
        hwy.put("benefit_domain", server.getBaseUrl());
        hwy.put("ad_product_url", server.getBaseUrl() + "/ad/");
        hwy.put("custom_url", server.getBaseUrl() + "/appeal");
        hwy.put("user_agreement_url", site.getBaseUrl() + "/agreement.html");
        ProxyPool.getInstance().getComponentSettings("universal").put("domain", "127.0.0.1:" + server.getPort());
        ProxyPool.getInstance().getComponentSettings(HWYConstant.SETTINGS_KEY)
                .put(HWYConstant.REDDOT_URL_SETTING, site.getBaseUrl() + LocalSite.NOTIFY_PATH);
    }

    /** device:sim puts a SIM in the phone; setting:key=value sets a key of the SDK's settings (the HWY params). */
    private static void phoneOrSetting(Application app, String name, String params) {
        if (name.equals("device:sim")) {
            DeviceDriver.call(name, params, null, null);
        } else {
            System.out.println("[host] setting " + name.substring(8) + " = " + params);
            SdkSettings.hwyParams(app).put(name.substring(8), params);
        }
    }

    /** Calls Module.method as JS does, through the RN host component's instance manager. */
    private void callJs(GameProxyToolComponent proxy, String target, String jsonArguments) {
        ReactHelperProtocol host = (ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName());
        int dot = target.lastIndexOf('.');
        if (host == null || dot < 0) {
            System.out.println("[js] cannot call " + target + (host == null ? ": no RN host" : ""));
            return;
        }
        JsDriver.call((ReactInstanceManager) host.getReactInstanceManager(), target.substring(0, dot),
                target.substring(dot + 1), jsonArguments);
        settle(0);
        printReceived(proxy);
    }

    /**
     * Runs the services the SDK started, as Android does (Robolectric leaves it to the host): one instance each
     * while it runs; one that stopped itself is destroyed, and the next start runs a new one.
     */
    private void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("[host] runs service " + name + " " + intent.getExtras());
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++serviceStarts);
            Notification shown = shadowOf(service.get()).getNotificationShouldRemoved() ? null
                    : shadowOf(service.get()).getLastForegroundNotification();
            System.out.println("[host] service " + (shadowOf(service.get()).isStoppedBySelf() ? "stopped itself" : "runs")
                    + (shown == null ? "" : ", foreground notification " + shadowOf(service.get()).getLastForegroundNotificationId()
                    + " \"" + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + "\""));
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                services.remove(name);
            }
        }
    }

    /** Sends one event as the game does, lets the main thread run, and prints what came back. */
    private void send(GameProxyToolComponent proxy, String name, String params) {
        System.out.println("[game] -> " + name + (params == null ? "" : " " + params));
        Object value = ServiceLoader.eventHandler(name, params);
        settle(0);
        System.out.println("[game] <- " + name + " returned \"" + value + "\"");
        printReceived(proxy);
    }

    /**
     * Runs the main thread until the SDK's answers (they come from the account server) have arrived:
     * at least minimum ms, then until quiet for 800 ms, at most 4 s; then prints the page or the texts of a
     * screen the SDK opened.
     */
    private void settle(long minimum) {
        long start = System.currentTimeMillis();
        long quietSince = start;
        int seen = UnityPlayer.sentMessages.size();
        while (System.currentTimeMillis() - start < 4000 && (System.currentTimeMillis() - quietSince < 800 || System.currentTimeMillis() - start < minimum)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (UnityPlayer.sentMessages.size() != seen) {
                seen = UnityPlayer.sentMessages.size();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        closeFinished();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null && started.getComponent().getPackageName().equals(WechatDriver.PACKAGE)) {
            WechatDriver.received(started);
        } else if (started != null && started.getComponent() != null) {
            open(started);
        } else if (started != null) {
            System.out.println("[screen] opens " + started);
        }
        if (ShadowToast.shownToastCount() > shownToasts) {
            shownToasts = ShadowToast.shownToastCount();
            System.out.println("[screen] toast " + ShadowToast.getTextOfLatestToast());
        }
        View top = screenView();
        if (top != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(top, texts);
            String shown = String.join(" | ", texts);
            if (!texts.isEmpty() && !shown.equals(shownScreen)) {
                shownScreen = shown;
                System.out.println("[screen] " + shown);
            }
            // each load of a page of the screen in front (an SDK activity's or a dialog's), the same address again too
            WebView page = DeviceDriver.find(top, WebView.class);
            LoadingWebView loading = page == null ? null : Shadow.extract(page);
            String loaded = loading == null || loading.loads == 0 ? null : loading.getLastLoadedUrl();
            if (loaded != null) {
                loading.loads = 0;
                System.out.println("[screen] loads " + loaded);
                // with the network cut the page cannot load, and the WebView tells its client
                if (loaded.startsWith("http") && RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                    System.out.println("[screen] cannot load it: no network");
                    shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", loaded);
                }
            }
        }
        // the carrier delivers an SMS the phone sent; the SDK asks the server for its result seconds later
        if (DeviceDriver.deliverSms()) {
            settle(3500);
        }
    }

    /**
     * Opens the activity an intent starts over the one in front, in Android's order (Robolectric leaves it to the
     * host): the one in front pauses, the new one is created and shown, then the one below stops. One that
     * finishes while it is created (WeChat's callback activity) is not shown: the one below resumes, then it is
     * destroyed.
     */
    private void open(Intent started) {
        System.out.println("[screen] opens " + started.getComponent().getClassName() + " " + started.getExtras());
        Class<? extends Activity> type;
        try {
            type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[screen] no class " + e.getMessage());
            return;
        }
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        below.pause();
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, started).create();
        if (opened.get().isFinishing()) {
            System.out.println("[screen] closes " + type.getName());
            below.resume();
            opened.destroy();
            return;
        }
        stack.add(opened);
        opened.start().postCreate(null).resume().visible();
        below.stop();
    }

    /**
     * Closes the screens the player (or the SDK) finished, as Android does: when the one on top closes, the one
     * really under it (the top one left) resumes first; then each closed one is destroyed.
     */
    private void closeFinished() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        List<ActivityController<? extends Activity>> closed = new ArrayList<>();
        for (ActivityController<? extends Activity> each : stack.subList(1, stack.size())) {
            if (each.get().isFinishing()) {
                closed.add(each);
            }
        }
        stack.removeAll(closed);
        if (closed.contains(top)) {
            top.pause();
            stack.get(stack.size() - 1).restart().resume();
        }
        for (ActivityController<? extends Activity> each : closed) {
            System.out.println("[screen] closes " + each.get().getClass().getName());
            (each == top ? each.stop() : each).destroy();
        }
    }

    /** The screen in front: the most recent dialog that still shows over the activity in front, else that activity. */
    private View screenView() {
        Activity front = frontActivity();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == front)) {
                return dialog.getWindow().getDecorView();
            }
        }
        return front.getWindow().getDecorView();
    }

    /** The activity on top that is not finishing (the last one opened that is still there), else the game's. */
    private Activity frontActivity() {
        for (int i = stack.size() - 1; i > 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return gameActivity;
    }

    /** The view with this id name, or with this number as its id (the tag of a view JS created). */
    private static View findById(View top, String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = idName.matches("\\d+") ? Integer.parseInt(idName)
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return top == null || id == 0 ? null : top.findViewById(id);
    }

    /** Types text into the field of the SDK's screen with this id name: clears it, then key by key, as a player does. */
    private void type(String idName, String text) {
        View field = see(idName);
        if (field instanceof ViewGroup) {
            ArrayList<View> inside = new ArrayList<>();
            field.addFocusables(inside, View.FOCUS_DOWN);
            inside.removeIf(each -> !(each instanceof TextView));
            field = inside.isEmpty() ? null : inside.get(0);
        }
        if (!(field instanceof TextView)) {
            System.out.println("[player] sees no field " + idName);
            return;
        }
        System.out.println("[player] types " + text + " into " + idName);
        TextView typed = (TextView) field;
        if (typed.length() > 0) {
            typed.setText("");
        }
        // a field may check each key (the ID field keeps only what grows by one legal character)
        text.codePoints().forEach(key -> typed.append(new String(Character.toChars(key))));
    }

    /**
     * Taps (or long-presses) the view of the screen in front with this id name, else the one that shows this
     * text; an item of a list is clicked as its list clicks it.
     */
    private void tap(String text, boolean longPress) {
        System.out.println("[player] " + (longPress ? "presses " : "taps ") + text);
        View view = see(text);
        if (view == null) {
            System.out.println("[player] sees no " + text);
            return;
        }
        for (View item = view; !longPress && item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                settle(0);
                return;
            }
        }
        // a link inside a longer text (an agreement's title) is clicked where it shows the text
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : "";
        int at = shown.toString().indexOf(text);
        ClickableSpan[] links = !longPress && at >= 0 && shown instanceof Spanned
                ? ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class) : new ClickableSpan[0];
        if (links.length > 0) {
            links[0].onClick(view);
            settle(0);
            return;
        }
        while (!(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        settle(0);
    }

    /**
     * The view of the screen in front with this id name, else the one that shows this text (exactly, if one
     * does; a picture by the word that describes it), as far as it is shown; the player waits up to three seconds for it to show.
     */
    private View see(String text) {
        for (int waited = 0; ; waited++) {
            View top = screenView();
            View byId = findById(top, text);
            if (byId != null && byId.isShown()) {
                return byId;
            }
            ArrayList<View> found = new ArrayList<>();
            top.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            for (View each : found) {
                if (each instanceof TextView && ((TextView) each).getText().toString().equals(text)
                        || each instanceof ImageView && text.contentEquals(each.getContentDescription())) {
                    return each;
                }
            }
            if (!found.isEmpty() || waited == 3) {
                return found.isEmpty() ? null : found.get(0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle(0);
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // a picture fetched from an address shows as its size
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap picture = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            texts.add("picture " + picture.getWidth() + "x" + picture.getHeight());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getContentDescription() != null) {
            // a picture of the SDK's own, by the word that describes it
            texts.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void printReceived(GameProxyToolComponent proxy) {
        printHost();
        while (shownUnity < UnityPlayer.sentMessages.size()) {
            System.out.println("[game] received " + UnityPlayer.sentMessages.get(shownUnity++));
        }
        if (proxy == null) {
            return;
        }
        while (shownGame < proxy.getMessages().size()) {
            GameProxyToolComponent.GameMessage message = proxy.getMessages().get(shownGame++);
            if (!GameProxyToolComponent.UNITY_METHOD.equals(message.getEventName())) {
                System.out.println("[game] received " + message);
            }
        }
    }

    /** Prints what the game's host sees change: its activity finished, the process asked to end, the dock moved. */
    private void printHost() {
        if (!shownFinished && gameActivity != null && gameActivity.isFinishing()) {
            shownFinished = true;
            System.out.println("[host] the game's activity finished");
        }
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ShadowProcess.clearKilledProcesses();
            System.out.println("[host] the process was asked to end (Process.killProcess)");
        }
        Dock dock = BJMGFSdk.getDefault().getDockManager().getDock();
        String shown = "";
        if (dock != null && dock.isShowing()) {
            // the dock's own ball, in whichever activity the dock was made
            View ball = ReflectionHelpers.getField(dock, "ball");
            shown = (!(ball.getLayoutParams() instanceof FrameLayout.LayoutParams) ? "shown" : "at x=" + ball.getX()
                    + " y=" + ball.getY() + " gravity=" + Integer.toHexString(((FrameLayout.LayoutParams) ball.getLayoutParams()).gravity))
                    + (ball.getContext() == gameActivity ? "" : " in " + ball.getContext().getClass().getName())
                    + ", float menu position " + Arrays.toString(AppInfoData.getFloatMenuPreferences());
        }
        if (!shown.equals(shownDock)) {
            shownDock = shown;
            System.out.println("[dock] " + (shown.isEmpty() ? "hidden" : shown));
        }
    }

    /** A WebView that counts its loads, so that the host notices each one, the same address loaded again too. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        int loads;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            loads++;
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    /**
     * Names and JSON objects (or arrays), separated by blanks; a JSON value follows the name it belongs to, and
     * name=text gives the event a plain string.
     */
    static List<String[]> parse(String args) {
        List<String[]> events = new ArrayList<>();
        int i = 0;
        int n = args.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(args.charAt(i))) i++;
            if (i >= n) break;
            int start = i;
            while (i < n && !Character.isWhitespace(args.charAt(i))) i++;
            String name = args.substring(start, i);
            int eq = name.indexOf('=');
            if (eq > 0) {
                events.add(new String[]{name.substring(0, eq), name.substring(eq + 1)});
                continue;
            }
            while (i < n && Character.isWhitespace(args.charAt(i))) i++;
            String params = null;
            if (i < n && (args.charAt(i) == '{' || args.charAt(i) == '[')) {
                int depth = 0;
                boolean quoted = false;
                start = i;
                for (; i < n; i++) {
                    char c = args.charAt(i);
                    if (quoted) {
                        if (c == '\\') i++;
                        else if (c == '"') quoted = false;
                    } else if (c == '"') {
                        quoted = true;
                    } else if (c == '{' || c == '[') {
                        depth++;
                    } else if ((c == '}' || c == ']') && --depth == 0) {
                        i++;
                        break;
                    }
                }
                params = args.substring(start, i);
            }
            events.add(new String[]{name, params});
        }
        return events;
    }
}
