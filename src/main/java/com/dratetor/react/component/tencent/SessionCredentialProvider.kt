/*
 * Supplies the COS SDK with fixed session credentials: each refresh the lifecycle provider asks
 * for rebuilds the same temporary key, token and validity window given at construction.
 */
package com.dratetor.react.component.tencent

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class SessionCredentialProvider(
    private val secretId: String,
    private val secretKey: String,
    private val token: String,
    private val expiredTime: Long,
    private val startTime: Long
) : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // The constructor takes expiry before start, but this call passes start first.
        return SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime)
    }
}
