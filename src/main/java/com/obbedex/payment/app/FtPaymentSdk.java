package com.obbedex.payment.app;

import android.app.Activity;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.obbedex.ft_logger.LogProxy;

/**
 * Stand-in for the payment SDK behind FtPaymentSdk (a billing service that cannot be had here).
 * It takes the order and answers "not paid": the result callback gets event 20 (payment failed)
 * with the order number. It sits beside the SDK's sources, not in stubs/, because its callback
 * takes the SDK's own BJMGFSdkEvent.
 */
public class FtPaymentSdk {

    private static final String TAG = "FtPaymentSdk";
    private static volatile FtPaymentSdk instance;

    public static FtPaymentSdk getDefault() {
        if (instance == null) {
            synchronized (FtPaymentSdk.class) {
                if (instance == null) {
                    instance = new FtPaymentSdk();
                }
            }
        }
        return instance;
    }

    public void rechargeProduct(Activity activity, String orderSerial, String productId, String productName,
                                int count, float money, String serverId, String roleId, PayResultListener listener) {
        LogProxy.i(TAG, "order " + orderSerial + " " + productName + " x" + count + " " + money + ": not paid");
        if (listener != null) {
            listener.onResult(new BJMGFSdkEvent(20, orderSerial));
        }
    }

    public interface PayResultListener {
        void onResult(BJMGFSdkEvent event);
    }
}
