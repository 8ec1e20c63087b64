/*
 * Drives the general component's React package through Js.host and Js.call, as JS would, and
 * checks upload, in-app browser and app launch under Robolectric. A local HttpServer on a
 * system-chosen port records what the upload sends. The answer arrives on another thread, so
 * Js.until pumps the main looper until the promise settles. Browser and launch intents are read
 * from the game activity's shadow after onHostResume has made that activity current.
 */
package com.dratetor.react.component

import android.content.Intent
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.facebook.react.ReactPackage
import com.obbedex.common.webview.FTWebviewActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.example.GameActivity
import java.io.File
import java.net.InetSocketAddress

/** GeneralModule's upload, browser and app launch, from the JS side. */
@RunWith(RobolectricTestRunner::class)
class GeneralModuleTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The package is looked up in ComponentPool by GeneralComponent's class name, not constructed.
     * The cast fails if that component is not a ReactBundleProtocol.
     */
    private val general = (ComponentPool.getInstance().getComponent(GeneralComponent::class.java.name) as ReactBundleProtocol)
        .getReactPackage() as ReactPackage
    /**
     * Port 0 lets the system pick a free port, which is read back later from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Written by the server's handler thread: the request Content-Type and the raw body, joined by
     * a newline, so the multipart checks can search one string.
     */
    private var received = ""

    @After
    fun tearDown() = server.stop(0)

    /** The file and the form fields reach the server as multipart; JS gets the server's answer. */
    @Test
    fun multipartUpload() {
        server.createContext("/upload") { ex ->
            received = ex.requestHeaders.getFirst("Content-Type") + "\n" + String(ex.requestBody.readBytes())
            val body = "{\"code\":0}".toByteArray()
            // The exact length is sent before the body is written, and `use` closes the stream,
            // which ends the exchange.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val file = File(app.cacheDir, "shot.png").apply { writeText("PNGDATA") }
        val url = "http://127.0.0.1:${server.address.port}/upload"
        // The third argument is itself a JSON string. Its uid key is expected to reach the server
        // as a form field name.
        val call = Js.call(Js.host(general), "GeneralModule", "uploadFile", "[\"$url\",\"${file.path}\",\"{\\\"uid\\\":\\\"7\\\"}\"]")
        // The label only names the wait if it times out after ten seconds.
        Js.until("upload answer") { call.promise.isSettled }

        assertEquals("{\"code\":0}", call.promise.value)
        // The received string starts with the request's Content-Type header, so this checks the
        // request was sent as multipart.
        assertTrue(received, received.startsWith("multipart/form-data"))
        assertTrue(received, received.contains("name=\"uid\"") && received.contains("filename=\"shot.png\"")
                && received.contains("Content-Type: image/png") && received.contains("PNGDATA"))
    }

    /** A missing file is refused before any request. */
    @Test
    fun missingFileRejects() {
        // No server is started here, so the FILE_NOT_FOUND code, read straight after the call,
        // shows that the path check comes first.
        val call = Js.call(Js.host(general), "GeneralModule", "uploadFile", "[\"http://127.0.0.1:9/x\",\"/no/such\",\"{}\"]")
        assertEquals("FILE_NOT_FOUND", call.promise.code)
    }

    /** The in-app browser opens the URL; a deep link goes to the app that handles it. */
    @Test
    fun browserAndLaunchApp() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // Resuming the host with the game activity is what lets the started intents be read from
        // that activity's shadow.
        val host = Js.host(general).apply { onHostResume(game) }
        Js.call(host, "GeneralModule", "openEngineBrowserExtend", "[\"https://hwy.example/news\",\"#3366FF\",1,true]")
        val browser = shadowOf(game).nextStartedActivity
        assertEquals(FTWebviewActivity::class.java.name, browser.component!!.className)
        // The browser activity is built from the recorded intent, so its URL and orientation must
        // travel in that intent.
        val page = Robolectric.buildActivity(FTWebviewActivity::class.java, browser).setup().get()
        assertEquals("https://hwy.example/news", shadowOf(page.webView).lastLoadedUrl)
        // The 1 passed as the third argument comes back as the page's requestedOrientation.
        assertEquals(1, page.requestedOrientation)

        // The link is passed in an object under launchUrl. It is expected as the data of a plain
        // ACTION_VIEW intent, not an explicit component.
        Js.call(host, "GeneralModule", "doLaunchApp", "[{\"launchUrl\":\"hwyapp://open?game=1\"}]")
        val launch = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launch.action)
        assertEquals("hwyapp://open?game=1", launch.dataString)
    }
}
