/*
 * Sends the game's router events through ServiceLoader.eventHandler and follows the slide check
 * and the version check to a local AccountServer and back. Each test points the shared universal
 * settings' domain at that server and installs a TestChannel. tearDown restores the domain,
 * removes the channel and stops the server, so later tests see the pool and settings as before.
 * Answers are seen as UnityPlayer's recorded messages, filtered by event name, and as messages
 * recorded by the game proxy tool.
 */
package com.dratetor.react.component

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.auth.code.AuthCodeHelper
import com.auth.code.CustomWebView
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.listener.CheckUpdateListener
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.UpdateProtocol
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import sdk.example.GameActivity
import sdk.stub.accountserver.AccountServer

/** The slide captcha and the version check, from the game's router events to the account-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VerityUpdateTest {

    /**
     * Port 0 lets a free port be chosen; setUp writes that port into the domain setting.
     */
    private val server = AccountServer.start(0)
    private val universal = ProxyPool.getInstance().getComponentSettings("universal")
    /**
     * The original domain is saved when the test instance is built, before setUp overwrites it, so
     * tearDown can put it back.
     */
    private val domain = universal.getString("domain")
    private lateinit var channel: TestChannel
    private lateinit var game: GameActivity

    @Before
    fun setUp() {
        // Only host and port, with no scheme; the doInit events below set is_use_https to 0.
        universal["domain"] = "127.0.0.1:${server.port}"
        // Building the channel registers it in the pool at once. Its remove in tearDown restores
        // the component it replaced.
        channel = TestChannel()
        game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // Clearing the recorded messages means unity() sees only this test's messages.
        UnityPlayer.sentMessages.clear()
    }

    @After
    fun tearDown() {
        universal["domain"] = domain
        channel.remove()
        server.stop()
    }

    /**
     * The event name is matched with its quotes, so it only matches as a whole JSON string.
     */
    private fun unity(event: String) = UnityPlayer.sentMessages.map { it.argument }.filter { it.contains("\"$event\"") }

    /** The captcha page loads, gets init(appKey, scene), its answer is checked by the server, the game gets the gtoken. */
    @Test
    fun slideCheck() {
        ServiceLoader.eventHandler("doShowSlideCheck", "{\"gdata\":\"level-3\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val page = dialog.findViewById<CustomWebView>(com.dratetor.react.component.verity.R.id.mWebView)
        // The page is a local asset. The shadow WebView runs no page, so onPageFinished is called
        // by hand to trigger init.
        assertEquals("file:///android_asset/alibaba_traceless.html", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        // The app key and scene are expected as literal arguments of a javascript: URL loaded into
        // the same view.
        assertEquals("javascript:init('verity_app_key','slide_scene')", shadowOf(page).lastLoadedUrl)

        // the page's answer after the slide, as its script calls the bridge
        AuthCodeHelper.INSTANCE.javaScriptBridge.javaScriptCallback("normal", "success",
            "{\"token\":\"verity_app_key:t1\",\"sig\":\"s1\",\"sessionId\":\"x1\"}")
        // The server check finishes on another thread, so the looper is pumped until a
        // doShowSlideCheck message reaches Unity.
        Js.until("slide check answer") { unity("doShowSlideCheck").isNotEmpty() }

        // single() also requires exactly one message for this event.
        assertTrue(unity("doShowSlideCheck").single().contains("\"isCheckSuccess\":\"1\""))
        // The game proxy tool separately records a show_slide_check message whose data holds a
        // gtoken starting with g.
        val toGame = (ToolHelper.gameProxyTool() as GameProxyToolComponent).messages.last { it.eventName == "show_slide_check" }
        assertTrue(toGame.data, toGame.data.contains("\"gtoken\":\"g"))
        // The dialog is closed once the answer is handled.
        assertTrue(!dialog.isShowing)
    }

    /** An answer the server refuses reaches the game as a failed check. */
    @Test
    fun refusedToken() {
        // Empty gdata and empty token fields; the server refuses them, and Unity hears
        // isCheckSuccess 0.
        ServiceLoader.eventHandler("doShowSlideCheck", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        AuthCodeHelper.INSTANCE.javaScriptBridge.javaScriptCallback("normal", "success", "{\"token\":\"\",\"sig\":\"\",\"sessionId\":\"\"}")
        Js.until("slide check answer") { unity("doShowSlideCheck").isNotEmpty() }
        assertTrue(unity("doShowSlideCheck").single().contains("\"isCheckSuccess\":\"0\""))
    }

    /** The game asks for the version check; with no newer build the game is told to go on. */
    @Test
    fun noUpdateTellsTheGame() {
        // doInit goes first, asking for plain HTTP, so the check request can reach the local
        // server.
        ServiceLoader.eventHandler("doInit", "{\"is_use_https\":\"0\"}")
        ServiceLoader.eventHandler("doReqCheckVersion", "{\"showRemind\":\"1\"}")
        Js.until("check answer") { unity("doReqCheckVersion").isNotEmpty() }
        // With no newer build set on the server, the Unity answer carries success.
        assertTrue(unity("doReqCheckVersion").single().contains("success"))
    }

    /** A newer build is a forced update: a dialog with only "update", which opens the download URL. */
    @Test
    fun forcedUpdateOpensTheDownload() {
        // Makes the server report a newer build along with its download URL.
        server.setLatestVersion(2000, "1.0.2", "https://hwy.example/hwy-1.0.2.apk")
        ServiceLoader.eventHandler("doInit", "{\"is_use_https\":\"0\"}")
        val results = mutableListOf<String>()
        // checkUpdate is called directly with a listener. Neither callback fires while the forced
        // dialog is waiting, as the empty results at the end show.
        ComponentHelper.getByClass(UpdateProtocol::class.java)!!.checkUpdate(object : CheckUpdateListener {
            override fun onSuccess() { results += "success" }
            override fun onFail() { results += "fail" }
        })
        // The dialog appears only after the server's answer arrives on another thread, so the
        // looper is pumped until it is showing.
        Js.until("update dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本", shadowOf(dialog).title)
        // A forced update offers no usable negative button: it is either absent or not shown.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) == null || !dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(game).nextStartedActivity
        // Accepts either a chooser wrapping the ACTION_VIEW intent or that intent started
        // directly.
        val open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://hwy.example/hwy-1.0.2.apk", open.dataString)
        assertTrue(results.isEmpty())
    }
}
