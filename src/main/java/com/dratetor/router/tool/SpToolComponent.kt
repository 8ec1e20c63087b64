/*
 * Keeps the proxy's strings in the private preferences file proxy_sp. Before the application is
 * set, reads give an empty string and writes are dropped.
 */
package com.dratetor.router.tool

import android.content.Context
import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.SpToolProtocol

/** The proxy's key/value store, in the app's shared preferences. */
class SpToolComponent : ServiceComponent(), SpToolProtocol {

    private val prefs get() = application?.getSharedPreferences("proxy_sp", Context.MODE_PRIVATE)

    override fun getString(key: String): String = prefs?.getString(key, "") ?: ""

    override fun setString(key: String, value: String) {
        // apply saves in the background without blocking.
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
