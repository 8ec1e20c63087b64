/*
 * Forwards each phone-binding or account request to an SMS or account model and passes itself in
 * as the callback, so every response comes back through onSuccess or onError tagged with a biz
 * code. Those handlers parse the result, update cached bind data in SpUtil and BJMGFSDKTools, and
 * report to the GameApiListener. The request methods store the caller's context, and some store
 * the phone number, in fields before sending, because the handlers read them when the response
 * arrives. The bind-code response expects getSmsCodeByBindPhone to have run first, and the
 * receipt-less bind expects bindMobileNoReceipt to have run first.
 */
package com.zaltador.bjsdk_mainland_new.presenter.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.bjsdk_mainland_new.app.GameApiListener;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.model.ISmsModel;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.SmsModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.api.IApiPresenter;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

import okhttp3.Call;

public class ApiPresenterImpl implements IApiPresenter, BaseResultCallbackListener {

    private final String TAG = ApiPresenterImpl.class.getSimpleName();
    /**
     * Each request method replaces this context, so toasts and storage in the handlers use the
     * context of the most recent request.
     */
    private Context mContext;
    private final GameApiListener listener;
	private final ISmsModel iSmsModel;
	private final IAccountModel iAccountModel;
    /**
     * Set by getSmsCodeByBindPhone and read when the biz 18 response arrives.
     */
    private String phoneNum;
    /**
     * Set by bindMobileNoReceipt and written into the cached info when the biz 116 response
     * succeeds.
     */
    private String bindPhoneNum;
	/**
	 * Scratch object shared by cases 16, 17 and 18 and by _updatePassportJsonObj; each one
	 * overwrites it.
	 */
	JSONObject jsonObject = null;

    public ApiPresenterImpl(Context mContext, GameApiListener listener) {
        this.mContext = mContext;
        this.listener = listener;
		// Each presenter creates and keeps its own model instances.
		this.iSmsModel = new SmsModelImpl();
		this.iAccountModel = new AccountModelImpl();
    }

