package com.windmill.sdk;

import android.content.Context;

/**
 * Stands in for the ToBid (WindMill) ad network SDK that TobidHelper drives: an ad service that cannot be
 * had here. Initialising only records the app id.
 */
public final class WindMillAd {

    private static volatile String appId;

    private WindMillAd() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
