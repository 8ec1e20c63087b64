/*
 * Process-wide holder for a charge info and an auth message, created lazily with double-checked
 * locking on the companion so concurrent first calls yield one instance. The explicit getters and
 * setter use the same backing fields as the renamed property accessors.
 */
package com.dratetor.react.component.sdk.cn.auth

import com.zaltador.bjsdk_mainland_new.model.entity.ChargeInfo

/**
 * Description: 临时实体信息<br>
 */

class Utils private constructor() {

    // AuthView 用 getXxx()/setXxx()，RnSdkAuthModule 用属性：两种写法都提供
    @get:JvmName("chargeInfoValue") @set:JvmName("chargeInfoValue")
    var chargeInfo: ChargeInfo? = null
    @get:JvmName("authMessageValue") @set:JvmName("authMessageValue")
    var authMessage: String? = null

    fun getChargeInfo(): ChargeInfo? = chargeInfo

    fun setChargeInfo(info: ChargeInfo?) {
        chargeInfo = info
    }

    fun getAuthMessage(): String? = authMessage

    companion object {
        /**
         * Volatile so a thread that skips the lock sees a fully published instance.
         */
        @Volatile
        private var instance: Utils? = null

        @JvmStatic
        fun getInstance(): Utils {
            return instance ?: synchronized(this) {
                instance ?: Utils().also { instance = it }
            }
        }
    }
}
