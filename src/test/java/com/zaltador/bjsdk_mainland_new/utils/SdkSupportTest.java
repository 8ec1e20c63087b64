/*
 * Covers three platform-facing pieces. PermissionHelper asks for a runtime permission and gets the
 * answer back through Proxyer. AccountUtil and AccountSDUtil mirror saved accounts to a file on
 * external storage and restore them from it. PackageStateReceiver must be registered for
 * package-added broadcasts. Each test uses a Robolectric activity created with its test instance.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dratetor.router.launcher.Proxyer;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.obbedex.ft_fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions, the account file on external storage and the package receiver
 * the app registers.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSupportTest {

    /**
     * Built when JUnit creates the test instance, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void permissionIsAskedOnceAndTheAnswerComesBack() {
        List<String> answers = new ArrayList<>();
        IPermissionCallback callback = new IPermissionCallback() {
            @Override
            public void permissionSuccess(String param) {
                answers.add("granted " + param);
            }

            @Override
            public void permissionDeny(String param) {
                answers.add("denied " + param);
            }
        };
        PermissionHelper helper = PermissionHelper.getHelper(activity);
        // The permission is not granted yet, so this first request goes to the activity.
        helper.requestPermission(Manifest.permission.SEND_SMS, callback);
        assertEquals(Manifest.permission.SEND_SMS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // the game's activity hands the answer on, as a game does
        Proxyer.getInstance().onRequestPermissionsResult(PermissionHelper.CODE_DEFAULT_PERMISSION,
                new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        // By now the forwarded denial has reached permissionDeny. With the permission granted, the
        // second request reports success, so answers holds one denied and one granted entry, in
        // that order.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        helper.requestPermission(Manifest.permission.SEND_SMS, callback);
        assertEquals("[denied android.permission.SEND_SMS, granted android.permission.SEND_SMS]", answers.toString());
    }

    @Test
    public void savedAccountsAreMirroredToTheExternalFileAndRestoredFromIt() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage must be mounted and the SD root directory must exist before the account
        // file can be written.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        new java.io.File(com.jalvivel.foundation.utils.FileUtil.SDCardRoot).mkdirs();
        PassPort passPort = new PassPort();
        passPort.setUid("501");
        passPort.setPp("player50");
        passPort.setToken("t501");
        AccountUtil.saveAccount(activity, "501", JSON.toJSONString(passPort));
        // Reads the mirrored file back; the saved uid "501" maps to the same passport.
        AccountSDUtil.getInstance().initAccountInfo(activity);
        assertEquals("player50", AccountSDUtil.getInstance().getAccountList(activity).get("501").getPp());

        AccountUtil.remove(activity, "501");
        // Removing the account empties the local list, so the restore below can only come from the
        // external file.
        assertNull(AccountSharePUtils.getLocalAccountList(activity));
        AccountSDUtil.getInstance().initAccountInfo(activity);
        assertEquals("t501", AccountSharePUtils.getLocalAccountList(activity).get(0).getToken());
    }

    @Test
    public void installBroadcastOfAPackageReachesTheReceiver() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.zaltador.ProxyM_cn_cn.hwy_android"));
        // At least one receiver registered with the application for this intent must be a
        // PackageStateReceiver.
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(added).stream()
                .anyMatch(r -> r instanceof com.zaltador.bjsdk_mainland_new.component.PackageStateReceiver));
        activity.sendBroadcast(added);
        // The broadcast is delivered on the main looper, so the looper is idled to run the
        // receiver; the test passes if that run does not throw.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
