/*
 * Asks Android for runtime permissions on behalf of one Activity and reports each outcome to an
 * IPermissionCallback as success or denial, keyed by permission name. getHelper must be called
 * first: it stores the Activity in a static field, and the single shared instance then uses that
 * field and a static callback for every request, dialog and settings intent. When the system has
 * to show its own prompt, the answer arrives only if the host Activity forwards its
 * onRequestPermissionsResult here. The no-argument request reads the list from the app's manifest,
 * while the array form overwrites the static requestPermissions list that the grant check
 * iterates. openSettingActivity shows a confirm dialog that sends the user to the app's system
 * settings page.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.widget.dialog.ExitDialog;

import java.util.ArrayList;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class PermissionHelper {

    /**
     * Both request codes hold the same value, so a result cannot be told apart by code;
     * onRequestPermissionsResult ignores the code anyway.
     */
    public static final int CODE_DEFAULT_PERMISSION = 444;
    public static final int CODE_MULTI_PERMISSION = 444;

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;            //相机权限
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String PERMISSION_RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;


    private static final String TAG = PermissionHelper.class.getSimpleName();

    /**
     * Holds the most recently registered callback, and onRequestPermissionsResult reports to it,
     * so a later request replaces the target of any pending result.
     */
    private static IPermissionCallback callback;

    private static Activity mActivity;


    /**
     * Default list, replaced by every call to either array-based request, since
     * getNoGrantedPermission reads this field rather than a parameter.
     */
    public static String[] requestPermissions = {
            PERMISSION_RECORD_AUDIO,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_CAMERA,
            PERMISSION_SEND_SMS,
            PERMISSION_RECEIVE_SMS,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Holder class: the instance is created when Helper is first touched, and JVM class
     * initialisation makes that happen once.
     */
    private static class Helper {
        private static PermissionHelper helper = new PermissionHelper();
    }

    public boolean isShow = false;

    private PermissionHelper() {
    }

    /**
     * Each call replaces the static Activity for all later requests and dialogs, even though the
     * same instance is returned every time.
     */
    public static PermissionHelper getHelper(final Activity activity) {
        PermissionHelper.mActivity = activity;
        return Helper.helper;
    }


    /**
     * Only when isShowTipDialog is true is the builder created, from whichever Activity getHelper
     * last stored.
     */
    public void setShowTipDialog(boolean isShowTipDialog) {
        isShow = isShowTipDialog;
        if (isShowTipDialog) {
            mAlertDialog = new AlertDialog.Builder(mActivity);
        }
    }

    public void requestPermission(final IPermissionCallback callback) {
        PermissionHelper.callback = callback;
        // If the manifest lists no permissions, getPermissions returns null and the array overload
        // throws UnsupportedOperationException.
        requestPermissions = getPermissions();
        requestPermission(requestPermissions, callback);

    }

    public void requestPermission(final String permissionStr, final IPermissionCallback callback) {
        if (mActivity == null || permissionStr == null || callback == null)
            throw new UnsupportedOperationException("your param not allow 'null' activity or permissionStr or callback");
        // Writes the static callback field through the instance, the same field the other
        // overloads set.
        this.callback = callback;

        switch (android.os.Build.MANUFACTURER) {
            case "Xiaomi":
                // Below API 23 there are no runtime prompts; only SEND_SMS is checked, through
                // Utility.isOpenSendSmsMission, and every other permission is reported granted.
                if (Build.VERSION.SDK_INT < 23) {
                    if (!PERMISSION_SEND_SMS.equals(permissionStr) || Utility.isOpenSendSmsMission(mActivity)) {
                        callback.permissionSuccess(permissionStr);
                    } else {
                        callback.permissionDeny(permissionStr);
                    }
                } else {
                    Nammu.askForPermission(mActivity, permissionStr, new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            callback.permissionSuccess(permissionStr);
                        }

                        @Override
                        public void permissionRefused() {
                            // After reporting the denial, opens this app's system settings page so
                            // the user can grant the permission by hand.
                            callback.permissionDeny(permissionStr);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                            mActivity.startActivity(intent);
                        }
                    });
                }
                break;
            default:
                // Before API 23, permissions are granted at install time, so success is reported
                // without asking.
                if (Build.VERSION.SDK_INT < 23) {
                    callback.permissionSuccess(permissionStr);
                } else {
                    if (!PermissionUtils.hasSelfPermissions(mActivity, permissionStr)) {
                        try {
                            // The answer comes back asynchronously through the Activity's
                            // onRequestPermissionsResult, which must be forwarded to this helper's
                            // method of the same name.
                            ActivityCompat.requestPermissions(mActivity, new String[]{permissionStr}, CODE_DEFAULT_PERMISSION);
                        } catch (Exception e) {
                            Log.e(TAG, "request permissions");
                        }
                    } else {
                        callback.permissionSuccess(permissionStr);
                    }
                }
        }


    }

    public void requestPermission(final String permissionStr[], final IPermissionCallback callback) {
        if (mActivity == null || permissionStr == null || callback == null || permissionStr.length <= 0)
            throw new UnsupportedOperationException("your param not allow 'null' activity or permissionStr or callback");

        // Must be set before getNoGrantedPermission, which iterates this static list.
        PermissionHelper.requestPermissions = permissionStr;
        PermissionHelper.callback = callback;
        List<String> permissionsList = getNoGrantedPermission(true);
        // Built by the same call as permissionsList, so both lists hold the same missing
        // permissions.
        List<String> shouldRationalePermissionsList = getNoGrantedPermission(true);

        // A null list means the grant check threw; no request is made and the callback is never
        // invoked.
        if (permissionsList == null || shouldRationalePermissionsList == null) {
            //判空
        } else if (shouldRationalePermissionsList.size() <= 0) {
            // Only when every permission is already held does success get reported here, once per
            // permission.
            for (String permission : permissionStr) {
                callback.permissionSuccess(permission);
            }
        } else {
            Log.d(TAG, "requestMultiPermissions permissionsList:" + permissionsList.size() + ",shouldRationalePermissionsList:" + shouldRationalePermissionsList.size());
            // Example: requesting {CAMERA, SEND_SMS} with only CAMERA held asks the system for
            // SEND_SMS alone, and CAMERA gets no callback from this call.
            if (permissionsList.size() > 0) {
                //有权限没有通过，需要申请
                ActivityCompat.requestPermissions(mActivity, permissionsList.toArray(new String[permissionsList.size()]), CODE_MULTI_PERMISSION);
            } else if (shouldRationalePermissionsList.size() > 0) {

                // When the tip flag is set, nothing is requested on this path.
                if (!isShow) {
                    ActivityCompat.requestPermissions(mActivity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), CODE_MULTI_PERMISSION);
                }
            } else {
                ActivityCompat.requestPermissions(mActivity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), CODE_MULTI_PERMISSION);
            }
        }
    }

    /**
     * Returns the permissions from requestPermissions that are not granted; with
     * isRequestPermission false the list is always empty.
     */
    private ArrayList<String> getNoGrantedPermission(boolean isRequestPermission) {

        ArrayList<String> permissionsList = new ArrayList<String>();
        for (String permission : requestPermissions) {
            int i;
            try {
                //检测是否有该权限
                i = ContextCompat.checkSelfPermission(mActivity, permission);
            } catch (RuntimeException e) {
                Toast.makeText(mActivity, "please open those permission", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "RuntimeException:" + e.getMessage());
                // Abandons the whole check after showing a toast, so the caller sees null rather
                // than a partial list.
                return null;
            }
            if (i != PackageManager.PERMISSION_GRANTED) {
                //没有授予该权限
                Log.d(TAG, "Deny permission = " + permission);
                if (isRequestPermission) {
                    //需要请求的权限
                    permissionsList.add(permission);
                }
            } else {
                Log.d(TAG, permission + " was granted!");
            }
        }
        return permissionsList;
    }

    // =============下面是关于请求权限的回调方法================

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, such as from an interrupted prompt, produces no callbacks.
        if (grantResults.length > 0) {
            // Results pair with permissions by index; each one goes to the static callback,
            // whichever request registered it.
            for (int i = 0, length = grantResults.length; i < length; i++) {
                Log.i("hy", permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    callback.permissionSuccess(permissions[i]);
                } else {
                    callback.permissionDeny(permissions[i]);
                }
            }
        }
    }

    private String[] getPermissions() {
        PackageManager pm = mActivity.getPackageManager();
        try {
            // GET_PERMISSIONS fills requestedPermissions with the permissions declared in the
            // app's manifest.
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissionList = packageInfo.requestedPermissions;
            //获取到所有权限列表
            if (permissionList != null) {
                for (String permission : permissionList) {
                    Log.i("hy", permission);
                }
                return permissionList;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the package lookup fails or the manifest declares no permissions.
        return null;
    }


    /**
     * Kept in a field so the OK listener built in openSettingActivity can dismiss the same dialog.
     */
    private ExitDialog callPermissionDialog = null;

    /**
     * The title and button labels come from Utility.getString; Cancel only dismisses, and the
     * caller's listener handles OK.
     */
    private void showMessageOKCancel(String message, View.OnClickListener listener) {
        callPermissionDialog = new ExitDialog(mActivity);
        callPermissionDialog.setTitle(Utility.getString("bjmgf_sdk_dock_pay_center_dialog_title_str", mActivity));
        callPermissionDialog.setMessage(message);
        callPermissionDialog.setPositiveButton(Utility.getString("bjmgf_sdk_dock_dialog_btn_ok_str", mActivity), listener);
        callPermissionDialog.setNegativeButton(Utility.getString("bjmgf_sdk_dock_dialog_btn_cancel_str", mActivity), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPermissionDialog.dismiss();

                    }
                }
        );
        callPermissionDialog.show();
    }

    /**
     * 前往设置界面
     */
    public void openSettingActivity(String messgage) {
        showMessageOKCancel(messgage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Log.d(TAG, "getPackageName(): " + mActivity.getPackageName());

                // Builds a package URI for this app, so the settings screen opens its details
                // page.
                intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                mActivity.startActivity(intent);
                if (callPermissionDialog != null)
                    callPermissionDialog.dismiss();
            }
        });
    }


    /**
     * Assigned only in setShowTipDialog when tips are turned on.
     */
    private AlertDialog.Builder mAlertDialog;

}
