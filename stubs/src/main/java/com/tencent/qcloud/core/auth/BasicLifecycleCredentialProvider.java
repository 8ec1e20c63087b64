package com.tencent.qcloud.core.auth;

import com.tencent.cos.xml.exception.CosXmlClientException;

/**
 * Stands in for Tencent Cloud's provider of credentials with a lifetime (part of the COS SDK, not served
 * here): keeps the credentials that fetchNewCredentials gave while they are valid, else fetches again.
 */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    @Override
    public synchronized QCloudCredentials getCredentials() throws CosXmlClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws CosXmlClientException {
        QCloudLifecycleCredentials fresh = fetchNewCredentials();
        if (fresh == null || !fresh.isValid()) {
            throw new CosXmlClientException("credentials are missing or outside their valid time");
        }
        credentials = fresh;
    }
}
