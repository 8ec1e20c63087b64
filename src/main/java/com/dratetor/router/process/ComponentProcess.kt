@file:JvmName("ComponentProcess")

package com.dratetor.router.process

import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.EventEntry
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * What the generated mediators call: register a component, describe it, bind its events, and fill the
 * fields it (or a module named by class) wants filled with other components.
 */

/** Registers the component under its class name, each protocol it implements and each alias. */
fun initComponent(component: Any, priority: Int, vararg aliases: String) {
    ComponentPool.getInstance().register(component, priority, *aliases)
}

/** Records the component's group and tag. */
fun adjustComponent(component: Any, group: String, tag: String) {
    ComponentPool.getInstance().adjust(component, group, tag)
}

/**
 * Binds each event of the table to the component's method of that name and parameter type. An entry
 * whose method the component lacks is logged and left out; the others are bound.
 */
fun initEvent(table: String, component: Any) {
    for (row in parseEventTable(table)) {
        val method = findMethod(component.javaClass, row.methodName, row.paramType)
        if (method == null) {
            Debugger.info("initEvent", "${component.javaClass.name} has no ${row.methodName}(${row.paramType}) for ${row.eventName}")
            continue
        }
        ComponentPool.getInstance().addEvent(
            EventEntry(row.eventName, component, method, row.paramType, row.delay, row.thread, row.paramName, row.description)
        )
    }
}

internal fun findMethod(type: Class<*>, name: String, paramType: String): Method? {
    val params: Array<Class<*>> = if (paramType.isEmpty()) emptyArray() else {
        try {
            arrayOf(Class.forName(paramType))
        } catch (e: ClassNotFoundException) {
            return null
        }
    }
    var c: Class<*>? = type
    while (c != null) {
        try {
            return c.getDeclaredMethod(name, *params).also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            c = c.superclass
        }
    }
    return null
}

/** One field to fill: by the component registered under the type, or (keyed form) under the title. */
data class AutowireSpec(val field: String, val type: String, val title: String?)

/** Specs given for a class by name, applied when an instance of it calls inject. */
internal val pendingAutowired = ConcurrentHashMap<String, List<AutowireSpec>>()

/**
 * Pairs the field list with the type list. Plain form: field i gets the component registered under
 * type i. Keyed form: a field is written twice, and its two type entries are the type and the title
 * (alias) of the component.
 */
fun parseAutowired(fields: String, types: String): List<AutowireSpec> {
    val names = fields.split(';').map { it.trim() }.filter { it.isNotEmpty() }
    val kinds = types.split(';').map { it.trim() }.filter { it.isNotEmpty() }
    require(names.size == kinds.size) { "autowire lists differ: $fields / $types" }
    val specs = ArrayList<AutowireSpec>()
    var i = 0
    while (i < names.size) {
        if (i + 1 < names.size && names[i] == names[i + 1]) {
            specs.add(AutowireSpec(names[i], kinds[i], kinds[i + 1]))
            i += 2
        } else {
            specs.add(AutowireSpec(names[i], kinds[i], null))
            i++
        }
    }
    return specs
}

/**
 * Fills the fields of an instance at once; for a class named by a string, keeps the specs until an
 * instance of it calls inject.
 */
fun initAutowired(fields: String, holder: Any, types: String) {
    if (fields.isBlank()) return
    val specs = parseAutowired(fields, types)
    if (holder is String) {
        pendingAutowired[holder] = specs
    } else {
        applyAutowired(holder, specs)
    }
}

internal fun applyAutowired(target: Any, specs: List<AutowireSpec>) {
    for (spec in specs) {
        val pool = ComponentPool.getInstance()
        val value = pool.getComponent(spec.title ?: spec.type)
        val field = findField(target.javaClass, spec.field)
        if (field == null) {
            Debugger.info("initAutowired", "${target.javaClass.name} has no field ${spec.field}")
            continue
        }
        if (value == null || !field.type.isInstance(value)) {
            Debugger.info("initAutowired", "nothing registered for ${spec.field} (${spec.title ?: spec.type})")
            continue
        }
        field.set(target, value)
    }
}

private fun findField(type: Class<*>, name: String): Field? {
    var c: Class<*>? = type
    while (c != null) {
        try {
            return c.getDeclaredField(name).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            c = c.superclass
        }
    }
    return null
}

internal fun injectInto(target: Any) {
    val specs = pendingAutowired[target.javaClass.name] ?: return
    applyAutowired(target, specs)
}
