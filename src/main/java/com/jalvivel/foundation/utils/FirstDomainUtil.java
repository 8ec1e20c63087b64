/*
 * Reads the collocation_urls setting on each call and splits it into URLs; the emptiness check
 * builds on the same read.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.tools.BaseSdkTools;

/**
 * 首次请求配置用的域名队列，取自工程设置里HWY参数 collocation_urls（以`或,分隔）。
 */
public class FirstDomainUtil {

    private static volatile FirstDomainUtil instance;

    public static FirstDomainUtil getInstance() {
        if (instance == null) {
            synchronized (FirstDomainUtil.class) {
                if (instance == null) {
                    instance = new FirstDomainUtil();
                }
            }
        }
        return instance;
    }

    public String[] getCollocationUrls() {
        Context context = BaseSdkTools.getInstance().getContext();
        String value = SdkSettings.get(context, "collocation_urls", "");
        if (TextUtils.isEmpty(value.trim())) {
            return new String[0];
        }
        // Only the whole value is trimmed. "a`b,c" gives [a, b, c] and "a,,b" keeps an empty
        // middle entry. Trailing separators add nothing, because split drops trailing empty
        // strings.
        return value.trim().split("[`,]");
    }

    public boolean isCollocationUrlsQueueEmpty() {
        return getCollocationUrls().length == 0;
    }
}
