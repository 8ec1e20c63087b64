/*
 * Stages of a download, from waiting in the queue to finished.
 */
package com.sydatec.gamedownloader;

public enum DownloadState {
    Wait,
    Download,
    Combine,
    Finished
}
