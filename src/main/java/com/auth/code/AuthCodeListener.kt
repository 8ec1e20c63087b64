/*
 * Receives the error and second-verify result callbacks from AuthCodeHelper.
 */
package com.auth.code

interface AuthCodeListener {
    fun error(message: String)
    fun secondVerify(status: String, data: String)
}
