/*
 * Exposes native account, login, payment, dialog, permission, customer-service and time helpers to
 * React Native as the bridge module named RnSdkModule. Each @ReactMethod reads or changes shared
 * singletons such as BaseSdkTools, BJMGFSDKTools, AppGameInfo, AccountUtil and AccountSDUtil, plus
 * shared preferences. Results go back through a Promise or, for payment results and network
 * changes, as events emitted on the ReactInstanceManager fetched from ComponentPool. Login methods
 * such as saveAccount set the current PassPort and the online flag, which
 * changeCertificationState, setAuthState and openCustomService later read;
 * switchAccountForMoreScene and switchAccount clear them again. initSdk stores the parsed auth
 * rule and the service domains that openCustomService's isShowCs check depends on.
 */
package com.dratetor.react.component.sdk.cn

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import bjm.fastjson.JSON
import bjm.fastjson.JSONObject
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.utils.AccountSDUtil
import com.zaltador.collect.tools.AcquisitionTools
import com.zaltador.collect.utils.UpLoadUtils
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.jalvivel.cs.app.CSHelper
import com.jalvivel.cs.model.entity.CSConfig
import com.jalvivel.foundation.bean.AppGameInfo
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.bean.PassPort
import com.jalvivel.foundation.event.BJMGFSdkEvent
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.tools.DockTypeTools
import com.jalvivel.foundation.ui.activity.BJMGFActivity
import com.jalvivel.foundation.utils.AccountSDFileUtil
import com.jalvivel.foundation.utils.AccountSharePUtils
import com.jalvivel.foundation.utils.AccountUtil
import com.jalvivel.foundation.utils.BaseDomainUtility
import com.jalvivel.foundation.utils.SPUtils
import com.jalvivel.foundation.utils.SpUtil
import com.jalvivel.foundation.utils.Utility
import com.jalvivel.networkstatereceiver.NetworkState
import com.jalvivel.networkstatereceiver.NetworkStateHelper
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper
import com.obbedex.ft_logger.LogProxy
import com.obbedex.ft_tipsdialog.TipsDialogUtil
import com.obbedex.payment.app.FtPaymentSdk
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth
import com.obbedex.sdk.ft_auth.util.InfoUtil
import com.gf.platform.authorization.HWYAuthLogin
import com.dratetor.react.component.provider.MainlandAccProvider
import com.dratetor.react.component.sdk.cn.activity.PortraitWebViewActivity
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.sdkpermission.EasyPermission
import com.dratetor.sdkpermission.PermissionResultCallBack
import com.dratetor.sdkpermission.util.EasyPermissionUtilKt
import sdk.proxy.protocol.GameProxyToolProtocol
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.system.exitProcess

/**
 * module（模块）是允许外部调用的代码
 *
 */
class RnSdkModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Looked up once per module instance from ComponentPool by the protocol's canonical name.
     * Because of the safe cast followed by !!, construction throws if no matching component is
     * registered, so the pool must be filled before React creates this module. Network events and
     * payment events are both emitted through its reactInstanceManager.
     */
    private val reactHelperProtocol: ReactHelperProtocol =
        (ComponentPool.getInstance()
            .getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol)!!

    companion object {
        val TAG: String = RnSdkModule::class.java.simpleName


        /**
         * Shared-preference flag that initAccountInfo sets once read-storage permission is
         * present; after that, later calls return before touching account storage.
         */
        private const val KEY_COPY_TO_PROVIDER = "copy_to_provider"
        private const val HAS_COPY_TO_PROVIDER_FILE_SUFFIX = ".ftcn.c2p"
    }

    // 启动SDK成功
    @ReactMethod
    fun sdkInitSuccess() {
    }

    /**
     * Logs the user out on the current activity's UI thread. It does nothing when there is no
     * current activity or the user is not marked online. It resets help, customer-service and role
     * state, drops the passport and the stored token, and clears the dock badges before closing
     * the dock, so the next login starts from empty state.
     */
    @ReactMethod
    fun switchAccountForMoreScene() {
        val currentContext = currentActivity
        if (currentContext != null) {
            currentContext.runOnUiThread {
                if (BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
                    //游戏帮助所用字段清空
                    BJMGFSDKTools.getInstance().authMessage = ""
                    BJMGFSDKTools.getInstance().clearVariate()
                    //切账号时清空客服信息
                    if (Utility.isCassPresent("com.jalvivel.cs.app.CSHelper")
                    ) {
                        CSHelper.clearUserData()
                    }
                    BaseSdkTools.getInstance().isCurrUserStatusOnLine = false

                    BJMGFSDKTools.getInstance().currUserData = null
                    BaseSdkTools.getInstance().currentPassPort = null
                    BJMGFSDKTools.getInstance().isGameHelperLogin = false
                    BJMGFSDKTools.getInstance().isRequirePkg = false
                    //切换账号清空token
                    SpUtil.setStringValue(
                        context,
                        "CURRENT_USERA_TOKEN", ""
                    )
                    // The logs before and after clearCurrGameInfo print the server and role names,
                    // so the reset can be checked in the logs.
                    LogProxy.d(
                        TAG,
                        "clear game info before, serverName" + AppGameInfo.getInstance()
                            .getServerName() + "roleName = " + AppGameInfo.getInstance().getRoleName()
                    )
                    AppGameInfo.getInstance().clearCurrGameInfo()
                    LogProxy.d(
                        TAG,
                        "cleared game info after, serverName" + AppGameInfo.getInstance()
                            .getServerName() + "roleName = " + AppGameInfo.getInstance().getRoleName()
                    )
                    BJMGFSDKTools.getInstance().setHomeUrl("")
                    // Dock calls are wrapped so that an exception from the dock does not escape;
                    // all account state has already been cleared by this point.
                    try {
                        if (BJMGFSdk.getDefault().dockManager != null && BJMGFSdk.getDefault().dockManager.dock != null) {
                            BJMGFSdk.getDefault().dockManager.dock.notifyVip(false)
                            BJMGFSdk.getDefault().dockManager.dock.notifyWelfare(false)
                            BJMGFSdk.getDefault().dockManager.closeDock()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // 关闭RN页面
    @ReactMethod
    fun closeActivity() {
        // Passes two package prefixes to closeActivityContainsSpecify; ActivityManagerTools
        // decides which activities close.
        ActivityManagerTools.getInstance()
            .closeActivityContainsSpecify(arrayOf("com.jalvivel", "com.zhihu"))
    }

    @ReactMethod
    fun getNotifyVip(promise: Promise) {
        // Resolves false when the dock manager or its dock is missing, and otherwise the dock's
        // current VIP badge state.
        val notifyVip =
            if (BJMGFSdk.getDefault().dockManager == null || BJMGFSdk.getDefault().dockManager.dock == null) false else BJMGFSdk.getDefault().dockManager.dock.notifyVip
        promise.resolve(notifyVip)
    }

    @ReactMethod
    fun setNotifyVip(isShow: Boolean) {
        val currentContext = currentActivity
        if (currentContext != null) {
            currentContext.runOnUiThread {
                // Skips silently when the dock does not exist yet, so JS may call this before the
                // dock is created.
                if (BJMGFSdk.getDefault().dockManager == null || BJMGFSdk.getDefault().dockManager.dock == null) return@runOnUiThread
                BJMGFSdk.getDefault().dockManager.dock.notifyVip(isShow)
            }
        }
    }

    @ReactMethod
    fun hwyLogin(promise: Promise) {
        // Falls back to the ProxyPool context when React has no current activity. The cast throws
        // if that context is not an Activity; several methods below use the same fallback.
        val currentContext = currentActivity
            ?: ProxyPool.getInstance().context as Activity
        // The callback resolves the promise with the raw JSON string from HWYAuthLogin, without
        // parsing it.
        HWYAuthLogin.getInstance().hwyLogin(
            currentContext, AppInfoData.productId
        ) { jsonStr ->
            LogProxy.d(TAG, "jsonStr = $jsonStr")
            promise.resolve(jsonStr)
        }
    }

    @ReactMethod
    fun initSdk(ruleBeanForAuth: String, promise: Promise) {
        LogProxy.d(TAG, "App init Success")
        // Stores the activity on the default BJMGFSdk instance, with the same ProxyPool fallback
        // as hwyLogin.
        BJMGFSdk.getDefault().activity =
            currentActivity ?: ProxyPool.getInstance().context as Activity
        try {
            // 校验tryKey
            val tryKey = SpUtil.getStringValue(context, "trykey", "")

            // The try key is regenerated when either store lacks it: shared preferences or the SD
            // config file. getTryKey(null) writes to both and resolves nothing because its promise
            // is null.
            if (tryKey.isNullOrEmpty() ||
                AccountSDFileUtil.getInstance().getSDKConfigForKey(context, "trykey")
                    .isNullOrEmpty()) {
                LogProxy.i(TAG, "deal tryKey info")
                getTryKey(null)
            }

            // ruleBeanForAuth arrives as JSON text and is parsed by fastjson into RuleBeanForAuth,
            // then stored as InfoUtil's current rule.
            val parseObject = JSON.parseObject(ruleBeanForAuth, RuleBeanForAuth::class.java)
            InfoUtil.getInstance().currentRule = parseObject
            AccountSDUtil.getInstance().initAccountInfo(ProxyPool.getInstance().context as Activity)
            HWYAuthLogin.getInstance()
                .setDefaultDownloadUrl(BaseDomainUtility.getInstance().getHwyAppUrl(context))
            AccountAndPassportRuleHelper.setAccountAndPasswordRule(
                BaseDomainUtility.getInstance().getAccountAndPasswordRule(context)
            )

            LogProxy.i(TAG, BaseDomainUtility.getInstance().getServiceSDKDomain(context))
            // The service domain is stored on BaseSdkTools. Customer service is then enabled only
            // when the customer-service domain is non-empty, which openCustomService checks.
            BaseSdkTools.getInstance()
                .setServiceSdkDomain(BaseDomainUtility.getInstance().getServiceSDKDomain(context))
            // 配置了客服域名即开启SDK的客服（openCustomService）
            BJMGFSDKTools.getInstance().isShowCs =
                BaseDomainUtility.getInstance().getCustomeServiceDomain(context).isNotEmpty()
        } catch (e: Exception) {
            // Any exception in the steps above is printed and swallowed; the promise below
            // resolves with an empty string in either case.
            e.printStackTrace()
        }
        promise.resolve("")
    }

    @ReactMethod
    fun setAuthState(authState: String?) {
        // The ?. makes this a no-op when no passport is current.
        BaseSdkTools.getInstance().currentPassPort?.authState = authState
    }

    @ReactMethod
    fun setPublicNumber(publicNumber: String?) {
        BJMGFSDKTools.getInstance().publicNumber = publicNumber
    }

    @ReactMethod
    fun setPermission(promise: Promise) {
        val currentContext = currentActivity
            ?: ProxyPool.getInstance().context as Activity
        // The EasyPermission instance is stored on BaseSdkTools before the request is issued. Each
        // of the three callbacks resolves the promise with its own string: success, failed or
        // needRational.
        BaseSdkTools.getInstance().permission = EasyPermission.with(currentContext,
            object : PermissionResultCallBack {
                override fun onBasicPermissionSuccess() {
                    Debugger.info("onBasicPermissionSuccess", TAG)
                    promise.resolve("success")
                }

                override fun onBasicPermissionFailed() {
                    Debugger.info("onBasicPermissionFailed", TAG)
                    promise.resolve("failed")
                }

                override fun onBasicPermissionFailedNeedRational() {
                    Debugger.info("onBasicPermissionFailedNeedRational", TAG)
                    promise.resolve("needRational")
                }
            })
        // Requests write and read external storage with request code 3156; the callbacks above
        // settle the promise.
        BaseSdkTools.getInstance().permission.permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).code(3156).request()
    }

    @ReactMethod
    fun setVipState(state: Boolean) {
        BJMGFSDKTools.getInstance().isGetVipState = state
    }

    @ReactMethod
    fun openPortraitWebViewPage(title: String, url: String) {
        // Nothing opens when React has no current activity; this method has no ProxyPool fallback.
        currentActivity?.let {
            PortraitWebViewActivity.navToActivity(it, title, url)
        }
    }

    @ReactMethod
    fun getProtocolList(promise: Promise) {
        // Serializes the protocol list with fastjson, so JS receives a JSON string, not a
        // structured value.
        promise.resolve(JSON.toJSONString(AppInfoData.getProtocolList()))
    }

    /**
     * Opens the SMS composer with the number and body filled in, through ACTION_SENDTO and the
     * smsto scheme. The user still sends the message. Nothing happens when there is no current
     * activity.
     */
    @ReactMethod
    fun doSendSMS(phoneNumber: String, message: String) {
        //创建发送短信的Intent
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
        //设置短信内容
        smsIntent.putExtra("sms_body", message)
        //跳转到发送短信的界面
        currentActivity?.startActivity(smsIntent)
    }

    @ReactMethod
    fun checkFormalAppHasFlagActivity(packageName: String, promise: Promise) {
        // Uses the target package's launch intent as a template. The package stays set while the
        // action, categories and component are replaced, so the resolution tests whether that
        // package declares an activity for the custom action.
        val packageIntent =
            reactApplicationContext.packageManager.getLaunchIntentForPackage(packageName)
        Debugger.info(
            "checkFormalAppHasFlagActivity intent = $packageIntent", TAG
        )
        if (packageIntent != null) {
            packageIntent.action = "com.dratetor.react.component.provider.FlagActivity"
            // Every category on an intent must appear in the filter, so LAUNCHER is removed.
            // DEFAULT is added because resolveActivity only matches filters that declare it.
            packageIntent.removeCategory(Intent.CATEGORY_LAUNCHER)
            packageIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // Clearing the component makes the intent implicit again; otherwise it would resolve
            // straight to the launcher activity whatever the action.
            packageIntent.component = null
            Debugger.info(
                "checkFormalAppHasFlagActivity intent = $packageIntent", TAG
            )

            val componentName =
                packageIntent.resolveActivity(reactApplicationContext.packageManager)
            Debugger.info(
                "checkFormalAppHasFlagActivity componentName = $componentName", TAG
            )

            // Resolves true only when an activity matched; a package with no launch intent
            // resolves false.
            promise.resolve(componentName != null)
        } else {
            promise.resolve(false)
        }
    }

    /**
     * Runs account-info initialization until storage permission lets the flag be set, then
     * optionally copies the local account list into MainlandAccProvider under this app's package
     * name. Every path resolves null.
     */
    @ReactMethod
    fun initAccountInfo(isCopy2Provider: Boolean, promise: Promise) {
        // 获取是否已存在copy, 如果已存在则直接退出
        if (SpUtil.getBooleanValue(context, KEY_COPY_TO_PROVIDER, false)) {
            promise.resolve(null)
            return
        }

        AccountSDUtil.getInstance().initAccountInfo(ProxyPool.getInstance().context as Activity)

        // 记录copy状态
        if (EasyPermissionUtilKt.isHasReadStoragePermission(context)) {
            // The flag is set only when read permission exists, so without it the initialization
            // runs again on the next call.
            SpUtil.setBooleanValue(context, KEY_COPY_TO_PROVIDER, true)
        }

        // With isCopy2Provider false, accounts are initialized but nothing is copied.
        if (!isCopy2Provider) {
            promise.resolve(null)
            return
        }

        // 迁移到provider中
        val localAccountList = AccountSharePUtils.getLocalAccountList(context)
        if (localAccountList == null || localAccountList.isEmpty()) {
            promise.resolve(null)
            return
        }

        val packageName = context.packageName
        // The whole list is inserted under this package name; the early return above skips this
        // when the list is null or empty.
        MainlandAccProvider.insertData(context, packageName, localAccountList)
        promise.resolve(null)
    }

    /**
     * Copies every entry of the JS map, each read with getString, into an insertion-ordered map,
     * turning null values into empty strings. It saves them through AccountUtil and then calls
     * tranSPToSD, so the SD copy reflects the saved entries.
     */
    @ReactMethod
    fun saveMergeAccountInfo(readableMap: ReadableMap, promise: Promise) {
        val map = LinkedHashMap<String, String>()
        val keys = readableMap.keySetIterator()
        while (keys.hasNextKey()) {
            val key = keys.nextKey()
            val value = readableMap.getString(key) ?: ""
            map[key] = value
        }
        AccountUtil.saveAccounts(context, map)
        AccountSDUtil.getInstance().tranSPToSD(context)
        promise.resolve(null)
    }

    @ReactMethod
    fun getInfo(key: String, promise: Promise) {
        Debugger.debug("getInfo key =$key", TAG)
        var result = ""
        // Only the key localPassport is handled; any other key resolves an empty string.
        when (key) {
            "localPassport" -> {
                val accountList = AccountSharePUtils.getLocalAccountList(context)
                // Returns the first entry of the local account list as JSON, or an empty string
                // when the list is null or empty.
                result = if (accountList != null && accountList.size > 0) {
                    JSON.toJSONString(accountList[0])
                } else {
                    ""
                }
            }
        }
        promise.resolve(result)
    }

    @ReactMethod
    fun getPpForPosition(position: Int, promise: Promise) {
        // Defaults to the JSON text {} when the list is missing or empty or when position is not
        // below its size; for example, position 3 with 3 accounts gives {}.
        var currentPp = "{}"
        val currentActivity = AccountSharePUtils.getLocalAccountList(context)
        if (currentActivity != null && currentActivity.size > 0 && position < currentActivity.size) {
            currentPp = JSON.toJSONString(currentActivity[position])
        }
        promise.resolve(currentPp)
    }

    /**
     * Makes the parsed passport current and online, removes the uid's stored entry and saves it
     * again, then refreshes the SD account list. Finally it deletes the tryTime key for that uid
     * through deleteStringValue.
     */
    @ReactMethod
    fun saveAccountForTry(passPortStr: String, pp: String) {
        val currentPassPort = JSON.parseObject(passPortStr, PassPort::class.java)
        BaseSdkTools.getInstance().currentPassPort = currentPassPort
        AccountUtil.remove(context, currentPassPort.uid)
        AccountUtil.saveAccount(context, currentPassPort.uid, JSON.toJSONString(currentPassPort))
        //更新账号信息
        AccountSDUtil.getInstance().updateAccountList(context)
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true
        // 清除该账号的试玩时间记录
        deleteStringValue("tryTime" + currentPassPort.uid)
    }


    /**
     * Both paths set the current passport and the online flag and re-save the uid in AccountUtil.
     * With loginType autoLogin the provider row is only updated. Otherwise it is updated and, when
     * no row changed, inserted.
     */
    @ReactMethod
    fun saveAccount(passPortStr: String, loginType: String?, promise: Promise) {
        val currentPassPort = JSON.parseObject(passPortStr, PassPort::class.java)

        // 自动登录的逻辑
        if (loginType == "autoLogin") {
            // When a stored passport exists for the uid, its passWord overwrites the incoming one.
            // For example, incoming JSON with an empty password and a stored password of x ends up
            // with x.
            if (AccountUtil.getPassportByUid(context, currentPassPort.uid) != null) {
                currentPassPort.passWord =
                    AccountUtil.getPassportByUid(context, currentPassPort.uid).passWord
            }
            BaseSdkTools.getInstance().currentPassPort = currentPassPort
            BaseSdkTools.getInstance().isCurrUserStatusOnLine = true
            AccountUtil.remove(context, currentPassPort.uid)
            AccountUtil.saveAccount(
                context,
                currentPassPort.uid,
                JSON.toJSONString(currentPassPort)
            )

            // 更新provider store
            val packageName = context.packageName
            MainlandAccProvider.updateData(context, packageName, currentPassPort)
            promise.resolve("")
            return
        }


        BaseSdkTools.getInstance().currentPassPort = currentPassPort
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true
        AccountUtil.remove(context, currentPassPort.uid)
        AccountUtil.saveAccount(context, currentPassPort.uid, JSON.toJSONString(currentPassPort))

        // account Provider逻辑
        val packageName = context.packageName
        // updateData returns a count of updated rows; 0 means no row existed yet for this
        // passport, so one is inserted instead.
        val updateSize = MainlandAccProvider.updateData(context, packageName, currentPassPort)
        if (updateSize == 0) {
            MainlandAccProvider.insertData(context, packageName, currentPassPort)
        }
        promise.resolve("")
    }

    /**
     * Lighter than switchAccountForMoreScene: it only marks the user offline and drops the current
     * passport, leaving the token, game info and dock as they are.
     */
    @ReactMethod
    fun switchAccount() {
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false
        BaseSdkTools.getInstance().currentPassPort = null
    }


    /**
     * Returns the RnSdkDockModule registered on the same React context; exitApp uses it to remove
     * the dock.
     */
    private fun getRnSdkDockModule(): RnSdkDockModule? {
        return reactApplicationContext.getNativeModule(RnSdkDockModule::class.java)
    }

    //退出游戏方法
    @ReactMethod
    fun exitGame(title: String, msg: String, nMsg: String, pMsg: String) {

        // Shows the exit dialog on the UI thread with the page id DIALOG_SDK_EXIT. Only
        // negativeChoice acts: it asks ProxyPool whether exiting is interrupted and otherwise
        // calls exitApp. postiveChoice does nothing.
        val activity = currentActivity
            ?: ProxyPool.getInstance().context as Activity
        activity.runOnUiThread {
            TipsDialogUtil.getInstance()
                .showBaseDialog(
                    activity,
                    title,
                    msg,
                    nMsg,
                    pMsg,
                    "DIALOG_SDK_EXIT",
                    true
                )
            // The listener is registered on the same TipsDialogUtil singleton right after the
            // dialog is shown.
            TipsDialogUtil.getInstance().setChoiceButton(
                object : TipsDialogUtil.ChoiceButton {
                    override fun postiveChoice() {}
                    override fun negativeChoice() {
                        val isInterruptedExit =
                            ProxyPool.getInstance().interruptedExitGame()

                        // When interruptedExitGame returns true the process stays alive, and
                        // ProxyPool handles what happens next.
                        if (isInterruptedExit) {
                            return
                        } else {
                            exitApp()
                        }
                    }
                }
            )
        }
    }

    /**
     * Closes the log and removes the dock when the dock module is present, then ends the process
     * with killProcess followed by exitProcess(0). Nothing after this runs.
     */
    @ReactMethod
    fun exitApp() {
        UpLoadUtils.getInstance().closeXLog()
        getRnSdkDockModule()?.removeDock()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * currentPp is used as a uid. The passport is looked up before its AccountUtil entry is
     * removed, so that it can still be passed to the SD removal.
     */
    @ReactMethod
    fun removeAccountByPp(currentPp: String) {
        val passportByUid = AccountUtil.getPassportByUid(context, currentPp)
        AccountSDUtil.getInstance().removeAccount(context, passportByUid)
        AccountUtil.remove(context, currentPp)
    }

    /**
     * Forwards the event code and message unchanged to AcquisitionTools.
     */
    @ReactMethod
    fun collectErrorToEventHelper(requestSessionEvent: Int, msg: String?) {
        AcquisitionTools.getInstance()
            .collectErrorToEventHelper(context, requestSessionEvent, msg)
    }

    /**
     * The promise resolves left from postiveChoice and right from negativeChoice, and stays
     * pending until one of them runs. rightMsg is passed to showBaseDialog before leftMsg.
     */
    @ReactMethod
    fun showNativeDialogWithCollect(
        title: String,
        content: String,
        leftMsg: String?,
        rightMsg: String?,
        pageId: String?,
        promise: Promise
    ) {
        val currentContext = currentActivity ?: ProxyPool.getInstance().context as Activity

        currentContext.runOnUiThread {
            TipsDialogUtil.getInstance()
                .showBaseDialog(currentContext, title, content, rightMsg, leftMsg, pageId)
            TipsDialogUtil.getInstance()
                .setChoiceButton(
                    object : TipsDialogUtil.ChoiceButton {
                        override fun postiveChoice() {
                            promise.resolve("left")
                        }

                        override fun negativeChoice() {
                            promise.resolve("right")
                        }
                    }
                )
        }
    }

    @ReactMethod
    fun showNativeDialog(
        title: String,
        content: String,
        leftMsg: String?,
        rightMsg: String?,
        promise: Promise,
    ) {
        // Same as showNativeDialogWithCollect with an empty page id.
        showNativeDialogWithCollect(title, content, leftMsg, rightMsg, "", promise)
    }

    @ReactMethod
    fun removeAccount(account: String) {
        // Parses the full passport JSON and removes it from SD storage only. Unlike
        // removeInAccountUtil, it leaves AccountUtil and the provider alone.
        AccountSDUtil.getInstance()
            .removeAccount(context, JSON.parseObject(account, PassPort::class.java))
    }

    /**
     * Removes the uid from AccountUtil, then deletes the provider row for this package and uid.
     */
    @ReactMethod
    fun removeInAccountUtil(uid: String) {
        AccountUtil.remove(context, uid)

        // 尝试删除AccountProvider中的数据
        val packageName = context.packageName
        MainlandAccProvider.deleteData(context, packageName, arrayListOf(uid))
    }

    @ReactMethod
    fun sdkLoginSuccess() {
        // Refreshes the SD account list after JS reports a successful login.
        AccountSDUtil.getInstance().updateAccountList(context)
    }


    //隐藏软键盘
    @ReactMethod
    fun hideKeyboard() {
        // toggleSoftInput would also show a hidden keyboard, so it runs only when isSoftShowing
        // detects one.
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        Debugger.debug("isSoftShowing() = ${isSoftShowing()}", TAG)
        if (isSoftShowing()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    // 获取软键盘是否显示
    private fun isSoftShowing(): Boolean {
        // The keyboard counts as shown when the visible frame's bottom lies above two thirds of
        // the decor view height. For example, height 1800 gives 1800*2/3 = 1200; a visible bottom
        // of 1000 means shown, and 1800 means not shown. This needs a current activity.
        val currentActivity = currentActivity!!
        //获取当前屏幕内容的高度
        val screenHeight = currentActivity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        currentActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight * 2 / 3 > rect.bottom
    }


    //设置dock模式
    @ReactMethod
    fun setDockType(type: Int) {
        DockTypeTools.getInstance().setType(type)
    }


    //获取时间测试
    @ReactMethod
    fun getCurrentHourFromTime(serverTime: String?, promise: Promise) {

        // serverTime is epoch milliseconds as decimal text; null uses the device clock, and
        // non-numeric text makes toLong throw NumberFormatException. The hour is 0 to 23 in the
        // default time zone; for example, 0 read in UTC+8 gives 8.
        val calendar = Calendar.getInstance()
        if (serverTime != null) {
            calendar.timeInMillis = (serverTime.toLong())
        }
        val hour = calendar[Calendar.HOUR_OF_DAY]
        LogProxy.i(TAG, "the hour is$hour")
        promise.resolve(hour)
    }

    //获取当前星期
    @ReactMethod
    fun getCurrentWeekFromTime(serverTime: String?, promise: Promise) {
        val calendar = Calendar.getInstance()
        if (serverTime != null) {
            calendar.timeInMillis = serverTime.toLong()
        }
        // Converts Calendar's Sunday 1 to Saturday 7 scheme into Monday 1 to Sunday 7: Sunday 1
        // becomes 7, Monday 2 becomes 1, and Saturday 7 becomes 6.
        var week = calendar[Calendar.DAY_OF_WEEK]
        week = if (week == 1) {
            7
        } else {
            week - 1
        }
        LogProxy.i(TAG, "today is $week")
        promise.resolve(week)
    }

    @ReactMethod
    fun compareTime(preTime: String, currentTime: String, promise: Promise) {
        // Parses both values as yyyy-MM-dd and resolves 1 when preTime is strictly earlier, else
        // 0; the same day on both sides gives 0. A value that fails to parse keeps the Date
        // created below. Because the tries are nested, a bad preTime also skips parsing
        // currentTime.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var beforeDate = Date()
        var afterDate = Date()
        try {
            beforeDate = dateFormat.parse(preTime)
            try {
                afterDate = dateFormat.parse(currentTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val before = beforeDate.before(afterDate)
        promise.resolve(
            if (before) {
                1
            } else {
                0
            }
        )
    }

    /**
     * Stores today plus day days as yyyy-MM-dd, a backtick and sign under key. A negative day
     * moves backwards, and Calendar.add carries over month and year ends; for example, 1 added on
     * a month's last day gives the next month's first day.
     */
    @ReactMethod
    fun setCurrentTimeAdd(day: Int, key: String?, sign: String, promise: Promise) {
        //获取当前时间
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        //add为加，roll为滚动加 calcField为时分秒
        calendar.add(Calendar.DATE, day)

        //格式化加后的日期
        val date =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)

        LogProxy.i(TAG, "add day is = $date")

        //存本地时间
        SpUtil.setStringValue(context, key, "$date`$sign")
        promise.resolve("")
    }

    @ReactMethod
    fun getTimeStamp(time: String, promise: Promise) {
        // A valid date resolves the epoch milliseconds of that day's local midnight as a string;
        // unparseable text resolves the current time, through getDate's fallback.
        promise.resolve(getDate(time).time.toString())
    }


    //网络变化回调
    @ReactMethod
    fun setNetworkChangeListener() {
        // Registers a listener that emits initModal_onNetworkChanged with true unless both Wi-Fi
        // and mobile are reported unavailable.
        NetworkStateHelper.setNetWorkStateChangeListener { networkState ->
            RnHelper.emitEvent(
                reactHelperProtocol.reactInstanceManager as ReactInstanceManager,
                "initModal_onNetworkChanged",
                networkState != NetworkState.WIFI_UNAVAILABLE_MOBILE_UNAVAILABLE)
        }
    }

    /**
     * Uses the key returned by dealSDKInfo when it is present. Otherwise it takes the MAC address
     * before Lollipop (or the stored uuid when that is empty), or else the stored uuid, which
     * defaults to an empty string. It writes the result to shared preferences and the SD config,
     * so initSdk's check finds it later. A null promise resolves nothing.
     */
    @ReactMethod
    fun getTryKey(promise: Promise?) {
        var uuid = AccountSDFileUtil.getInstance().dealSDKInfo(context, "trykey")
        if (TextUtils.isEmpty(uuid)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                uuid = Utility.getMac(context)
                if (uuid == "") {
                    uuid = SpUtil.getStringValue(context, "uuid", "")
                }
            } else {
                uuid = SpUtil.getStringValue(context, "uuid", "")
            }
            SpUtil.setStringValue(context, "trykey", uuid)
            AccountSDFileUtil.getInstance()
                .forceSaveSDKConfigForKey(context, "trykey", uuid)
        }
        promise?.resolve(uuid)
    }

    /**
     * Copies only the server name, role name, server id and role id into the AppGameInfo
     * singleton; malformed JSON is printed and the previous values stay.
     */
    @ReactMethod
    fun setAppGameInfo(gameInfo: String) {
        Debugger.info("gameInfo = $gameInfo", TAG)
        try {
            val appGameInfo: AppGameInfo =
                JSON.parseObject(gameInfo, AppGameInfo::class.java)
            AppGameInfo.getInstance().serverName = appGameInfo.getServerName()
            AppGameInfo.getInstance().roleName = appGameInfo.getRoleName()
            AppGameInfo.getInstance().serverId = appGameInfo.getServerId()
            AppGameInfo.getInstance().roleId = appGameInfo.getRoleId()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the in-SDK customer service when initSdk found a service domain and CSHelper is
     * present. It builds CSConfig from the current passport, the domains and the game role, then
     * opens it. Otherwise it asks the game side, through GameProxyToolProtocol, to reopen its own
     * service.
     */
    @ReactMethod
    fun openCustomService(currentPublicNumber: String) {
        //可以客服 并且 有sdk时使用sdk
        if (BJMGFSDKTools.getInstance().isShowCs && Utility.isCassPresent(
                "com.jalvivel.cs.app.CSHelper"
            )
        ) {
            val currentActivity = currentActivity

            BJMGFActivity.canLandscape = true
            val pp = BaseSdkTools.getInstance().currentPassPort?.pp
            val faqVer = BaseDomainUtility.getInstance().getFAQVersion(currentActivity)
            val faqUrl = BaseDomainUtility.getInstance().getFAQDomain(currentActivity)
            val serviceCustomDomain =
                BaseDomainUtility.getInstance().getCustomeServiceDomain(currentActivity)
            var serverName: String? = AppGameInfo.getInstance().serverName
            var roleName: String? = AppGameInfo.getInstance().roleName
            val serverId: String? = AppGameInfo.getInstance().serverId
            val gameId: String? = AppInfoData.getAppId()
            val roleId: String? = AppGameInfo.getInstance().roleId
            val userId: String? = BaseSdkTools.getInstance().currentPassPort?.uid

            // Null or empty server and role names become empty strings before reaching CSConfig,
            // while serverId, roleId and userId may stay null.
            serverName = if (serverName.isNullOrEmpty()) "" else serverName
            roleName = if (roleName.isNullOrEmpty()) "" else roleName
            // Hot questions are shown only when the configured type equals the string 1.
            val isShowHotQuestion: Boolean =
                "1" == BaseDomainUtility.getInstance().getHotQuestionType(currentActivity)

            // The value returned by build() is not kept here; the config is read back through
            // CSConfig.getInstance() for the log before the service opens.
            CSConfig.Builder()
                .questionFooterContact(currentPublicNumber)
                .faqUrl(faqUrl).faqVer(faqVer).gameId(gameId)
                .passport(pp).productId(AppInfoData.getProductId())
                .requestGameServerAndRoleUrl(
                    BaseDomainUtility.getInstance().getQueryRoleUrlMainland(currentActivity)
                )
                .sdkId(AppInfoData.getChannel())
                .sdkVersion(AppInfoData.getVersion())
                .userId(userId).roleId(roleId)
                .roleName(roleName).serverId(serverId).serverName(serverName)
                .isOversea(false)
                .isShowHotQuestion(isShowHotQuestion)
                .serviceCustomDomain(serviceCustomDomain)
                .build()
            val test = CSConfig.getInstance()
            LogProxy.i(TAG, "CsConfig = $test")
            CSHelper.openCustomerService(currentActivity)
        } else {
            Debugger.info("没有开启或者勾选SDK的客服，走智慧客服", TAG)
            // When no game proxy tool is available nothing happens. Otherwise it sends
            // reopen_customer_url and then passes a doReOpenSmartService event through callUnity.
            val gameProxyTool: GameProxyToolProtocol? = ToolHelper.gameProxyTool()
            if (gameProxyTool != null) {
                gameProxyTool.onProxyToGame("reopen_customer_url", "")
                val eventJson: String = gameProxyTool.createEventWithSuccess(
                    "doReOpenSmartService", "", ""
                ).toString()
                gameProxyTool.callUnity(eventJson)
            }
        }
    }

    @ReactMethod
    fun changeCertificationState(state: String) {
        // For state 0, 1 or 2 with a current passport, stores the state as the auth type and sets
        // the auth state to 1. Any other value, empty text or a missing passport leaves the
        // passport unchanged.
        LogProxy.d(TAG, state + "=changeCertificationState")
        try {
            if (!TextUtils.isEmpty(state)) {
                when (state) {
                    "0", "1", "2" -> {
                        if (BaseSdkTools.getInstance()
                                .currentPassPort != null
                        ) {
                            BaseSdkTools.getInstance()
                                .currentPassPort
                                .setAuthType(state)
                            BaseSdkTools.getInstance()
                                .currentPassPort
                                .setAuthState("1")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun pay(
        orderSerial: String, productId: String, productName: String,
        count: Int, money: Float, serverId: String?, roleId: String?,
    ) {
        // The result comes back through dealPayResult as a rechargeResult event, not through a
        // promise.
        val currentContext = currentActivity
            ?: ProxyPool.getInstance().context as Activity

        currentContext.runOnUiThread {
            FtPaymentSdk.getDefault().rechargeProduct(
                currentContext, orderSerial,
                productId, productName, count, money, serverId, roleId,
            ) { event -> dealPayResult(event) }
            // The dock is closed right after the payment starts, before any result arrives.
            BJMGFSDKTools.getInstance().closeDock()
        }
    }

    // -------------------------------- 支付start --------------------------------

    private fun dealPayResult(event: BJMGFSdkEvent): Unit {
        // Turns the payment event id into a rechargeResult event. Cancel and failure send
        // eventName with an empty eventData. Success copies every key of the eventNum JSON as a
        // string and adds currency RMB and eventName. Any other id emits nothing.
        val eventId: Int = event.eventId
        val eventNum: String? = event.eventNum
        val rnMap = Arguments.createMap()

        when (eventId) {
            // 支付取消
            45 -> {
                rnMap.putString("eventName", "onPayCancel")
                rnMap.putString("eventData", "")
                RnHelper.emitEvent(getReactInstanceManager(), "rechargeResult", rnMap)
            }
            // 支付失败
            20 -> {
                rnMap.putString("eventName", "onPayError")
                rnMap.putString("eventData", "")
                RnHelper.emitEvent(getReactInstanceManager(), "rechargeResult", rnMap)
            }
            // 支付成功
            19 -> {
                try {
                    val fastJsonMap: JSONObject = JSON.parseObject(eventNum)

                    // Each value is sent as its toString() form, so numbers and nested objects
                    // reach JS as strings. Payload keys named currency or eventName are
                    // overwritten below.
                    for ((key, value) in fastJsonMap) {
                        LogProxy.i(TAG, " key = " + key + ", value = " + value)
                        val stringValue = value.toString()
                        rnMap.putString(key, stringValue)
                    }
                    rnMap.putString(
                        "currency",
                        "RMB"
                    )

                    rnMap.putString("eventName", "onPaySuccess")
                    RnHelper.emitEvent(getReactInstanceManager(), "rechargeResult", rnMap)
                } catch (e: Exception) {
                    // When eventNum cannot be read as a JSON object, the error is printed and no
                    // success event is emitted.
                    e.printStackTrace()
                }
            }
        }
    }

    // -------------------------------- 支付end --------------------------------


    @ReactMethod
    fun deleteStringValue(key: String?) {
        // Removes key through SPUtils, passing the package name as the first argument;
        // saveAccountForTry uses this to clear tryTime plus the uid.
        SPUtils.remove(context.packageName, context, key)
    }

    private fun getReactInstanceManager(): ReactInstanceManager {
        // Casts the protocol's reactInstanceManager for RnHelper.emitEvent; every payment event
        // goes through here.
        return reactHelperProtocol.reactInstanceManager as ReactInstanceManager
    }

    override fun getName(): String {
        // JS finds these methods under this name, so it must match the name the JS side looks up.
        return "RnSdkModule"
    }

    private fun getDate(dateString: String): Date {
        // Parses yyyy-MM-dd in the default time zone, giving midnight of that day; on
        // ParseException it returns the current time instead.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var date: Date
        try {
            date = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            date = Date()
        }
        return date
    }

}
