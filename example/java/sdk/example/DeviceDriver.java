package sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvivel.foundation.utils.FileUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import org.reactnative.camera.CameraModule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Plays the player's phone and the other apps on it where the SDK waits for them, through Robolectric's
 * shadows: the player's answer to a runtime-permission request (device:grant, device:deny; with =perm,... the
 * player has granted or refused these in the settings), another app handing an activity result back
 * (app:result), the network (device:offline, device:online), days passing (device:days=N), the clipboard
 * (copy:text), what the camera is pointed at (camera:path of a picture, or camera:qr:text, a QR code of
 * that text), a SIM with a number (device:sim=number: the carrier delivers each SMS the phone sends to the
 * SMS gateway, the account server's, and the system reports it sent), an app the player uninstalls
 * (device:uninstall=package), a service that runs (device:service=class,
 * a cheat tool's), the device log (device:log=text: its lines that hold the text), the files on external storage
 * (device:files) and the HWY app signed in, answering the SDK's login request (app:hwy {"pp":..,"pwd":..}), or
 * another app signed in, handing over its token (app:intent {"pp":..,"pwd":..}).
 * The phone has mounted external
 * storage with room, a camera with a flash and the HWY app installed, and no SIM until device:sim.
 */
final class DeviceDriver {

    static final String HWY_APP = "com.GF.platform";
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private static ShadowActivity.PermissionsRequest answered;
    private static NetworkInfo network;
    private static String accountServer;
    private static String simNumber;
    private static ShadowSmsManager.TextSmsParams delivered;

    private DeviceDriver() {
    }

    /** Installs an app (its package) on the phone. */
    static void install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The phone; accountServer also plays the SMS gateway and the server the HWY app signs in at. */
    static void setUp(Application app, String accountServer) {
        DeviceDriver.accountServer = accountServer;
        install(app, HWY_APP);
        // no SIM until device:sim puts one in
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(FileUtil.SDCardRoot).mkdirs();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // Android's part: binding FileDownloader's service (the update's download) hands back its binder
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), Robolectric.buildService(
                FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
    }

    /** One form; front is the activity in front, screen the view of the screen in front. */
    static void call(String name, String params, Activity front, View screen) {
        Application app = RuntimeEnvironment.getApplication();
        if (name.equals("device:grant") || name.equals("device:deny")) {
            answerPermissions(app, name.endsWith("grant"), params, front);
        } else if (name.equals("app:result")) {
            JSONObject result = JSON.parseObject(params);
            Intent data = new Intent();
            JSONObject extras = result.getJSONObject("extras");
            if (extras != null) {
                extras.forEach((key, value) -> data.putExtra(key, String.valueOf(value)));
            }
            System.out.println("[app] hands " + front.getClass().getSimpleName() + " the result of request "
                    + result.getIntValue("requestCode") + ": " + result.getIntValue("resultCode") + " " + data.getExtras());
            shadowOf(front).callOnActivityResult(result.getIntValue("requestCode"), result.getIntValue("resultCode"), data);
        } else if (name.equals("device:offline") || name.equals("device:online")) {
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            if (name.endsWith("offline")) {
                network = cm.getActiveNetworkInfo() == null ? network : cm.getActiveNetworkInfo();
            }
            shadowOf(cm).setActiveNetworkInfo(name.endsWith("offline") ? null : network);
            System.out.println("[device] network " + (cm.getActiveNetworkInfo() == null ? "cut" : "back"));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (name.equals("app:hwy")) {
            // the HWY app signs in at the account server as its client does (its own token) and answers the SDK's login request
            JSONObject account = JSON.parseObject(params);
            JSONObject signedIn = signIn("the HWY app", account.getString("pp"), account.getString("pwd"), false);
            if (signedIn == null) {
                return;
            }
            String data = "{\"uid\":\"" + signedIn.getString("uid") + "\",\"token\":\"" + signedIn.getString("token") + "\"}";
            System.out.println("[app] the HWY app, signed in as " + account.getString("pp") + ", answers " + data);
            app.sendBroadcast(new Intent("com.GF.platform.authorization.login").putExtra("data", data));
        } else if (name.equals("device:sim")) {
            simNumber = params;
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(params);
            // the carrier by the number's segment: China Telecom, China Unicom, else China Mobile
            String operator = params.matches("1(33|49|53|7[37]|8[019]|99)\\d*") ? "46003"
                    : params.matches("1(3[0-2]|45|5[56]|66|7[56]|8[56])\\d*") ? "46001" : "46000";
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
            System.out.println("[device] a SIM is in, number " + params + ", operator " + operator);
        } else if (name.equals("device:uninstall")) {
            // the player uninstalls an app; the system tells the apps that listen
            shadowOf(app.getPackageManager()).removePackage(params);
            System.out.println("[device] " + params + " is uninstalled");
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", params, null)));
        } else if (name.equals("device:service")) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.service = new ComponentName(params.substring(0, params.lastIndexOf('.')), params);
            shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(service));
            System.out.println("[device] the service " + params + " runs");
        } else if (name.equals("device:log")) {
            // as adb logcat shows them
            ShadowLog.getLogs().stream().filter(line -> (line.tag + ": " + line.msg).contains(params))
                    .forEach(line -> System.out.println("[log] " + line.tag + ": " + line.msg));
        } else if (name.equals("device:files")) {
            // as a file manager shows them
            Path root = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(Files::isRegularFile).forEach(file -> System.out.println("[device] external storage: "
                        + root.relativize(file) + " (" + file.toFile().length() + " bytes)"));
            } catch (IOException e) {
                System.out.println("[device] " + e);
            }
        } else if (name.equals("device:days")) {
            daysPass(app, Integer.parseInt(params));
        } else if (name.startsWith("copy:")) {
            // the text may hold a '=' (name=text split it off)
            String text = name.substring(5) + (params == null ? "" : "=" + params);
            System.out.println("[player] copies " + text);
            app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
        } else if (name.startsWith("camera:")) {
            String path = name.substring(7) + (params == null ? "" : "=" + params);
            QRCodeView camera = find(screen, QRCodeView.class);
            System.out.println("[device] the camera is pointed at " + path
                    + (camera == null ? " (no scanner on the screen in front)" : ""));
            // what a picture taken through react-native-camera shows
            CameraModule.pointedAt = picture(app, path);
            if (camera != null) {
                camera.decodeQRCode(CameraModule.pointedAt);
            }
        } else {
            System.out.println("[device] no form " + name);
        }
    }

    /**
     * The player answers the last runtime-permission request of the activity in front; with permission names,
     * the player has granted or refused these in the settings.
     */
    private static void answerPermissions(Application app, boolean grant, String names, Activity front) {
        if (names != null) {
            String[] permissions = names.split(",");
            if (grant) {
                shadowOf(app).grantPermissions(permissions);
            } else {
                shadowOf(app).denyPermissions(permissions);
            }
            System.out.println("[player] " + (grant ? "grants " : "refuses ") + names + " in the settings");
            return;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(front).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            System.out.println("[player] sees no permission request on " + front.getClass().getSimpleName());
            return;
        }
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(asked.requestedPermissions);
        }
        System.out.println("[player] " + (grant ? "grants " : "refuses ") + Arrays.toString(asked.requestedPermissions)
                + " (request " + asked.requestCode + ")");
        // the system's permission screen answers the request as Android does, so it ends and the next one can be asked
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(front).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
    }

    /**
     * The carrier delivers the last SMS the phone sent (from the SIM's number) to the SMS gateway, and the system
     * reports it sent to the app that sent it; false when there is no new one.
     */
    static boolean deliverSms() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms == null || sms == delivered) {
            return false;
        }
        delivered = sms;
        System.out.println("[device] sends SMS \"" + sms.getText() + "\" to " + sms.getDestinationAddress() + " from " + simNumber);
        System.out.println("[carrier] delivers it to the SMS gateway: " + post("/api/v1/sms/upstream?orderId="
                + URLEncoder.encode(sms.getText(), StandardCharsets.UTF_8) + "&mobile=" + simNumber));
        if (sms.getSentIntent() != null) {
            app.sendOrderedBroadcast(shadowOf(sms.getSentIntent()).getSavedIntent(), null, null, null, Activity.RESULT_OK, null, null);
        }
        return true;
    }

    /**
     * Another app hands over a live token of an account it signed in with: with "pwd" in its extras, it signs in
     * as "pp" at the account server as its client does (signing up first when the server has no such account)
     * and puts the uid and token it then holds in place of "pwd".
     */
    static void signIn(JSONObject extras) {
        String pwd = (String) extras.remove("pwd");
        JSONObject signedIn = pwd == null ? null : signIn("the other app", extras.getString("pp"), pwd, true);
        if (signedIn == null) {
            return;
        }
        System.out.println("[app] the other app is signed in as " + extras.getString("pp") + " (uid " + signedIn.getString("uid") + ")");
        extras.put("uid", signedIn.getString("uid"));
        extras.put("token", signedIn.getString("token"));
    }

    /** An app signs in as pp at the account server as its client does (signing up first if asked and new); its passport, else null. */
    private static JSONObject signIn(String app, String pp, String pwd, boolean signUp) {
        String query = "?pp=" + URLEncoder.encode(pp, StandardCharsets.UTF_8) + "&pwd=" + StringUtility.md5(pwd);
        String reply = post("/api/v1/user/login" + query);
        JSONObject signedIn;
        try {
            if (signUp && JSON.parseObject(reply).getIntValue("code") == 1004) {
                reply = post("/api/v1/user/register" + query);
            }
            signedIn = JSON.parseObject(JSON.parseObject(reply).getString("obj"));
        } catch (JSONException e) {
            signedIn = null;
        }
        if (signedIn == null) {
            System.out.println("[app] " + app + " cannot sign in as " + pp + ": " + reply);
        }
        return signedIn;
    }

    /** POSTs to the account server (the gateway's and the HWY app's requests); its answer. */
    private static String post(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(accountServer + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return e.toString();
        }
    }

    /** The picture at this path; qr:text, a picture of a QR code that holds the text. */
    private static String picture(Application app, String path) {
        if (!path.startsWith("qr:")) {
            return path;
        }
        File file = new File(app.getCacheDir(), "camera.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            BitMatrix code = new QRCodeWriter().encode(path.substring(3), BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("[device] " + e);
        }
        return file.getPath();
    }

    /** Days pass: every date the SDK saved in its settings (yyyy-MM-dd) lies that many days further back. */
    private static void daysPass(Application app, int days) {
        SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            if (!(e.getValue() instanceof String)) {
                continue;
            }
            Matcher m = DATE.matcher((String) e.getValue());
            StringBuffer moved = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(moved, LocalDate.parse(m.group()).minusDays(days).toString());
            }
            m.appendTail(moved);
            if (!moved.toString().equals(e.getValue())) {
                editor.putString(e.getKey(), moved.toString());
            }
        }
        editor.commit();
        System.out.println("[device] " + days + " days pass");
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
