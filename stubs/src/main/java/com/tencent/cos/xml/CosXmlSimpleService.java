/*
 * Copies uploads into a local folder per region and bucket instead of sending them to COS. The
 * credentials are requested but never checked or used, and any non-empty bucket name counts as
 * existing. The returned accessUrl names a COS address where nothing is stored.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stands in for the COS SDK's service (Tencent COS is not served here): a small working replacement that
 * keeps each bucket as a local folder, {@code <files dir>/cos/<region>/<bucket>}. Putting an object asks the
 * credential provider for valid credentials, then copies the file to its key inside that folder.
 */
public class CosXmlSimpleService {

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The local folder standing for the bucket. */
    public File bucketDir(String bucket) {
        return new File(new File(context.getFilesDir(), "cos"), config.getRegion() + File.separator + bucket);
    }

    public CosXmlResult putObject(CosXmlRequest request) throws CosXmlClientException, CosXmlServiceException {
        if (credentialProvider == null) {
            throw new CosXmlClientException("no credential provider");
        }
        credentialProvider.getCredentials();
        if (request.bucket == null || request.bucket.isEmpty()) {
            throw new CosXmlServiceException("NoSuchBucket: empty bucket name");
        }
        if (request.cosPath == null || request.cosPath.isEmpty()) {
            throw new CosXmlClientException("empty cos path");
        }
        File source = new File(request.srcPath == null ? "" : request.srcPath);
        if (!source.isFile()) {
            throw new CosXmlClientException("upload file does not exist: " + request.srcPath);
        }
        File bucketDir = bucketDir(request.bucket);
        File target = new File(bucketDir, request.cosPath);
        try {
            if (!target.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
                throw new CosXmlClientException("cos path leaves the bucket: " + request.cosPath);
            }
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException("upload failed", e);
        }
        CosXmlResult result = new CosXmlResult();
        result.httpCode = 200;
        String cosPath = request.cosPath.startsWith("/") ? request.cosPath.substring(1) : request.cosPath;
        result.accessUrl = (config.isHttps() ? "https://" : "http://") + request.bucket + "."
                + (config.getHost() == null ? "cos." + config.getRegion() + ".myqcloud.com" : config.getHost())
                + "/" + cosPath;
        return result;
    }
}
