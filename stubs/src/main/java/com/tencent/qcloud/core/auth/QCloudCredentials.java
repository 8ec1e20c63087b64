package com.tencent.qcloud.core.auth;

/** Stands in for Tencent Cloud's credentials (part of the COS SDK, not served here). */
public interface QCloudCredentials {
    String getSecretId();
}
