/*
 * Exercises the router's process functions directly: table parsing, component and event
 * registration, dispatch through ServiceLoader.eventHandler, autowiring and lifecycle forwarding.
 * Each test registers fresh Probes with a table string through probe() and then compares the calls
 * they recorded. Rows are separated by backticks and hold seven semicolon fields: event name,
 * method, parameter type, delay, thread label, parameter name and description. Work posted to the
 * main thread runs only once the looper is idled, and background work is awaited through the
 * probe's latch.
 */
package com.dratetor.router

import android.os.Looper
import com.dratetor.event.task.ThreadToken
import com.dratetor.router.agent.LifecycleDispatcher
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.process.parseAutowired
import com.dratetor.router.process.parseEventTable
import com.dratetor.router.service.ServiceLoader
import com.dratetor.router.utils.Params
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Rules and error paths of the event table, dispatch, autowiring and lifecycle forwarding. */
@RunWith(RobolectricTestRunner::class)
class RouterFaultsTest {

    /**
     * Registers a fresh Probe and then its event rows, returning it so the test can read its
     * calls.
     */
    private fun probe(table: String): Probe = Probe().also {
        initComponent(it, 0)
        initEvent(table, it)
    }

    @Test
    fun tableReadsSevenFieldsWithOrWithoutTrailingSeparator() {
        // Three rows. The first ends with a filled description and no trailing semicolon, the
        // second ends in empty fields, and the third carries the thread label ODD.
        val rows = parseEventTable(
            "before_setLanguage;setLanguage;java.lang.String;0;DEFAULT;dataFromGame;拦截设置语言事件" +
                    "`doGetBindMobile;getBindMobile;;2;BACKGROUND;;`x;y;;0;ODD;;"
        )
        assertEquals(3, rows.size)
        assertEquals("拦截设置语言事件", rows[0].description)
        assertEquals("dataFromGame", rows[0].paramName)
        assertEquals("", rows[1].paramType)
        assertEquals(2, rows[1].delay)
        assertEquals(ThreadToken.BACKGROUND, rows[1].thread)
        // The unknown label ODD falls back to DEFAULT instead of failing the row.
        assertEquals(ThreadToken.DEFAULT, rows[2].thread)
        // An empty table gives no rows rather than one empty row.
        assertTrue(parseEventTable("").isEmpty())
        try {
            // Two fields instead of seven must throw IllegalArgumentException.
            parseEventTable("onlyName;method")
            throw AssertionError("a short entry must be refused")
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun eachParameterKindGetsWhatTheGameSent() {
        // Four rows: a Params method, a String method, a no-argument method, and a method the
        // probe does not have.
        val p = probe("f_p;withParams;com.dratetor.router.utils.Params;0;DEFAULT;text;`f_s;withString;java.lang.String;0;DEFAULT;value;" +
                "`f_n;noArg;;0;DEFAULT;;`f_missing;nothingHere;;0;DEFAULT;;")
        assertEquals("r-1", ServiceLoader.eventHandler("f_p", "{\"a\":\"1\"}"))
        // Text that is not JSON still reaches the Params method: "plain" comes back as "r-plain".
        assertEquals("r-plain", ServiceLoader.eventHandler("f_p", "plain"))
        assertEquals("r-", ServiceLoader.eventHandler("f_p", null))
        // A Params sent to the String method arrives as its JSON text, recorded as
        // string:{"a":"2"}.
        ServiceLoader.eventHandler("f_s", Params().apply { set("a", "2") })
        // The no-argument method runs and its return value comes back; the data sent is not used.
        assertEquals("none-value", ServiceLoader.eventHandler("f_n", "ignored"))
        assertEquals(listOf("params:1", "params:plain", "params:", "string:{\"a\":\"2\"}", "none"), p.calls)
        // A row naming a missing method registers no event.
        assertTrue(ComponentPool.getInstance().getEvents("f_missing").isEmpty())
    }

    @Test
    fun overloadIsChosenByParameterType() {
        val p = probe("f_pick;pick;com.dratetor.router.utils.Params;0;DEFAULT;params;")
        // Only the public pick(Params) is recorded, though a private pick(String) with the same
        // name exists.
        ServiceLoader.eventHandler("f_pick", "{}")
        assertEquals(listOf("pick-params"), p.calls)
    }

    @Test
    fun multicastRunsEveryComponentAndAFailureStillReachesTheCaller() {
        val a = probe("f_multi;noArg;;0;DEFAULT;;")
        // b also binds f_fail to boom and then noArg, plus an after_f_fail hook.
        val b = probe("f_multi;noArg;;0;DEFAULT;;`f_fail;boom;;0;DEFAULT;;`f_fail;noArg;;0;DEFAULT;;`after_f_fail;after;;0;DEFAULT;;")
        // Both probes' noArg run for f_multi, and the caller gets "none-value".
        assertEquals("none-value", ServiceLoader.eventHandler("f_multi", null))
        assertEquals(listOf("none"), a.calls)
        // The failing method gives the caller "" instead of an exception.
        assertEquals("", ServiceLoader.eventHandler("f_fail", null))
        // the other method still ran; the after_ hook did not, since one method failed
        assertEquals(listOf("none", "none"), b.calls)
    }

    @Test
    fun threadLabelsAreHonoured() {
        val p = probe("f_ui;onUi;;0;UI;;`f_bg;onBackground;;0;BACKGROUND;;")
        // A UI row returns "" at once, and the method waits on the main looper until the idle
        // below.
        assertEquals("", ServiceLoader.eventHandler("f_ui", null))
        assertTrue(p.calls.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ui:true"), p.calls)
        ServiceLoader.eventHandler("f_bg", null)
        // The background method runs off the main thread. The test waits up to five seconds for
        // the latch.
        assertTrue(p.background.await(5, TimeUnit.SECONDS))
        assertEquals("bg:false", p.calls.last())
    }

    @Test
    fun hooksRunAroundTheEventWhateverTheirCase() {
        // The hook names differ in case from the event (before_doHookTest, after_dohooktest), yet
        // both must run around it.
        val p = probe("doHookTest;noArg;;0;DEFAULT;;`before_doHookTest;before;;0;DEFAULT;;`after_dohooktest;after;;0;DEFAULT;;")
        ServiceLoader.eventHandler("doHookTest", null)
        assertEquals(listOf("before", "none", "after"), p.calls)
    }

    @Test
    fun afterHookWaitsForAMethodOnTheMainThread() {
        // The after hook must wait for the UI method, so nothing at all runs before the looper is
        // idled.
        val p = probe("f_late;onUi;;0;UI;;`after_f_late;after;;0;DEFAULT;;")
        ServiceLoader.eventHandler("f_late", null)
        assertTrue(p.calls.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ui:true", "after"), p.calls)
    }

    @Test
    fun autowireRules() {
        // "a;a;b" with "T;title;U" gives two entries, because the repeated a collapses into one.
        // The first entry carries "title" and the second has a null title.
        assertEquals(2, parseAutowired("a;a;b", "T;title;U").size)
        assertEquals("title", parseAutowired("a;a;b", "T;title;U")[0].title)
        assertNull(parseAutowired("a;a;b", "T;title;U")[1].title)
        try {
            // Two names with one title must throw IllegalArgumentException.
            parseAutowired("a;b", "T")
            throw AssertionError("lists of different length must be refused")
        } catch (e: IllegalArgumentException) {
        }
        val holder = Holder()
        // a component of the wrong type, or none at all, leaves the field as it was
        initAutowired("wrongType;collection;collection", holder,
            "com.dratetor.router.protocol.function.CollectionProtocol;com.dratetor.router.protocol.function.CollectionProtocol;no_such_alias")
        assertNull(holder.wrongType)
        assertNull(holder.collection)
    }

    @Test
    fun aComponentThatThrowsDoesNotKeepOthersFromTheLifecycle() {
        val broken = BrokenProbe()
        // The broken probe is registered with 10 and the healthy one with 0, so both receive the
        // lifecycle.
        initComponent(broken, 10)
        val probe = Probe()
        initComponent(probe, 0)
        val activity = Robolectric.buildActivity(sdk.example.GameActivity::class.java).setup().get()
        // Dispatches a resume. The broken probe throws, and the healthy one must still receive it.
        LifecycleDispatcher.onActivityResumed(activity)
        // setup() already resumed the activity once and this call adds a second, so at least two
        // resume entries are required.
        assertTrue(probe.calls.toString(), probe.calls.count { it == "resume" } >= 2)
        // The broken probe's create still went through: only its resume throws.
        assertTrue(broken.calls.contains("create:GameActivity"))
    }
}
