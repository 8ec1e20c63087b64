package com.dratetor.react.component.sdk.cn.auth

import com.zaltador.bjsdk_mainland_new.model.entity.ChargeInfo

/**
 * Description: 临时实体信息<br>
 */

class Utils private constructor() {

    var chargeInfo: ChargeInfo? = null
    var authMessage: String? = null

    companion object {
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
