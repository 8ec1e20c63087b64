/*
 * Drives the first screen of a dialog-based login flow. Each button either pushes another page
 * onto the PageManager or starts a login through the account presenter. The presenter reports back
 * through showSuccess, showError, showGetInfoSuccess and displaceTokenLoginSuccess. The type field
 * records which flow started ("17" for guest, "31" for app login, empty otherwise), so those
 * callbacks can log the matching analytics event. The SMS one-key path runs as a chain: permission
 * grant, then presenter.sendInfo, then showGetInfoSuccess sending the SMS, then the sendMessage
 * broadcast, then oneKeyCheckPolling calling the server until success or timeout;
 * iAccountPresenter must be set by setView before any click or poll uses it.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.entity.HwyLoginBean;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDisplaceToken;
import com.zaltador.bjsdk_mainland_new.ui.view.register.ISmsView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.AccountRegisterView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.NewPhoneRegisterView;
import com.zaltador.bjsdk_mainland_new.utils.IPermissionCallback;
import com.zaltador.bjsdk_mainland_new.utils.PermissionHelper;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.gf.platform.authorization.HWYAuthLogin;
import com.gf.platform.authorization.LoginCallback;

public class LoginHomeView extends BaseDialogPage implements ISmsView, IDisplaceToken {
    private final EventBus eventBus = EventBus.getDefault();
    private final String TAG = LoginHomeView.class.getSimpleName();

    //已有账号登录
    private TextView imageView;

    private LinearLayout mAppLogin;

    //快速注册
    private LinearLayout mOneKeyLoginTextView;

    //新用户注册
    private LinearLayout mNewUserRegisterTextView;
    //遊客试玩
    private LinearLayout mLoginTryTextView;
    /**
     * Bound to the looper of the thread that builds this page; used only to post the delayed
     * SMS-permission check.
     */
    final private Handler handler = new Handler();
    /**
     * Stays 0 until the first send broadcast reports RESULT_OK and is never reset afterwards, so
     * the delayed permission check in showGetInfoSuccess can only fire before any send has
     * succeeded.
     */
    int permissionDialogFlag = 0;
    /**
     * Assigned only when the one-key button takes the SMS path; the send receiver and the delayed
     * check both dereference it, so they depend on that path having run first.
     */
    PermissionHelper permissionHelper;
    /**
     * Flow tag read by showError and showSuccess; every click handler overwrites it, so a result
     * is credited to the last button pressed.
     */
    private String type = "";

    public LoginHomeView(Context mContext, PageManager mManager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(mContext, "bjmgf_sdk_splash_page"), mContext, mManager, dialog);
    }

    @Override
    public void onCreateView(View contentView) {
        mOneKeyLoginTextView = (LinearLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_login_byPhoneId"));
        mNewUserRegisterTextView = (LinearLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_splash_register_btn"));
        mLoginTryTextView = (LinearLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_login_tryTextViewId"));
        mAppLogin = (LinearLayout) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_login_applogin"));

        imageView = (TextView) contentView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_splash_haved_btn"));


        // The remote flags are compared with "1"; any other value, including an empty one, hides
        // the button.
        if (BaseDomainUtility.getInstance().getIfShowTryUserInHome(context).equals("1"))
            mLoginTryTextView.setVisibility(View.VISIBLE);
        else
            mLoginTryTextView.setVisibility(View.GONE);
        if (BaseDomainUtility.getInstance().getIfShowAppLoginInHome(context).equals("1"))
            mAppLogin.setVisibility(View.VISIBLE);
        else
            mAppLogin.setVisibility(View.GONE);

        mOneKeyLoginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the network check, so it is recorded even when no
                // request starts.
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "bjmgf_sdk_account_login_byPhoneId", "");
                if (!Utility.isConnected(context)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_network_notconnect_check_please"), true);
                    return;
                }
                // Flag "0" means no SMS is sent: the page routes to EasyLoginView when cached
                // easy-login data exists, otherwise to phone registration.
                if (BaseDomainUtility.getInstance().getOneKeyShowFlag(context).equals("0")) {
                    type = "";
                    if (BaseSdkTools.getInstance().getEasyLoginData() != null) {
                        EasyLoginView loginView = new EasyLoginView(context, manager, dialog);
                        manager.addPage(loginView);
                    } else {
                        NewPhoneRegisterView oneKeyRegisterView = new NewPhoneRegisterView(context, manager, dialog);
                        manager.addPage(oneKeyRegisterView);
                    }
                } else {//否则调用这个
                    type = "";
                    // The SMS route needs a device with a SIM card, so emulators and SIM-less
                    // phones stop here with a toast.
                    if (!Utility.isHaveSimCard(context) || Utility.isEmulator()) {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_cannot_get_phone"), true);
                        return;
                    }

                    permissionHelper = PermissionHelper.getHelper(BJMGFSdk.getDefault().activity);

                    permissionHelper.requestPermission(
                            Manifest.permission.SEND_SMS, new IPermissionCallback() {
                                @Override
                                public void permissionSuccess(String pName) {

                                    LogProxy.d(TAG, "request permission success");
                                    // The progress dialog opened here stays up through sendInfo,
                                    // the SMS send and polling; later it is closed by showError,
                                    // the send receiver's failure branch, either timeout, the 15 s
                                    // check or a success callback.
                                    showProgressDialog();
                                    iAccountPresenter.sendInfo(context);
                                }

                                @Override
                                public void permissionDeny(String pName) {
                                    LogProxy.d(TAG, "request permission reject");
                                    dismissProgressDialog();
                                    permissionHelper.openSettingActivity(
                                            getString("bjmgf_sdk_permission_send_sms_reject"));
                                }
                            });
                }

            }
        });
        //新用户注册按钮监听
        mNewUserRegisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "bjmgf_sdk_splash_register_btn", "");
                type = "";
                AccountRegisterView registerView = new AccountRegisterView(context, manager, dialog);
                manager.addPage(registerView);

            }
        });
        mLoginTryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request so showError and showSuccess can log the guest failure or
                // success event.
                type = "17";
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "bjmgf_sdk_account_login_tryTextViewId", "");
                showProgressDialog();
                iAccountPresenter.tryPlay(context);
            }
        });
        mAppLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "31", showError logs an app-login failure, while showSuccess logs nothing
                // for this type.
                type = "31";
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "bjmgf_sdk_account_login_applogin", "");

                HWYAuthLogin.getInstance().hwyLogin(BJMGFSdk.getDefault().activity, AppInfoData.productId,
                        new LoginCallback() {
                            @Override
                            public void callback(String s) {
                                // The callback string is parsed as JSON for the uid and token. The
                                // app-login success event is recorded in
                                // displaceTokenLoginSuccess, not in showSuccess.
                                HwyLoginBean hwyLoginBean = JSON.parseObject(s, HwyLoginBean.class);
                                iAccountPresenter.hwyAppLogin(hwyLoginBean.getUid(), hwyLoginBean.getToken(), true);
                            }
                        });
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "bjmgf_sdk_splash_haved_btn", "");
                type = "";
                AccountLoginView loginView = new AccountLoginView(context, manager, dialog);
                manager.addPage(loginView);


            }
        });
        isDisplayBackIcon();
        super.onCreateView(contentView);
    }

    private void isDisplayBackIcon() {
        // Back replaces the page stack with the saved-account list through clearTopPage. The
        // button is shown only when at least one account is stored under "BJMGF_NEW_SDK_USER".
        backView = (LinearLayout) getView("bjmgf_sdk_back");
        if (null != backView)
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "";
                    AccountLoginListView accountLoginListView = new AccountLoginListView(context, manager, dialog);
                    manager.clearTopPage(accountLoginListView);
                }
            });

        if (AccountSharePUtils.getAll(context, "BJMGF_NEW_SDK_USER").size() > 0) {
            showBack();
        } else {
            hideBack();
        }
    }

    @Override
    public boolean canBack() {
        // With no saved accounts this page always allows back; when accounts are saved, the base
        // class decides.
        if (AccountSharePUtils.getAll(context, "BJMGF_NEW_SDK_USER").size() > 0) {
            return super.canBack();
        } else {
            return true;
        }
    }

    IAccountPresenter iAccountPresenter;

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", "", "");
        // The presenter is given this page as its view, so it can call the view methods below.
        iAccountPresenter = new AccountPresenterImpl(context, this);

        closeDialogView = (LinearLayout) getView("bjmgf_sdk_close_button");
        // BJMGFSDKTools decides the close button's visibility. A click dismisses the whole dialog,
        // not just this page.
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
        if (null != closeDialogView)
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", ViewConstants.bjmgf_sdk_closeId, "");
                    dialog.dismiss();
                }
            });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the dialog cancelable and registers both SMS receivers; they are
        // unregistered only in onDetach.
        dialog.setCancelable(true);
        context.registerReceiver(sendMessage, new IntentFilter("sent_sms_action"));
        context.registerReceiver(receiverMessage, new IntentFilter("delivered_sms_action"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registrations made in onResume.
        context.unregisterReceiver(sendMessage);
        context.unregisterReceiver(receiverMessage);
    }

    @Override
    public void showError(String message, int errorCode, String content) {
        // Dismisses the progress dialog, shows the error through dealErrorCode, then logs a
        // failure event only for the guest ("17") and app-login ("31") flows.
        dismissProgressDialog();
        BJMGFSDKTools.dealErrorCode(context, message, errorCode, content);
        switch (type) {
            case "":
                break;
            case "17":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", ViewConstants.sdk_event_guest_failure, message);
                break;
            case "31":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", ViewConstants.sdk_event_applogin_failure, message);
                break;
        }

    }

    private void closePollingAndOpenWelcome() {
        dismissProgressDialog();
        // 打开欢迎界面
        openWelcomePage();
    }

    @Override
    public void showSuccess() {
        // Stops server polling, so a success reached while the one-key check is running triggers
        // no further oneKeyRegister calls.
        if (oneKeyCheckPolling != null) {
            oneKeyCheckPolling.suspendPolling();
        }
        switch (type) {
            case "":

                break;
            case "17":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", ViewConstants.sdk_event_guest_success, "");
                break;
            case "31":

                break;
        }
        // Every success path ends by dismissing the progress dialog and opening the welcome page.
        closePollingAndOpenWelcome();
    }

    /**********
     * 快捷注册回调信息
     **********/
    //快捷注册模式中,快捷注册相关
    /* 发送信息Action */
    protected BroadcastReceiver sendMessage = new BroadcastReceiver() {
        // Handles the "sent_sms_action" broadcast. Any result, success or failure, suspends the 60
        // s SMS timeout, so its failure toast cannot fire as well.
        @Override
        public void onReceive(Context context, Intent intent) {

            LogProxy.i(TAG, "result=" + getResultCode());

            smsTimeoutTask.suspendPolling();

            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    // Marks that an SMS went out, which disarms the 15 s permission prompt, then
                    // starts polling oneKeyRegister.
                    permissionDialogFlag += 1;
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_sendMessageSuccessedStr"), true);

                    // 开启oneKeyCheckPolling用户异步检查
                    oneKeyCheckPolling.startPolling();
                    break;
                default:
                    dismissProgressDialog();
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_sendMessageFailStr"), true);
                    // RESULT_CANCELED only shows the failure toast; any other failure code also
                    // sends the user to settings to grant the SMS permission.
                    if (getResultCode() != Activity.RESULT_CANCELED) {
                        permissionHelper.openSettingActivity(
                                getString("bjmgf_sdk_permission_send_sms_reject"));
                        LogProxy.d(TAG, "sendSms fail");
                    }

                    break;
            }
        }
    };
    private final BroadcastReceiver receiverMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Handles the "delivered_sms_action" broadcast with a toast only; delivery does not
            // move the flow forward.
            ToastUtil.showMessage(context,
                    getString("bjmgf_sdk_receiveMessageSuccessedStr"), true);
        }

    };

    @Override
    public void showGetInfoSuccess(String orderId) {
        // An empty orderId sends nothing and leaves the progress dialog open.
        if (!orderId.equals("")) {
            Runnable checkPermission = new Runnable() {
                @Override
                public void run() {
                    // Still 0 after 15 s means no send reported RESULT_OK, so the progress is
                    // dropped and the user is pointed to the SMS permission settings.
                    if (permissionDialogFlag == 0) {
                        dismissProgressDialog();
                        permissionHelper.openSettingActivity(
                                getString("bjmgf_sdk_permission_send_sms_reject"));
                    }
                }
            };

            // 15秒后仍未发送成功则提示打开短信权限设置
            handler.postDelayed(checkPermission, 15 * 1000);

            // 发送 & 接收短信
            BJMGFSDKTools.getInstance().sendSms(context, orderId, smsTimeoutTask);
        }
    }

    /**
     * 快捷登陆最大轮询时间
     * 快捷登陆轮询周期
     */
    protected final int Max_Timeout = 30 * 1000;
    /**
     * The 30 000 ms limit and 6 000 ms period are passed to oneKeyCheckPolling together with a 3
     * 000 ms value.
     */
    protected final int One_Key_Check_Period_Time = 6 * 1000;

    /**
     * 轮询参数
     */
    protected PollingTimeoutTask oneKeyCheckPolling = new PollingTimeoutTask(One_Key_Check_Period_Time,
            3 * 1000, Max_Timeout, new PollingTimeoutTask.PollingListener() {
        // A timeout only dismisses the progress dialog, with no message. Each execution asks the
        // presenter to finish one-key registration with the "uuid" preference, or an empty string
        // if none is stored.
        @Override
        public void onTimeout() {
            dismissProgressDialog();
        }

        @Override
        public void onExecute() {

            LogProxy.i(TAG, "one key check polling onExecute");
            iAccountPresenter.oneKeyRegister(context,
                    SpUtil.getStringValue(context, "uuid", ""));
        }
    });
    /**
     * 发送短信超时任务最大时间限制
     * 发送短信超时任务周期间隔
     */
    protected final int Max_Sms_Timeout = 60 * 1000;
    protected final int Sms_Timeout_Period = 1000;
    /**
     * Built with a 60 000 ms limit, a 1 000 ms period and 0 as the second argument. onExecute only
     * logs, so the task works as a countdown whose timeout shows the send-failure toast unless the
     * send receiver suspends it first.
     */
    protected PollingTimeoutTask smsTimeoutTask = new PollingTimeoutTask(Sms_Timeout_Period,
            0, Max_Sms_Timeout, new PollingTimeoutTask.PollingListener() {
        @Override
        public void onTimeout() {
            LogProxy.d(TAG, "smsTimeoutTask timeout");

            dismissProgressDialog();
            ToastUtil.showMessage(context,
                    getString("bjmgf_sdk_sendMessageFailStr"), true);
        }

        @Override
        public void onExecute() {
            LogProxy.d(TAG, "smsTimeoutTask timeout");
        }
    });

    @Override
    public void displaceTokenLoginSuccess() {
        // Same shutdown as showSuccess, but it logs the app-login success event and clears type,
        // so a later error is not logged as an app-login failure.
        if (oneKeyCheckPolling != null) {
            oneKeyCheckPolling.suspendPolling();
        }
        type = "";
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page", ViewConstants.sdk_event_applogin_success, "");
        closePollingAndOpenWelcome();
    }
}
