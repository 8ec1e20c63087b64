/*
 * Sends doSystemShare, and an extend event, through ServiceLoader.eventHandler. It checks the
 * system share intent that the game activity starts and the result recorded by
 * GameProxyToolComponent. Image shares are fetched from a loopback HttpServer started for each
 * test on an ephemeral port. gameGot polls because the fetch can finish off the main thread, and
 * the started intent is read from the activity's shadow.
 */
package com.dratetor.react.component.kt

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.example.GameActivity
import java.io.File
import java.net.InetSocketAddress

/** The game's doSystemShare opens the system share sheet; the result reaches the game. */
@RunWith(RobolectricTestRunner::class)
class SystemShareTest {

    /**
     * The bytes the server returns; the file behind the shared URI is compared against them.
     */
    private val image = byteArrayOf(7, 1, 3)
    private lateinit var server: HttpServer
    private lateinit var proxy: GameProxyToolComponent
    private lateinit var activity: GameActivity

    @Before
    fun setUp() {
        // Port 0 picks a free port, and url() builds addresses from it.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/share.jpg") { ex ->
            ex.sendResponseHeaders(200, image.size.toLong())
            ex.responseBody.use { it.write(image) }
        }
        server.start()
        proxy = ToolHelper.gameProxyTool() as GameProxyToolComponent
        // Dropped so only this test's messages are searched.
        proxy.messages.clear()
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Polls for up to 10 seconds: it drains the main looper, returns the first message with the
     * event name, and sleeps 20 ms. On timeout the failure message lists every recorded message.
     */
    private fun gameGot(event: String): String {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            proxy.messages.firstOrNull { it.eventName == event }?.let { return it.data }
            if (System.currentTimeMillis() > end) fail("no $event in ${proxy.messages}")
            Thread.sleep(20)
        }
    }

    @Test
    fun imageFromServerGoesToShareSheetAndSuccessToGame() {
        // imagePath is an http URL, so the image is downloaded before the sheet opens.
        ServiceLoader.eventHandler("doSystemShare", """{"shareType":"1","title":"t","imagePath":"${url("/share.jpg")}"}""")

        val data = gameGot("event_share_success")
        assertTrue(data, data.contains("\"platform\":\"system\""))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        // The typed getParcelableExtra overload is deprecated on newer APIs; the annotation
        // silences only that warning.
        @Suppress("DEPRECATION")
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared as a content URI under this provider authority, not as a file path.
        assertEquals("com.gf.p2ph5cncn.hwyad.hwy.system.share.provider", uri.authority)
        // the sheet gets the image the game named, fetched into the app's Pictures folder
        assertEquals("share_pictures", uri.pathSegments[0])
        // The last path segment is the file name inside the app's external Pictures directory,
        // where the download was saved.
        assertArrayEquals(image, File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).readBytes())
        // Besides the share event, the game gets an OnMsgFromSDKProxy message naming
        // doSystemShare.
        assertTrue(proxy.messages.any { it.eventName == "OnMsgFromSDKProxy" && it.data.contains("doSystemShare") })
    }

    @Test
    fun textShareCarriesTheGamesText() {
        // shareType "0" with desc sends the desc as plain text.
        ServiceLoader.eventHandler("doSystemShare", """{"shareType":"0","title":"t","desc":"来玩"}""")

        gameGot("event_share_success")
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("text/plain", sent.type)
        assertEquals("来玩", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun cocosExtendEventSharesALink() {
        // The extend-event path, with share type "2", sends the URL as text/html.
        ServiceLoader.eventHandler("event_set_extend",
            """{"extend_event":"extend_event_system_share","extend_param_share_type":"2","extend_param_share_url":"http://127.0.0.1/g"}""")

        gameGot("event_share_success")
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("text/html", sent.type)
        assertEquals("http://127.0.0.1/g", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun imageThatCannotBeFetchedFailsToGame() {
        // The server has no context for /missing.jpg, so HttpServer answers 404 and the fetch
        // fails.
        ServiceLoader.eventHandler("doSystemShare", """{"shareType":"1","imagePath":"${url("/missing.jpg")}"}""")

        gameGot("event_share_failed")
        val unity = proxy.messages.first { it.eventName == "OnMsgFromSDKProxy" }.data
        // The failure message to the game carries code 101 and the asserted text.
        assertTrue(unity, unity.contains("\"code\":\"101\"") && unity.contains("下载图片失败"))
        // No share sheet is started when the image cannot be fetched.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
