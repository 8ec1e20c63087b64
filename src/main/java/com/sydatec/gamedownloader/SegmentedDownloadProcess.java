/*
 * Downloads one segment with an HTTP Range request into "<index>.tmp" inside the output's ".seg"
 * directory, resuming after the bytes already there. It then checks a CRC32 before renaming the
 * file to "<index>" and marking the segment Combine. start derives the range from seg.currSize and
 * the index, hashes the bytes already in the temp file, opens an append stream and sends the
 * request. onDownloadSegDataReceive checks Content-Range on the first chunk, then writes each
 * chunk and updates the CRC and the counters. onDownloadSegFinish either advances the downloader
 * or deletes the temp file and retries after one second. Request errors are reported and retried
 * after one second, unless the downloader is done.
 */
package com.sydatec.gamedownloader;

import android.text.TextUtils;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

import okhttp3.Call;

public class SegmentedDownloadProcess implements IDownloadSegListener {
    Segment seg;
    String resultPath;
    String outPath;
    FileOutputStream fs;
    int index;
    UnityWebRequest req;
    Call call;
    CRC32 crc32;
    /**
     * rangeEnd is inclusive. rangeStart advances as each chunk is written. destCrc is the expected
     * CRC32 of the whole segment.
     */
    long rangeStart, rangeEnd, destCrc;
    long offset;
    int urlIndex;
    SegmentedDownloader downloader;
    String url;
    String expectedRange;
    String contentRange;

    SegmentedDownloadProcess(SegmentedDownloader downloader, Segment seg) {
        this.downloader = downloader;
        this.seg = seg;
    }

    /**
     * Returns false when the response range doesn't match or the write fails, after reporting the
     * error. It returns true once the chunk is stored.
     */
    public boolean onDownloadSegDataReceive( byte[] buf, int dateSize) {
        long receiveDataStartTime = System.currentTimeMillis();

        // start resets contentRange to null, so the header is checked once per request, on its
        // first chunk.
        if (this.contentRange == null) {
            this.contentRange = this.req.getResponseHeader("Content-Range");
            // TextUtils.equals treats null as equal only to null, so a missing header counts as a
            // mismatch. For example, start 1000, end 1999 and fileSize 5000 expect "bytes
            // 1000-1999/5000".
            if (!TextUtils.equals(contentRange,expectedRange)){
                String error = "[SegmentedDownloader] code:" + this.req.responseCode()
                        + " url:" + this.url + "\nsegment:"+this.seg.index
                        + "\nContent-Range:" + this.contentRange + "\nExpectedRange:"
                        + this.expectedRange;
                this.downloader.downloadListener.onDownloadError(this.downloader.fileName, ErrorType.ContentRangeError, 0L, error);
                return false;
            }
        }

        try{
            this.fs.write(buf, 0, dateSize);
        }
        catch (IOException e){
            String error = "[SegmentedDownloader] url:" + this.url + "\nsegment:"+this.seg.index
                    + "\nException:" + e.getMessage();
            this.downloader.downloadListener.onDownloadError(this.downloader.fileName, ErrorType.WriteFileError, 0L, error);
            return false;
        }
        // The CRC is updated only after a successful write. Together with the rehash in start, it
        // covers exactly the bytes in the temp file.
        this.crc32.update(buf, 0, dateSize);
        this.rangeStart += dateSize;
        // currSize is the resume point that start uses on a retry.
        this.seg.currSize += dateSize;
        // Counts the bytes against the URL index that chooseBestUrl picked, not the segment index.
        this.downloader.syncDownloadSize(this.index, dateSize);

        // Measures only the time spent in this callback, not network time.
        long receiveDataConsumedTime = System.currentTimeMillis() - receiveDataStartTime;
        this.downloader.syncDownloadTimes(receiveDataConsumedTime);

        return true;
    }

    public void onDownloadSegError() {
        // A downloader that has stopped gets no error report and no retry.
        if (this.downloader.isDone) {
            return; //已停止
        }
        this.downloader.downloadListener.onDownloadError(this.downloader.fileName, ErrorType.WebRequestError, 0L, "");
        // 1s 后重试下载
        this.downloader.postDelayed(retry, 1000);
        return;
    }

