/*
 * A ReactPackage that adds nothing: createNativeModules and createViewManagers both return empty
 * lists, so registering it puts no modules or views into the React instance.
 */
package com.dratetor.react.module

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * 强更插件 pluginForceUpdate 的 RN 包：版本检查走路由事件（RnForceUpdateComponent），
 * 包内没有原生模块和视图
 */
class ForceUpdateReactPackageManager : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
