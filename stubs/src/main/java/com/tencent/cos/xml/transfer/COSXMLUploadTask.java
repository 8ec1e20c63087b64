package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Stands in for the COS SDK's upload task (Tencent COS is not served here). The upload runs on its own
 * thread; its result goes to the listener once both are there, whichever comes first.
 */
public class COSXMLUploadTask {

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, CosXmlRequest request) {
        this.service = service;
        this.request = request;
    }

    void start() {
        Thread thread = new Thread(() -> {
            CosXmlResult r = null;
            CosXmlClientException ce = null;
            CosXmlServiceException se = null;
            try {
                r = service.putObject(request);
            } catch (CosXmlClientException e) {
                ce = e;
            } catch (CosXmlServiceException e) {
                se = e;
            }
            synchronized (this) {
                result = r;
                clientException = ce;
                serviceException = se;
                done = true;
            }
            report();
        }, "cos-upload");
        thread.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        report();
    }

    private void report() {
        CosXmlResultListener target;
        synchronized (this) {
            if (!done || listener == null) {
                return;
            }
            target = listener;
            listener = null;
        }
        if (result != null) {
            target.onSuccess(request, result);
        } else {
            target.onFail(request, clientException, serviceException);
        }
    }
}
