package com.dratetor.router.protocol.function.react

/**
 * A component that brings a React Native package and names the bundle and module it belongs to.
 */
interface ReactBundleProtocol {
    fun getReactPackage(): Any?

    fun bundleName(): String?

    fun moduleName(): String?
}
