package com.tencent.cos.xml.model;

/** Stands in for the COS SDK's result (the SDK is not served here): where the object was stored. */
public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
