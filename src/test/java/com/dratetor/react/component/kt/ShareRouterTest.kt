/*
 * Follows a share request from the game side. ServiceLoader.eventHandler with doShare opens
 * ShareDialog, the test clicks a platform in its grid, and the outcome is read from the messages
 * that GameProxyToolComponent records for the game. For WeChat, the request is decoded from the
 * intent the OpenSDK starts, and wechatAnswers feeds back a response through WXEntryActivity.
 * setUp clears the recorded messages, creates GameActivity, turns the RN flag off and inits
 * WechatComponent with the test app id.
 */
package com.dratetor.react.component.kt

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.widget.GridView
import com.dratetor.react.component.WechatComponent
import com.dratetor.react.component.kt.model.ShareItem
import com.dratetor.react.component.kt.ui.ShareDialog
import com.dratetor.react.component.share.R
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.dratetor.router.utils.Params
import com.jalvivel.foundation.tools.BaseSdkTools
import com.gf.p2ph5cncn.hwyad.hwy.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.example.GameActivity

/**
 * The game's doShare opens the platform picker; the platform picked gets the share (WeChat through the
 * real OpenSDK) and the result reaches the game.
 */
@RunWith(RobolectricTestRunner::class)
class ShareRouterTest {

    /**
     * Records every message sent to the game; gameGot reads from it.
     */
    private lateinit var proxy: GameProxyToolComponent
    private lateinit var activity: GameActivity

    @Before
    fun setUp() {
        proxy = ToolHelper.gameProxyTool() as GameProxyToolComponent
        // The proxy is shared across tests, so messages left by earlier tests are dropped.
        proxy.messages.clear()
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // With the flag off, the results checked here are read from the proxy messages.
        BaseSdkTools.getInstance().setRNSdkRunning(false)
        // what the game's doInit gives WeChat from its settings
        ComponentHelper.getByClass(WechatComponent::class.java)!!.init(Params().apply { set("p2", "wx_test_app"); set("p4", "HWY") })
    }

    /**
     * Runs pending main-looper tasks so that dialog display, clicks and callbacks take effect
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails when the event was sent zero times or more than once, so duplicate results
     * are caught.
     */
    private fun gameGot(event: String) = proxy.messages.single { it.eventName == event }.data

    /** The game asks to share a text; the player picks the platform named [label] in the picker. */
    private fun shareAndPick(label: String): ShareDialog {
        // shareType "0" produces a text message, as the WXTextObject assertion in the WeChat test
        // shows.
        ServiceLoader.eventHandler("doShare", """{"title":"标题","msg":"来玩","url":"http://127.0.0.1/g","shareType":"0","imgUrl":""}""")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        assertTrue(dialog.isShowing)
        val grid = dialog.findViewById<GridView>(R.id.grid_view)
        // Resolves each item's string resource so a platform can be picked by its visible label;
        // the grid must hold exactly these two entries.
        val labels = (0 until grid.adapter.count).map { activity.getString((grid.adapter.getItem(it) as ShareItem).stringRes) }
        assertEquals(listOf("微信", "朋友圈"), labels)
        // indexOf returns -1 for an unknown label, which would break the click below, so callers
        // pass only labels from the list.
        val position = labels.indexOf(label)
        // performItemClick needs a real view for the position, so one is taken from the adapter.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())
        idle()
        return dialog
    }

    @Test
    fun wechatNotInstalledAnswersFailureToGame() {
        // No WeChat package is installed in this test, so picking WeChat fails.
        val dialog = shareAndPick("微信")

        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(gameGot("event_share_failed"), gameGot("event_share_failed").contains("\"platform\":\"wx\""))
        // The picker is dismissed even when the share fails.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareGoesToWechatAndItsAnswerReachesGame() {
        val app = RuntimeEnvironment.getApplication()
        // Makes WeChat appear installed so the OpenSDK sends the request.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        shareAndPick("微信")

        val toWechat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWechat.component!!.packageName)
        val req = SendMessageToWX.Req().apply { fromBundle(toWechat.extras) }
        assertEquals("来玩", (req.message.mediaObject as WXTextObject).text)
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The game is told which platform was chosen before WeChat answers.
        assertTrue(gameGot("event_share_platform").contains("\"platform\":\"wx\""))

        wechatAnswers(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertTrue(gameGot("event_share_success"), gameGot("event_share_success").contains("\"platform\":\"wx\""))
        // The game also gets an OnMsgFromSDKProxy message naming doShare and success; last() picks
        // the newest one.
        val unity = proxy.messages.last { it.eventName == "OnMsgFromSDKProxy" }.data
        assertTrue(unity, unity.contains("\"eventName\":\"doShare\"") && unity.contains("success"))
    }

    /** Plays WeChat: its answer to the app's <package>.wxapi.WXEntryActivity. */
    private fun wechatAnswers(resp: BaseResp) {
        // Same handshake as in WechatTest: the sender context reports WeChat's package, the
        // recorded intent gets the token extra, and WXEntryActivity is created with it before the
        // looper is drained.
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().also { resp.toBundle(it) }
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            this.bundle = bundle
            content = "weixin://sendresp?appid=wx_test_app"
        }
        // The anonymous wrapper makes the OpenSDK see WeChat as the sender.
        MMessageActV2.send(object : android.content.ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }, args)
        val sent: Intent = shadowOf(app).nextStartedActivity
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, sent).create()
        idle()
    }
}
