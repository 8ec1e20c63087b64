/*
 * Posts a welfare-detail request to the given url and reports every outcome to the listener under
 * request code 58, always passing the url back. The body is the shared foundation parameters plus
 * game id, SDK version, the current user's uid and the current server, role id and role level. The
 * success path and both error paths log first and then call the listener. The current passport and
 * current game info must already be set, because their getters are called directly.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.IWelfareModel;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WelfareModelImpl implements IWelfareModel {

    private static final String TAG = "WelfareModelImpl";

    @Override
    public void requestWelfareDetail(Context context, final String url , final BaseResultCallbackListener listener) {
        // Starts from the foundation map, so the puts below overwrite any foundation entry that
        // has the same key.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("gameId", AppInfoData.getAppId());
        params.put("sdkVersion", AppInfoData.getVersion());
        // These lookups run before the try, so a failure here reaches the caller and the listener
        // is never called.
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        params.put("serverId", BJMGFSDKTools.getInstance().getCurrentGameInfo().getServerId());
        params.put("roleId", BJMGFSDKTools.getInstance().getCurrentGameInfo().getRoleId());
        params.put("roleLevel", BJMGFSDKTools.getInstance().getCurrentGameInfo().getRoleLevel());
        try {
            // If execute itself throws, the exception is printed and passed to the listener's
            // onError with no call, so the caller still gets a result for that request.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback(){
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogProxy.e(TAG, e.getMessage());
                    // The HTTP status becomes the error code as text, for example 500 becomes
                    // "500".
                    listener.onError(call, String.valueOf(response.code()), e, 58, url );
                }

                @Override
                public void onError(Call call, Exception e) {
                    LogProxy.e(TAG, e.getMessage());
                    // "001" is used when there is no response to take a status from.
                    listener.onError(call, "001", e, 58, url );
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.i(TAG, response);
                    // The raw body is passed on unparsed, so the listener must decode it itself.
                    listener.onSuccess(response, 58, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(null, "001", e, 58, url);
        }
    }
}
