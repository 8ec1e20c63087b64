/*
 * Callbacks a download job reports through, keyed by file name: start, finish, error and progress.
 */
package com.sydatec.gamedownloader;

public interface DownloadListener {
    void onDownloadStart(String fileName);

    void onDownloadFinish(String fileName, long totalSize);

    void onDownloadError(String fileName, ErrorType errcode, long responseCode, String msg);

    void onDownloadProgress(String fileName, float progress, long currSize, long totalSize, long speed);
}
