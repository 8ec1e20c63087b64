package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import sdk.stub.carrier.CarrierGateway;

/**
 * Stands in for the Chuanglan (Shanyan) one-key login SDK: a carrier sign-in service that cannot be had
 * here. It reads the phone's SIM through TelephonyManager: with a ready SIM that has a number, init and phone
 * info answer 1022 (the phone info: the number masked as a carrier shows it, the carrier and its terms) and
 * login answers 1000 with a token the carrier's gateway (sdk.stub.carrier.CarrierGateway) issued for that
 * number; without one each answers 1023. Answers come on the main thread. The operator type is read from the
 * device's SIM.
 */
public class OneKeyLoginManager {

    public static final int UNAVAILABLE = 1023;
    public static final String UNAVAILABLE_MSG = "运营商一键登录不可用";
    private static final int PRE_LOGIN_OK = 1022;
    private static final int LOGIN_OK = 1000;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private int preLoginTimeout = 4;
    private String appId;
    private Context context;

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
        this.context = context.getApplicationContext();
        if (appId == null || appId.isEmpty()) {
            answer(listener, UNAVAILABLE, "appId 为空");
        } else if (simNumber() == null) {
            answer(listener, UNAVAILABLE, UNAVAILABLE_MSG);
        } else {
            answer(listener, PRE_LOGIN_OK, "初始化成功");
        }
    }

    public void getPhoneInfo(OneKeyLoginListener listener) {
        String number = simNumber();
        if (number == null) {
            answer(listener, UNAVAILABLE, UNAVAILABLE_MSG);
            return;
        }
        String telecom = getOperatorType(context);
        String protocolName = "CMCC".equals(telecom) ? "中国移动认证服务条款" : "CUCC".equals(telecom) ? "中国联通认证服务协议"
                : "CTCC".equals(telecom) ? "中国电信天翼账号服务条款" : "";
        answer(listener, PRE_LOGIN_OK, "{\"number\":\"" + number.substring(0, 3) + "****" + number.substring(7)
                + "\",\"telecom\":\"" + telecom + "\",\"protocolName\":\"" + protocolName
                + "\",\"protocolUrl\":\"https://carrier.example/" + telecom.toLowerCase() + "/terms.html\"}");
    }

    public void loginAuth(OneKeyLoginListener listener) {
        String number = simNumber();
        if (number == null) {
            answer(listener, UNAVAILABLE, UNAVAILABLE_MSG);
        } else {
            answer(listener, LOGIN_OK, "{\"token\":\"" + CarrierGateway.issue(number) + "\"}");
        }
    }

    /** The number of the phone's SIM when one is ready and has a number (11 digits); else null. */
    private String simNumber() {
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        String number = manager.getLine1Number();
        return TextUtils.isEmpty(number) || number.length() != 11 ? null : number;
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

    private void answer(OneKeyLoginListener listener, int code, String msg) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, msg));
        }
    }
}
