/*
 * Hooks one application-wide listener into the activity lifecycle so login handling runs without
 * each screen calling it. initApplication registers the callbacks. After that, every created
 * activity is recorded in ActivityManagerTools under its localClassName, and every resume is
 * handed to HwyLoginTools.dealLogin, which throttles the calls and decides what to do. The other
 * lifecycle events only write a debug log line.
 */
package com.dratetor.react.component.sdk.cn.hwylogin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools
import com.obbedex.ft_logger.LogProxy

class HwyLoginHelper {

    companion object {
        val TAG: String = HwyLoginHelper::class.java.canonicalName

        private var helper: HwyLoginHelper? = null

        /**
         * Creates the shared helper lazily on the first call and returns the same object on later
         * calls.
         */
        @JvmStatic
        fun getInstance(): HwyLoginHelper? {
            if (null == helper) {
                synchronized(HwyLoginHelper::class.java) {
                    helper = HwyLoginHelper()
                }
            }
            return helper
        }
    }

    /**
     * Each call registers one more callback object, so calling it twice makes every resume reach
     * dealLogin twice. Activities created before the call are never recorded.
     */
    fun initApplication(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogProxy.d(TAG, "onActivityCreated" + activity.localClassName)
                ActivityManagerTools.getInstance().putActivity(activity.localClassName, activity)

            }

            override fun onActivityStarted(activity: Activity) {
                LogProxy.d(TAG, "onActivityStarted" + activity.localClassName)
            }
            override fun onActivityResumed(activity: Activity) {
                LogProxy.d(TAG, "onActivityResumed" + activity.localClassName)
                // dealLogin runs on every resume, including returns from other screens, so
                // repeated calls are expected and are filtered inside it.
                HwyLoginTools.getInstance()?.dealLogin(activity)

            }
            override fun onActivityPaused(activity: Activity) {
                LogProxy.d(TAG, "onActivityPaused" + activity.localClassName)

            }
            override fun onActivityStopped(activity: Activity) {
                LogProxy.d(TAG, "onActivityStopped" + activity.localClassName)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LogProxy.d(TAG, "onActivitySaveInstanceState" + activity.localClassName)

            }
            override fun onActivityDestroyed(activity: Activity) {
                LogProxy.d(TAG, "onActivityDestroyed" + activity.localClassName)

            }
        })
    }
}
