/*
 * Downloads a gift-bag JSON configuration for the current product and reports the outcome either
 * to a page or through an SDK event. sendGiftHttpRequest finds the configured ad product id equal
 * to AppInfoData's product id and builds a file URL from it. It then hands that URL to
 * AdGiftBagModelImpl, with this class as the callback. Results arrive in onSuccess or onError.
 * With a page, they go to showResult or showError. Without a page, the parsed map is stored in
 * BJMGFSDKTools.giftMap and BJMGFSdkEvent(46) is posted.
 */
package com.zaltador.bjsdk_mainland_new.presenter.gift.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.AdGiftBagModel;
import com.zaltador.bjsdk_mainland_new.model.impl.AdGiftBagModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.gift.IAdGiftBagPresenter;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.giftbag.IAdGiftBagPage;
import com.zaltador.bjsdk_mainland_new.ui.view.init.impl.InitView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

import okhttp3.Call;

/**
 * @Desc : 礼包业务层实现
 * @Package : com.zaltador.bjsdk_mainland_new.presenter.gift.impl
 */
public class AdGiftBagPresenterimpl implements  IAdGiftBagPresenter, BaseResultCallbackListener {

    private final static String TAG = AdGiftBagPresenterimpl.class.getCanonicalName();
    private final Context context;
    /**
     * May be null, in which case outcomes are reported through BJMGFSdkEvent(46). A non-null view
     * is cast to IAdGiftBagPage on success, and also on failure unless it is an InitView.
     */
    private final IBaseView adGiftBagPage;
    private final AdGiftBagModel adGiftBagModel;
    /**
     * Empty means no match was found. The field is only assigned on a match and is never reset, so
     * a match from an earlier call stays if a later call finds none.
     */
    private String giftProductId = "";

    public AdGiftBagPresenterimpl(Context context, IBaseView adGiftBagPage) {
        this.context = context;
        this.adGiftBagPage = adGiftBagPage;
        adGiftBagModel = new AdGiftBagModelImpl();
    }

    @Override
    public void sendGiftHttpRequest(Context context) {
        LogProxy.i("productid=====", AppInfoData.getProductId());
        String productIds = BaseDomainUtility.getInstance().getAdProductId(context);
        LogProxy.i("adProductid=====", productIds);
        //匹配单个productId
        String[] productidArr = productIds.split(",");
        // Entries are compared exactly, with no trimming. With the list "a, b" and product id "b",
        // the entry is " b", so nothing matches. If several entries are equal, the last one wins.
        if (productidArr.length > 0) {
            for (String pid : productidArr) {
                if (pid.equals(AppInfoData.getProductId())) {
                    giftProductId = pid;
                }
            }
        }

        String giftJSONName;
        // With no match, no request is sent. The outcome is still reported: InitView pages and the
        // no-page case get the event, and other pages get showResult(null).
        if ("".equals(giftProductId)) {
            LogProxy.i(TAG, "no check product id");
            if (adGiftBagPage != null) {
                if (adGiftBagPage instanceof InitView){
                	EventBus.getDefault().post(new BJMGFSdkEvent(46));
                }else {
                	 ((IAdGiftBagPage) adGiftBagPage).showResult(null);
                }
            }else {
            	EventBus.getDefault().post(new BJMGFSdkEvent(46));
            }
            return;
        }
        // For product id 123 the file name is g_ad_conf_123.json.
        giftJSONName = "g_ad_conf_" + giftProductId + ".json";
        String adProductUrl = BaseDomainUtility.getInstance().getAdProductUrl(context);
        LogProxy.i(TAG, "giftProductId"+giftProductId);
        LogProxy.i(TAG, "productId"+BaseDomainUtility.getInstance().getAdProductId(context));
        LogProxy.i(TAG, adProductUrl+giftJSONName);
        // An empty base URL ends the call here, reporting the same way as the no-match case.
        if (StringUtility.isEmpty(adProductUrl)) {
            LogProxy.i(TAG, "product url is null");
            if (adGiftBagPage != null) {
            	if (adGiftBagPage instanceof InitView){
                	EventBus.getDefault().post(new BJMGFSdkEvent(46));
                }else {
                	 ((IAdGiftBagPage) adGiftBagPage).showResult(null);
                }
            }else {
            	EventBus.getDefault().post(new BJMGFSdkEvent(46));
            }
            return;
        }
        String giftUrl = adProductUrl+giftJSONName;
        adGiftBagModel.sendAdGiftBagHttpRequest(context, giftUrl, this);
    }

    @Override
    public void onSuccess(Object object, int RequestCode, String Requestid) {
        // 57: gift bag config request
        if (RequestCode == 57&&!StringUtility.isEmpty(object.toString())) {
            Map<String, Object> json = null;
            try {
                json = JSON.parseObject(object.toString(), Map.class);
                // A null parse result ends the call without any report.
                if (json != null) {
                    if (adGiftBagPage != null) {
                        ((IAdGiftBagPage) adGiftBagPage).showResult(json);
                    }else {
                    	LogProxy.i(TAG, "first request gift ");
                    	// The map is stored on the shared BJMGFSDKTools instance before the event
                    	// is posted, so listeners can already read it.
                    	BJMGFSDKTools.getInstance().giftMap=json;
                    	EventBus.getDefault().post(new BJMGFSdkEvent(46));
                    }
                }
            } catch (Exception e) {
            	// If parseObject threw, json is still null, so in the no-page case giftMap is set
            	// to null before the event is posted.
            	if (adGiftBagPage == null) {
            		LogProxy.e(TAG, e.getMessage());
                	BJMGFSDKTools.getInstance().giftMap=json;
                	EventBus.getDefault().post(new BJMGFSdkEvent(46));
                }else {
                	LogProxy.e(TAG, e.getMessage());
     				AcquisitionTools.getInstance().collectNetWorkError(context,Requestid,"3","0",e.getMessage());
     				if (adGiftBagPage instanceof InitView) {
     					EventBus.getDefault().post(new BJMGFSdkEvent(46));
     				} else {
     					((IAdGiftBagPage) adGiftBagPage).showResult(null);
     				}
                }
            }
        }
    }

    @Override
    public void onError(Call call, String s, Exception e, int RequestCode, String Requestid) {
    	// Every error is first recorded with AcquisitionTools, using type "3", before the page or
    	// event is notified.
    	AcquisitionTools.getInstance().collectNetWorkError(context,Requestid,"3",s,e.getMessage());
        if (adGiftBagPage != null) {
            // s is converted with Integer.valueOf, so it must contain only decimal digits, or a
            // NumberFormatException escapes this callback.
            adGiftBagPage.showError( e.getMessage(), Integer.valueOf(s),null);
        }else {
			LogProxy.d(TAG, e.getMessage());
			EventBus.getDefault().post(new BJMGFSdkEvent(46));
		}
    }
}
