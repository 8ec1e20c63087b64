/*
 * A router component whose public methods each append a tag to calls, so tests can compare the
 * exact order and content of dispatches. Tests name these methods in event-table strings. The
 * thread methods record whether they ran on the main looper, and onBackground releases a latch a
 * test can wait on. The smaller classes serve the autowiring and lifecycle tests: one throws from
 * resume, one holds fields for initAutowired, and two call inject from their init block.
 */
package com.dratetor.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.CollectionProtocol
import com.dratetor.router.utils.Params
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/** A component the tests register through the router's own process functions; it records its calls. */
open class Probe : ExtendServiceComponent() {
    /**
     * Copy-on-write because onBackground appends from another thread while the test thread reads.
     */
    val calls: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Count 1, released once by onBackground so the test can await it.
     */
    val background = CountDownLatch(1)

    fun withParams(p: Params): String {
        calls += "params:" + p.getString("a", "text")
        // As dispatched in the tests, {"a":"1"} returns "r-1", the text plain returns "r-plain",
        // and null returns "r-".
        return "r-" + p.getString("a", "text")
    }

    fun withString(s: String) {
        calls += "string:$s"
    }

    fun noArg(): String {
        calls += "none"
        return "none-value"
    }

    fun onUi() {
        // Records true only when the method runs on the main looper.
        calls += "ui:" + (Looper.myLooper() == Looper.getMainLooper())
    }

    fun onBackground() {
        calls += "bg:" + (Looper.myLooper() == Looper.getMainLooper())
        background.countDown()
    }

    fun before() {
        calls += "before"
    }

    fun after() {
        calls += "after"
    }

    fun boom() {
        // Lets the multicast test check that one failing method neither stops the others nor
        // throws to the caller.
        throw IllegalStateException("boom")
    }

    /**
     * This private overload sits beside the public Params one. The router must pick the Params
     * one, which overloadIsChosenByParameterType asserts.
     */
    private fun pick(s: String) {
        calls += "pick-string"
    }

    fun pick(p: Params) {
        calls += "pick-params"
    }

    override fun onCreate(activity: Activity, params: Params) {
        calls += "create:" + activity.javaClass.simpleName
    }

    override fun onResume() {
        calls += "resume"
    }

    override fun onPause() {
        calls += "pause"
    }

    override fun onDestroy() {
        calls += "destroy"
    }

    override fun onNewIntent(intent: Intent) {
        calls += "intent:" + intent.action
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        calls += "result:$requestCode"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        calls += "permission:$requestCode"
    }
}

/** Throws from every lifecycle hook. */
class BrokenProbe : Probe() {
    /**
     * Only resume throws. The inherited hooks still record, and the lifecycle test relies on the
     * create entry.
     */
    override fun onResume() {
        throw IllegalStateException("broken")
    }
}

/** Holds fields for autowiring, by instance. */
class Holder {
    var collection: CollectionProtocol? = null
    var battery: Any? = null
    /**
     * A String field, so a CollectionProtocol component cannot be assigned to it and it must stay
     * null.
     */
    var wrongType: String? = null
}

/** Fills itself in its init block, as the RN modules do: inject(this). */
class InjectedByCall {
    var battery: ServiceComponent? = null

    init {
        // Runs during construction, so the field is filled before the constructor returns.
        inject(this)
    }
}

/** Fills itself with the extension form: this.inject(). */
class InjectedByExtension {
    var collectionProtocol: CollectionProtocol? = null

    init {
        this.inject()
    }
}
