package com.dratetor.router.internal

import com.obbedex.ft_logger.LogProxy

/**
 * The router's log, through LogProxy. The two-argument forms take the tag and the message in either
 * order (callers write both), so both words are logged.
 */
object Debugger {

    private const val TAG = "Router"

    @JvmStatic
    fun info(msg: String?) {
        LogProxy.i(TAG, msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        LogProxy.i(TAG, "$tag: $msg")
    }

    @JvmStatic
    fun debug(msg: String?) {
        LogProxy.d(TAG, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        LogProxy.d(TAG, "$tag: $msg")
    }
}
