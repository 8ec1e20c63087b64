package com.tencent.cos.xml.exception;

/** Stands in for the COS SDK's service-side error (the SDK is not served here). */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
