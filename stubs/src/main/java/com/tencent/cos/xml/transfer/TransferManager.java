package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlRequest;

/** Stands in for the COS SDK's transfer manager (Tencent COS is not served here): starts uploads. */
public class TransferManager {

    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Starts the upload on a worker thread; the task tells its listener the result from there. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, new CosXmlRequest(bucket, cosPath, srcPath));
        task.start();
        return task;
    }
}
