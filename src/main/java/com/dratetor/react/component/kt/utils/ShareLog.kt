/*
 * Sends share messages to Debugger.info, prefixed with a fixed tag.
 */
package com.dratetor.react.component.kt.utils

import com.dratetor.router.internal.Debugger

object ShareLog {

    private const val TAG = "[share router]------"

    fun log(msg:String){
        Debugger.info("$TAG$msg")
    }
}
