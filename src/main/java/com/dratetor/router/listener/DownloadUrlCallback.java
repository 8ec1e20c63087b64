package com.dratetor.router.listener;

/**
 * Given the download address of an update by the channel component; an empty address means the channel
 * has none of its own.
 */
public interface DownloadUrlCallback {
    void onDownloadUrl(String url);
}
