package com.windmill.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the ToBid (WindMill) rewarded-video ad of the ad network SDK. No ad is ever filled: loading
 * answers onAdLoadError on the main thread (not initialised, no placement, or no fill).
 */
public class WindMillRewardAd {

    public static final int ERROR_NOT_INIT = 600100;
    public static final int ERROR_NO_PLACEMENT = 600101;
    public static final int ERROR_NO_FILL = 600200;

    /** What the ad tells its user. */
    public interface Listener {
        void onAdLoaded();

        void onAdLoadError(int code, String message);

        void onAdShown();

        void onRewarded();

        void onAdClosed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String userId;
    private Listener listener;
    private boolean destroyed;

    public WindMillRewardAd(Activity activity, String placementId, String userId) {
        this.placementId = placementId;
        this.userId = userId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final int code;
        final String message;
        if (!WindMillAd.isInitialized()) {
            code = ERROR_NOT_INIT;
            message = "ad sdk not initialised";
        } else if (placementId == null || placementId.isEmpty()) {
            code = ERROR_NO_PLACEMENT;
            message = "empty placement id";
        } else {
            code = ERROR_NO_FILL;
            message = "no ad filled";
        }
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadError(code, message);
            }
        });
    }

    public void show(Activity activity) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
