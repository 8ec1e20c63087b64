/*
 * Fetches the ad gift-bag config by POSTing the foundation parameters to a full URL supplied by
 * the caller, rather than to a path under the SDK domain, and hands the raw answer to the listener
 * with request code 57.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.AdGiftBagModel;
import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 取广告礼包配置（g_ad_conf_&lt;productId&gt;.json），回传的是配置本身而不是 BackResultBean。
 */
public class AdGiftBagModelImpl extends BaseHttpModel implements AdGiftBagModel {

    @Override
    public void sendAdGiftBagHttpRequest(Context context, String url, BaseResultCallbackListener listener) {
        send(url, ParamsTools.getInstance().getFoundationParamsMap(context), 57, listener);
    }
}
