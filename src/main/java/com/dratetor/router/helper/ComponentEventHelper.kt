package com.dratetor.router.helper

import com.alibaba.fastjson.JSON
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import com.dratetor.router.core.Util
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.EventEntry
import com.dratetor.router.utils.Params
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends a router event to every method registered under its name, each on the thread its entry names,
 * with the before_ hooks run first and the after_ hooks once every method has run.
 */
object ComponentEventHelper {

    private const val BEFORE = "before_"
    private const val AFTER = "after_"

    /**
     * Returns the value of the first method run on the caller's thread (DEFAULT) that gives one; "" when
     * none does (no method, methods without a value, or methods on other threads). An exception of such
     * a method reaches the caller after the other methods have run.
     */
    @JvmStatic
    fun eventHandler(eventName: String, params: Any?): Any {
        val entries = ComponentPool.getInstance().getEvents(eventName)
        if (entries.isEmpty()) {
            Debugger.info("eventHandler", "no component serves $eventName")
            return ""
        }
        val isHook = eventName.startsWith(BEFORE, true) || eventName.startsWith(AFTER, true)
        if (!isHook) {
            eventHandler(BEFORE + eventName, params)
        }
        val remaining = AtomicInteger(entries.size)
        val failed = AtomicBoolean(false)
        val finish = {
            if (remaining.decrementAndGet() == 0 && !isHook && !failed.get()) {
                eventHandler(AFTER + eventName, params)
            }
        }
        var result: Any? = null
        var error: Throwable? = null
        for (entry in entries) {
            val args = arguments(entry, params)
            if (entry.thread == ThreadToken.DEFAULT) {
                try {
                    val value = invoke(entry, args)
                    if (result == null && value != null && value != Unit) result = value
                } catch (e: Throwable) {
                    failed.set(true)
                    if (error == null) error = e
                }
                finish()
            } else {
                ThreadExecutors.run(object : ExecRunnable() {
                    override fun execute() {
                        try {
                            invoke(entry, args)
                        } catch (e: Throwable) {
                            failed.set(true)
                            Util.sendErrorMessageWithNkt(e)
                        }
                        finish()
                    }
                }, entry.thread, entry.delay)
            }
        }
        error?.let { throw it }
        return result ?: ""
    }

    private fun invoke(entry: EventEntry, args: Array<Any?>): Any? {
        Debugger.info("eventHandler", entry.toString())
        return try {
            entry.method.invoke(entry.component, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** The argument the entry's method takes, made from what the caller sent. */
    internal fun arguments(entry: EventEntry, params: Any?): Array<Any?> {
        return when (entry.paramType) {
            "" -> emptyArray()
            String::class.java.name -> arrayOf(asString(params))
            Params::class.java.name -> arrayOf(asParams(params, entry.paramName))
            else -> arrayOf(params)
        }
    }

    private fun asString(params: Any?): String = when (params) {
        null -> ""
        is String -> params
        is Params -> params.toJSONString()
        is Map<*, *> -> JSON.toJSONString(params)
        else -> params.toString()
    }

    /**
     * A JSON object becomes the Params' map; other text is kept under the entry's parameter name;
     * nothing gives empty Params.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asParams(params: Any?, paramName: String): Params {
        val result = Params()
        when (params) {
            null -> {}
            is Params -> return params
            is Map<*, *> -> result.setParams(params as Map<String, Any>)
            else -> {
                val text = params.toString()
                val json = if (text.trim().startsWith("{")) {
                    try {
                        JSON.parseObject(text)
                    } catch (e: Exception) {
                        null
                    }
                } else null
                if (json != null) {
                    result.setParams(json)
                } else if (text.isNotEmpty()) {
                    result.set(paramName.ifEmpty { "params" }, text)
                }
            }
        }
        return result
    }
}
