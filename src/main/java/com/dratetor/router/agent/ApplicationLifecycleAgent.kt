package com.dratetor.router.agent

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import com.dratetor.router.core.ChannelEventComponent
import com.dratetor.router.internal.AgentContext
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.service.ServiceLoader

/**
 * Stands behind the game's Application: it keeps the application, answers its resources and theme from
 * the base context, and starts the router when the application is created.
 */
class ApplicationLifecycleAgent(private val agentContext: AgentContext) {

    private var systemResources: Resources = Resources.getSystem()

    fun attachBaseContext(application: Application) {
        agentContext.attach(application, (application as ContextWrapper).baseContext)
    }

    val resources: Resources
        get() = if (agentContext.baseContext != null) agentContext.baseContext.resources else systemResources

    val theme: Resources.Theme
        get() = agentContext.baseContext.theme

    /**
     * Reads the project's settings, registers the router's own events and every component
     * (ServiceLoader.init()), then lets the components hear of the app and of every activity.
     */
    fun onCreate() {
        val application = agentContext.application
        ProxyPool.getInstance().init(application)
        ChannelEventComponent.register()
        ServiceLoader.init()
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        LifecycleDispatcher.onApplicationCreate(application)
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            LifecycleDispatcher.onActivityCreated(activity)

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) = LifecycleDispatcher.onActivityResumed(activity)

        override fun onActivityPaused(activity: Activity) = LifecycleDispatcher.onActivityPaused(activity)

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) = LifecycleDispatcher.onActivityDestroyed(activity)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }

    fun onLowMemory() {
    }

    fun onTerminate() {
    }

    fun onTrimMemory(level: Int) {
    }
}
