/*
 * Reads CSConfig.getInstance() at each call, so a config built later is used on the next open.
 * clearUserData forwards to CSConfig and affects only the account and role parameters of later
 * opens.
 */
package com.jalvivel.cs.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvivel.cs.model.entity.CSConfig;
import com.obbedex.ft_logger.LogProxy;

/**
 * 客服入口：按当前CSConfig打开客服页面（客服域名，没有时为常见问题地址），账号与角色信息带在地址参数里。
 */
public class CSHelper {

    private static final String TAG = "CSHelper";

    public static void openCustomerService(Activity activity) {
        CSConfig config = CSConfig.getInstance();
        // A non-empty custom domain wins; otherwise faqUrl is used, which may also be empty.
        String base = !TextUtils.isEmpty(config.getServiceCustomDomain()) ? config.getServiceCustomDomain() : config.getFaqUrl();
        // A null activity or no base URL is logged and nothing opens.
        if (activity == null || TextUtils.isEmpty(base)) {
            LogProxy.e(TAG, "no customer service url");
            return;
        }
        // buildUpon keeps any query the base already has; each append adds an encoded pair after
        // it.
        Uri.Builder uri = Uri.parse(base).buildUpon();
        append(uri, "gameId", config.getGameId());
        append(uri, "productId", config.getProductId());
        append(uri, "passport", config.getPassport());
        append(uri, "userId", config.getUserId());
        append(uri, "serverId", config.getServerId());
        append(uri, "serverName", config.getServerName());
        append(uri, "roleId", config.getRoleId());
        append(uri, "roleName", config.getRoleName());
        append(uri, "sdkId", config.getSdkId());
        append(uri, "sdkVersion", config.getSdkVersion());
        append(uri, "faqVer", config.getFaqVer());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        LogProxy.i(TAG, "open " + intent.getData());
        // Throws ActivityNotFoundException to the caller if no app handles the intent.
        activity.startActivity(intent);
    }

    public static void clearUserData() {
        CSConfig.getInstance().clearUserData();
    }

    private static void append(Uri.Builder uri, String key, String value) {
        // Null or empty values are skipped, so after clearUserData the account and role keys are
        // left out; with only gameId 7 set, the base gains ?gameId=7.
        if (!TextUtils.isEmpty(value)) {
            uri.appendQueryParameter(key, value);
        }
    }
}
