/*
 * Drives the SDK start-up page. initSDK checks connectivity, reads the phone-login switch, and
 * then posts the update check to the main looper, so the check runs after the current call
 * returns. appCheck either goes straight to the login view or asks the server and opens the update
 * page when an update is forced. displaceLogin is a separate path that exchanges a shared uid and
 * session for an account and posts event 29.
 */
package com.zaltador.bjsdk_mainland_new.presenter.init.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.IInitModel;
import com.zaltador.bjsdk_mainland_new.presenter.init.IInitPresenter;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.InitModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.init.IInitView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;

import okhttp3.Call;

/**
 * @Desc : 初始化：网络检查、更新检查；分享登录的令牌置换
 */
public class InitSDKPresenterImpl implements IInitPresenter {

    private static final String TAG = "InitSDKPresenterImpl";
    private final Activity activity;
    private final IInitView initView;
    private final IInitModel initModel = new InitModelImpl();

    /**
     * initView may be null when only displaceLogin is used (share login).
     */
    public InitSDKPresenterImpl(Activity activity, IInitView initView) {
        this.activity = activity;
        this.initView = initView;
    }

    /**
     * 没有网络时提示
     */
    @Override
    public void getOfflineMsg(Context context) {
        // Shows nothing when connected or when there is no view.
        if (!Utility.isConnected(context) && initView != null) {
            initView.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, "offline");
        }
    }

    /**
     * 初始化：有网络时继续配置与更新检查
     */
    @Override
    public void initSDK(final Context context) {
        // An offline start stops here, and the update check is never queued.
        if (!Utility.isConnected(context)) {
            getOfflineMsg(context);
            return;
        }
        appCollocation(context);
        // 接入方在 initSdk 之后才打开更新检查（setIsOpenAppCheckUpdate），检查排在这些调用之后再读开关
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                appCheck(context);
            }
        });
    }

    /**
     * 分享登录：置换令牌，成功后通知游戏（事件 29，附游戏助手带来的信息）
     */
    @Override
    public void displaceLogin(String uid, String sessionId) {
        // Uses its own account model and listener, so these answers never reach
        // AccountPresenterImpl.onSuccess.
        new AccountModelImpl().displaceToken(activity, uid, sessionId, new BaseResultCallbackListener() {
            @Override
            public void onSuccess(Object result, int type, String apiAction) {
                BackResultBean bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
                // Cleared on every parsed answer, whether the server accepted or refused it.
                SpUtil.setStringValue(activity, "passport_from_ast", "");
                if (bean.getCode() == 0) {
                    // saveShareLogin stores the account without event 3. Event 29 below carries
                    // the helper's game info instead.
                    AccountPresenterImpl.saveShareLogin(activity, bean.getObj());
                    BJMGFSDKTools.getInstance().isGameHelperLogin = true;
                    EventBus.getDefault().post(new BJMGFSdkEvent(29, BJMGFSDKTools.getInstance().gameInfoFromHelper));
                } else {
                    ToastUtil.showMessage(activity, bean.getMsg(), true);
                }
            }

            @Override
            public void onError(Call call, String code, Exception e, int type, String apiAction) {
                // A transport failure leaves passport_from_ast unchanged and only shows a toast.
                LogProxy.e(TAG, "displaceLogin " + code);
                ToastUtil.showMessage(activity, StringUtility.getString(activity, "bjmgf_sdk_net_error"), true);
            }
        });
    }

    /**
     * 应用配置：初始化参数里的手机登录界面开关
     */
    @Override
    public void appCollocation(Context context) {
        // Any value other than "0" enables the phone-login UI, and a missing setting reads as "1".
        // The UI is therefore shown unless the setting is exactly "0".
        BJMGFSDKTools.getInstance().isShowPhoneLoginUI = !"0".equals(com.jalvivel.foundation.config.SdkSettings.get(context, "phone_login_ui", "1"));
    }

    /**
     * 更新检查：需要更新时打开更新页，否则初始化完成
     */
    @Override
    public void appCheck(Context context) {
        // With update checking off, no request is made and the page goes straight to login.
        if (!BJMGFSDKTools.getInstance().isOpenAppCheckUpdate) {
            initView.setAccountLoginView();
            return;
        }
        initModel.appCheck(context, new BaseResultCallbackListener() {
            @Override
            public void onSuccess(Object result, int type, String apiAction) {
                BackResultBean bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
                if (bean.getCode() != 0) {
                    initView.showError(bean.getMsg(), bean.getCode(), apiAction);
                    return;
                }
                JSONObject obj = JSON.parseObject(bean.getObj());
                // Only isForceUpdate "1" opens the update page, with the same payload parsed into
                // UpdateBean. Any other value, or a missing field, continues to login.
                if ("1".equals(obj.getString("isForceUpdate"))) {
                    initView.openUpdateView(JSON.parseObject(bean.getObj(), UpdateBean.class));
                } else {
                    initView.setAccountLoginView();
                }
            }

            @Override
            public void onError(Call call, String code, Exception e, int type, String apiAction) {
                // The code from BaseHttpModel (an HTTP status or "001") is passed where the
                // success branch passes the API action.
                initView.showError(StringUtility.getString(activity, "bjmgf_sdk_net_error"), -1, code);
            }
        });
    }
}
