/*
 * Measures one source's speed as the average of the last five updateSpeed calls, with addSize
 * adding up bytes between calls.
 */
package com.sydatec.gamedownloader;

public class SpeedTracker {
    public long currSpeed; //当前速度
    long[] speeds = new long[] { 0, 0, 0, 0, 0 }; //速度记录
    int speedIndex = 0; //当前速度记录的索引
    long deltaSize; //自上次更新以来累计的下载大小

    //累加下载大小
    public void addSize(long deltaSize) {
        this.deltaSize += deltaSize;
    }

    //更新当前下载速度
    public long updateSpeed(long deltaTimeMillis) {
        //若时间相差大于0
        if (deltaTimeMillis > 0) {
            //当前速度记录中的值等于 (累计大小 * 1000) 除以（时间差）  字节/秒
            speeds[speedIndex] = deltaSize * 1000 / deltaTimeMillis;
            //索引值自增
            speedIndex = (speedIndex + 1) % 5;
        }
        //累计大小赋值为0
        deltaSize = 0;
        //当前速度是最近5次的平均速度值
        currSpeed = (speeds[0] + speeds[1] + speeds[2] + speeds[3] + speeds[4]) / 5;
        // Example: 512000 bytes over 1000 ms stores 512000, and with the other four slots at 0 the
        // average is 102400 bytes per second.
        return currSpeed;
    }
}
