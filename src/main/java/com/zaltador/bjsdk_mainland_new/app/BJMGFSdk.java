/*
 * Holds the SDK's process-wide state in one lazily created instance and turns the game's calls
 * into SDK dialogs, pages and requests. initSdk must run first. It stores the InitParams and their
 * listener, copies the params into AppInfoData, and registers this object with EventBus, which is
 * how onEventMainThread receives page results. Most account calls rely on the current PassPort in
 * BaseSdkTools and on the activity field, which each entry call overwrites and onDestroy clears.
 * Every event and every payment result ends in callback, which forwards it only when a listener is
 * set.
 */
package com.zaltador.bjsdk_mainland_new.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.InitParams;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.payment.app.FtPaymentSdk;
import com.obbedex.sdk.ft_auth.AuthApi;
import com.zaltador.bjsdk_mainland_new.app.dock.DockManager;
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.app.tools.GameHelperTools;
import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.entity.ChargeInfo;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.api.impl.ApiPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.externalbiz.impl.ExternalBizPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.gift.impl.AdGiftBagPresenterimpl;
import com.zaltador.bjsdk_mainland_new.presenter.welfare.impl.WelfarePresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.giftbag.impl.AdGiftBagPageImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.giftbag.impl.GiftUtil;
import com.zaltador.bjsdk_mainland_new.widget.dialog.AuthDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.BindPhoneDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.InitDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.LoginInitDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.LogoutDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.TryChangeDialog;

import java.util.Map;

import okhttp3.Call;

/**
 * SDK 门面：游戏（经 HWYComponent、RN 模块）调用的初始化、登录、支付、角色、绑定手机等入口。
 * 页面的结果以 BJMGFSdkEvent 经 EventBus 发到这里，再以 SdkListenter 回调给接入方。
 */
public class BJMGFSdk {

    private static final String TAG = "BJMGFSdk";
    /**
     * volatile for the double-checked creation in getDefault, so no thread sees a half-built
     * instance.
     */
    private static volatile BJMGFSdk instance;
    private static boolean debugMode = false;

    /** 当前游戏 Activity（RN 模块也会写入） */
    public Activity activity;
    /** 等待实名后继续的充值信息 */
    public ChargeInfo chargeInfo;
    /** 游戏绑定手机时发验证码的号码 */
    public String bindPhoneNum;

    /**
     * Set only by initApplication. api() prefers it over activity as the presenter's context, so
     * the presenter does not keep a game Activity when the Application is known.
     */
    private Application application;
    private InitParams initParams;
    /**
     * Taken from InitParams in initSdk; until then, callback only logs each result and drops it.
     */
    private SdkListenter listener;
    /**
     * Read when api() first builds the presenter; initGameApi clears the presenter so that the
     * next call uses the new listener.
     */
    private GameApiListener gameApiListener;
    private ApiPresenterImpl apiPresenter;
    /**
     * One dock for the SDK instance. It is created and opened after login, hidden in onPause,
     * reopened in onResume, closed on account switch and removed in onDestroy.
     */
    private final DockManager dockManager = new DockManager();

