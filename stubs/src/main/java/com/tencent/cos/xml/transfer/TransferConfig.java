package com.tencent.cos.xml.transfer;

/** Stands in for the COS SDK's transfer settings (the SDK is not served here); none are needed here. */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
