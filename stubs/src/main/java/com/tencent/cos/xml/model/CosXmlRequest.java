package com.tencent.cos.xml.model;

/** Stands in for the COS SDK's request (the SDK is not served here): the bucket, the key and the local file. */
public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;
    public final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }
}
