/*
 * Holds one segment and four runnables. Only mainRunnable has a body, and it marks the segment as
 * Download; the other three are empty.
 */
package com.sydatec.gamedownloader;

public class SegmentedProcessDownloader {

    Segment seg;

    Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            seg.state = DownloadState.Download;
        }
    };

    Runnable temp = new Runnable() {
        @Override
        public void run() {

        }
    };

    Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    Runnable lowSpeedRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

}
