package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for nammu's Nammu (runtime-permission helper library, not served here), called members
 * only: askForPermission answers at once when the permission is held, otherwise asks the system
 * and answers when the activity hands the result to onRequestPermissionsResult.
 */
public final class Nammu {

    private static final Map<Integer, PermissionCallback> waiting = new HashMap<>();
    private static int nextCode = 3100;

    private Nammu() {
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
            return;
        }
        int code = nextCode++;
        waiting.put(code, callback);
        activity.requestPermissions(new String[]{permission}, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = waiting.remove(requestCode);
        if (callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
