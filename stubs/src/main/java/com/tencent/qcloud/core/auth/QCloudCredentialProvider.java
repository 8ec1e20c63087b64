package com.tencent.qcloud.core.auth;

import com.tencent.cos.xml.exception.CosXmlClientException;

/** Stands in for Tencent Cloud's credential provider (part of the COS SDK, not served here). */
public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws CosXmlClientException;

    void refresh() throws CosXmlClientException;
}
