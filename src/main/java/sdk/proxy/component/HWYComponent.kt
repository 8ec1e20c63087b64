/*
 * Adapts the routing framework's channel contract to BJMGFSdk. init copies channel params into one
 * shared InitParams and starts the SDK. It also registers three callbacks: the numeric-code
 * SdkListenter, the activity-result listener and the phone-binding GameApiListener. Those
 * callbacks turn SDK outcomes into EventManage login, logout, payment and certification calls,
 * into EventBus posts, or into game events. Each game event goes through gameProxyTool twice: once
 * via callUnity and once via onProxyToGame, which gets a createEventWithSuccess wrapper when
 * projectInfo().isYc is true and the bare payload otherwise. Game requests such as login, zhifu,
 * binding, anti-addiction and the scanner flow the other way into BJMGFSdk. useInner and
 * isInReviewState must be set before init, and onActivityResult reuses the initParams that init
 * filled.
 */
package sdk.proxy.component

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import bjm.fastjson.JSON
import bjm.fastjson.JSONObject
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.zaltador.bjsdk_mainland_new.app.GameApiListener
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.ui.view.init.impl.InitView
import com.zaltador.bjsdk_mainland_new.utils.PermissionHelper
import com.zaltador.bjsdk_mainland_new.utils.Utility
import com.zaltador.collect.tools.AcquisitionTools
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.bean.InitParams
import com.jalvivel.foundation.config.NetWorkEnvConstants
import com.jalvivel.foundation.event.BaseReceiveEvent
import com.jalvivel.foundation.event.OnActivityResultListener
import com.jalvivel.foundation.event.SdkListenter
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.ui.activity.BJMGFActivity
import com.jalvivel.foundation.utils.SpUtil
import com.obbedex.ft_eventbus.EventBus
import com.obbedex.sdk.ft_auth.AuthApi
import com.dratetor.router.component.ExtendChannelComponent
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.ChannelHelper
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.internal.EventManage
import com.dratetor.router.listener.NotificationChangeCallback
import com.dratetor.router.model.AuthStatus
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.PurchaseInfo
import com.dratetor.router.model.ZhifuInfo
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.EasyLoginProtocol
import com.dratetor.router.protocol.function.HwyProtocol
import com.dratetor.router.protocol.function.PushProtocol
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params
import java.text.MessageFormat

/**
 * Open so a subclass can override the open hooks, such as the binding, anti-addiction and
 * role-auth entry points, while the SDK wiring stays here.
 */
open class HWYComponent: ExtendChannelComponent(), HwyProtocol, ReactBundleProtocol, EasyLoginProtocol {

    /**
     * Filled in init from the int stored under the key named by useInner, not under a fixed key.
     */
    private var m_UserInner = 0
    /**
     * Copied from gf_platform_flag, with -1 mapped to 0. When it equals 1, setExtend takes the
     * platform-extend branch; for non-Yc projects it is also passed to InitParams.setPlatform.
     */
    private var m_platformFlag = 0
    private fun isPlatformFlag(): Boolean {
        return m_platformFlag == 1
    }

    private var m_sdkType = 0
    private var m_wapRecharge = 0
    /**
     * Latest bound phone number reported by OnBindInfoUpdated. getBindAction returns it, or the
     * ProxyPool field while it is still empty.
     */
    private var bindAction: String = ""
    /**
     * Message from the most recent bind or unbind code event. getBindMsg reads it the same way
     * getBindAction reads bindAction.
     */
    private var bindMsg: String = ""
    private var m_strAppId: String = ""
    private var m_sdkContactQQ: String = ""
    /**
     * A parameter key, not a value: init looks up params.getInt(useInner). It stays empty until
     * useInner(value) is called, so that call must come first.
     */
    private var useInner: String = ""
    /**
     * Text parsed with toInt in init for non-Yc projects; blank means 0. A non-numeric value
     * throws inside init's try, and the remaining setup, including initSdk, is then skipped.
     */
    private var isInReviewState: String = ""
    fun openAccountCenter() {
        BJMGFSdk.getDefault().openAccountCenter(this.getActivity())
    }

    override fun initApplication(params: Params) {
        BJMGFSdk.getDefault().initApplication(this.getApplication())
    }

    /**
     * Built in init and read again by onActivityResult for interruptInit, so one instance carries
     * the configuration across both calls.
     */
    private var initParams = InitParams()

    /**
     * Makes onCreate enable hardware acceleration only the first time per component instance,
     * however often the host activity is recreated.
     */
    private var flag = false
    override fun onCreate(activity: Activity, params: Params) {
        if (!flag) {
            flag = true
            // Uses the component's current activity rather than the activity argument; if
            // getActivity() is null nothing happens, yet flag stays true, so a later call will not
            // retry.
            this.getActivity()?.let { current ->
                appTool()?.openHardwareAccelerated(current)
            }
        }
    }

