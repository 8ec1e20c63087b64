/*
 * Builds the base parameter map for requests from the SDK's AppInfoData, the OS build and the host
 * package, through a lazily created singleton.
 */
package com.jalvivel.foundation.tools;

import android.content.Context;
import android.os.Build;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求都带的基础参数。
 */
public class BaseParamsTools {

    /**
     * Double-checked locking: the field is volatile, so a thread that sees it non-null also sees a
     * fully built instance.
     */
    private static volatile BaseParamsTools instance;

    public static BaseParamsTools getInstance() {
        if (instance == null) {
            synchronized (BaseParamsTools.class) {
                if (instance == null) {
                    instance = new BaseParamsTools();
                }
            }
        }
        return instance;
    }

    /** 新的一份基础参数，调用方可以往里加。 */
    public Map<String, String> getFoundationParamsMap(Context context) {
        // A new HashMap is built on each call, so keys a caller adds never reach other requests;
        // context must be non-null because its package name and version are read.
        Map<String, String> map = new HashMap<>();
        map.put("sdkVersion", AppInfoData.getVersion());
        map.put("productId", AppInfoData.getProductId());
        map.put("os", "android");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("packageName", context.getPackageName());
        map.put("appVersion", Utility.getVersionName(context));
        return map;
    }
}
