/*
 * Runs UpdateHelper.update the way the init screen does, with the update_mode setting in the
 * "domain_json" preference choosing the path. Mode 0 opens the URL in a browser chooser, and mode
 * 1 downloads the APK into an UpdateView page. Mode 2 picks between those two from the last digit
 * of the device's ANDROID_ID. setUp clears the helper singleton, shows a dialog with no page,
 * grants storage permission and binds FileDownloader's service inside the test process. The
 * download test serves the APK from a local HTTP server that honours Range requests, then drives
 * the main looper until the install intent appears.
 */
package com.obbedex.component.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obbedex.component.update.ui.UpdateView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;

/** Forced update as the init screen starts it (IInitView.openUpdateView -> UpdateHelper.update). */
@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {

    private Activity activity;
    private BJMGFDialog dialog;
    /**
     * Only the download test starts a server; tearDown stops it when one was set.
     */
    private HttpServer server;

    /** The init screen's dialog (InitDialog), whose page hands the UpdateBean on to UpdateHelper. */
    static class InitLikeDialog extends BJMGFDialog {
        InitLikeDialog(Activity activity) {
            super(activity, activity, 1);
        }

        /**
         * Left empty, so the dialog opens with no page, and getCurrentPage is non-null only after
         * UpdateHelper pushes UpdateView.
         */
        @Override
        protected void createPage() {
        }
    }

    @Before
    public void setUp() {
        // each test has its own external storage: let the singleton take this one's
        ReflectionHelpers.setStaticField(UpdateHelper.class, "updateHelper", null);
        activity = Robolectric.setupActivity(Activity.class);
        dialog = new InitLikeDialog(activity);
        dialog.show();
        // The download path writes the APK to external storage and needs this grant.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android's part: binding FileDownloader's service hands back the binder of the service it created
        Intent bind = new Intent(activity, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        // Hands FileDownloader the binder of the service built above when it binds, so the
        // download runs in this process.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The mode goes into "domain_json" before update runs, because the helper reads it from there.
     * The version "1.0.2" becomes part of the saved APK's name.
     */
    private void update(String mode, String url) {
        SpUtil.setStringValue(activity, "domain_json", "{\"update_mode\":\"" + mode + "\"}");
        UpdateBean bean = new UpdateBean();
        bean.setVersion("1.0.2");
        bean.setForceUpdateUrl(url);
        UpdateHelper.getInstance().update(activity, dialog.getManager(), dialog, bean);
    }

    /**
     * The browser path starts a chooser; this unwraps it to the inner ACTION_VIEW intent and
     * returns its URL.
     */
    private static String browserUrl(Intent started) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent view = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void browserModeOpensTheUrl() {
        update("0", "http://127.0.0.1:9/game.apk");
        assertEquals("http://127.0.0.1:9/game.apk", browserUrl(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void emptyUrlOnlyTellsTheUser() {
        // In download mode an empty URL shows only a toast: no activity is started and no page is
        // pushed.
        update("1", "");
        // The toast is checked only after queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("更新地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(dialog.getManager().getCurrentPage());
    }

    @Test
    public void downloadModeFetchesAndInstallsTheApk() throws Exception {
        // Fills 300,000 bytes with a varying pattern, so a chunk written at the wrong offset fails
        // the byte-for-byte comparison at the end.
        byte[] apk = new byte[300_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", ex -> {
            // A request with "bytes=1000-" gives from 1000 and to 299999, and the reply is 206
            // with "bytes 1000-299999/300000" and a length of 299,000. The -1 in split keeps the
            // empty text after "-", so an open-ended range leaves to at the last byte.
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = apk.length - 1;
            if (range != null && range.startsWith("bytes=")) {
                String[] r = range.substring(6).split("-", -1);
                from = Integer.parseInt(r[0]);
                if (!r[1].isEmpty()) {
                    to = Integer.parseInt(r[1]);
                }
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
            }
            // Without a Range header the whole body goes out with status 200.
            ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk, from, to - from + 1);
            }
        });
        server.start();
        // the device has room for the APK
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        String apkUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        // the download address is the URL-encoded part after "?"
        update("1", "http://127.0.0.1:9/update?" + URLEncoder.encode(apkUrl, "UTF-8"));
        // With a usable URL, download mode pushes UpdateView onto the dialog's page manager right
        // away.
        assertTrue(dialog.getManager().getCurrentPage() instanceof UpdateView);

        Intent install = null;
        // The download runs on other threads and reports through the main looper. Each round
        // advances looper time by 50 ms and sleeps 50 ms of real time, for at most 400 rounds.
        for (int i = 0; i < 400 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            install = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI ends in the same obbedex/<package>_<version>.apk path as the file
        // checked below.
        assertEquals("content://com.gf.p2ph5cncn.hwyad.hwy.installApkProvider/obbedex/com.gf.p2ph5cncn.hwyad.hwy_1.0.2.apk",
                install.getDataString());
        // The installer can open the content URI only with this read grant.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File saved = new File(Environment.getExternalStorageDirectory(), "obbedex/com.gf.p2ph5cncn.hwyad.hwy_1.0.2.apk");
        // An exact match shows that every ranged chunk landed at its offset.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        TextView tips = dialog.findViewById(R.id.ft_component_update_tips_textview);
        assertEquals("下载已完成，即将安装", tips.getText().toString());
    }

    @Test
    public void mode2PicksByDeviceIdLastDigit() {
        String url = "http://127.0.0.1:9/update?http://127.0.0.1:9/game.apk";
        // numeric id: an even last digit downloads, an odd one goes to the browser
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1234567");
        // "1234567" ends in 7, which is odd: the browser gets the whole URL, wrapper included, and
        // no page is pushed.
        update("2", url);
        assertEquals(url, browserUrl(shadowOf(activity).getNextStartedActivity()));
        assertNull(dialog.getManager().getCurrentPage());

        // "1234568" ends in 8, which is even: UpdateView is pushed and no activity starts.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1234568");
        update("2", url);
        assertTrue(dialog.getManager().getCurrentPage() instanceof UpdateView);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
