package com.dratetor.router.agent

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.core.Util
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool

/**
 * Passes the app's and the game activity's lifecycle to every registered component, highest priority first.
 * The game's activity is the oldest one alive (the task's first); the SDK's own screens open over it, and
 * only the activity in front (ProxyPool) follows them. A component that throws is logged and the others
 * still hear of it.
 */
object LifecycleDispatcher {

    /** The activities created and not yet destroyed, oldest first. */
    private val alive = mutableListOf<Activity>()

    private fun each(action: (ServiceComponent) -> Unit) {
        ComponentPool.getInstance().getComponents().filterIsInstance<ServiceComponent>().forEach {
            try {
                action(it)
            } catch (e: Throwable) {
                Util.sendErrorMessageWithNkt(e)
            }
        }
    }

    /** Whether this is the game's activity: the oldest one alive. */
    private fun isGame(activity: Activity) = synchronized(alive) { alive.firstOrNull() === activity }

    @JvmStatic
    fun onApplicationCreate(application: Application) {
        // a new process has no activities yet
        synchronized(alive) { alive.clear() }
        each { it.initApplication(it.componentParams()) }
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        synchronized(alive) { alive.add(activity) }
        ProxyPool.getInstance().activity = activity
        if (!isGame(activity)) {
            return
        }
        each {
            val params = it.componentParams()
            it.beforeOnCreate(params)
            it.onCreate(activity, params)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        ProxyPool.getInstance().activity = activity
        if (isGame(activity)) {
            each { it.onResume() }
        }
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        if (isGame(activity)) {
            each { it.onPause() }
        }
    }

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        if (isGame(activity)) {
            each { it.onDestroy() }
        }
        // the activity in front becomes the one below it, if any is left
        val below = synchronized(alive) {
            alive.remove(activity)
            alive.lastOrNull()
        }
        if (ProxyPool.getInstance().activity === activity) {
            ProxyPool.getInstance().activity = below
        }
    }

    @JvmStatic
    fun onNewIntent(intent: Intent) {
        each { it.onNewIntent(intent) }
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        each { it.onActivityResult(requestCode, resultCode, data) }
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        each { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
