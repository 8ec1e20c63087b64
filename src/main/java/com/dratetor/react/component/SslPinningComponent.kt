/*
 * Registers the SSL pinning React package and collects OkHttp interceptors that others add through
 * the protocol. Application and network interceptors are kept in separate lists, in the order they
 * were added.
 */
package com.dratetor.react.component

import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactSslPinningProtocol
import okhttp3.Interceptor

class SslPinningComponent: ServiceComponent(), ReactBundleProtocol, ReactSslPinningProtocol {

    /**
     * Duplicates are kept, and nothing here removes entries.
     */
    private val mutableInterceptors = ArrayList<Interceptor>()
    private val mutableNetworkInterceptors = ArrayList<Interceptor>()

    override fun getReactPackage(): RNSslPinningPackage {
        return RNSslPinningPackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "SslPinningComponent"
    }

    override fun addInterceptor(interceptor: Interceptor): ReactSslPinningProtocol {
        mutableInterceptors.add(interceptor)
        // Returning this lets callers chain add calls.
        return this
    }

    override fun addNetworkInterceptor(interceptor: Interceptor): ReactSslPinningProtocol {
        mutableNetworkInterceptors.add(interceptor)
        return this
    }

    fun getInterceptors(): List<Interceptor> {
        // This returns the backing list itself, not a copy, so later adds show up in lists already
        // handed out.
        return mutableInterceptors
    }

    fun getNetworkInterceptors(): List<Interceptor> {
        return mutableNetworkInterceptors
    }
}
