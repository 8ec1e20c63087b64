package com.tencent.cos.xml.exception;

/** Stands in for the COS SDK's client-side error (the SDK is not served here). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
