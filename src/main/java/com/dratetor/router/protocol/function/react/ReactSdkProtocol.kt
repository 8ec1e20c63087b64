package com.dratetor.router.protocol.function.react

/**
 * The bundle and module the SDK's own React Native screens load.
 */
interface ReactSdkProtocol {
    var bundleName: String

    var moduleName: String
}