    public static BJMGFSdk getDefault() {
        if (instance == null) {
            synchronized (BJMGFSdk.class) {
                if (instance == null) {
                    instance = new BJMGFSdk();
                }
            }
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        LogProxy.d(TAG, "debug mode " + debug);
    }

    public DockManager getDockManager() {
        return dockManager;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public InitParams getInitParams() {
        return initParams;
    }

    /**
     * Application 创建时：记录上下文，登记 Activity 以便按类名查找
     */
    public void initApplication(Application application) {
        this.application = application;
        BaseSdkTools.getInstance().setContext(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                // Keyed by class name, so a second instance of the same Activity class replaces
                // the first in the registry.
                ActivityManagerTools.getInstance().putActivity(a.getClass().getName(), a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Removes the entry only while it still points to this instance, so destroying an
                // older instance does not drop a newer one of the same class that replaced it.
                if (ActivityManagerTools.getInstance().getActivity(a.getClass().getName()) == a) {
                    ActivityManagerTools.getInstance().removeActivity(a.getClass().getName());
                }
            }
        });
    }

    /**
     * 初始化：保存接入参数，接上实名规则的回调，按需申请读写权限，请求礼包配置，打开初始化窗口（检查更新后回调 15）
     */
    public void initSdk(Activity activity, InitParams params) {
        // Each entry call overwrites activity, and later dialogs and presenter calls use whichever
        // Activity came last.
        this.activity = activity;
        this.initParams = params;
        this.listener = params.getListener();
        // Sets the context again, so BaseSdkTools has one even when initApplication was never
        // called.
        BaseSdkTools.getInstance().setContext(activity.getApplicationContext());
        AppInfoData.setAppId(params.getAppId());
        AppInfoData.setAppKey(params.getAppKey());
        AppInfoData.setChannel(params.getChannel());
        AppInfoData.setAdCode(params.getAdCode());
        AppInfoData.setProductId(params.getProductId());
        AppInfoData.setGameVersion(params.getGameVersion());
        AppInfoData.setOnline(params.isOnline());
        AppInfoData.setScreenOrientation(params.getScreenOrientation());
        AppInfoData.setClientOperator(params.getOperator());
        AppInfoData.setPlatformId(String.valueOf(params.getPlatform()));
        BJMGFSDKTools.getInstance().publicNumber = params.getCustomerContact();
        // The isRegistered check stops a repeated initSdk, such as one from interruptInit, from
        // registering this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new SdkAuthCallBack is handed over on each init. Its methods read the current activity
        // when they run, not the one passed here.
        AuthApi.getInstance().initAuthCallBack(activity, new SdkAuthCallBack());
        GameHelperTools.getInstance().getIntent(activity);
        if (params.isShowInitPermissions()) {
            BJMGFSDKTools.getInstance().requestPermissions(activity);
        }
        // 礼包配置：取到后存于 BJMGFSDKTools.giftMap 并发出事件 46
        new AdGiftBagPresenterimpl(activity, null).sendGiftHttpRequest(activity);
        // The init dialog comes last, after the listener, the auth callback and the EventBus
        // registration are in place, so its result event can reach callback.
        new InitDialog(activity, activity).show();
    }

    /**
     * 初始化被打断（如去设置页授权）回来后重新初始化
     */
    public void interruptInit(Activity activity, InitParams params) {
        LogProxy.i(TAG, "interruptInit");
        // Runs all of initSdk again, including a new gift request and a new init dialog; only the
        // EventBus registration is not repeated.
        initSdk(activity, params);
    }

    public void initGameApi(GameApiListener listener) {
        this.gameApiListener = listener;
        // the next call builds its presenter with this listener
        this.apiPresenter = null;
    }

    public void setIsOpenAppCheckUpdate(boolean open) {
        BJMGFSDKTools.getInstance().isOpenAppCheckUpdate = open;
    }

    public void setOpenSmsPay(boolean open) {
        BJMGFSDKTools.getInstance().isOpenSmsPay = open;
    }

    /**
     * 登录：登录初始化页先试分享令牌、自动登录，否则进入登录页
     */
    public void login(Activity activity) {
        this.activity = activity;
        // A second login while the user is online returns early, and the game gets no callback.
        if (BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            LogProxy.i(TAG, "already online");
            return;
        }
        // Marks a login flow as open; onEventMainThread clears the flag when a login-success event
        // arrives.
        BJMGFSDKTools.getInstance().isLoginOpen = true;
        new LoginInitDialog(activity, activity).show();
    }

    /**
     * 运营商取号成功：号码已存于 BaseSdkTools；等着的登录页（事件 67 之后）收到 flag 6，据号码一键登录
     */
    public void easyLogin(Activity activity) {
        EventBus.getDefault().post(new BaseReceiveEvent(6, ""));
    }

    /**
     * 运营商取号失败：丢弃取号数据
     */
    public void preLoginFail(String msg) {
        LogProxy.i(TAG, "preLoginFail " + msg);
        BaseSdkTools.getInstance().saveEasyLoginData(null);
    }

    /**
     * 退出游戏的确认窗口
     */
    public void logoutSDK(Activity activity) {
        this.activity = activity;
        new LogoutDialog(activity, activity).show();
    }

    /**
     * 切换账号：服务端注销令牌，清空当前账号状态，通知游戏已注销（4）
     */
    public void switchAccount(Context context) {
        // The server logout runs only when there is a current PassPort, and its result is only
        // logged. The local state below is cleared right away without waiting for it.
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort != null) {
            new AccountModelImpl().logout(context, new BaseResultCallbackListener() {
                @Override
                public void onSuccess(Object object, int requestCode, String url) {
                    LogProxy.d(TAG, "logout " + object);
                }

                @Override
                public void onError(Call call, String error, Exception e, int requestCode, String url) {
                    LogProxy.e(TAG, "logout " + error);
                }
            });
        }
        // The local sign-out happens even with no PassPort, and this method always ends by sending
        // event 4 with an empty payload.
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BJMGFSDKTools.getInstance().clearVariate();
        // Overwrites the saved token under this key with an empty string rather than removing the
        // key.
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
        dockManager.closeDock();
        callback(4, "");
    }

