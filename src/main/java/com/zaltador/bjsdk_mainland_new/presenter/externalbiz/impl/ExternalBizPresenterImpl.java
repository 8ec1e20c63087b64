/*
 * Sends a game-login notification through ExternalBizModelImpl, and this class is also the
 * listener for the HTTP result. notifyGameLoginToHwy stores the context before starting the
 * request, because onError later uses it to report failures to AcquisitionTools. onSuccess acts
 * only on request code 73, parsing the response and logging its code field.
 */
package com.zaltador.bjsdk_mainland_new.presenter.externalbiz.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.model.IExternalBizModel;
import com.zaltador.bjsdk_mainland_new.model.impl.ExternalBizModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.externalbiz.IExternalBizPresenter;
import com.zaltador.collect.tools.AcquisitionTools;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.callback.BaseResultCallbackListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalBizPresenterImpl implements IExternalBizPresenter, BaseResultCallbackListener {

    private final String TAG = ExternalBizPresenterImpl.class.getCanonicalName();
    private Context mContext;

    IExternalBizModel iExternalBizModel = new ExternalBizModelImpl();
    @Override
    public void notifyGameLoginToHwy(Context context) {
        // onError reads mContext, so a callback that arrives before this method has run would pass
        // null.
        this.mContext = context;
        iExternalBizModel.notifyGameLoginToHelper(context, this);
    }

    @Override
    public void onSuccess(Object object, int requestCode, String requestid) {
        // 73: game login notification request
        if(requestCode == 73){
            try {
                // String.valueOf turns a null response into the text "null", which is not a JSON
                // object, so it lands in the JSONException branch.
                JSONObject jsonObject = new JSONObject(String.valueOf(object));
                String code = jsonObject.optString("code");
                LogProxy.d(TAG, "notify code" + code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Call call, String s, Exception e, int requestCode, String requestid) {
        AcquisitionTools.getInstance().collectNetWorkError(mContext, requestid, "3", s, e.getMessage());

    }
}
