/*
 * Exercises SharePluginModule from JS under Robolectric against a local HTTP server. downloadImage
 * fetches the bytes and reports the saved path as an event. copyFileToSdcard and isAppInstall
 * return their results through promises, and doSystemShare starts a send intent and emits its
 * result. setUp binds the server to an ephemeral loopback port and resumes the shared React host
 * with a fresh GameActivity; tearDown stops the server and clears the RN running flag that one
 * test sets.
 */
package com.dratetor.react.component.kt

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.jalvivel.foundation.tools.BaseSdkTools
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.example.GameActivity
import sdk.example.JsDriver
import java.io.File
import java.net.InetSocketAddress

/**
 * SharePluginModule called from JS through the RN host that RnShareComponent gives it to: image
 * helpers, the system share sheet with its result back to JS.
 */
@RunWith(RobolectricTestRunner::class)
class SharePluginTest {

    /**
     * The exact bytes the server returns; the downloaded and copied files are compared against
     * them.
     */
    private val image = byteArrayOf(9, 8, 7, 6)
    private lateinit var server: HttpServer
    private lateinit var manager: ReactInstanceManager
    private lateinit var activity: GameActivity

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, which the tests read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.jpg") { ex ->
            ex.sendResponseHeaders(200, image.size.toLong())
            ex.responseBody.use { it.write(image) }
        }
        server.start()
        activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        manager = (ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.name) as ReactHelperProtocol)
            .reactInstanceManager as ReactInstanceManager
        manager.onHostResume(activity)
    }

    @After
    fun tearDown() {
        server.stop(0)
        BaseSdkTools.getInstance().setRNSdkRunning(false)
    }

    /**
     * Polls because the work may finish off the main thread: it drains the main looper, looks for
     * the newest event with the name, sleeps 20 ms, and fails after 10 seconds.
     */
    private fun eventToJs(name: String): Any? {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The null-safe calls cover a React context that does not exist yet.
            manager.currentReactContext?.emittedEvents?.lastOrNull { it.name == name }?.let { return it.data }
            if (System.currentTimeMillis() > end) fail("no $name emitted")
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadCopyAndInstallCheck() {
        JsDriver.call(manager, "SharePluginModule", "downloadImage", "[\"http://127.0.0.1:${server.address.port}/a.jpg\"]")
        val event = eventToJs("sharePluginEvent") as WritableMap
        assertEquals("getImage", event.getString("type"))
        val downloaded = event.getString("imagePath")!!
        assertArrayEquals(image, File(downloaded).readBytes())

        val copy = JsDriver.call(manager, "SharePluginModule", "copyFileToSdcard", "[\"$downloaded\"]")!!.value as String
        // The copy is a different file that holds the same bytes.
        assertNotEquals(downloaded, copy)
        assertArrayEquals(image, File(copy).readBytes())
        // A missing source file gives an empty string, not a rejected promise.
        assertEquals("", JsDriver.call(manager, "SharePluginModule", "copyFileToSdcard", "[\"/no/such.jpg\"]")!!.value)

        // Reports false until the next line registers the package with the shadow package manager.
        assertEquals(false, JsDriver.call(manager, "SharePluginModule", "isAppInstall", "[\"com.tencent.mm\"]")!!.value)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertEquals(true, JsDriver.call(manager, "SharePluginModule", "isAppInstall", "[\"com.tencent.mm\"]")!!.value)
    }

    @Test
    fun systemShareFromJsAnswersJs() {
        // With this flag set, the system share result goes to JS as an event; tearDown clears the
        // flag.
        BaseSdkTools.getInstance().setRNSdkRunning(true)
        // The single argument is itself a JSON string, so its inner quotes are escaped for both
        // Kotlin and JSON.
        JsDriver.call(manager, "SharePluginModule", "doSystemShare", "[\"{\\\"shareType\\\":\\\"Text\\\",\\\"content\\\":\\\"来玩\\\"}\"]")

        // The result code 0 arrives as the event data.
        assertEquals(0, eventToJs("systemShareCallbackListener"))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("来玩", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
