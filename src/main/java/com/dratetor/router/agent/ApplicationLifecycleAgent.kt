package com.dratetor.router.agent

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import com.dratetor.router.internal.AgentContext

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

    fun onCreate() {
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
