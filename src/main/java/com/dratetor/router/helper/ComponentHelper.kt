package com.dratetor.router.helper

import com.dratetor.router.pool.ComponentPool

/**
 * Finds registered components: by a name (class, protocol or alias), by a type or by a protocol.
 */
object ComponentHelper {

    @JvmStatic
    fun getComponent(name: String): Any? = ComponentPool.getInstance().getComponent(name)

    @JvmStatic
    fun getComponentByTitle(title: String): Any? = ComponentPool.getInstance().getComponent(title)

    @JvmStatic
    fun <T> getByClass(type: Class<T>): T? {
        val component = ComponentPool.getInstance().getComponent(type.name)
        return if (type.isInstance(component)) type.cast(component) else null
    }

    inline fun <reified T> getComponent(): T? = getByClass(T::class.java)

    inline fun <reified T> getComponentByProtocol(): T? = getByClass(T::class.java)
}
