package com.tencent.qcloud.core.auth;

/** Stands in for Tencent Cloud's credentials with a lifetime (part of the COS SDK, not served here). */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    /** Valid from the start time to the expiry time, both in seconds. */
    boolean isValid();
}