    Runnable retry = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public void onDownloadSegFinish() {
        // Closes the stream before the CRC check and the move, so the file is complete on disk.
        closeFs();
        long crc = crc32.getValue();
        if (crc == destCrc) {
            //文件mv到.seg目录下
            FileUtils.move(outPath, resultPath);
            seg.state = DownloadState.Combine;
            this.downloader.doDownloadStep();
        } else {
            String err = "segment:" + seg.index + " crc:" + crc;
            downloader.downloadListener.onDownloadError(downloader.fileName, ErrorType.SegmentCRCError, 0, err);
            FileUtils.delete(outPath);
            // A bad segment is discarded whole. The deleted temp file and the zero currSize make
            // start request the full range again, and the downloader's total drops by the
            // segment's full size.
            seg.currSize = 0;
            downloader.currentSize -= seg.totalSize;
            // 1s 后重新下载该分片
            downloader.postDelayed(retry, 1000);
        }
        // Runs in both branches, so the request is dropped from webRequests whether the CRC
        // matched or not.
        onStop();
    }

    public void start() {
        try{
            seg.state = DownloadState.Download;
            resultPath = downloader.outputPath + ".seg/" + seg.index;
            outPath = resultPath + ".tmp";
            this.destCrc = downloader.crcs[seg.index];

            // The shared counter spreads segments across the URLs round-robin. For example,
            // counter 7 with 3 URLs gives index 1.
            urlIndex = downloader.counter++ % downloader.urls.length;
            // For example, with SEGMENT_SIZE 1000, index 2, totalSize 1000 and currSize 400, the
            // offset is 2000, the range starts at 2400 and ends at 2999.
            offset = seg.index * SegmentedDownloader.SEGMENT_SIZE;
            rangeStart = seg.currSize + offset;
            rangeEnd = offset + seg.totalSize - 1;

            crc32 = new CRC32();
            contentRange = null;

            // Mode "rwd" creates the temp file if it is missing. Bytes left from an earlier
            // attempt are fed into the fresh CRC so it covers the whole segment.
            RandomAccessFile rf = new RandomAccessFile(outPath, "rwd");
            seg.buffer = downloader.allocBuffer();
            int readSize = 0;
            while((readSize=rf.read(seg.buffer, 0, SegmentedDownloader.BUFFER_SIZE)) > 0){
                crc32.update(seg.buffer, 0, readSize);
            }
            rf.close();

            // Closes any stream left from an earlier attempt before reopening the file in append
            // mode.
            closeFs();
            fs = new FileOutputStream(outPath, true);
            // rangeStart past rangeEnd means every byte is already on disk, so the segment goes
            // straight to the CRC check with no request.
            if (rangeStart <= rangeEnd) {
                index = downloader.chooseBestUrl(urlIndex, seg.index);
                url = downloader.urls[index];
                DownloadHandler downloadHandler = new DownloadHandler(this,seg.buffer);

                req = new UnityWebRequest(url,"GET",downloadHandler);
                req.setRequestHeader("Range", "bytes=" + rangeStart + "-" + rangeEnd);
                // An empty Accept-Encoding asks for the raw bytes, so the body matches the
                // requested range and the CRC.
                req.setRequestHeader("Accept-Encoding","");
                expectedRange = "bytes " + rangeStart + "-" + rangeEnd + "/" + downloader.fileSize;


                req.sendWebRequest();

                // Tracked so that onStop can remove the request later.
                downloader.webRequests.add(req);
            } else {
                onDownloadSegFinish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception here is reported, but no retry is scheduled.
            downloader.downloadListener.onDownloadError(downloader.fileName, ErrorType.WebRequestError, 0L, e.toString());
        }
    }

    void onStop() {
        downloader.webRequests.remove(req);
    }

    private void closeFs() {
        try {
            if (fs != null) {
                fs.close();
            }
        } catch (IOException e) {
            Log.e("BackgroundDownloader", "SegmentedDownloader close File Error!"+e.getMessage());
        }
    }

    /**
     * Aborts the request and closes the stream but leaves fs set. A later start closes it again
     * before reopening.
     */
    void stop() {
        if(req!=null){
            req.abort();
        }
        try {
            if (fs != null) {
                fs.close();
            }
        } catch (IOException e) {
            Log.e("BackgroundDownloader", "SegmentedDownloader close File Error!"+e.getMessage());
        }
    }
}
