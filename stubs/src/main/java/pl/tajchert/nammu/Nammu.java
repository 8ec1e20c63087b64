/*
 * Stand-in for the nammu runtime-permission library (pl.tajchert:nammu), which no registry here
 * serves. A small working replacement on the platform API: a permission already granted answers at
 * once; otherwise the activity asks the system and the host passes the answer on through
 * onRequestPermissionsResult.
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

public class Nammu {
    private static final int REQUEST_BASE = 0x4e00;
    private static final SparseArray<PermissionCallback> pending = new SparseArray<PermissionCallback>();
    private static int nextRequest = 0;

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
            return;
        }
        int requestCode = REQUEST_BASE + (nextRequest++ % 0xff);
        pending.put(requestCode, callback);
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * The host activity's onRequestPermissionsResult hands the answer to the waiting callback.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
