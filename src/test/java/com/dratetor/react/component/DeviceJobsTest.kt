/*
 * Robolectric tests that reach device features through components in the pool or through the RnSdk
 * modules. reactPackage looks a component up by alias and takes its ReactPackage, and Js wraps
 * that package in a host so native modules can be called. The tests cover the camera modules with
 * no picture to take, and an interceptor added through ReactSslPinningProtocol against a local
 * HTTP server. They also cover network state and change events, and the battery level after
 * doInit.
 */
package com.dratetor.react.component

import android.content.Intent
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import com.dratetor.react.component.init.RnSdkInitPackage
import com.dratetor.reactnative.RnComponentTest
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactSslPinningProtocol
import com.dratetor.router.service.ServiceLoader
import com.facebook.react.ReactPackage
import com.jalvivel.networkstatereceiver.NetworkStateHelper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.example.GameActivity
import sdk.example.JsDriver
import java.net.InetSocketAddress

/** Face capture, SSL pinning, network state and battery: through the registered components. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The cast fails if the alias names a component that is not a ReactBundleProtocol.
     */
    private fun reactPackage(alias: String) =
        (ComponentPool.getInstance().getComponent(alias) as ReactBundleProtocol).getReactPackage() as ReactPackage

    /** The take-face component's package brings the camera modules and views; the camera is pointed at no picture. */
    @Test
    fun takeFaceCameraPackage() {
        val host = Js.host(reactPackage("android_takeface"))
        // The names are sorted so the check does not depend on the package's order.
        assertEquals(listOf("RCTCamera", "RNCamera"), host.viewManagerNames.sorted())
        val call = Js.call(host, "RNCameraModule", "takePicture", "[{},1]")
        // With no picture to take, the promise rejects with this code.
        assertEquals("E_CAMERA_UNAVAILABLE", call.promise.code)
    }

    /** An interceptor added through ReactSslPinningProtocol is on the client RNSslPinning fetches with. */
    @Test
    fun fetchGoesThroughTheAddedInterceptor() {
        // Port 0 lets the system pick a free port, which is read back below from
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api") { ex ->
            val body = ("hello " + ex.requestHeaders.getFirst("X-Pinned")).toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // try/finally stops the server even when an assertion fails.
        try {
            val protocol = ComponentPool.getInstance().getComponent(ReactSslPinningProtocol::class.java.name) as ReactSslPinningProtocol
            protocol.addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-Pinned", "yes").build()) }
            val url = "http://127.0.0.1:${server.address.port}/api"
            val call = Js.call(Js.host(reactPackage("ssl_pinning")), "RNSslPinning", "fetch", "[\"$url\",{\"method\":\"GET\"}]")
            // The fetch answers off the test thread, so Js.until waits until the callback has been
            // called.
            Js.until("fetch answer") { call.callback.calls.isNotEmpty() }
            // single() fails unless the callback was called exactly once.
            val (error, response) = call.callback.calls.single()
            assertEquals(null, error)
            assertEquals("hello yes", (response as com.facebook.react.bridge.ReadableMap).getString("bodyString"))
        } finally {
            server.stop(0)
        }
    }

    /** JS reads the network state and opens the Wi-Fi settings. */
    @Test
    fun networkState() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // Resuming the host with the game gives module calls that need an activity one to use.
        val host = Js.host(RnSdkInitPackage()).apply { onHostResume(game) }
        assertEquals(true, Js.call(host, "RnSdkInitModule", "isNetworkConnected", "[]").promise.value)
        Js.call(host, "RnSdkInitModule", "openWifiSetting", "[]")
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(game).nextStartedActivity.action)
    }

    /** JS asks for network changes; the connection dropping reaches JS as initModal_onNetworkChanged false. */
    @Test
    fun networkChangeReachesJs() {
        // the receiver is registered once per process: an earlier test's application may hold it
        val receiver = NetworkStateHelper::class.java.getDeclaredField("receiver").apply { isAccessible = true }
        // Clearing the static field lets this test's application register a fresh receiver. The
        // field is cleared again in finally, so later tests also start clean.
        receiver.set(null, null)
        try {
            val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
            val manager = RnComponentTest.manager().apply { onHostResume(game) }
            JsDriver.call(manager, "RnSdkModule", "setNetworkChangeListener", "[]")
            // With no active network, the device reads as disconnected.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            // Only the latest change event counts, so earlier ones do not matter.
            assertEquals(false, manager.emittedEvents.last { it.name == "initModal_onNetworkChanged" }.data)
        } finally {
            receiver.set(null, null)
        }
    }

    /** After the game's init the battery broadcast is heard; getBatteryLevel answers the percentage. */
    @Test
    fun batteryLevel() {
        val controller = Robolectric.buildActivity(GameActivity::class.java).setup()
        ServiceLoader.eventHandler("doInit", "{}")
        // A sticky broadcast with scale 9: level 7 is 77.7 percent and is answered as "77", so the
        // fraction is dropped, not rounded.
        fun battery(level: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 9))
        battery(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("77", ServiceLoader.eventHandler("getBatteryLevel", null))
        // leave the level as a fresh start has it
        battery(0)
        shadowOf(Looper.getMainLooper()).idle()
        // After the activity is torn down, the level still reads "0", the value the last broadcast
        // set.
        controller.pause().stop().destroy()
        assertTrue(ServiceLoader.eventHandler("getBatteryLevel", null) == "0")
    }
}
