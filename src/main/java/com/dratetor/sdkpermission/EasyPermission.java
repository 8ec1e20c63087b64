/*
 * Requests Android runtime permissions and turns the outcome into a call on one of three
 * callbacks. A caller builds an instance with with(), sets the permissions and a request code,
 * then calls request(). If every permission is already granted, the success callback fires at once
 * and the system is not asked. Otherwise the system dialog is shown, and the activity must pass
 * its onRequestPermissionsResult arguments to handleResult on the same instance. That instance
 * matters because handleResult only acts on the request code that requestPermissions stored.
 */
package com.dratetor.sdkpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obbedex.ft_logger.LogProxy;

/**
 * 运行时权限申请：EasyPermission.with(activity, callback).permissions(...).code(n).request()，
 * 结果由activity的onRequestPermissionsResult交给handleResult。
 */
public class EasyPermission {

    private static final String TAG = "EasyPermission";

    /**
     * Must be an Activity when request() is used, because request() casts it.
     */
    private final Context context;
    private final PermissionResultCallBack callBack;
    /**
     * Starts empty, so calling request() without setting permissions finds nothing ungranted and
     * calls success right away.
     */
    private String[] permissions = new String[0];
    private int requestCode;

    private EasyPermission(Context context, PermissionResultCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public static EasyPermission with(Context context, PermissionResultCallBack callBack) {
        return new EasyPermission(context, callBack);
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public EasyPermission code(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        requestPermissions((Activity) context, permissions, requestCode);
    }

    /** 已全部授予时直接回调成功，否则向系统申请。 */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
        // One permission that is not granted is enough to need the dialog, so the loop stops at
        // the first one.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callBack.onBasicPermissionSuccess();
            return;
        }
        LogProxy.d(TAG, "request " + requestCode);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** 处理本次申请（requestCode相同）的结果。 */
    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes belong to other requests and are ignored, so no callback
        // fires.
        if (requestCode != this.requestCode) {
            return;
        }
        // 结果为空：系统取消了本次申请（如另一申请未结束），按拒绝处理
        boolean denied = grantResults == null || grantResults.length == 0;
        boolean neverAsk = false;
        for (int i = 0; i < permissions.length; i++) {
            // Entries past the end of grantResults count as not granted.
            boolean granted = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied = true;
                // A denied permission for which the system would show no rationale counts as
                // never-ask, and one such permission turns the whole result into the settings
                // case. For example, grants [GRANTED, DENIED] with rationale true for the second
                // give onBasicPermissionFailed; with rationale false they give
                // onBasicPermissionFailedNeedRational.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        if (!denied) {
            callBack.onBasicPermissionSuccess();
        } else if (neverAsk) {
            callBack.onBasicPermissionFailedNeedRational();
        } else {
            callBack.onBasicPermissionFailed();
        }
    }
}
