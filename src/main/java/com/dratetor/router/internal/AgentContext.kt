package com.dratetor.router.internal

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * The context the agent works in: it wraps the application's base context, so that resources and theme
 * come from there and never from the application's own overrides.
 */
class AgentContext : ContextWrapper(null) {

    lateinit var application: Application
        private set

    fun attach(application: Application, base: Context) {
        this.application = application
        attachBaseContext(base)
    }
}
