/*
 * Drives EasyPermission through one camera request under Robolectric and records which of the
 * three callback methods fire in the shared results list. The test builds the request with with,
 * permissions and code, and checks the request code the shadow activity saw. It then feeds
 * handleResult a foreign code, a denial and a grant, and finally makes a second request for a
 * permission already granted. Assertions read results by position, so the callbacks must arrive in
 * exactly this order and no other call may add an entry.
 */
package com.dratetor.sdkpermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyPermissionTest {

    /**
     * Filled only by the callback below and read by index: entry 0 is the denial, entry 1 the
     * grant and entry 2 the immediate success.
     */
    private final List<String> results = new ArrayList<>();

    private final PermissionResultCallBack callBack = new PermissionResultCallBack() {
        @Override
        public void onBasicPermissionSuccess() {
            results.add("success");
        }

        @Override
        public void onBasicPermissionFailed() {
            results.add("failed");
        }

        @Override
        public void onBasicPermissionFailedNeedRational() {
            results.add("needRational");
        }
    };

    @Test
    public void requestAsksTheSystemAndTheAnswerPicksTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        EasyPermission permission = EasyPermission.with(activity, callBack).permissions(camera).code(666);
        permission.request();
        assertEquals(666, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, results.size());

        // Another request's answer is not ours.
        permission.handleResult(activity, 3156, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, results.size());

        // Denied and the system would not ask again: only the settings page can help.
        permission.handleResult(activity, 666, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("needRational", results.get(0));

        // Marks the camera permission as granted on the shadow application, which the second
        // request below relies on to succeed without asking the system.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        permission.handleResult(activity, 666, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("success", results.get(1));

        // Already granted: no system request, success straight away.
        EasyPermission.with(activity, callBack).permissions(camera).code(667).request();
        assertEquals(666, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("success", results.get(2));
    }
}
