/*
 * Sends the update check. The foundation parameters, plus game id, SDK version and the app's
 * installed versionCode, are posted with request code 26, and the listener decides what the answer
 * means.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.IInitModel;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 初始化阶段的请求：版本更新检查。
 */
public class InitModelImpl extends BaseHttpModel implements IInitModel {

    @Override
    public void appCheck(Context context, BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("gameId", AppInfoData.getAppId());
        params.put("sdkVersion", AppInfoData.getVersion());
        // If the package info cannot be read, the request still goes out, only without
        // versionCode.
        try {
            // The game's own installed version is what the server compares with its latest build.
            params.put("versionCode", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("/api/v1/sdk/checkUpdate", params, 26, listener);
    }
}
