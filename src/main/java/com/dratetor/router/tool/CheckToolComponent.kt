/*
 * Checks a component's settings and the device. The settings must parse as a JSON object, and
 * every value must be set. Unparsable or empty settings are logged under the component's name.
 * Root and Xposed are detected by looking for known files and for a class.
 */
package com.dratetor.router.tool

import com.alibaba.fastjson.JSON
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.internal.Debugger
import sdk.proxy.protocol.CheckToolProtocol
import java.io.File

/**
 * Checks a component's settings (every value set) and the device (root, Xposed).
 */
class CheckToolComponent : ServiceComponent(), CheckToolProtocol {

    /** True when every setting has a value; the empty ones are logged under the component's name. */
    override fun checkComponentParams(componentName: String, paramsJson: String): Boolean {
        // A parse error becomes null, so it takes the same not-JSON branch.
        val json = try {
            JSON.parseObject(paramsJson)
        } catch (e: Exception) {
            null
        }
        if (json == null) {
            Debugger.info("CheckTool", "$componentName: settings are not JSON")
            return false
        }
        // For {"a":"x","b":""}, empty is [b] and the result is false; an empty object passes.
        val empty = json.filter { it.value == null || it.value.toString().isEmpty() }.keys
        if (empty.isNotEmpty()) {
            Debugger.info("CheckTool", "$componentName: empty settings $empty")
        }
        return empty.isEmpty()
    }

    override fun checkIsRoot(): Boolean {
        val paths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su")
        // One existing path is enough to count as rooted.
        return paths.any { File(it).exists() }
    }

    override fun checkIsXposedExist(): Boolean {
        return try {
            Class.forName("de.robv.android.xposed.XposedBridge")
            true
        } catch (e: ClassNotFoundException) {
            // When the class is not loadable here, the framework jar on disk is still checked.
            File("/system/framework/XposedBridge.jar").exists()
        }
    }
}
