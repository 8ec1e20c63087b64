/*
 * Holds the target location for one download and receives the results of
 * HttpUtility.executeDownloadFile. The two path fields are final and are read on the okhttp thread
 * just before the file is opened. Subclasses must implement onResponse; by default inProgress does
 * nothing and both onError overloads only log.
 */
package com.obbedex.http.callback;

import com.obbedex.ft_logger.LogProxy;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载到文件destDir/destFileName，回调都在主线程：inProgress(0~1)，完成时onResponse(文件)；
 * 其他HTTP状态onError(call, response, e)；没有响应时onError(call, e)。
 */
public abstract class FileCallback {

    private static final String TAG = "FileCallback";

    private final String destDir;
    private final String destFileName;

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    public String getDestDir() {
        return destDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void inProgress(float progress) {
    }

    public abstract void onResponse(File response);

    public void onError(Call call, Response response, Exception e) {
        LogProxy.e(TAG, "http " + (response == null ? "" : response.code()) + " " + call.request().url() + ": " + e);
    }

    public void onError(Call call, Exception e) {
        LogProxy.e(TAG, "download failed " + call.request().url() + ": " + e);
    }
}