    override fun init(params: Params) {
        try {

            // Recorded before any parameter is read, so the collector sees "init_start" even when
            // parsing later fails.
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(this.getContext(), "init_start", "", InitView::class.java.name)
            Debugger.info("hwy init start")
            // Stored so appid() can return it after init; before init, appid() returns "".
            m_strAppId = params.getString("p1")
            val qqPayAppId = params.getString("p5")

            AppInfoData.setQqPayAppId(qqPayAppId)
            Debugger.info("QQ AppId:" + AppInfoData.getQqPayAppId())

            // Only the exact string "1" selects HTTPS. null, "", "true" or "01" all select HTTP.
            val strHttpsSettingFlag: String? = params.getString("is_use_https")
            val isHttps = "1" == strHttpsSettingFlag
            Debugger.info("isHttps:$isHttps")
            BaseSdkTools.setNetWorkProxyEnv(if (isHttps) NetWorkEnvConstants.HTTPS else NetWorkEnvConstants.HTTP)
            // getInt is called twice; a value of -1 is read as 0. For example, gf_platform_flag 1
            // makes isPlatformFlag() true, and -1 or 0 make it false.
            m_platformFlag = if (params.getInt("gf_platform_flag") != -1) params.getInt("gf_platform_flag") else 0
            m_UserInner = params.getInt(this.useInner)
            m_sdkContactQQ = params.getString("sdkContactQQ")
            initParams.setAppId(m_strAppId)
            initParams.setAppKey(params.getString("p2"))
            // The channel string is sent only for Yc projects; every other project sends "".
            initParams.setChannel(if (projectInfo().isYc) projectInfo().channel else "")
            initParams.setAdCode(getAdCode())
            initParams.setOnline(true)
            // SDK orientation code: 0 when screenOrientation() returns true, otherwise 1.
            // screenTool() is dereferenced with !!, so a null tool throws into the catch below.
            initParams.setScreenOrientation(
                    if (screenTool()!!.screenOrientation()) 0 else 1
            )
            initParams.setListener(listener)
            // Yc projects always send 0; others read the same useInner-keyed int that was stored
            // in m_UserInner.
            initParams.setUserInner(if (projectInfo().isYc) 0 else params.getInt(this.useInner))
            // Yc projects always show mobile binding. Other projects hide it only when
            // gf_mobilebind_hide is exactly "1".
            initParams.setMobileBindShow(projectInfo().isYc || ("1" != params.getString("gf_mobilebind_hide")))
            // Yc projects are never flagged as in review. For others, " 1 " becomes 1 after trim
            // and "" becomes 0.
            val isInReview = if (!projectInfo().isYc) {
                if (this.isInReviewState.trim().isNotEmpty()) this.isInReviewState.toInt() else 0
            } else 0
            initParams.setIsInReview(isInReview)
            val strSdkType = params.getString("gf_sdk_type")
            // A blank or whitespace-only gf_sdk_type defaults to 1; otherwise its int value is
            // used, so "2" gives 2.
            initParams.setSdkType(if (strSdkType.trim().isEmpty()){1} else params.getInt("gf_sdk_type"))
            val strWapRecharge = params.getString("gf_wap_recharge")
            // A blank gf_wap_recharge defaults to 0.
            initParams.setWapRecharge(if (strWapRecharge.trim().isEmpty()) 0 else params.getInt("gf_wap_recharge"))
            initParams.setPlatform(if (projectInfo().isYc) 0 else m_platformFlag)
            initParams.setProductId(if (projectInfo().isYc) projectInfo().appId else params.getString("gf_app_game_id"))
            initParams.setGameVersion(if (projectInfo().isYc) "" else params.getString("gf_app_game_version"))
            initParams.setOperator(projectInfo().channel)
            initParams.setGameDomain(if (projectInfo().isYc) "" else params.getString("gf_game_domain"))
            initParams.setGamePreviewStatus( ProxyPool.getInstance().isPreStatus)
            // See getRwPermission: the explicit rw_permission param takes precedence over the
            // clientConfig JSON.
            initParams.setShowInitPermissions(getRwPermission(params.getString("rw_permission"),params.getString("clientConfig")))
            // Falls back to "" when the contact string is empty by stringTool's test; stringTool()
            // is force-unwrapped.
            initParams.setCustomerContact(if (!stringTool()!!.isEmpty(m_sdkContactQQ)) m_sdkContactQQ else "")
            // Must come after the setters above: for Yc projects whose enterType is not 2 it
            // overwrites the sdk type with 1 and wap recharge with 0, whatever the params said.
            if (projectInfo().isYc && projectInfo().enterType != 2) {
                initParams.setSdkType(1)
                initParams.setWapRecharge(0)
            }

            // Every listener is attached before initSdk, so callbacks fired during initialisation,
            // such as code 15, already have a receiver.
            initParams.setOnActivityResultListener(onActivityResultListener)
            BJMGFSdk.setDebugMode(true)
            BJMGFSdk.getDefault().initSdk(this.getActivity(), initParams)
            // The binding listener is registered right after initSdk and before the update-check
            // and SMS-pay switches are turned on.
            BJMGFSdk.getDefault().initGameApi(mobileBindForGameListener)
            BJMGFSdk.getDefault().setIsOpenAppCheckUpdate(true)
            BJMGFSdk.getDefault().setOpenSmsPay(true)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The explicit flag wins: "1" gives true and any other non-empty value gives false. Only a
     * null or empty flag consults clientConfig's "rw_permission" key, which must equal the string
     * "1". For example, ("", {"rw_permission":"1"}) gives true, while a numeric 1 in the JSON is
     * not the string "1" and gives false.
     */
    private fun getRwPermission(isRequestReadAndWritePermission: String?, clientConfig: String?): Boolean {
        var flag = false
        if(TextUtils.isEmpty(isRequestReadAndWritePermission)){
            Debugger.info("game clientConfig:$clientConfig")
            val obj = JSONObject.parseObject(clientConfig)
            // The null check covers a clientConfig that parses to no object; a missing key keeps
            // the default false.
            if (obj!=null&&obj.containsKey("rw_permission")){
                flag = obj["rw_permission"]=="1"
            }
        } else {
            flag = isRequestReadAndWritePermission == "1"
        }
        return flag
    }

    /**
     * Maps the SDK's integer result codes to framework actions. A code without a branch falls
     * through silently, and obj is a code-specific string payload that may be null.
     */
    private val listener = SdkListenter { code, obj ->
        when (code) {
            // Login success. The passport token is used both as password and as token, and the
            // designated account is set only when the passport's sp is non-empty.
            3 -> {
                val info = ChannelInfo()
                val password = BaseSdkTools.getInstance().currentPassPort.token
                info.setPassword(password)
                val id = BaseSdkTools.getInstance().currentPassPort.uid
                info.setUid(id)
                info.setToken(password)
                if (obj != null) {
                    info.setLoginType(obj)
                }
                if (!TextUtils.isEmpty(BaseSdkTools.getInstance().currentPassPort.sp)) {
                    info.setDesignatedAccount(BaseSdkTools.getInstance().currentPassPort.sp)
                }
                EventManage.getInstance().login(info)
            }
            // Codes 4, 8 and 21 all end in the same EventManage logout.
            4 -> {
                EventManage.getInstance().logout()
            }
            5 -> {
                projectTool()!!.exitGame()
            }
            // Login failure goes through the same EventManage.login call as success, distinguished
            // only by a ChannelInfo that carries a message and no uid or token.
            7 -> {
                val erInfo = ChannelInfo()
                erInfo.setMsg("hwy 登陆失败")
                EventManage.getInstance().login(erInfo)
            }
            8 -> {
                EventManage.getInstance().logout()
            }
            10 -> {
                ChannelHelper.sdkAccountRegister(ChannelInfo())
            }
            15 -> {
                // Init completion reported to the framework as successful, with empty Params.
                EventManage.getInstance().initFinish(Params(), true)
            }
            19 -> {
                Debugger.info("order info:$obj")
                // Payment success. A null or empty obj still reports success with an empty
                // PurchaseInfo. If JSON parsing throws partway, the fields set so far are kept and
                // success is still reported, because zhifuFinish sits outside the try.
                var purchaseInfo = PurchaseInfo()
                if (obj != null && !obj.isEmpty()) {
                    try {
                        val job = JSON.parseObject(obj)
                        val amount = job.getString("money")
                        purchaseInfo.setMoney(amount)
                        val mIKey = job.getString("type")
                        purchaseInfo.setType(mIKey)
                        val productName = job.getString("productName")
                        purchaseInfo.setName(productName)
                        val productId = job.getString("productId")
                        purchaseInfo.setContentId(productId)
                        val count = job.getString("count")
                        purchaseInfo.setCount(count)
                        val payType = job.getString("payChannel")
                        purchaseInfo.setChannel(payType)
                        // The currency is fixed, whatever the payload contains.
                        purchaseInfo.setCurrency("RMB")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                EventManage.getInstance().zhifuFinish(purchaseInfo, true)
            }
            // Codes 20 and 45 report payment failure with an empty PurchaseInfo.
            20 -> {
                EventManage.getInstance().zhifuFinish(PurchaseInfo(), false)
            }
            21 -> {
                EventManage.getInstance().logout()
            }
            29 -> {

                // Assistant login. obj is parsed once; the Unity call gets the parsed value
                // wrapped as doGameAssistantLogin, and onProxyToGame gets the wrapper for Yc or
                // the original string otherwise.
                if (!TextUtils.isEmpty(obj)) {
                    gameProxyTool()?.let { proxy ->
                        val json =JSON.parse(obj)
                        val strBBSUserName = proxy.createEventWithSuccess("doGameAssistantLogin", json,"").toString()
                        proxy.callUnity(strBBSUserName)
                        if (projectInfo().isYc) {
                            proxy.onProxyToGame("event_game_assistant_login", proxy.createEventWithSuccess("event_game_assistant_login",json,""))
                        } else {
                            proxy.onProxyToGame("event_game_assistant_login", obj!!)
                        }
                    }
                }
            }
            // Tourist-to-account conversion. Unlike login codes 3 and 52, this reports through
            // CollectionHelper.sdkLoginFinish with uid and pp, and then notifies the game.
            42 -> {
                Log.i("BJMEngine", "try change succes,$obj")
                val channelInfo = ChannelInfo()
                channelInfo.setUid(BaseSdkTools.getInstance().currentPassPort.uid)
                if (obj != null) {
                    channelInfo.setLoginType(obj)
                }
                channelInfo.setPp(BaseSdkTools.getInstance().currentPassPort.pp)
                CollectionHelper.sdkLoginFinish(channelInfo)
                gameProxyTool()?.let {proxy->
                    val strBBSUserName = proxy.createEventWithSuccess("doTouristsTurn", "doTouristsTurn").toString()
                    proxy.callUnity(strBBSUserName)
                    proxy.onProxyToGame("event_sdk_trychange_success", "")
                }
            }
            45 -> {
                EventManage.getInstance().zhifuFinish(PurchaseInfo(), false)
            }
            51 -> {
                // Acts only on the exact payload "1"; any other value, including null, does
                // nothing.
                if (obj=="1"){
                    gameProxyTool()?.let { proxy ->
                        proxy.onProxyToGame("reopen_customer_url", "")
                        val strBBSUserName = proxy.createEventWithSuccess("doReOpenSmartService", "", "").toString()
                        proxy.callUnity(strBBSUserName)
                    }
                }
            }
            // Same as code 3, plus the easy-login operator name in ExtE5.
            52 -> {
                val password = BaseSdkTools.getInstance().currentPassPort.token
                val info = ChannelInfo()
                info.setPassword(password)
                info.setUid(BaseSdkTools.getInstance().currentPassPort.uid)
                info.setToken(password)
                if (obj != null) {
                    info.setLoginType(obj)
                }
                info.setExtE5(BaseSdkTools.getInstance().easyLoginData.operatorName)
                if (!TextUtils.isEmpty(BaseSdkTools.getInstance().currentPassPort.sp)) {
                    info.setDesignatedAccount(BaseSdkTools.getInstance().currentPassPort.sp)
                }
                EventManage.getInstance().login(info)
            }
            57 -> {
                // Shadows the listener's obj. The envelope uses code "203", and the certificate
                // state sent to the game is "-1".
                val obj = JSONObject()
                obj.put("code", "203")
                obj.put("obj", JSONObject())
                obj.put("msg", "")

                val proxy = gameProxyTool()
                if (null != proxy) {
                    val strBBSUserName = proxy.createEvent("doShowRealNameRegister", obj).toString()
                    proxy.callUnity(strBBSUserName)

                    if (projectInfo().isYc) {
                        proxy.onProxyToGame("send_certificate_state", proxy.createEventWithSuccess("send_certificate_state","-1",""))
                    } else {
                        proxy.onProxyToGame("send_certificate_state", "-1")
                    }
                }
            }
            65 -> {

                // 通知游戏绑定后的结果
                gameProxyTool()?.let {proxy->
                    val strBBSUserName = JSONObject().apply {
                        // The payload becomes {"mobile": obj}. The non-Yc path instead sends
                        // String.valueOf(obj), which turns a null payload into "null".
                        this["mobile"] = obj
                    }.let {mobile->
                        proxy.createEventWithSuccess("doSDKBindMobileBack", mobile,"").toString()
                    }
                    proxy.callUnity(strBBSUserName)
                    if (projectInfo().isYc) {
                        proxy.onProxyToGame("get_sdk_mobile_bind_back", proxy.createEventWithSuccess("get_sdk_mobile_bind_back", JSONObject().apply {
                            this["mobile"] = obj
                        }, ""))
                    } else {
                        proxy.onProxyToGame(
                            "get_sdk_mobile_bind_back",
                            java.lang.String.valueOf(obj)
                        )
                    }
                }
            }
            67 -> {
                // The build's one-key login component, looked up by the alias its mediator registers.
                // With one-key login off it fetches no number and answers nothing: the waiting page hears why at once.
                val component = ComponentHelper.getComponentByTitle("ft_onekeylogin_chuanglan")
                val activity = this.getActivity()
                // Set before branching. The else branch calls preLoginFail synchronously, and it
                // must already see the flag so that it posts event 6. If the activity is null
                // neither branch runs, and the flag stays set until a later success or failure.
                preLoginAsked = true
                if (component is ExtendServiceComponent && activity != null
                        && BaseSdkTools.getInstance().getIsShowEasyLoginSwitch(activity)) {
                    component.initSuccessParams(JSONObject())
                } else if (activity != null) {
                    preLoginFail(activity.getString(com.zaltador.bjsdk_mainland_new.R.string.bjmgf_sdk_easy_login_unavailable))
                }
            }
            68 -> {
                // Sends a fixed test purchase (money "1", content "test") straight to the
                // component registered under this class title, only if that component is an
                // ExtendServiceComponent.
                val component = ComponentHelper.getComponentByTitle("sdk.proxy.component.ToutiaoComponent")
                if (component is ExtendServiceComponent){
                    val purchaseInfo =PurchaseInfo()
                    purchaseInfo.setType("")
                    purchaseInfo.setMoney("1")
                    purchaseInfo.setName("TestProduct")
                    purchaseInfo.setContentId("test")
                    purchaseInfo.setCurrency("RMB")
                    component.zhifuFinish(purchaseInfo)
                }
            }
            //请求推送消息权限状态
            69 -> {
                // Notification permission status, posted as BaseReceiveEvent 8. Without a push
                // component the status is "".
                val pushProtocol = ComponentPool.getInstance()
                        .getComponent(PushProtocol::class.java.canonicalName ?: "") as? PushProtocol
                var status = ""
                if (pushProtocol != null) {
                    status = pushProtocol.loadNotificationStatus().toString()
                }
                EventBus.getDefault().post(BaseReceiveEvent(8, status))
            }
            //请求开关通知权限
            70 -> {
                val pushProtocol = ComponentPool.getInstance()
                        .getComponent(PushProtocol::class.java.canonicalName ?: "") as? PushProtocol
                pushProtocol?.let { protocol ->
                    ActivityManagerTools.getInstance().getActivity(BJMGFActivity::class.java.name)?.let { activity ->
                        protocol.changeNotificationStatus(activity,obj.toBoolean(),object : NotificationChangeCallback {
                            override fun changeResult(isOpen: Boolean) {
                                EventBus.getDefault().post(BaseReceiveEvent(8,protocol.loadNotificationStatus().toString()))
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Only request code 960 is forwarded, to the push component cast as ServiceComponent. A null
     * data Intent is replaced by an empty one because that onActivityResult takes a non-null
     * Intent.
     */
    private val onActivityResultListener= OnActivityResultListener{requestCode, resultCode, data ->
        if (requestCode==960 ) {
            val pushProtocol = ComponentPool.getInstance().getComponent(PushProtocol::class.java.canonicalName ?: "") as? PushProtocol
            pushProtocol?.let { it as ServiceComponent
                it.onActivityResult(requestCode, resultCode, data ?: Intent())
            }
        }
    }

    /**
     * Receives phone bind and unbind, certification and server-id callbacks from the SDK. Most
     * handlers report twice: callUnity with a do* event, then onProxyToGame with a named event
     * whose payload is wrapped for Yc projects.
     */
    private val mobileBindForGameListener: GameApiListener = object : GameApiListener {
        override fun OnCheckUnbindCodeSuccess() {
            Debugger.info("OnCheckUnbindCodeSuccess")
            gameProxyTool()?.onProxyToGame("event_unbind_success", "UNBIND_SUCCESS")
        }

        override fun OnSendBindCodeFailed(errorInfo: String?) {
            Debugger.info("OnSendBindCodeFailed")
            val result = JSONObject()
            result["errorMsg"] = errorInfo
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithFail("doGetBindMobileVerifyCode", result, "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("get_bind_verify_code_failed", proxy.createEventWithSuccess("get_bind_verify_code_failed", result, ""))
                } else {
                    proxy.onProxyToGame("get_bind_verify_code_failed", result)
                }
            }
        }

        override fun onSdkNoReceiptBindSuccess() {
            Debugger.info("onSdkNoReceiptBindSuccess")
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithSuccess("doGameBindMobileToSDK", "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("game_bind_mobile_success", proxy.createEventWithSuccess("game_bind_mobile_success", "", ""))
                } else {
                    proxy.onProxyToGame("game_bind_mobile_success", "")
                }
            }
        }

        override fun onCertfState(s: String) {
            // "0" maps to YOUNG, "1" to ADULT and "2" to NONAGE; any other string reports nothing.
            // roleRealNameAuth uses the same mapping.
            when (s) {
                "0" -> {
                    Debugger.info("onCertFail")
                    EventManage.getInstance().certAuth(AuthStatus.YOUNG)
                }
                "1" -> {
                    Debugger.info("onCertSuccessAdult")
                    EventManage.getInstance().certAuth(AuthStatus.ADULT)
                }
                "2" -> {
                    Debugger.info("onCertSuccessNonage")
                    EventManage.getInstance().certAuth(AuthStatus.NONAGE)
                }
            }
        }

        override fun onSdkNoReceiptBindFailed(errorInfo: String?) {
            Debugger.info("onSdkNoReceiptBindFailed")
            val result = JSONObject()
            result["errorMsg"] = errorInfo
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithFail("doGameBindMobileToSDK", result, "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("game_bind_mobile_failed", proxy.createEventWithSuccess("game_bind_mobile_failed", result, ""))
                } else {
                    proxy.onProxyToGame("game_bind_mobile_failed", result)
                }
            }
        }

        override fun onGetMobileBindInfoFailed(errorInfo: String?) {
            Debugger.info("onGetMobileBindInfoFailed")
            val result = JSONObject()
            result["errorMsg"] = errorInfo
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithFail("doGetMobileBindAccount", "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("get_mobile_bind_account_failed", proxy.createEventWithSuccess("get_mobile_bind_account_failed", result, ""))
                } else {
                    proxy.onProxyToGame("get_mobile_bind_account_failed", result)
                }
            }
        }

        override fun onSendServerInfo(serverId: String) {
            val info = JSONObject()
            info["serverId"] = serverId
            val result = JSONObject()
            // The envelope uses code "100" with obj {"serverId": serverId}; the same event object
            // goes to Unity as text and to the game as an object.
            result["code"] = "100"
            result["obj"] = info
            result["msg"] = ""
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEvent("doSendServerInfo", result)
                proxy.callUnity(json.toString())
                proxy.onProxyToGame("server_id_from_ast", json)
            }
        }

        override fun OnBindFailed(errorInfo: String?) {
            Debugger.info("OnBindFailed")
            val result = JSONObject()
            result["errorMsg"] = errorInfo
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithFail("doStartBindMobile", result, "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("start_bind_mobile_failed", proxy.createEventWithSuccess("start_bind_mobile_failed", result, ""))
                } else {
                    proxy.onProxyToGame("start_bind_mobile_failed", result)
                }
            }
        }

        override fun OnCheckBindCodeSuccess() {
            Debugger.info("OnCheckBindCodeSuccess")
            gameProxyTool()?.let { proxy ->
                proxy.onProxyToGame("event_bind_success", "BIND_SUCCESS")
                val json = proxy.createEventWithSuccess("doStartBindMobile", "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("start_bind_mobile_success", proxy.createEventWithSuccess("start_bind_mobile_success", "", ""))
                } else {
                    proxy.onProxyToGame("start_bind_mobile_success", "")
                }
            }
        }

        override fun OnBindInfoUpdated() {
            // A null number becomes "" and is stored in bindAction. The game event carries only a
            // constant, so the number has to be fetched with getBindAction.
            val strBindPhone = BJMGFSdk.getDefault().bindPhoneNum ?: ""
            Debugger.info("OnBindInfoUpdated : strBindPhone = $strBindPhone")
            bindAction = strBindPhone
            gameProxyTool()?.onProxyToGame("event_bind_action", "BIND_ACTION")
        }

        override fun onGetMobileBindInfoSuccess(bindInfo: String) {
            Debugger.info("onGetMobileBindInfoSuccess")
            gameProxyTool()?.let { proxy ->
                val json = proxy.createEventWithSuccess("doGetMobileBindAccount", JSONObject.parseObject(bindInfo), "")
                proxy.callUnity(json.toString())
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("get_mobile_bind_account_success", proxy.createEventWithSuccess("get_mobile_bind_account_success", JSONObject.parseObject(bindInfo), ""))
                } else {
                    proxy.onProxyToGame("get_mobile_bind_account_success", JSONObject.parseObject(bindInfo))
                }
            }
        }

        override fun OnSendBindCodeEvent(msg: String, smsType: String) {
            Debugger.info("OnSendBindCodeEvent : msg = $msg,smsType:$smsType")
            // Kept for getBindMsg; the raw msg also goes out as event_send_bind_code before the
            // verify-code success events.
            bindMsg = msg
            val jsonObj = JSONObject()
            jsonObj["operatorName"] = smsType
            gameProxyTool()?.let { proxy ->
                proxy.onProxyToGame("event_send_bind_code", msg)
                val strJson = proxy.createEventWithSuccess("doGetBindMobileVerifyCode", jsonObj, "").toString()
                proxy.callUnity(strJson)
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("get_bind_verify_code_success", proxy.createEventWithSuccess("get_bind_verify_code_success", jsonObj, ""))
                } else {
                    proxy.onProxyToGame("get_bind_verify_code_success", jsonObj)
                }
            }
        }

        override fun OnSendUnbindCodeEvent(msg: String) {
            Debugger.info("OnSendUnbindCodeEvent : msg = $msg")
            bindMsg = msg
            gameProxyTool()?.onProxyToGame("event_send_unbind_code", msg)
        }
    }


    /**
     * Request 1012 resumes SDK initialisation with the initParams filled by init, so init must
     * have run first. The Yc branch also resets m_sdkType and m_wapRecharge, and both branches
     * make the same interruptInit call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1012) {
            if (projectInfo().isYc) {
                if (projectInfo().enterType != 2) {
                    m_sdkType = 1
                    m_wapRecharge = 0
                }
                BJMGFSdk.getDefault().interruptInit(this.getActivity(), initParams)
            } else
                BJMGFSdk.getDefault().interruptInit(this.getActivity(), initParams)
        }
    }

    /**
     * Mutates the given JSON in place: eventData.obj.omCode becomes the stored "uuid" preference,
     * or "" if none exists. A missing eventData or obj leaves the JSON unchanged.
     */
    override fun initSuccessParams(objJson: JSONObject) {
        objJson.getJSONObject("eventData")?.let { eventData ->
            eventData.getJSONObject("obj")?.let { obj ->
            obj["omCode"] = SpUtil.getStringValue(this.getContext(), "uuid", "")
        }}
    }

    /**
     * With no connection, a toast is shown and the SDK login is never started, so no login
     * callback follows.
     */
    override fun login() {
        Debugger.info("hwy login")
        if (!Utility.isConnected(this.getActivity())) {
            Toast.makeText(this.getContext(), "当前网络异常，请检查网络", Toast.LENGTH_SHORT).show()
            return
        }
        BJMGFSdk.getDefault().login(this.getActivity())
    }

    /**
     * Yc projects pass gameCash divided by 100 (for example 600 becomes 6.0), while others pass it
     * unchanged. A non-numeric count or cash throws into the catch, and no recharge is started.
     */
    override fun zhifu(info: ZhifuInfo) {
        try {
            if (projectInfo().isYc) {
                BJMGFSdk
                        .getDefault()
                        .rechargeProduct(
                                this.getActivity(),
                                info.gameOrderNo,
                                info.gameProductId,
                                info.gameProductName,
                                info.gameCount.toInt(),
                                info.gameCash.toFloat() / 100,
                                info.serverId,
                                info.roleId
                        )
            } else {
                BJMGFSdk
                        .getDefault()
                        .rechargeProduct(
                                this.getActivity(),
                                info.gameOrderNo,
                                info.gameProductId,
                                info.gameProductName,
                                info.gameCount.toInt(),
                                info.gameCash.toFloat(),
                                info.serverId,
                                info.roleId
                        )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Framework logout is served by the SDK's account switch; the resulting logout reaches the
     * framework through the listener codes.
     */
    override fun logout() {
        BJMGFSdk.getDefault().switchAccount(this.getActivity())
    }

    /**
     * In platform mode the four gf_platform_* values are passed only when gf_extend is blank; a
     * non-blank gf_extend does nothing. Otherwise extend_event selects either the
     * certificate-state update or a bind sub-action, and unknown events or bind types are ignored.
     */
    fun setExtend(params: Params) {
        if (isPlatformFlag()) {
            val extend = params.getString("gf_extend")
            if (extend.trim().isEmpty()) {
                val mGFPlatformToken = params.getString("gf_platform_token")
                val mGFPlatformPassport = params.getString("gf_platform_passport")
                val mGFPlatformUuid = params.getString("gf_platform_uuid")
                val mGFPlatformUid = params.getString("gf_platform_uid")
                BJMGFSdk.getDefault().setPlatformExtend(mGFPlatformToken, mGFPlatformPassport, mGFPlatformUuid, mGFPlatformUid)
            }
        } else {
            val eventType = params.getString("extend_event")
            if (eventType == "set_certifc_state") {
                changeCertificationState(params.getString("curr_certificate_state"))
            } else if (eventType == "bind_extend") {
                val bindEvent = params.getString("bind_type")
                val bindParam = params.getString("bind_param")
                when (bindEvent) {
                    "send_unbind_code" -> sendUnbindPhoneCode()
                    "send_phone_code" -> sendBindPhoneNum(bindParam)
                    "check_unbind_code" -> unBindVerificationCode(bindParam)
                    "check_phone_code" -> bindVerificationCode(bindParam)
                }
            }
        }
    }

    /**
     * Overridable entry points that forward game fields straight to the matching SDK binding
     * calls; results come back through mobileBindForGameListener.
     */
    open fun doStartBindMobile(params: Params) {
        BJMGFSdk.getDefault().bindVerificationCode(params.getString("phoneNum"), params.getString("verifyCode"))
    }

    open fun doGetBindMobileVerifyCode(params: Params) {
        BJMGFSdk.getDefault().sendBindPhoneNum(params.getString("phoneNum"))
    }

    open fun getMobileBindAccount(params: Params) {
        BJMGFSdk.getDefault().getMobileBindInfo(params.getString("phoneNum"))
    }

    //接收游戏传入的浮点按钮位置并设置到全局
    open fun setFloatMenuPosition(params: Params) {
        // Split on "|", so "1|0.5" becomes ["1","0.5"]. The dock, if one exists, is placed again
        // to apply the new preferences; an empty position changes nothing.
        val position = params.getString("position")
        Debugger.info("setFloatMenuPosition,$position")
        if (!TextUtils.isEmpty(position)) {
            val preferences = position.split("|")
            AppInfoData.setFloatMenuPreferences(preferences.toTypedArray())
            BJMGFSdk.getDefault().dockManager.dock?.place()
        }
    }

    open fun bindMobileNoReceipt(params: Params) {
        BJMGFSdk.getDefault().bindMobileNoReceipt(params.getString("phoneNum"))
    }

    override fun exitGame() {
        BJMGFSdk.getDefault().logoutSDK(this.getActivity())
    }

    /**
     * Asks the SDK. getUuid below instead reads the stored "uuid" preference.
     */
    override fun uuid(): String {
        return BJMGFSdk.getDefault().provideUuid(this.getContext())
    }

    override fun appid(): String {
        return m_strAppId
    }

    override fun token(): String {
        return BaseSdkTools.getInstance().currentPassPort.token
    }

    /**
     * Returns "" when no passport exists; token() above dereferences the passport directly.
     */
    override fun uid(): String {
        return if (BaseSdkTools.getInstance().currentPassPort != null)
            BaseSdkTools.getInstance().currentPassPort.uid
        else
            ""
    }

    override fun omCode(): String {
        return uuid()
    }

    /**
     * The helper's server id is copied into roleInfo and the SDK's account info is refreshed
     * before the role fields are read and reported.
     */
    override fun enterGame(params: Params) {
        roleInfo().serverIdFromHelper =BJMGFSDKTools.getInstance().serverIdFromHelper
        BJMGFSdk.getDefault().getAccountInfo()
        val serverId = roleInfo().serverId
        val roleId = roleInfo().id
        val roleName = roleInfo().name
        val roleLevel = roleInfo().level
        val partyName = roleInfo().party
        val serverName = roleInfo().serverName
        val partyId = roleInfo().partyId
        val roleProfession = roleInfo().profession
        Debugger.info("roleId=" + roleId
                + "roleName = " + roleName
                + "roleLevel =" + roleLevel + ","
                + "partyName=" + partyName + "," + " partyId = " + partyId + ", roleProfession = " + roleProfession)
        BJMGFSdk.getDefault().enterGame(serverId, serverName, roleId, roleName, roleLevel, partyId, partyName, roleProfession)
        Debugger.info("enter game role level : $roleLevel")
    }

    override fun levelChange(params: Params) {
        val roleLevel = roleInfo()?.level
        BJMGFSdk.getDefault().levelchange(roleLevel)
    }

    override fun onPause() {
        BJMGFSdk.getDefault().onPause(this.getActivity())
    }

    override fun onResume() {
        BJMGFSdk.getDefault().onResume(this.getActivity())
    }

    override fun onDestroy() {
        BJMGFSdk.getDefault().onDestroy(this.getActivity())
    }

    override fun onNewIntent(intent: Intent) {
        BJMGFSdk.getDefault().onNewIntent(intent)
    }

    /**
     * The locally stored value wins. Otherwise the ProxyPool field "proxy_gl_bindAction" is used,
     * and a null field gives "".
     */
    fun getBindAction(): String {
        var strBindAction = ""
        if (bindAction.isEmpty()) {
            val strFromReact = ProxyPool.getInstance().getField("proxy_gl_bindAction", "")
            if (strFromReact != null) {
                strBindAction = strFromReact
            }
        } else {
            strBindAction = bindAction
        }
        return strBindAction
    }

    fun getBindMsg(): String {
        var strBindMsg = ""
        if (bindMsg.isEmpty()) {
            val strFromReact = ProxyPool.getInstance().getField("proxy_gl_bindMsg", "")
            if (strFromReact != null) {
                strBindMsg = strFromReact
            }
        } else {
            strBindMsg = bindMsg
        }
        return strBindMsg
    }

    //游戏客户端调用防沉迷
    fun cocos2dShowAntiAddiction(params: Params) {
        showAntiAddiction(params.getString("tu_change_force"))
    }

    //游戏客户端调用自定义实名认证界面
    fun cocos2dShowRealNameRegister(params: Params) {
        showRealNameRegister(params.getString("ct_change_force"), params.getString("type"))
    }

    //游戏客户端调用防沉迷
    fun u3dShowAntiAddiction(params: Params) {
        showAntiAddiction(params.getString("isForce"))
    }

    //游戏客户端调用自定义实名认证界面
    fun u3dShowRealNameRegister(params: Params) {
        showRealNameRegister(params.getString("isForce"), params.getString("type"))
    }

    /**
     * Token and uid come from accountInfo, not from the SDK passport used elsewhere in this class.
     */
    fun openScanner(params: Params) {
        val gameInfo = params.getString("gameInfo")
        Debugger.info("open scanner ,gameinfo = $gameInfo")
        BJMGFSdk.getDefault().scanForPC(
                this.getActivity(),
                gameInfo,
                projectInfo().appTitle,
                projectInfo().extraSign,
                accountInfo.token,
                accountInfo.uid)
    }

    /**
     * Without a passport nothing is sent. An empty bmv yields code "101" with mobile "", and
     * otherwise code "100" with the number, for example
     * {"code":"100","obj":{"mobile":bmv},"msg":""}.
     */
    fun getBindMobile() {
        val passport = BaseSdkTools.getInstance().currentPassPort
        val mobile = JSONObject()
        val json = JSONObject()
        if (passport != null) {
            if (TextUtils.isEmpty(passport.bmv)) {
                json["code"] = "101"
                json["obj"] = mobile
                mobile["mobile"] = ""
            } else {
                mobile["mobile"] = passport.bmv
                json["code"] = "100"
            }
            json["obj"] = mobile
            json["msg"] = ""

            gameProxyTool()?.let {proxy->
                val event = proxy.createEvent("doGetBindMobile", json)
                val strJson = event.toString()
                proxy.callUnity(strJson)
                // The same event goes to Unity as text and to the game as event_bind_action;
                // get_bind_mobile_success then carries only the mobile object.
                proxy.onProxyToGame("event_bind_action", event)
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("get_bind_mobile_success", proxy.createEventWithSuccess("get_bind_mobile_success",mobile,""))
                } else {
                    proxy.onProxyToGame("get_bind_mobile_success",mobile)
                }
            }
        }
    }

    fun getUuid(): String {
        return SpUtil.getStringValue(this.getContext(), "uuid", "")
    }

    //显示防沉迷界面
    private fun showAntiAddiction(forceType: String) {
        BJMGFSdk.getDefault().openTouristChangeView(this.getContext(), forceType)
    }

    //游戏后台返回认证状态值后通知
    private fun changeCertificationState(age: String) {
        Debugger.info("current certification state from game is = $age")
        BJMGFSdk.getDefault().changeCertificationState(age)
    }

    //发送绑定的手机号获取验证码
    private fun sendBindPhoneNum(param: String) {
        BJMGFSdk.getDefault().sendBindPhoneNum(param)
    }

    //发送解绑的验证码
    private fun sendUnbindPhoneCode() {
        BJMGFSdk.getDefault().sendUnbindPhoneCode()
    }

    //校验解绑的验证码
    private fun unBindVerificationCode(param: String) {
        BJMGFSdk.getDefault().unBindVerificationCode(param)
    }

    //校验绑定的手机和验证码
    private fun bindVerificationCode(param: String) {
        BJMGFSdk.getDefault().bindVerificationCode(param)
    }

    //认证api
    private fun showRealNameRegister(forceType: String, type: String) {
        //type标识是否加载游戏警告信息
        try {
            if (type.isNotEmpty()) {
                BJMGFSDKTools.getInstance().setGameAuthWarnType(type.toInt())
            } else {
                BJMGFSDKTools.getInstance().setGameAuthWarnType(0)
            }
        } catch (e: Exception) {
            BJMGFSDKTools.getInstance().setGameAuthWarnType(0)
        }
        BJMGFSdk.getDefault()
                .openAuthDialog(this.getContext(), forceType)
    }

    /**
     * Null-safe counterpart of uid(): a missing passport or uid gives "".
     */
    fun sdkUid(): String {
        return BaseSdkTools.getInstance().currentPassPort?.uid ?: ""
    }

    /**
     * Stores the param key that init reads; call before init.
     */
    fun useInner(value: String) {
        useInner = value
    }

    /**
     * Stores the review flag text that init parses; call before init.
     */
    fun isInReviewState(value: String) {
        isInReviewState = value
    }

    // 角色实名认证
    open fun roleRealNameAuth(params: Params?) {
        // A null authType reports nothing; otherwise the mapping matches onCertfState.
        BaseSdkTools.getInstance().currentPassPort.authType?.let {
            when (it) {
                "0" -> {
                    Debugger.info("onCertFail")
                    EventManage.getInstance().certAuth(AuthStatus.YOUNG)
                }
                "1" -> {
                    Debugger.info("onCertSuccessAdult")
                    EventManage.getInstance().certAuth(AuthStatus.ADULT)
                }
                "2" -> {
                    Debugger.info("onCertSuccessNonage")
                    EventManage.getInstance().certAuth(AuthStatus.NONAGE)
                }
            }
        }
    }

    /**
     * genDynamicErrorMessage returns a template for the code. A non-empty rpmsg is split on commas
     * into MessageFormat arguments, so "{0} min" with "30" gives "30 min". A null stringTool()
     * skips formatting, and any exception means no dialog is shown.
     */
    open fun showAntiAddiction(params: Params) {
        try {
            val code = params.getString("code")
            var message = BaseSdkTools.getInstance().genDynamicErrorMessage(this.getContext(), code)
            val rpmsg = params.getString("rpmsg")
            if (stringTool()?.isEmpty(rpmsg) == false) {
                val rpMsgList = rpmsg.split(",")
                message = MessageFormat.format(message, *rpMsgList.toTypedArray())
            }
            AuthApi.getInstance().showAntiAddictionDialog(message, code, rpmsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unity receives the message under obj.info with code "100"; the game event carries only "-1".
     */
    open fun reqAntiAddictionMsg(params: Params) {
        try {
            val code = params.getString("code")
            val message = BaseSdkTools.getInstance().genDynamicErrorMessage(this.getContext(), code)
            val result = JSONObject()
            result["code"] = "100"
            result["obj"] = JSONObject().apply {
                this["info"] = message
            }
            result["msg"] = ""

            gameProxyTool()?.let {proxy->
                val strBBSUserName = proxy.createEvent("doReqAntiAddictionInfo", result).toString()
                proxy.callUnity(strBBSUserName)
                if (projectInfo().isYc) {
                    proxy.onProxyToGame("req_anti_addiction", proxy.createEventWithSuccess("req_anti_addiction","-1",""))
                } else {
                    proxy.onProxyToGame("req_anti_addiction", "-1")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Delegates to super before routing by request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // These three request codes go to the SDK permission handler, the login pages' (444) to
        // PermissionHelper, and only while an activity exists.
        if ((requestCode == 3155)
                || (requestCode == 3156)
                || (requestCode == 3158)
        ) {
            this.getActivity()?.let { activity ->
                BaseSdkTools.getInstance().permission?.handleResult(activity, requestCode, permissions, grantResults)
            }
        } else if (requestCode == PermissionHelper.CODE_DEFAULT_PERMISSION) {
            this.getActivity()?.let { PermissionHelper.getHelper(it).onRequestPermissionsResult(requestCode, permissions, grantResults) }
        }
    }

    /** A login page asked for the carrier's number (event 67) and waits; a pre-fetch at init has no page waiting. */
    private var preLoginAsked = false

    // The page waiting after event 67 hears flag 6: empty when the number was fetched (BJMGFSdk.easyLogin), else why not.
    override fun preLoginSuccess() {
        // The flag is cleared first, so a failure reported later by easyLogin is not posted to a
        // page as event 6.
        preLoginAsked = false
        BJMGFSdk.getDefault().easyLogin(getActivity())
    }

    override fun preLoginFail(msg: String) {
        // The SDK always hears the failure; the EventBus post happens only when a page asked via
        // event 67, and each request gets at most one post.
        BJMGFSdk.getDefault().preLoginFail(msg)
        if (preLoginAsked) {
            preLoginAsked = false
            EventBus.getDefault().post(BaseReceiveEvent(6, msg))
        }
    }

    override fun createRole(params: Params) {
    }

    /**
     * Provides no React package; the bundle and module names are the same fixed string.
     */
    override fun getReactPackage(): Any? {
        return null
    }

    override fun bundleName(): String {
        return "channelHwyCn"
    }

    override fun moduleName(): String {
        return "channelHwyCn"
    }

    /**
     * Returns the fixed value "1"; subclasses may override it.
     */
    open fun supAntiAddictionDialog(): String {
        return "1"
    }
}
