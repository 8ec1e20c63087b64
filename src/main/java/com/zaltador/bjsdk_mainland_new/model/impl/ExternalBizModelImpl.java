/*
 * Tells the server that the current account has logged in to this game. It adds the current
 * passport's uid, the app id and the package name to the foundation parameters and posts them with
 * request code 73.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.IExternalBizModel;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 通知助手应用：当前账号已登录游戏。
 */
public class ExternalBizModelImpl extends BaseHttpModel implements IExternalBizModel {

    @Override
    public void notifyGameLoginToHelper(Context context, BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        params.put("gameId", AppInfoData.getAppId());
        params.put("packageName", context.getPackageName());
        post("/api/v1/helper/notifyGameLogin", params, 73, listener);
    }
}
