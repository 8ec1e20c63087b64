/*
 * Holds the mutable state of one download segment: its index, byte counts, speed, state and
 * buffer. It starts in Wait with zero sizes.
 */
package com.sydatec.gamedownloader;

public class Segment {
    public int index;   //分片下标
    public long totalSize;
    public long currSize;
    public SegmentedDownloadProcess task;
    public long speed;
    public DownloadState state;
    public byte[] buffer;
    public Segment(int segmentIdx){
        index = segmentIdx;
        totalSize = 0;
        currSize = 0;
        state = DownloadState.Wait;
        speed = 0;
    }
}
