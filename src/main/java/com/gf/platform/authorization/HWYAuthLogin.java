/*
 * Runs a login that hands authorization to a separate app. A lazily created singleton stores the
 * caller's activity, app id and callback, registers a receiver for the reply, then shows a confirm
 * dialog. Confirming opens that app through its URL scheme, or a download page when it is not
 * installed. A success broadcast with non-empty data reaches the callback; other replies show a
 * failure dialog. All state lives in the one shared instance, so a new login call replaces the
 * previous caller's activity and callback.
 */
package com.gf.platform.authorization;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class HWYAuthLogin {

    private static final String TAG = HWYAuthLogin.class.getName();
    private Context mContext;
    private Activity mActivity;
    private LoginCallback mCallback;
    private String mAppId;
    private HWYAlertDialog mAlertDialog;
    private boolean hwyIsInstalled = false;

    private HWYAuthLogin() {
    }

    private String defaultDownloadUrl = GFConstant.HWY_DOWNLOAD_URL;
    private static HWYAuthLogin instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static HWYAuthLogin getInstance() {
        if (instance == null) {
            synchronized (HWYAuthLogin.class) {
                if (instance == null) {
                    instance = new HWYAuthLogin();
                }
            }
        }
        return instance;
    }


    /**
     * GF登录
     *
     * @param activity
     * @param appId
     * @param callback
     */
    public void hwyLogin(Activity activity, String appId, LoginCallback callback) {

        // The receiver and activity starts use the application context, while dialogs need the
        // activity, so both are kept.
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAppId = appId;
        mCallback = callback;
        // Registering before the dialog appears means the receiver is already listening when the
        // other app replies.
        registerReceiver();
        callHWYApp();
    }

    /**
     * 默认好玩友下载地址
     *
     * @param url
     */
    public void setDefaultDownloadUrl(String url) {
        // No check here; a null, empty or literal "null" value makes the download click fall back
        // to the constant address.
        defaultDownloadUrl = url;
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GFConstant.HWY_AUTHORIZATION_LOGIN_ACTION);
        filter.addAction(GFConstant.HWY_FAIL);
        // 上次调起后没有收到应答（如取消）时仍在注册中：先注销，一次应答只处理一次
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
        // 应答来自好玩友 app（另一个应用），按 Android 14 的要求注明对外可收
        ContextCompat.registerReceiver(mContext, mReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(TAG, "onReceive: " + intent.getAction());
            Log.d(TAG, "onReceive: extras" + intent.getExtras());
            switch (intent.getAction()) {
                case GFConstant.HWY_AUTHORIZATION_LOGIN_ACTION:
                    Bundle extras = intent.getExtras();
                    // Success needs both a non-empty data string and a callback; only then is the
                    // receiver removed and the switch left early.
                    String data = extras != null ? extras.getString("data") : null;
                    if (!TextUtils.isEmpty(data) && mCallback != null) {
                        mCallback.callback(data);
                        mContext.unregisterReceiver(this);
                        break;
                    }
                    // no usable data: handled as a failed authorization
                case GFConstant.HWY_FAIL:
                    Log.d(TAG, "onReceive: HWY_FAIL");
                    mContext.unregisterReceiver(this);
                    mContext = null;
                    // Its single button only dismisses, so the shared click handler is not run
                    // from this dialog.
                    mAlertDialog = new HWYAlertDialog(mActivity, R.style.hwy_dialog_style, subOnClickListener, HWYAlertDialog.Type.FAIL, "小主，好玩友授权登录失败，请重新登录");
                    mAlertDialog.show();
                    break;
                case GFConstant.HWY_GO_BACKGROUND:
                    Log.d(TAG, "onReceive: HWY_GO_BACKGROUND");
                    mContext.unregisterReceiver(this);
                    mContext = null;
                    break;
            }
        }
    };

    /**
     * 调好玩友app
     */
    private void callHWYApp() {
        // hwyIsInstalled records which branch built the dialog so the click handler knows whether
        // to launch or download.
        if (GFUtils.isAppInstalled(mContext, GFConstant.HWY_PACKAGE_NAME)) {
            String currentPkName = GFUtils.getPackageName(mContext);
            Log.d(TAG, "callHWYApp: currentPkName : " + currentPkName);
            if (currentPkName != null) {
                mAlertDialog = new HWYAlertDialog(mActivity, R.style.hwy_dialog_style, subOnClickListener, HWYAlertDialog.Type.SUCCESS, "小主，确认打开好玩友？");
                hwyIsInstalled = true;
            }

        } else {
            mAlertDialog = new HWYAlertDialog(mActivity, R.style.hwy_dialog_style, subOnClickListener, HWYAlertDialog.Type.SUCCESS, "小主，您还没有安装好玩友，确认前往下载？");
            hwyIsInstalled = false;
        }
        mAlertDialog.show();
    }

    private SubOnClickListener subOnClickListener = new SubOnClickListener() {
        @Override
        public void onClick() {
            if (hwyIsInstalled) {
                Uri uri = Uri.parse(GFConstant.HWY_OPEN_URL + "?pkName=" + GFUtils.getPackageName(mContext) + "&appId=" + mAppId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the start comes from the application context rather
                // than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // Uses the custom address unless it is null, empty or the text "null" in any
                // letter case; otherwise the constant one.
                intent.setData(!TextUtils.isEmpty(defaultDownloadUrl) && !defaultDownloadUrl.equalsIgnoreCase("null") ? Uri.parse(defaultDownloadUrl) : Uri.parse(GFConstant.HWY_DOWNLOAD_URL));
                mContext.startActivity(intent);
            }
            // Reset, so a later click opens the download page unless callHWYApp sets the flag
            // again.
            hwyIsInstalled = false;
        }
    };
}
