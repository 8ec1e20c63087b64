/*
 * Per-segment callbacks: error, finish, and each data chunk with its start offset.
 */
package com.sydatec.gamedownloader;

public interface IDownloadSegListener {
    void onDownloadSegError();

    void onDownloadSegFinish();

    boolean onDownloadSegDataReceive(byte[] data, int startPos);
}
