/*
 * Each accessor looks up the pool entry keyed by the protocol's class name, which
 * ComponentPool.register fills for every interface a component implements, including inherited
 * ones.
 */
package com.dratetor.router.helper

import com.dratetor.router.pool.ComponentPool
import sdk.proxy.protocol.AppToolProtocol
import sdk.proxy.protocol.CheckToolProtocol
import sdk.proxy.protocol.FileToolProtocol
import sdk.proxy.protocol.GameProxyToolProtocol
import sdk.proxy.protocol.ProjectToolProtocol
import sdk.proxy.protocol.ReflectToolProtocol
import sdk.proxy.protocol.ScreenToolProtocol
import sdk.proxy.protocol.SpToolProtocol
import sdk.proxy.protocol.StringToolProtocol

/**
 * The tool components, each found by its protocol; null while the tool is not registered.
 */
object ToolHelper {

    /**
     * as? turns a missing name or an entry of another type into null instead of throwing; since
     * byName.put overwrites, the component registered last under a protocol wins.
     */
    private inline fun <reified T> tool(): T? =
        ComponentPool.getInstance().getComponent(T::class.java.name) as? T

    @JvmStatic
    fun gameProxyTool(): GameProxyToolProtocol? = tool()

    @JvmStatic
    fun appTool(): AppToolProtocol? = tool()

    @JvmStatic
    fun checkTool(): CheckToolProtocol? = tool()

    @JvmStatic
    fun fileTool(): FileToolProtocol? = tool()

    @JvmStatic
    fun projectTool(): ProjectToolProtocol? = tool()

    @JvmStatic
    fun reflectTool(): ReflectToolProtocol? = tool()

    @JvmStatic
    fun screenTool(): ScreenToolProtocol? = tool()

    @JvmStatic
    fun spTool(): SpToolProtocol? = tool()

    @JvmStatic
    fun stringTool(): StringToolProtocol? = tool()
}
