/*
 * Fetches the welfare detail for the current game and passes the result to the SDK's dock and
 * shared tools. requestWelfareDetail checks the game against the benefit list, builds the endpoint
 * URL and hands the request to a WelfareModelImpl with this object as the callback listener.
 * onSuccess or onError then runs and calls notifyWelfare on the dock with true or false, and on a
 * good reply also stores the home URL in BJMGFSDKTools.
 */
package com.zaltador.bjsdk_mainland_new.presenter.welfare.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.IWelfareModel;
import com.zaltador.bjsdk_mainland_new.model.impl.WelfareModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.welfare.IWelfarePresenter;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;

import okhttp3.Call;

public class WelfarePresenterImpl implements BaseResultCallbackListener, IWelfarePresenter {
    private final String TAG = WelfarePresenterImpl.class.getSimpleName();
    /**
     * Created once per presenter, so every request from this instance goes through the same model.
     */
    private final IWelfareModel mIWelfareModel;

    public WelfarePresenterImpl() {
        mIWelfareModel = new WelfareModelImpl();
    }

    /**
     * Parses the raw response, cast to String, into a BackResultBean. A non-String response, a
     * parse failure or any exception thrown while applying the result is caught and only printed,
     * so the dock is then left as it was.
     */
    @Override
    public void onSuccess(Object o, int requestSessionEvent, String requestApiName) {
        LogProxy.d(TAG, "requestWelfareDetail,response=" + o);
        try {
            BackResultBean backResultBean = JSON.parseObject((String) o, BackResultBean.class);
            getBackResultBean(requestSessionEvent, backResultBean, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on code 0 for the welfare session event, and a code 0 reply for any other event is
     * ignored. Any non-zero code clears the dock's welfare flag whatever the event.
     */
    private void getBackResultBean(int requestSessionEvent, BackResultBean backResultBean, Object response) {
        if (backResultBean.getCode() == 0) {
            // session event of the welfare detail request
            if (requestSessionEvent == 58) {
                // obj is itself a JSON string. If homeUrl or redLabel is missing, get returns null
                // and toString throws, which onSuccess catches before either value is applied.
                JSONObject jsonObject = JSON.parseObject(backResultBean.getObj());
                String homeUrl = jsonObject.get("homeUrl").toString();
                String redLabel =  jsonObject.get("redLabel").toString();
                BJMGFSDKTools.getInstance().setHomeUrl(homeUrl);
                // Only the exact string "1" turns the flag on: redLabel "1" gives
                // notifyWelfare(true), while "0", "true" or "" give false.
                BJMGFSdk.getDefault().getDockManager().getDock().notifyWelfare("1".equals(redLabel));
            }
        } else {
            LogProxy.e(TAG, "request error,requestSessionEvent=" + requestSessionEvent + ",msg=" + response);
            BJMGFSdk.getDefault().getDockManager().getDock().notifyWelfare(false);
        }
    }

    /**
     * Transport-level failures clear the welfare flag, just as a non-zero result code does.
     */
    @Override
    public void onError(Call call, String errorCode, Exception e, int requestSessionEvent, String requestApiName) {
        LogProxy.e(TAG, "requestWelfareDetail,error code=" + errorCode + ",exception=" + e.getMessage() + ",requestSessionEvent=" + requestSessionEvent + ",requestApiName=" +requestApiName);
        BJMGFSdk.getDefault().getDockManager().getDock().notifyWelfare(false);
    }

    @Override
    public void requestWelfareDetail(Context pContext) {
        // Games outside the benefit list never send the request, so neither callback runs and the
        // dock flag keeps its current state.
        if(!Utility.isGameIdInBenefitLists(pContext)){
            LogProxy.d(TAG,"Game Id not In Benefit Lists ,return");
            return;
        }
       String url = BaseDomainUtility.getInstance().getBenefitDomain(pContext) + "/api/v1/sdk/ad.json";
        LogProxy.d(TAG, "requestWelfareDetail url=" + url);
        // Passing this as the listener routes the reply back to onSuccess or onError above.
        mIWelfareModel.requestWelfareDetail(pContext, url, this);
    }
}
