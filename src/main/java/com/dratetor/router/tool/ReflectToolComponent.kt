package com.dratetor.router.tool

import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.ReflectToolProtocol

/** Resource ids looked up by name in the app's package. */
class ReflectToolComponent : ServiceComponent(), ReflectToolProtocol {

    override fun getStringId(name: String): Int {
        val context = context ?: return 0
        return context.resources.getIdentifier(name, "string", context.packageName)
    }
}
