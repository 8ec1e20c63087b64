package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

/**
 * Stands in for the Chuanglan (Shanyan) one-key login SDK: a carrier sign-in service that cannot be had
 * here. Carrier login is unavailable: init, phone info and login each answer status 1023 on the main
 * thread. The operator type is read from the device's SIM.
 */
public class OneKeyLoginManager {

    public static final int UNAVAILABLE = 1023;
    public static final String UNAVAILABLE_MSG = "运营商一键登录不可用";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private int preLoginTimeout = 4;
    private String appId;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeOutForPreLogin(int seconds) {
        this.preLoginTimeout = seconds;
    }

    public void init(Context context, String appId, OneKeyLoginListener listener) {
        this.appId = appId;
        answer(listener, appId == null || appId.isEmpty() ? "appId 为空" : UNAVAILABLE_MSG);
    }

    public void getPhoneInfo(OneKeyLoginListener listener) {
        answer(listener, UNAVAILABLE_MSG);
    }

    public void loginAuth(OneKeyLoginListener listener) {
        answer(listener, UNAVAILABLE_MSG);
    }

    /** CMCC, CUCC or CTCC from the SIM's operator code; UNKNOWN_OPERATOR without one. */
    public String getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return "UNKNOWN_OPERATOR";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "UNKNOWN_OPERATOR";
        }
    }

    private void answer(OneKeyLoginListener listener, String msg) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(UNAVAILABLE, msg));
        }
    }
}
