package sdk.proxy.component

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dratetor.router.Probe
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.listener.NotificationChangeCallback
import com.dratetor.router.process.initComponent
import com.dratetor.router.protocol.function.PushProtocol
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.bean.PassPort
import com.jalvivel.foundation.event.BJMGFSdkEvent
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.ui.activity.BJMGFActivity
import com.jalvivel.foundation.utils.AccountUtil
import com.jalvivel.foundation.utils.SpUtil
import com.obbedex.ft_eventbus.EventBus
import com.obbedex.payment.app.FtPaymentSdk
import com.unity3d.player.UnityPlayer
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools
import com.obbedex.http.callback.BaseResultCallbackListener
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl
import com.zaltador.bjsdk_mainland_new.ui.IBaseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sdk.example.GameActivity
import sdk.stub.accountserver.AccountServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import okhttp3.Call

/**
 * The game's events sent through ServiceLoader.eventHandler reach HWYComponent (registered by
 * its mediator at the app's start) and what comes back reaches the game, against the account-server
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HWYComponentTest {

    private lateinit var server: AccountServer
    private lateinit var activity: GameActivity
    private val printed = ByteArrayOutputStream()
    private lateinit var out: PrintStream

    @Before
    fun startGame() {
        out = System.out
        System.setOut(PrintStream(printed, true))
        server = AccountServer.start(0)
        BaseSdkTools.getInstance().setServiceSdkDomain(server.baseUrl)
        BaseSdkTools.getInstance().currentPassPort = null
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        UnityPlayer.sentMessages.clear()
        proxy().messages.clear()
    }

    @After
    fun stopGame() {
        BJMGFSdk.getDefault().onDestroy(activity)
        EventBus.getDefault().unregister(BJMGFSdk.getDefault())
        BaseSdkTools.getInstance().saveEasyLoginData(null)
        server.stop()
        System.setOut(out)
    }

    private fun proxy() = ToolHelper.gameProxyTool() as GameProxyToolComponent

    private fun send(name: String, params: String? = null): Any {
        val value = ServiceLoader.eventHandler(name, params)
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /** The last message Unity got for this event, or null. */
    private fun unity(event: String): JSONObject? = UnityPlayer.sentMessages
        .map { JSON.parseObject(it.argument) }.lastOrNull { it.getString("eventName") == event }

    /** The last payload the game host got for this event, or null. */
    private fun game(event: String): String? = proxy().messages.lastOrNull { it.eventName == event }?.data

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out on $what; unity ${UnityPlayer.sentMessages}; game ${proxy().messages}")
            }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun printedCode(regex: String): String? =
        Regex(regex).findAll(printed.toString()).lastOrNull()?.groupValues?.get(1)

    private fun init(params: String? = null) {
        send("doInit", params)
        waitFor("doInit") { unity("doInit") != null }
    }

    /** The player registers on the login page that doLogin opened; the game gets the login. */
    private fun login(name: String): PassPort {
        init()
        UnityPlayer.sentMessages.clear()
        send("doLogin")
        quietPresenter().register(activity, name, "secret1")
        waitFor("doLogin") { unity("doLogin") != null }
        return BaseSdkTools.getInstance().currentPassPort
    }

    private fun quietPresenter() = AccountPresenterImpl(activity, object : IBaseView {
        override fun showSuccess() {}
        override fun showError(errorMsg: String?, errorCode: Int, apiOperateName: String?) {}
    })

    /** The player binds an ID card as the real-name page does, and logs in again. */
    private fun bindIdCardAndLoginAgain(name: String) {
        login(name)
        var bound = false
        AccountModelImpl().bindIDCard(activity, "张三", "110105199001011232", object : BaseResultCallbackListener {
            override fun onSuccess(obj: Any?, requestCode: Int, url: String?) { bound = true }
            override fun onError(call: Call?, error: String?, e: Exception?, requestCode: Int, url: String?) {}
        })
        waitFor("id card") { bound }
        quietPresenter().login(activity, name, "secret1")
        waitFor("login again") { BaseSdkTools.getInstance().currentPassPort.authState != "0" }
    }

    /** The dialog that sending this event opened. */
    private fun opens(name: String, params: String? = null): Dialog {
        val before = ShadowDialog.getLatestDialog()
        send(name, params)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$name opened no dialog", dialog != null && dialog !== before && dialog.isShowing)
        return dialog
    }

    /** Init takes the project's settings and the game hears init finished, with the device's omCode. */
    @Test
    fun initFromSettingsReachesTheGame() {
        init()
        val done = unity("doInit")!!
        assertEquals("success", done.getString("result"))
        assertTrue(done.getJSONObject("data").containsKey("omCode"))
        assertEquals("10001", AppInfoData.getAppId())
        val params = BJMGFSdk.getDefault().initParams
        assertEquals("hwy_app_key", params.appKey)
        assertEquals("10001", params.productId)
        assertEquals(1, params.sdkType)
    }

    /** Login opens the SDK's login screen; the player registers there and the account reaches the game. */
    @Test
    fun loginResultReachesTheGame() {
        init()
        send("doLogin")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog, "注册账号")
        dialog.findViewById<EditText>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_register_account)!!.setText("hwyplayer2")
        dialog.findViewById<EditText>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_register_pwd)!!.setText("secret1")
        tap(dialog, "注册并登录")
        waitFor("doLogin") { unity("doLogin") != null }
        val passport = BaseSdkTools.getInstance().currentPassPort
        val data = unity("doLogin")!!.getJSONObject("data")
        assertEquals("success", unity("doLogin")!!.getString("result"))
        assertEquals(passport.uid, data.getString("uid"))
        assertEquals(passport.token, data.getString("token"))
        assertEquals(passport.uid, send("sdkUid"))
    }

    private fun tap(dialog: Dialog, text: String) {
        val found = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logout switches the account and the game hears it; exit asks, then the game is told to quit. */
    @Test
    fun logoutAndExitGame() {
        login("hwyplayer3")
        send("doLogout")
        waitFor("doLogout") { unity("doLogout") != null }
        assertEquals(null, BaseSdkTools.getInstance().currentPassPort)
        assertEquals("", send("sdkUid"))

        val dialog = opens("doExitGame")
        dialog.findViewById<android.view.View>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_logout_sure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** The billing stand-in does not pay, so the game gets the payment's failure. */
    @Test
    fun payNotPaidReachesTheGameAsFailure() {
        login("hwyplayer4")
        send("doPay", """{"orderNo":"o-4","productId":"p6","productName":"礼包","count":"1","cash":"6","serverId":"s1","roleId":"r1"}""")
        waitFor("doPay") { unity("doPay") != null }
        assertEquals("fail", unity("doPay")!!.getString("result"))
        assertEquals("礼包", BJMGFSdk.getDefault().chargeInfo.productName)
        assertEquals(6.0f, BJMGFSdk.getDefault().chargeInfo.money, 0f)
    }

    /** A payment the billing side reports paid reaches the game with its order's values. */
    @Test
    fun paidOrderReachesTheGameWithItsValues() {
        login("hwyplayer41")
        val field = FtPaymentSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }
        field.set(null, object : FtPaymentSdk() {
            override fun rechargeProduct(activity: android.app.Activity?, orderSerial: String?, productId: String?, productName: String?,
                                         count: Int, money: Float, serverId: String?, roleId: String?, listener: PayResultListener?) {
                listener?.onResult(BJMGFSdkEvent(19, """{"money":"$money","productId":"$productId","productName":"$productName","count":"$count","payChannel":"wx"}"""))
            }
        })
        try {
            send("doPay", """{"orderNo":"o-41","productId":"p6","productName":"礼包","count":"2","cash":"6","serverId":"s1","roleId":"r1"}""")
            waitFor("doPay") { unity("doPay") != null }
        } finally {
            field.set(null, null)
        }
        val paid = unity("doPay")!!
        assertEquals("success", paid.getString("result"))
        assertEquals("p6", paid.getJSONObject("data").getString("productId"))
        assertEquals("2", paid.getJSONObject("data").getString("count"))
        assertEquals("wx", paid.getJSONObject("data").getString("payChannel"))
    }

    /** The role the game enters with, and its new level, reach the SDK. */
    @Test
    fun enterGameAndLevelChange() {
        login("hwyplayer5")
        send("doEnterGame", """{"serverId":"s9","serverName":"九区","roleId":"r9","roleName":"阿九","roleLevel":"3"}""")
        val info = BJMGFSDKTools.getInstance().currentGameInfo
        assertEquals("s9", info.serverId)
        assertEquals("r9", info.roleId)
        assertEquals("3", info.roleLevel)
        send("doLevelChange", """{"roleLevel":"12"}""")
        assertEquals("12", info.roleLevel)
    }

    /** The account centre asks for a login first, then opens. */
    @Test
    fun accountCentre() {
        init()
        send("doShowUserHome")
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        login("hwyplayer6")
        send("event_show_user_center")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView",
            started.getStringExtra("Page_Class_Name_Key"))
    }

    /** The dock's ball stands where the game puts it, when the dock is made at login and when the game moves it. */
    @Test
    fun floatMenuPosition() {
        send("doSetFloatPosition", """{"position":"1|0.25"}""")
        login("hwyplayer7")
        val height = activity.resources.displayMetrics.heightPixels
        assertEquals(Gravity.END or Gravity.TOP, ball().gravity)
        assertEquals(Math.round(0.25f * height), ball().topMargin)
        send("doSetFloatPosition", """{"position":"0|0.5"}""")
        assertEquals(Gravity.START or Gravity.TOP, ball().gravity)
        assertEquals(Math.round(0.5f * height), ball().topMargin)
        AppInfoData.setFloatMenuPreferences(null)
    }

    private fun ball(): FrameLayout.LayoutParams {
        val found = ArrayList<View>()
        activity.findViewById<View>(android.R.id.content).findViewsWithText(found, "HWY", View.FIND_VIEWS_WITH_TEXT)
        return found.single().layoutParams as FrameLayout.LayoutParams
    }

    /** The game binds a phone: code, bind, bind info, the current bound phone, BindAction and BindMsg. */
    @Test
    fun bindMobileForTheGame() {
        val passport = login("hwyplayer8")
        send("doGetBindMobileVerifyCode", """{"phoneNum":"13800000008"}""")
        waitFor("code") { game("get_bind_verify_code_success") != null }
        assertEquals("0", send("BindMsg"))
        val code = printedCode("SMS to 13800000008: code (\\d+)")!!
        send("doStartBindMobile", """{"phoneNum":"13800000008","verifyCode":"$code"}""")
        waitFor("bind") { game("start_bind_mobile_success") != null }
        assertEquals("BIND_SUCCESS", game("event_bind_success"))
        waitFor("bind action") { send("BindAction") == "13800000008" }

        send("doGetBindMobile")
        waitFor("bind mobile") { game("get_bind_mobile_success") != null }
        assertEquals(passport.bmv, JSON.parseObject(game("get_bind_mobile_success")).getString("mobile"))

        send("doGetMobileBindAccount", """{"phoneNum":"13800000008"}""")
        waitFor("bind info") { game("get_mobile_bind_account_success") != null }
        assertEquals("1", JSON.parseObject(game("get_mobile_bind_account_success")).getString("bindType"))

        send("doGameBindMobileToSDK", """{"phoneNum":"13800000018"}""")
        waitFor("no receipt") { game("game_bind_mobile_success") != null }
    }

    /** A phone bound to another account is refused, and the game hears why. */
    @Test
    fun bindToAPhoneOfAnotherAccountFails() {
        login("hwyplayer81")
        send("doGameBindMobileToSDK", """{"phoneNum":"13800000081"}""")
        waitFor("first") { game("game_bind_mobile_success") != null }
        send("doLogout")
        login("hwyplayer82")
        send("doGameBindMobileToSDK", """{"phoneNum":"13800000081"}""")
        waitFor("refused") { game("game_bind_mobile_failed") != null }
        assertEquals("该手机号已绑定其他账号", JSON.parseObject(game("game_bind_mobile_failed")).getString("errorMsg"))
    }

    /** Anti-addiction: the guest's change dialog and the message request. */
    @Test
    fun antiAddiction() {
        init()
        send("doLogin")
        quietPresenter().tryPlay(activity)
        waitFor("guest") { unity("doLogin") != null }
        opens("doShowAntiAddictionQuery", """{"isForce":"1"}""")

        send("doReqAntiAddictionInfo", """{"code":"1013"}""")
        val info = unity("doReqAntiAddictionInfo")!!.getJSONObject("data")
        assertEquals("100", info.getString("code"))
        assertTrue(info.getJSONObject("obj").getString("info").isNotEmpty())
        assertEquals("-1", game("req_anti_addiction"))
        assertEquals("1", send("supAntiAddictionDialog"))
    }

    /** The game shows the anti-addiction dialog for a server code, to a player who has not verified a name. */
    @Test
    fun antiAddictionDialogFromAServerCode() {
        login("hwyplayer9")
        opens("doShowAntiAddiction", """{"code":"1013","rpmsg":""}""")
    }

    /** The real-name dialog with the game's warn type, and the role's real-name state. */
    @Test
    fun realNameRegisterAndRoleState() {
        bindIdCardAndLoginAgain("hwyplayer10")
        send("doShowRealNameRegister", """{"isForce":"1","type":"2"}""")
        assertEquals(2, BJMGFSDKTools.getInstance().gameAuthWarnType)
        assertTrue(BJMGFSDKTools.getInstance().isForceAuth)
        send("getRoleRealNameAuth")
        assertEquals("ADULT", unity("getRoleRealNameAuth")!!.getString("data"))
    }

    /** The scanned PC login is confirmed by the account server for the logged-in player. */
    @Test
    fun scanForPcLogin() {
        bindIdCardAndLoginAgain("hwyplayer11")
        send("doSDKQRScan", """{"gameInfo":"pc-session-11"}""")
        val uid = BaseSdkTools.getInstance().currentPassPort.uid
        waitFor("confirmed") { printed.toString().contains("PC login pc-session-11 confirmed by uid $uid") }
    }

    /** setExtend sets the certificate state and sends bind codes, and in platform mode takes the platform's account. */
    @Test
    fun setExtendInBothModes() {
        val passport = login("hwyplayer12")
        send("event_set_extend", """{"extend_event":"set_certifc_state","curr_certificate_state":"16"}""")
        assertEquals("2", passport.authType)
        send("event_set_extend", """{"extend_event":"bind_extend","bind_type":"send_phone_code","bind_param":"13800000012"}""")
        waitFor("code") { printedCode("SMS to 13800000012: code (\\d+)") != null }

        init("""{"gf_platform_flag":"1"}""")
        send("event_set_extend", """{"gf_extend":"","gf_platform_token":"t12","gf_platform_passport":"pp12","gf_platform_uuid":"u12","gf_platform_uid":"9012"}""")
        assertEquals("t12", BaseSdkTools.getInstance().currentPassPort.token)
        assertEquals("9012", send("sdkUid"))
        assertEquals("u12", send("Uuid"))
        init("""{"gf_platform_flag":"0"}""")
    }

    /**
     * The ids for the game; the init values reach the SDK parts that read them (the platform flag the requests'
     * platformid, the contact the customer-service number, rw_permission the storage request), and an SDK
     * screen's activity result reaches the game's listener, which hands request 960 to the push component.
     */
    @Test
    fun idsAndInitValuesReachTheirReaders() {
        SpUtil.setStringValue(activity, "uuid", "dev-13")
        assertEquals("dev-13", send("Uuid"))
        assertEquals("", send("sdkUid"))
        init("""{"gf_platform_flag":"1","sdkContactQQ":"gzh-13","rw_permission":"1"}""")
        assertEquals("1", ParamsTools.getInstance().getFoundationParamsMap(activity)["platformid"])
        assertEquals("gzh-13", BJMGFSDKTools.getInstance().getCurrentPublicNumber(activity))
        assertEquals(3156, shadowOf(activity).lastRequestedPermission.requestCode)

        val push = PushProbe()
        initComponent(push, 0, "h13_push")
        val page = Robolectric.buildActivity(BJMGFActivity::class.java).setup().get()
        val settings = Intent("notification.settings")
        page.startActivityForResult(settings, 960)
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, Intent())
        assertTrue(push.calls.toString(), push.calls.contains("result:960"))
        init("""{"gf_platform_flag":"0","sdkContactQQ":"","rw_permission":"0"}""")
    }

    class PushProbe : Probe(), PushProtocol {
        override fun loadNotificationStatus(): Any = ""
        override fun changeNotificationStatus(activity: Activity, open: Boolean, callback: NotificationChangeCallback) {}
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            calls += "result:$requestCode"
        }
    }

    /** The game's first doInit checks for an update and offers the newer version the account server has. */
    @Test
    fun firstInitOffersTheUpdate() {
        BJMGFSDKTools.getInstance().isOpenAppCheckUpdate = false
        server.setLatestVersion(2000, "2.0", server.baseUrl + "/game.apk")
        send("doInit")
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("update") { dialog.findViewById<TextView>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_init_text).text.contains("2.0") }
    }

    /**
     * A saved phone-bound account whose token expired: the login page asks for the carrier's number
     * (event 67), the one-key login component answers through HWYComponent, and the phone login page opens.
     */
    @Test
    fun expiredPhoneBoundAccountWithOneKeyLoginOnReachesPhoneLogin() {
        SpUtil.setStringValue(activity, "domain_json", """{"one_key_show_flag":"1"}""")
        expiredPhoneBoundAccountReachesPhoneLogin()
    }

    /** The same with one-key login off (the default): the one-key component fetches nothing; the page still goes on. */
    @Test
    fun expiredPhoneBoundAccountWithOneKeyLoginOffReachesPhoneLogin() {
        expiredPhoneBoundAccountReachesPhoneLogin()
    }

    private fun expiredPhoneBoundAccountReachesPhoneLogin() {
        AccountUtil.saveAccount(activity, "997", """{"uid":"997","pp":"13800000006","token":"bad","bmv":"138*****006"}""")
        init()
        send("doLogin")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("phone login page") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_new_phone_register_phone_number)?.isShown == true
        }
    }

    /** With a SIM and one-key login on, a new player logs in on the one-click page with the SIM's phone account. */
    @Test
    fun oneClickLoginWithTheSimsNumber() {
        SpUtil.setStringValue(activity, "domain_json", """{"one_key_show_flag":"1"}""")
        val phone = shadowOf(activity.getSystemService(TelephonyManager::class.java))
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        phone.setLine1Number("13900000008")
        phone.setSimOperator("46000")
        init()
        send("doLogin")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("one-click page") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_account_easyLogin_phoneNumber)?.text?.toString() == "139****0008"
        }
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltador.bjsdk_mainland_new.R.id.bjmgf_sdk_account_easyLogin_commitButton).performClick()
        waitFor("doLogin") { unity("doLogin") != null }
        val login = unity("doLogin")!!.getJSONObject("data")
        assertEquals("11", login.getString("loginType"))
        assertEquals("CMCC", login.getString("extE5"))
        assertEquals(BaseSdkTools.getInstance().currentPassPort.uid, login.getString("uid"))
        assertEquals("13900000008", BaseSdkTools.getInstance().currentPassPort.pp)
    }
}
