/*
 * Lets tests call native modules without JavaScript. host builds a ReactInstanceManager from the
 * given packages and starts its context. call invokes a module method through JavaModuleWrapper
 * with JSON arguments and a new promise and callback, then idles the main looper so work posted
 * there has run before the caller asserts. until keeps pumping the looper while it sleeps, for
 * results made on other threads.
 */
package com.dratetor.react.component

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.CallbackImpl
import com.facebook.react.bridge.JavaModuleWrapper
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The JS side for these tests: a host built from packages, module calls with a promise and callbacks. */
object Js {

    fun host(vararg packages: ReactPackage): ReactInstanceManager {
        val builder = ReactInstanceManager.builder().setApplication(RuntimeEnvironment.getApplication())
        packages.forEach { builder.addPackage(it) }
        // call reads currentReactContext from the returned manager, so it relies on this start
        // having produced a context.
        return builder.build().also { it.createReactContextInBackground() }
    }

    fun pkg(modules: (ReactApplicationContext) -> List<NativeModule>, views: List<ViewManager<*, *>> = emptyList()) =
        object : ReactPackage {
            override fun createNativeModules(context: ReactApplicationContext) = modules(context)
            override fun createViewManagers(context: ReactApplicationContext) = views
        }

    /**
     * Holds the promise and callback given to one invocation, so a test can read whichever one the
     * method used.
     */
    class Call(val promise: PromiseImpl, val callback: CallbackImpl)

    fun call(manager: ReactInstanceManager, module: String, method: String, json: String): Call {
        /**
         * Both are built with null arguments. Tests read the outcome back from these objects
         * rather than from any handler.
         */
        val promise = PromiseImpl(null, null)
        val callback = CallbackImpl(null)
        /**
         * The module is found by its JS name, and !! fails the test if no package provided it.
         * JSON.parseArray turns the argument text into a list for makeNativeArray.
         */
        JavaModuleWrapper.invoke(manager.currentReactContext.getNativeModule(module)!!, method,
            Arguments.makeNativeArray(JSON.parseArray(json)), promise, callback)
        /**
         * One idle runs only the tasks already queued. A result finished later on another thread
         * needs until.
         */
        shadowOf(Looper.getMainLooper()).idle()
        return Call(promise, callback)
    }

    /** Runs the main looper until the condition holds (HTTP answers come back on other threads). */
    fun until(what: String, condition: () -> Boolean) {
        // Ten-second deadline. Each round checks it, sleeps 20 ms and idles, so a condition that
        // is already true returns at once without idling.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