    /**
     * 账号中心（全屏页）
     */
    public void openAccountCenter(Activity activity) {
        // An offline user gets a toast instead of the page, and no callback is sent.
        if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            ToastUtil.showMessage(activity, com.zaltador.bjsdk_mainland_new.utils.StringUtility.getString(activity, "bjmgf_sdk_please_login"), true);
            return;
        }
        // A static flag, so it stays true for later openings until something else sets it.
        BJMGFActivity.canLandscape = true;
        Intent intent = new Intent(activity, BJMGFActivity.class);
        // BJMGFActivity receives the page to build as a canonical class name under this extra key.
        intent.putExtra("Page_Class_Name_Key", AccountCenterView.class.getCanonicalName());
        activity.startActivity(intent);
    }

    /**
     * 实名认证窗口（游戏调起，类型 3）；forceType 为 "1" 时强制
     */
    public void openAuthDialog(Context context, String forceType) {
        // 游戏自己调起的窗口不带防沉迷提示的文字
        BJMGFSDKTools.getInstance().authMessage = "";
        openAuthDialog(context, forceType, 3);
    }

    /**
     * 实名认证窗口；dialogType 为调起渠道（AuthApi 的 source：1 登录，2 充值，3 游戏，4 等级，8 扫码，9 防沉迷）
     */
    void openAuthDialog(Context context, String forceType, int dialogType) {
        // Only the exact string "1" means forced; null, "0", "true" or any other value opens a
        // non-forced dialog.
        boolean isForce = "1".equals(forceType);
        // The force flag and the open dialog are stored in BJMGFSDKTools, which is shared state
        // that code outside this class can read.
        BJMGFSDKTools.getInstance().isForceAuth = isForce;
        AuthDialog dialog = new AuthDialog(context, activity, BJMGFSDKTools.getInstance().authMessage, dialogType, isForce);
        BJMGFSDKTools.getInstance().authDialog = dialog;
        dialog.show();
    }

    /**
     * 游客升级为正式账号的窗口；forceType 为 "1" 时强制
     */
    public void openTouristChangeView(Context context, String forceType) {
        // A non-guest account returns early with only a log line: no dialog opens and no callback
        // is sent.
        if (!BaseSdkTools.getInstance().isCurrUserTryPlay(context)) {
            LogProxy.i(TAG, "not a guest");
            return;
        }
        TryChangeDialog dialog = new TryChangeDialog(context, activity, "1".equals(forceType));
        BJMGFSDKTools.getInstance().tryChangeDialog = dialog;
        dialog.show();
    }

    /**
     * 绑定手机窗口
     */
    void openBindPhoneDialog(Context context, boolean isForce, int dialogType) {
        new BindPhoneDialog(context, activity, isForce, dialogType).show();
    }

    /**
     * 游戏告知实名状态：age 为年龄，18 岁以上为成年
     */
    public void changeCertificationState(String age) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort == null || TextUtils.isEmpty(age)) {
            return;
        }
        // The trimmed age sets authType to "1" at 18 or more and to "2" below that, and authState
        // becomes "1" either way. For example, " 17 " parses to 17 and gives "2".
        try {
            passPort.setAuthType(Integer.parseInt(age.trim()) >= 18 ? "1" : "2");
            passPort.setAuthState("1");
        } catch (NumberFormatException e) {
            LogProxy.e(TAG, "changeCertificationState " + age);
        }
    }

    /**
     * 充值：先过实名与充值提醒规则，再交给支付
     */
    public void rechargeProduct(final Activity activity, final String orderNo, final String productId, final String productName,
                                final int count, final float cash, final String serverId, final String roleId) {
        this.activity = activity;
        ChargeInfo info = new ChargeInfo();
        info.setOrderSerial(orderNo);
        info.setProductId(productId);
        info.setProductName(productName);
        info.setCount(count);
        info.setMoney(cash);
        info.setServerId(serverId);
        info.setRoleId(roleId);
        // The order is kept so that event 41 can replay this call with the same values once auth
        // finishes.
        chargeInfo = info;
        // the auth-info request asks about the current account: the SDK's common parameters carry its token
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(activity);
        map.put("productId", productId);
        map.put("serverId", serverId);
        map.put("roleId", roleId);
        // The second argument is the amount times ten, rounded: 6.0 gives 60 and 0.99 gives 10
        // (9.9 rounded), while the raw float amount is passed alongside it.
        AuthApi.getInstance().showDialogFromCharge(activity, productName, Math.round(cash * 10), cash, orderNo, map,
                new AuthApi.PayCallBack() {
                    @Override
                    public void doCollection(String productName, String authProductName, String productPrice, String authTitle) {
                        // doCollection only logs; no payment and no callback to the game follow
                        // from it.
                        LogProxy.i(TAG, "charge warn " + productName + " " + productPrice + " " + authTitle);
                    }

                    @Override
                    public void doPay() {
                        // The payment result's event id and number go straight to callback, so the
                        // game sees the payment SDK's event as its own result code.
                        FtPaymentSdk.getDefault().rechargeProduct(activity, orderNo, productId, productName, count, cash,
                                serverId, roleId, new FtPaymentSdk.PayResultListener() {
                                    @Override
                                    public void onResult(BJMGFSdkEvent event) {
                                        callback(event.getEventId(), event.getEventNum());
                                    }
                                });
                    }
                });
    }

    /**
     * 进入游戏：记录区服与角色
     */
    public void enterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
                          String partyId, String partyName, String profession) {
        // Role data goes to two stores: BJMGFSDKTools' current game info, which also keeps the
        // level, and AppGameInfo, which does not. Party and profession are only logged.
        BJMGFSDKTools.GameInfo info = BJMGFSDKTools.getInstance().getCurrentGameInfo();
        info.setServerId(serverId);
        info.setServerName(serverName);
        info.setRoleId(roleId);
        info.setRoleName(roleName);
        info.setRoleLevel(roleLevel);
        AppGameInfo.getInstance().setServerId(serverId);
        AppGameInfo.getInstance().setServerName(serverName);
        AppGameInfo.getInstance().setRoleId(roleId);
        AppGameInfo.getInstance().setRoleName(roleName);
        LogProxy.i(TAG, "enterGame " + serverId + " " + roleId + " " + roleLevel + " " + partyId + " " + partyName + " " + profession);
    }

    /**
     * 等级变化：更新角色等级，按等级规则弹出实名提醒
     */
    public void levelchange(String level) {
        // The level is stored even when no one is logged in; the auth prompt check runs only when
        // there is both an activity and a PassPort.
        BJMGFSDKTools.getInstance().getCurrentGameInfo().setRoleLevel(level);
        if (activity != null && BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            // A NumberFormatException from the level check is caught and logged, so a level string
            // that is not a number does not throw back into the game's call.
            try {
                AuthApi.getInstance().showDialogFromLevelChange(activity, level);
            } catch (NumberFormatException e) {
                LogProxy.e(TAG, "levelchange " + level);
            }
        }
    }

    /**
     * Created on first use with the Application when it is known, else the current activity,
     * together with the GameApiListener of that moment; if neither context exists yet, it is built
     * with null.
     */
    private ApiPresenterImpl api() {
        if (apiPresenter == null) {
            apiPresenter = new ApiPresenterImpl(application != null ? application : activity, gameApiListener);
        }
        return apiPresenter;
    }

    /**
     * Prefers the live activity and falls back to the Application; returns null before either is
     * set.
     */
    private Context context() {
        return activity != null ? activity : application;
    }

    /**
     * 当前账号的绑定信息，经 GameApiListener 回调
     */
    public void getAccountInfo() {
        // With no one logged in, nothing is requested and the GameApiListener hears nothing.
        if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            api().getAccountInfo(context());
        }
    }

    public String provideUuid(Context context) {
        return AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
    }

    /**
     * 平台模式：平台已登录，直接用平台的账号
     */
    public void setPlatformExtend(String token, String passport, String uuid, String uid) {
        // Builds the PassPort from the platform values alone; no server check is made, and the
        // user is marked online at once.
        PassPort passPort = new PassPort();
        passPort.setToken(token);
        passPort.setPp(passport);
        passPort.setUid(uid);
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
        Context context = context();
        // The uuid is saved to SharedPreferences and to the SDK file store only when a context
        // exists and uuid is non-empty; otherwise it is not stored.
        if (context != null && !TextUtils.isEmpty(uuid)) {
            SpUtil.setStringValue(context, "uuid", uuid);
            AccountSDFileUtil.getInstance().forceSaveSDKConfigForKey(context, "uuid", uuid);
        }
    }

    public void sendBindPhoneNum(String phone) {
        // Keeps the number so that the one-argument bindVerificationCode can bind it once the code
        // arrives.
        bindPhoneNum = phone;
        api().getSmsCodeByBindPhone(context(), phone);
    }

    public void sendUnbindPhoneCode() {
        api().getSmsCodeByUnBindPhone(context());
    }

    public void unBindVerificationCode(String code) {
        api().validateCodeForUnBindPhone(context(), code);
    }

    /**
     * 用 sendBindPhoneNum 的号码绑定
     */
    public void bindVerificationCode(String code) {
        // If sendBindPhoneNum was never called, bindPhoneNum is null and is passed on as it is.
        api().bindPhone(context(), bindPhoneNum, code);
    }

    public void bindVerificationCode(String phone, String code) {
        // Overwrites the stored number with this one before binding.
        bindPhoneNum = phone;
        api().bindPhone(context(), phone, code);
    }

    public void bindMobileNoReceipt(String phone) {
        api().bindMobileNoReceipt(context(), phone);
    }

    public void getMobileBindInfo(String phone) {
        api().getMobileBindInfo(context(), phone);
    }

    /**
     * 扫码登录 PC：游客先升级，未实名先实名，否则把扫到的信息交给服务端确认
     */
    public void scanForPC(final Activity activity, String gameInfo, String appTitle, String extraSign, String token, String uid) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // Without a PassPort the scan is ignored, with no message and no request.
        if (passPort == null) {
            return;
        }
        // The checks run in order: guest first, then authType "0", and only then the server
        // request. Each redirect returns without sending the request.
        if (BaseSdkTools.getInstance().isCurrUserTryPlay(activity)) {
            AuthApi.getInstance().showTryChangeForQR(activity);
            return;
        }
        if ("0".equals(passPort.getAuthType())) {
            AuthApi.getInstance().showAuthForQR(activity);
            return;
        }
        new AccountModelImpl().scanLoginForPC(activity, gameInfo, appTitle, extraSign, token, uid, new BaseResultCallbackListener() {
            @Override
            public void onSuccess(Object object, int requestCode, String url) {
                // The reply text is parsed as BackResultBean. Code 0 shows the success toast, and
                // any other code goes to dealErrorCode with the server message.
                BackResultBean bean = JSON.parseObject(String.valueOf(object), BackResultBean.class);
                if (bean.getCode() == 0) {
                    ToastUtil.showMessage(activity, com.zaltador.bjsdk_mainland_new.utils.StringUtility.getString(activity, "bjmgf_sdk_scan_login_success"), true);
                } else {
                    BJMGFSDKTools.dealErrorCode(activity, bean.getMsg(), bean.getCode(), "");
                }
            }

            @Override
            public void onError(Call call, String error, Exception e, int requestCode, String url) {
                // A network failure is passed on with code -1, an empty message and the error
                // text.
                BJMGFSDKTools.dealErrorCode(activity, "", -1, error);
            }
        });
    }

    public void onPause(Activity activity) {
        // Hides the dock on every pause, whichever activity is pausing.
        dockManager.hideDock();
    }

    public void onResume(Activity activity) {
        // Reopens the dock only for a logged-in user whose dock has already been created.
        if (BaseSdkTools.getInstance().isCurrUserStatusOnLine && dockManager.getDock() != null) {
            dockManager.openDock();
        }
    }

    public void onDestroy(Activity activity) {
        // 只有游戏页销毁时才收起悬浮窗、不再转发结果（SDK 自己的页面关闭不算）；也不再留着它
        if (this.activity != activity) {
            return;
        }
        dockManager.removeDock();
        this.activity = null;
        // After this only initSdk registers the object again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 游戏被其他应用（游戏助手）带着账号拉起：分享登录（RN 版 SDK 运行时由 RnSdkComponent 处理）
     */
    public void onNewIntent(Intent intent) {
        // Needs a live game activity, and is skipped while the RN SDK is running.
        if (activity == null || intent == null || BaseSdkTools.getInstance().isRNSdkRunning()) {
            return;
        }
        // Replaces the activity's intent first, so any later getIntent on the activity returns the
        // new one.
        activity.setIntent(intent);
        GameHelperTools.getInstance().getIntent(activity);
        GameHelperTools.getInstance().doLogin(activity, null);
    }

    /**
     * 页面发来的事件：登录成功后显示悬浮窗、登录实名提醒，请求福利详情，通知助手应用；
     * 礼包配置到了（46）且在有效期内时显示礼包；然后回调接入方
     */
    public void onEventMainThread(BJMGFSdkEvent event) {
        int id = event.getEventId();
        // Ids 3, 29, 42 and 52 are all treated as a completed login.
        if (id == 3 || id == 29 || id == 42 || id == 52) {
            BJMGFSDKTools.getInstance().isLoginOpen = false;
            BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
            // Without an activity only the two flags change; the dock, the prompts and the
            // requests are skipped for this login.
            if (activity != null) {
                dockManager.createDock(activity, activity);
                dockManager.openDock();
                AuthApi.getInstance().showDialogForLogin(activity);
                new WelfarePresenterImpl().requestWelfareDetail(activity);
                new ExternalBizPresenterImpl().notifyGameLoginToHwy(activity);
            }
        }
        if (id == 41 && activity != null && chargeInfo != null) {
            // 实名页（充值来源）完成后继续挂起的充值
            ChargeInfo pending = chargeInfo;
            // Replays the order with the stored values, and the replay stores an equal ChargeInfo
            // again, so chargeInfo stays set afterwards.
            rechargeProduct(activity, pending.getOrderSerial(), pending.getProductId(), pending.getProductName(),
                    pending.getCount(), pending.getMoney(), pending.getServerId(), pending.getRoleId());
        }
        if (id == 46 && activity != null) {
            // Stamps the current time in milliseconds for GiftUtil before asking whether the gift
            // icon should show.
            GiftUtil.currTime = String.valueOf(System.currentTimeMillis());
            if (GiftUtil.isShowAdIcon(activity, BJMGFSDKTools.getInstance().giftMap)) {
                AdGiftBagPageImpl.getInstance().createDialog(activity);
            }
        }
        // Every event, including the ones handled above, is forwarded to the game after that
        // handling.
        callback(id, event.getEventNum());
    }

    /**
     * All results pass through here; before initSdk sets the listener they are only logged.
     */
    private void callback(int code, String obj) {
        LogProxy.i(TAG, "callback " + code + " " + obj);
        if (listener != null) {
            listener.callback(code, obj);
        }
    }

    /**
     * 实名规则要求时打开 SDK 自己的实名、绑定手机、游客升级、切换账号
     */
    private class SdkAuthCallBack implements AuthApi.AuthCallBack {
        @Override
        public void doAuth(boolean isForce) {
            // The plain variant uses source 0.
            doAuthMini(isForce, 0);
        }

        @Override
        public void doAuthMini(boolean isForce, int source) {
            // Booleans become "1" or "0" so that they pass the string check in openAuthDialog.
            openAuthDialog(context(), isForce ? "1" : "0", source);
        }

        @Override
        public void doShowDiyDialog(boolean isPositive, String dialogName, String title, String msg) {
            // 只由防沉迷提示（source 9）调起
            BJMGFSDKTools.getInstance().authMessage = dialogName;
            // dialogName becomes the auth dialog's text, and isPositive decides whether the dialog
            // is forced.
            openAuthDialog(context(), isPositive ? "1" : "0", 9);
        }

        @Override
        public void doBindPhone(boolean isForce, int source) {
            openBindPhoneDialog(context(), isForce, source);
        }

        @Override
        public void doSwitchAccount() {
            // Runs the full local sign-out, which also sends event 4 to the game.
            switchAccount(context());
        }

        @Override
        public void doTryChange(boolean isFc) {
            doTryChangeV2(isFc, 0);
        }

        @Override
        public void doTryChangeV2(boolean isFc, int source) {
            // For a non-guest account nothing opens, because openTouristChangeView returns early.
            openTouristChangeView(context(), isFc ? "1" : "0");
        }

        @Override
        public void doAuthMiniWithTitle(boolean isForce, String fmsg, String fcode, String fparam, int source) {
            // Sets the auth text first, so the dialog shows fmsg; doAuthMini reuses whatever
            // authMessage was last set.
            BJMGFSDKTools.getInstance().authMessage = fmsg;
            openAuthDialog(context(), isForce ? "1" : "0", source);
        }
    }
}
