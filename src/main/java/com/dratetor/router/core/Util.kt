package com.dratetor.router.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ProxyPool
import java.io.PrintWriter
import java.io.StringWriter

/**
 * What the router does when an event fails: a toast for the player and the error in the log.
 */
object Util {

    @JvmStatic
    fun toastError() {
        val context = ProxyPool.getInstance().context ?: return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "SDK调用出错", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun sendErrorMessageWithNkt(e: Throwable) {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        Debugger.info("RouterError", writer.toString())
    }
}
