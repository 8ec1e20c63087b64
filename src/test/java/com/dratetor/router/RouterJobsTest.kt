package com.dratetor.router

import android.app.Activity
import android.content.Intent
import com.dratetor.router.collect.HWYCollectComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.EventManage
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.tool.GameProxyToolComponent
import com.dratetor.router.utils.Params
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.bjm.BJMApplication
import sdk.example.GameActivity
import org.robolectric.RuntimeEnvironment

/** The router's jobs, each through the app's start (BJMApplication, ServiceLoader.init()) and the real mediators. */
@RunWith(RobolectricTestRunner::class)
class RouterJobsTest {

    /** The app boots and ServiceLoader registers the components in the build, by class, protocol and alias. */
    @Test
    fun appStartRegistersComponents() {
        assertTrue(RuntimeEnvironment.getApplication() is BJMApplication)
        val pool = ComponentPool.getInstance()
        assertNotNull(ToolHelper.gameProxyTool())
        assertNotNull(ToolHelper.stringTool())
        assertNotNull(ToolHelper.screenTool())
        assertSame(pool.getComponent("battery"), pool.getComponent("com.dratetor.react.component.battery.kt.BatteryComponent"))
        assertTrue(pool.getComponent("com.dratetor.router.protocol.function.CollectionProtocol") is HWYCollectComponent)
        // the project's settings file is read at start
        assertEquals("10001", ProxyPool.getInstance().projectInfo.appId)
    }

    /** An event sent as the game sends it reaches the real component's method and its value comes back. */
    @Test
    fun eventReachesComponentAndValueComesBack() {
        assertEquals("0", ServiceLoader.eventHandler("getBatteryLevel", null))
        ServiceLoader.eventHandler("setLanguage", "en")
        assertEquals("en", ProxyPool.getInstance().currentLanguageName)
        assertEquals("", ServiceLoader.eventHandler("noSuchEvent", "{}"))
    }

    /** Both autowire forms fill fields with registered components (by protocol and by alias). */
    @Test
    fun autowiringFillsFields() {
        val holder = Holder()
        initAutowired("collection;battery;battery", holder,
            "com.dratetor.router.protocol.function.CollectionProtocol;com.dratetor.router.component.ServiceComponent;battery")
        assertTrue(holder.collection is HWYCollectComponent)
        assertSame(ComponentPool.getInstance().getComponent("battery"), holder.battery)

        initAutowired("battery;battery", InjectedByCall::class.java.name, "com.dratetor.router.component.ServiceComponent;battery")
        initAutowired("collectionProtocol", InjectedByExtension::class.java.name, "com.dratetor.router.protocol.function.CollectionProtocol")
        assertSame(ComponentPool.getInstance().getComponent("battery"), InjectedByCall().battery)
        assertTrue(InjectedByExtension().collectionProtocol is HWYCollectComponent)
    }

    /** The activity's lifecycle and its results reach the registered components. */
    @Test
    fun lifecycleReachesComponents() {
        val probe = Probe()
        initComponent(probe, 0, "r4_probe")
        val controller = Robolectric.buildActivity(GameActivity::class.java).setup()
        assertSame(controller.get(), ProxyPool.getInstance().activity)
        controller.newIntent(Intent("r4.action"))
        val pick = Intent("r4.pick")
        controller.get().startActivityForResult(pick, 5)
        shadowOf(controller.get()).receiveResult(pick, 0, Intent())
        controller.get().onRequestPermissionsResult(7, arrayOf("p"), intArrayOf(0))
        controller.pause().destroy()
        val calls = probe.calls
        assertTrue(calls.toString(), calls.containsAll(listOf("create:GameActivity", "resume", "intent:r4.action", "result:5", "permission:7", "pause", "destroy")))
    }

    /** An SDK screen closed as Android closes it (the game's activity resumed first) is not the game's end. */
    @Test
    fun closingAnSdkScreenLeavesTheGamesLifecycle() {
        val probe = Probe()
        initComponent(probe, 0, "r4_probe")
        val game = Robolectric.buildActivity(GameActivity::class.java).setup()
        game.pause()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(screen.get(), ProxyPool.getInstance().activity)
        game.stop()
        screen.pause()
        game.restart().resume()
        screen.stop().destroy()
        assertSame(game.get(), ProxyPool.getInstance().activity)
        assertEquals(listOf("create:GameActivity", "resume", "pause", "resume"), probe.calls)
    }

    /** Results reach the game: Unity through UnitySendMessage, another engine's host through its listener. */
    @Test
    fun resultsReachTheGame() {
        val proxy = ToolHelper.gameProxyTool() as GameProxyToolComponent
        val heard = mutableListOf<String>()
        proxy.gameListener = GameProxyToolComponent.GameListener { event, data -> heard += "$event $data" }
        UnityPlayer.sentMessages.clear()
        EventManage.getInstance().initFinish(Params().apply { set("k", "v") }, true)
        val unity = UnityPlayer.sentMessages.last()
        assertEquals("SDKProxyManager", unity.gameObject)
        assertTrue(unity.argument, unity.argument.contains("\"eventName\":\"doInit\"") && unity.argument.contains("success"))

        proxy.onProxyToGame("event_login_success", mapOf("uid" to "u1"))
        assertEquals("event_login_success {\"uid\":\"u1\"}", heard.single())
    }
}
