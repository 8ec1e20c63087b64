/*
 * Bundles a segment's byte buffer, its listener and a rate limit starting at Long.MAX_VALUE.
 */
package com.sydatec.gamedownloader;

public class DownloadHandler {
    byte[] bytes;

    public double rateLimit  = Long.MAX_VALUE;

    IDownloadSegListener segListener;

    DownloadHandler(IDownloadSegListener seg, byte[] b) {
        segListener = seg;
        bytes = b;
    }
}
