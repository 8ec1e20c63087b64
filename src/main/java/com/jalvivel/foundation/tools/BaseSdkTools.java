/*
 * Process-wide singleton that holds the SDK's login and configuration state: the current PassPort,
 * one-key login data, service domain, permission helper, dock click listener and online flag, plus
 * a static scheme choice shared by all callers. Answers about the domain, auto-login, guest status
 * and error text are worked out on each call from these fields, SpUtil preferences and
 * BaseDomainUtility's domain config. The stored Context comes from setTinkerNewVersion or
 * setContext; until one of them runs, the trykey guest check and the sdk_domain fallback have no
 * Context to read with.
 */
package com.jalvivel.foundation.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dratetor.sdkpermission.EasyPermission;
import com.jalvivel.foundation.bean.EasyLoginData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.listener.OnExtraDockClickListener;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;

/**
 * The SDK's shared state and tools.
 */
public class BaseSdkTools {

    private static final String TAG = "BaseSdkTools";

    /** 游客（试玩）账号的用户名前缀；设备的试玩key（SpUtil "trykey"）作用户名时也算游客。 */
    public static final String TRY_PLAY_PREFIX = "guest_";

    private static volatile BaseSdkTools instance;

    /**
     * This is static, so changing it affects every later getServiceSdkDomain call; null resets it
     * to HTTP.
     */
    private static NetWorkEnvConstants netWorkEnv = NetWorkEnvConstants.HTTP;

    private String tinkerNewVersion = "";

    private Context context;

    /** 当前账号是否在线（登录成功后为true，切换账号、登出后为false）。 */
    public boolean isCurrUserStatusOnLine = false;

    private PassPort currentPassPort;

    private EasyLoginData easyLoginData;

    private String serviceSdkDomain;

    private boolean rnSdkRunning = false;

    private EasyPermission permission;

    private OnExtraDockClickListener onExtraDockClickListener;

    public static BaseSdkTools getInstance() {
        if (instance == null) {
            synchronized (BaseSdkTools.class) {
                if (instance == null) {
                    instance = new BaseSdkTools();
                }
            }
        }
        return instance;
    }

    /** 访问SDK域名用http还是https；域名本身没写协议时补上。 */
    public static void setNetWorkProxyEnv(NetWorkEnvConstants env) {
        netWorkEnv = env == null ? NetWorkEnvConstants.HTTP : env;
    }

    /** Keeps the version the app runs now, the one a hot-fix patch is built against. */
    public void setTinkerNewVersion(Context context) {
        // The application context is preferred because this singleton lives for the whole process
        // and would otherwise keep an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            tinkerNewVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version becomes the empty string rather than
            // keeping an older value.
            tinkerNewVersion = "";
        }
    }

    public String getTinkerNewVersion() {
        return tinkerNewVersion;
    }

    /** 应用启动时记下的Context（没有启动过时为null）。 */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PassPort getCurrentPassPort() {
        return currentPassPort;
    }

    public void setCurrentPassPort(PassPort passPort) {
        this.currentPassPort = passPort;
    }

    public EasyLoginData getEasyLoginData() {
        return easyLoginData;
    }

    /** 一键登录预取号的结果；没有取到号时为null。 */
    public void saveEasyLoginData(EasyLoginData data) {
        this.easyLoginData = data;
    }

    /** 域名配置里一键登录的开关为"1"时显示一键登录。 */
    public boolean getIsShowEasyLoginSwitch(Context context) {
        // A missing flag compares as not equal to "1", so the switch reads as off.
        return "1".equals(BaseDomainUtility.getInstance().getOneKeyShowFlag(context));
    }

    /**
     * SDK账号服务的域名：initSdk设置的值；没有设置时取工程设置里HWY参数 sdk_domain。
     * 没写协议的域名按setNetWorkProxyEnv补上http://或https://。
     */
    public String getServiceSdkDomain() {
        // The value set by initSdk takes precedence. Only when it is null or empty is the asset
        // setting read, and with no stored Context that read gives "".
        String domain = serviceSdkDomain;
        if (TextUtils.isEmpty(domain)) {
            domain = SdkSettings.get(context, "sdk_domain", "");
        }
        return withScheme(domain);
    }

    public void setServiceSdkDomain(String domain) {
        this.serviceSdkDomain = domain;
    }

    static String withScheme(String domain) {
        if (TextUtils.isEmpty(domain) || domain.startsWith("http://") || domain.startsWith("https://")) {
            return domain == null ? "" : domain;
        }
        return netWorkEnv.getScheme() + domain;
    }

    /** 自动登录开关：没有关闭（SpUtil "isAutoLogin" 不为"0"）时自动登录。 */
    public boolean isAutoLogin(Context context) {
        // An unset preference defaults to "1" and so reads as true; only the exact value "0" turns
        // auto-login off.
        return !"0".equals(SpUtil.getStringValue(context, "isAutoLogin", "1"));
    }

    public boolean isCurrUserTryPlay(Context context) {
        // Only the current PassPort's pp is checked, through isUserTryPlay; with no current
        // PassPort the result is false.
        return currentPassPort != null && isUserTryPlay(currentPassPort.getPp());
    }

    /** 用户名是游客前缀开头，或正是本设备的试玩key时为游客。 */
    public boolean isUserTryPlay(String pp) {
        if (TextUtils.isEmpty(pp)) {
            return false;
        }
        if (pp.startsWith(TRY_PLAY_PREFIX)) {
            return true;
        }
        // Without a stored Context, only the prefix rule applies. An empty stored trykey never
        // matches, so an empty key cannot mark every account as a guest.
        if (context != null) {
            String tryKey = SpUtil.getStringValue(context, "trykey", "");
            return !TextUtils.isEmpty(tryKey) && tryKey.equals(pp);
        }
        return false;
    }

    public boolean isRNSdkRunning() {
        return rnSdkRunning;
    }

    public void setRNSdkRunning(boolean running) {
        this.rnSdkRunning = running;
    }

    public EasyPermission getPermission() {
        return permission;
    }

    public void setPermission(EasyPermission permission) {
        this.permission = permission;
    }

    public OnExtraDockClickListener getOnExtraDockClickListener() {
        return onExtraDockClickListener;
    }

    public void setOnExtraDockClickListener(OnExtraDockClickListener listener) {
        this.onExtraDockClickListener = listener;
    }

    /**
     * 服务端错误码的提示文字：域名配置里错误码表（error_code_msg，JSON {"code":"文字"}）中的文字，
     * 没有时为"请求失败(错误码)"。文字里的{0}、{1}由调用方按rpmsg填入。
     */
    public String genDynamicErrorMessage(Context context, String code) {
        String message = BaseDomainUtility.getInstance().getErrorCodeMessage(context, code);
        if (TextUtils.isEmpty(message)) {
            // For example, code "1001" with no entry in the table gives "请求失败(1001)".
            message = "请求失败(" + code + ")";
        }
        return message;
    }

    /** 统一处理接口错误：有服务端文字时提示它，否则提示错误码对应的文字。 */
    public void dealErrorCode(Context context, String msg, int code) {
        LogProxy.i(TAG, "dealErrorCode code=" + code + " msg=" + msg);
        // Server text wins whenever it is non-empty. The int code is turned into a string first,
        // because the message table is keyed by strings.
        String message = TextUtils.isEmpty(msg) ? genDynamicErrorMessage(context, String.valueOf(code)) : msg;
        ToastUtil.showMessage(context, message, true);
    }
}
