/*
 * Keeps one process-wide connectivity receiver and one current listener in static fields. The
 * first call to setNetWorkStateChangeListener that finds an SDK context registers a non-exported
 * receiver for CONNECTIVITY_ACTION, and later calls only swap the listener. Each broadcast maps
 * the active network to a NetworkState through getNetworkState and hands it to whichever listener
 * is set at that moment.
 */
package com.jalvivel.networkstatereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;

/**
 * 监听网络变化（系统的CONNECTIVITY_ACTION广播），变化时把当前状态交给设置的监听；
 * 再次设置会替换之前的监听。
 */
public class NetworkStateHelper {

    private static final String TAG = "NetworkStateHelper";

    public interface NetWorkStateChangeListener {
        void onNetWorkStateChange(NetworkState networkState);
    }

    /**
     * The receiver reads this on each broadcast, so a replacement takes effect from the next
     * event. Setting null silences delivery but keeps the receiver.
     */
    private static NetWorkStateChangeListener listener;
    private static BroadcastReceiver receiver;

    public static synchronized void setNetWorkStateChangeListener(NetWorkStateChangeListener changeListener) {
        listener = changeListener;
        Context context = BaseSdkTools.getInstance().getContext();
        // If no context is available yet, only the listener is stored, and a later call registers
        // the receiver.
        if (receiver == null && context != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    NetworkState state = getNetworkState(c);
                    LogProxy.d(TAG, "network " + state);
                    // Copied to a local so that the null check and the call use the same listener
                    // even if it is replaced between them.
                    NetWorkStateChangeListener current = listener;
                    if (current != null) {
                        current.onNetWorkStateChange(state);
                    }
                }
            };
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /** 当前的网络状态。 */
    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, maps to the unavailable state.
        if (info == null || !info.isConnected()) {
            return NetworkState.WIFI_UNAVAILABLE_MOBILE_UNAVAILABLE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.WIFI_AVAILABLE;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.MOBILE_AVAILABLE;
            // Any other network type, such as ethernet, maps to OTHER_AVAILABLE.
            default:
                return NetworkState.OTHER_AVAILABLE;
        }
    }
}
