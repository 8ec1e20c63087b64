/*
 * Robolectric tests that send GeneralComponent's router events through ServiceLoader.eventHandler,
 * as the game does, and check what the game hears back. setUp creates GameActivity and clears
 * UnityPlayer's recorded messages. unity(event) keeps the message arguments that contain the
 * quoted event name, in send order. send idles the main looper after each event, so any posted
 * work has finished before the asserts. The cases cover emulator detection, the browser, deep
 * links, permissions from JS, screenshots to the gallery, stored key/values and exit.
 */
package com.dratetor.react.component

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.facebook.react.ReactInstanceManager
import com.obbedex.common.webview.FTWebviewActivity
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import sdk.example.GameActivity
import java.io.File

/** GeneralComponent's router events as the game sends them. */
@RunWith(RobolectricTestRunner::class)
class GeneralComponentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built once per test; setUp sets it up, and permissionEvents pauses and resumes it.
     */
    private val controller = Robolectric.buildActivity(GameActivity::class.java)
    private lateinit var game: GameActivity

    @Before
    fun setUp() {
        game = controller.setup().get()
        // Cleared so that unity() sees only this test's messages.
        UnityPlayer.sentMessages.clear()
    }

    private fun unity(event: String) = UnityPlayer.sentMessages.map { it.argument }.filter { it.contains("\"$event\"") }

    /**
     * The result is returned after idling, so the caller sees the state after posted work has run.
     */
    private fun send(event: String, params: String?): Any? =
        ServiceLoader.eventHandler(event, params).also { shadowOf(Looper.getMainLooper()).idle() }

    /** On an emulator the game hears success, on a phone failure. */
    @Test
    fun simulatorCheck() {
        // the Android emulator's board and product
        ShadowBuild.setHardware("ranchu")
        ShadowBuild.setProduct("sdk_gphone64_x86_64")
        // Answered first, so answers[0] is the result for the emulator values.
        send("doSimulator", null)
        ShadowBuild.setHardware("kirin990")
        ShadowBuild.setFingerprint("HUAWEI/ELS-AN00/HWELS:12/HUAWEIELS-AN00/102:user/release-keys")
        ShadowBuild.setProduct("ELS-AN00")
        // The second answer, for the phone values, must not contain success.
        send("doSimulator", null)
        val answers = unity("doSimulator")
        assertTrue(answers[0], answers[0].contains("success"))
        assertTrue(answers[1], !answers[1].contains("success"))
    }

    /** The game opens the browser; closing it tells Unity and the game. */
    @Test
    fun browserEventAndClose() {
        send("doOpenBrowser", "{\"openUrl\":\"https://hwy.example/notice\",\"orientation\":\"0\",\"themeColor\":\"#222222\",\"canBackKey\":\"1\"}")
        val intent = shadowOf(game).nextStartedActivity
        // The started intent is reused, so the browser gets the extras the component put into it.
        val browser = Robolectric.buildActivity(FTWebviewActivity::class.java, intent).setup()
        assertEquals("https://hwy.example/notice", shadowOf(browser.get().webView).lastLoadedUrl)
        // Going back and then tearing the browser down must reach Unity exactly once and the proxy
        // as event_sdk_close_browser.
        browser.get().onBackPressed()
        browser.pause().stop().destroy()
        assertEquals(1, unity("doCloseBrowser").size)
        // The cast reaches the proxy's recorded messages.
        val proxy = ToolHelper.gameProxyTool() as GameProxyToolComponent
        assertTrue(proxy.messages.any { it.eventName == "event_sdk_close_browser" })
    }

    /** A deep link from the game goes to the app that handles it. */
    @Test
    fun launchApp() {
        send("doLaunchApp", "{\"launchUrl\":\"hwyapp://open?from=game\"}")
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("hwyapp://open?from=game", intent.dataString)
    }

    /** JS's permission request answered by the player reaches JS as sdk_permission_event; back from settings is 3. */
    @Test
    fun permissionEvents() {
        // !! fails at once if no ReactHelperProtocol is registered.
        val manager = ComponentHelper.getByClass(ReactHelperProtocol::class.java)!!.reactInstanceManager as ReactInstanceManager
        manager.createReactContextInBackground()
        Js.call(manager, "GeneralModule", "requestPermission", "[[\"${Manifest.permission.CAMERA}\"]]")
        val asked = shadowOf(game).lastRequestedPermission
        // Grants the one permission that was asked for, which JS hears as 0.
        game.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Js.call(manager, "GeneralModule", "goAppDetailPage", "[]")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(game).nextStartedActivity.action)
        // Pausing then resuming acts as coming back from the settings page, which JS hears as 3.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val events = manager.emittedEvents.filter { it.name == "sdk_permission_event" }.map { it.data }
        // The list must match exactly, so any extra or missing event fails the test.
        assertEquals(listOf<Any>(0, 3), events)
    }

    /** The game's screenshot goes to the gallery under the app's name; the game hears success. */
    @Test
    fun screenCapture() {
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        send("doScreenCapture", "{\"url\":\"${shot.path}\"}")
        // The last insert must target external images, with RELATIVE_PATH set to DCIM/ plus the
        // app's label.
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("DCIM/" + app.getString(app.applicationInfo.labelRes), insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertTrue(unity("doScreenCapture").single().contains("success"))
        // A missing file gives a second answer without success.
        send("doScreenCapture", "{\"url\":\"/no/such.png\"}")
        assertTrue(!unity("doScreenCapture")[1].contains("success"))
    }

    /** With a plain-text app label the screenshot still goes to the gallery; the game hears success. */
    @Test
    fun screenCaptureWithPlainLabel() {
        // labelRes 0 leaves the game's application info with no label string resource.
        game.applicationInfo.labelRes = 0
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        send("doScreenCapture", "{\"url\":\"${shot.path}\"}")
        assertTrue(unity("doScreenCapture").single().contains("success"))
    }

    /** A value the game stores comes back on getData. */
    @Test
    fun persistentData() {
        // setData stores valueStr under keyStr, and getData below reads it back.
        send("doPersistentData", "{\"opreation\":\"setData\",\"keyStr\":\"lastServer\",\"valueStr\":\"s7\"}")
        send("doPersistentData", "{\"opreation\":\"getData\",\"keyStr\":\"lastServer\"}")
        // single() shows that setData sends no doPersistentData answer; only getData does,
        // carrying backValue s7.
        assertTrue(unity("doPersistentData").single().contains("\"backValue\":\"s7\""))
    }

    /** Exit closes the game's activity. */
    @Test
    fun exitApp() {
        send("doExitApp", "{}")
        // isFinishing shows the activity was asked to close.
        assertTrue(game.isFinishing)
    }
}