    // biz codes: 116 bind without receipt, 117 mobile bind info, 16 account info,
    // 17 bind phone, 18 bind phone code, 19 unbind phone code, 20 unbind phone
    @Override
    public void onSuccess(Object object, int biz, String url) {
        // Any exception in here, such as a response that is not a String or cannot be parsed, ends
        // in the catch below, which sends an empty failure message for biz 116, 117, 18 and 17.
        try {
            BackResultBean resultBean;
            resultBean = JSON.parseObject((String) object, BackResultBean.class);
            // Any code other than 0 counts as a failure: the message is toasted and reported with
            // type "3", only biz 116, 117, 18 and 17 get a failure callback, and the method
            // returns without running any success handling.
            if (Integer.valueOf(resultBean.getCode()) != 0) {
                ToastUtil.showMessage(mContext, resultBean.getMsg(), true);
				
				AcquisitionTools.getInstance().collectNetWorkError(mContext, url, "3", String.valueOf(resultBean.getCode()), resultBean.getMsg());
                //callback
                if (listener != null) {
                    if (biz == 116) {
                        listener.onSdkNoReceiptBindFailed(resultBean.getMsg());
                    } else if (biz == 117) {
                        listener.onGetMobileBindInfoFailed("");
					} else if (biz == 18) {
						listener.OnSendBindCodeFailed(resultBean.getMsg());
					} else if (biz == 17) {
						listener.OnBindFailed(resultBean.getMsg());
					}
				}
                return;
            }
            if (biz == 116) {
                //request success
				_updatePassportJsonObj(bindPhoneNum);
                listener.onSdkNoReceiptBindSuccess();
            }else if (biz == 117){
				//check accountId && pp whether has bind
				String pp = "";
				String accountId = "";
				try {
					// If parsing fails, pp and accountId stay empty, so the result is reported as
					// unbound rather than as a failure.
					Map bindInfo = JSON.parseObject(resultBean.getObj(), Map.class);
					pp = bindInfo.get("pp") == null ? "" : String.valueOf(bindInfo.get("pp"));
					accountId = bindInfo.get("uid") == null ? "" : String.valueOf(bindInfo.get("uid"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONObject jsonObject2 = new JSONObject();
				// Either field is enough to count as bound: {"pp":"","uid":"42"} gives bindType
				// "1" with an empty bindUserName.
				if(!TextUtils.isEmpty(pp) || !TextUtils.isEmpty(accountId)){
					jsonObject2.put("bindType", "1");
					jsonObject2.put("bindUserName", pp);
				}else{
					jsonObject2.put("bindType", "0");
					jsonObject2.put("bindUserName", "");
				}
				listener.onGetMobileBindInfoSuccess(jsonObject2.toString());
			} else {
                switch (biz) {
                    case 16:
                        LogProxy.d(TAG, "get accountinfo success");
                        // Caches the raw obj under a key suffixed with the current passport's uid,
                        // then reads it back and parses it, so jsonObject holds the cached copy.
                        SpUtil.setStringValue(mContext, "CURRENT_USER_EMAILANDPHONE_INFO_HEADER" + BaseSdkTools.getInstance().getCurrentPassPort().getUid(), resultBean.getObj());
                        jsonObject = JSON.parseObject(SpUtil.getStringValue(mContext, "CURRENT_USER_EMAILANDPHONE_INFO_HEADER" + BaseSdkTools.getInstance().getCurrentPassPort().getUid(), ""));
						// This local shadows the phoneNum field, which is left unchanged; a
						// missing bindMobile is stored as "".
						String phoneNum = jsonObject.get("bindMobile") == null ? "" : String.valueOf(jsonObject.get("bindMobile"));
						SpUtil.setStringValue(mContext, "CURRENT_API_BIND_PHONE_NUM" + BaseSdkTools.getInstance().getCurrentPassPort().getUid(), phoneNum);
                        LogProxy.d(TAG, "phoneNum" + phoneNum);
                        listener.OnBindInfoUpdated();
                        break;

                    case 17:
                        LogProxy.d(TAG, "bind phone success");
                        // Takes the bound number from the response rather than from the request,
                        // stores it per uid and pushes it to BJMGFSDKTools before the success
                        // callbacks run.
                        JSONObject obj=JSON.parseObject(resultBean.getObj());
                        jsonObject = obj;
                        String phone=obj.getString("bindMobile");
                        SpUtil.setStringValue(mContext, "CURRENT_API_BIND_PHONE_NUM" + BaseSdkTools.getInstance().getCurrentPassPort().getUid(), phone);
                        //更新接口
                        BJMGFSDKTools.getInstance().changeCurrentBindMobile(mContext, phone);
                        ToastUtil.showMessage(mContext, ReflectResourceId.getStringId(mContext, "bjmgf_sdk_BindPhoneSuccessedStr"), true);
                        // The check-code callback runs before the bind-info update callback.
                        listener.OnCheckBindCodeSuccess();
                        listener.OnBindInfoUpdated();
                        break;

                    case 18:
                        LogProxy.d(TAG, "Get bind phone code success");
                        ToastUtil.showMessage(mContext, "验证码已发送", true);
                        // Stores the number saved by getSmsCodeByBindPhone under a key with no uid
                        // suffix, unlike the other bind-number writes.
                        SpUtil.setStringValue(mContext, "CURRENT_API_BIND_PHONE_NUM", this.phoneNum);
						// Falls back to "4" unless the response obj carries a non-empty smsType.
						String smsType = "4";
						jsonObject = JSON.parseObject(resultBean.getObj());
						if(jsonObject != null && jsonObject.containsKey("smsType") && !TextUtils.isEmpty(jsonObject.getString("smsType"))){
							smsType = jsonObject.getString("smsType");
						}
                        listener.OnSendBindCodeEvent("0", smsType);
						break;

                    case 19:
                        LogProxy.d(TAG, "Get unbind phone code success");
                        ToastUtil.showMessage(mContext, "验证码已发送", true);
                        listener.OnSendUnbindCodeEvent("0");
                        break;

                    case 20:
                        LogProxy.d(TAG, " unbind phone success");
                        // Clears the cached number for the current uid by writing "".
                        SpUtil.setStringValue(mContext, "CURRENT_API_BIND_PHONE_NUM" + BaseSdkTools.getInstance().getCurrentPassPort().getUid(), "");
                        listener.OnCheckUnbindCodeSuccess();
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                if (biz == 116) {
                    listener.onSdkNoReceiptBindFailed("");
                } else if (biz == 117) {
                    listener.onGetMobileBindInfoFailed("");
				} else if (biz == 18) {
					listener.OnSendBindCodeFailed("");
				} else if (biz == 17) {
					listener.OnBindFailed("");
				}
            }
        }
    }
	/**
	 * Does nothing if there is no current passport. If the cached info parses to null, only
	 * changeCurrentBindMobile runs. Exceptions are printed and swallowed, so a failure here does
	 * not stop the caller from sending the success callback.
	 */
	private void _updatePassportJsonObj(String phone) {
		PassPort pPort = BaseSdkTools.getInstance().getCurrentPassPort();
		if (pPort != null) {
			try {
				jsonObject = JSON.parseObject(SpUtil.getStringValue(mContext,
						"CURRENT_USER_EMAILANDPHONE_INFO_HEADER"+pPort.getUid(), ""));
				if (jsonObject != null) {
					// Overwrites only bindMobile and keeps the other cached fields, then saves the
					// result under the same uid key.
					jsonObject.put("bindMobile", phone);
					SpUtil.setStringValue(mContext,
							"CURRENT_USER_EMAILANDPHONE_INFO_HEADER"+pPort.getUid(),
							jsonObject.toJSONString());
				}
				BJMGFSDKTools.getInstance().changeCurrentBindMobile(mContext, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
    public void onError(Call call, String error, Exception e, int biz, String url) {
		
		// Network failures are reported before the listener is notified.
		AcquisitionTools.getInstance().collectNetWorkError(mContext, url, "3", error, e.getMessage());
		
        LogProxy.e(TAG, e.getMessage());
        if (listener != null) {
            // Biz 116, 18 and 17 get the localized network-error string, while 117 gets an empty
            // message; other biz codes get no callback.
            if (biz == 116) {
                listener.onSdkNoReceiptBindFailed(Utility.getString("bjmgf_sdk_netWorkErrorStr", mContext));
            } else if (biz == 117) {
                listener.onGetMobileBindInfoFailed("");
			} else if (biz == 18) {
				listener.OnSendBindCodeFailed(Utility.getString("bjmgf_sdk_netWorkErrorStr", mContext));
			} else if (biz == 17) {
				listener.OnBindFailed(Utility.getString("bjmgf_sdk_netWorkErrorStr", mContext));
			}
        }
    }

    @Override
    public void getSmsCodeByBindPhone(Context mContext, String phoneNum) {
        // Every request method follows this pattern: it keeps the context for the response
        // handlers and then calls the model with this presenter as the listener.
        this.mContext = mContext;
        this.phoneNum = phoneNum;
        // The response comes back through onSuccess or onError with biz 18.
        iSmsModel.getBindPhoneCode(mContext, phoneNum, this);
    }

    @Override
    public void getSmsCodeByUnBindPhone(Context mContext) {
        this.mContext = mContext;
        // No number is needed here; the unbind code response arrives as biz 19.
        iSmsModel.getUnBindPhoneCode(mContext, this);
    }

    @Override
    public void bindPhone(Context mContext, String phoneNum, String smsCode) {
        this.mContext = mContext;
        // The number is not stored here; on success, case 17 reads the bound number from the
        // response instead.
        iAccountModel.bindPhone(mContext, phoneNum, smsCode, this);
    }

    @Override
    public void validateCodeForUnBindPhone(Context mContext, String smsCode) {
        this.mContext = mContext;
        // A successful response arrives as biz 20, which clears the cached number.
        iAccountModel.validateCodeForUnBindPhone(mContext, smsCode, this);
    }

    @Override
    public void getAccountInfo(Context mContext) {
        this.mContext = mContext;
        // The result arrives as biz 16 and replaces the cached account info for the current uid.
        iAccountModel.getAccountInfo(mContext, this);
    }

    @Override
    public void bindMobileNoReceipt(Context mContext, String bindPhoneNum) {
        this.mContext = mContext;
        // Must be stored before the request, since the biz 116 success path writes this value into
        // the cache.
        this.bindPhoneNum = bindPhoneNum;
        iAccountModel.bindMobileNoReceipt(mContext, bindPhoneNum, this);
    }

    @Override
    public void getMobileBindInfo(Context mContext, String token) {
        this.mContext = mContext;
        // The token is passed straight to the model; the result arrives as biz 117.
        iAccountModel.getMobileBindInfo(mContext, token, this);
    }
}
