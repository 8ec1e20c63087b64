/*
 * Downloads one file as fixed 8 MB segments and resumes from the pieces already on disk.
 * initDownload stores the URLs, the size and the listener, and creates one SpeedTracker per URL.
 * startDownload checks the output file, the merged "combine" file and each segment's finished or
 * .tmp file, and queues only the segments still missing. It then calls doDownloadStep up to
 * concurrencyTaskCount times; each call starts the next queued segment's task, or starts the
 * combine step once the queue is used up. A self-reposting speedWatcher sums the tracker speeds
 * and reports progress until isDone is set.
 */
package com.sydatec.gamedownloader;

import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class SegmentedDownloader {
    public boolean isDone = false; //判断当前是否结束
    public String fileName; //文件名
    /**
     * Overwritten by initDownload with its currentCount argument, cast to int.
     */
    public int priority = 10;

    /**
     * doStart calls doDownloadStep this many times, so at most 10 segment tasks are started at
     * once.
     */
    long concurrencyTaskCount = 10; //并行下载线程数
    /**
     * Starts as the bytes already found on disk in checkExistingFilesAndCreateTasks, then grows
     * through syncDownloadSize.
     */
    long currentSize = 0; //当前下载文件总大小
    long currSpeed = 0; //当前下载速度

    DownloadState downloadState = DownloadState.Wait; // 下载状态
    DownloadListener downloadListener; //下载监听
    String[] urls; //下载地址
    long[] crcs; //下载的crc
    ArrayList<SpeedTracker> speedTrackers = new ArrayList<SpeedTracker>(); //下载速度追踪
    ArrayList<Segment> segments = new ArrayList<Segment>(); //当前下载片段
    public long fileSize; //下载文件总大小
    String outputPath; //下载文件输出路径

    /**
     * Next position in downloadSegments. It is advanced under the lock in nextDownloadSegment and
     * reset to 0 by stopDownload.
     */
    int downloadSegmentIndex = 0; //当前下载片段
    ArrayList<Segment> downloadSegments = new ArrayList<Segment>(); //下载片段数组
    int progress = 0; //下载进度
    int counter; //计数器
    static int BUFFER_SIZE = 128 * 1024; //buffer大小
    /**
     * Pool of reusable 128 KB read buffers shared by allocBuffer and freeBuffer.
     */
    ArrayList<byte[]> buffers = new ArrayList<byte[]>(); //buffer数组
    Runnable speedWatcher = new Runnable() {
        long prevTime = SystemClock.uptimeMillis(); //上一次时间
        @Override
        public void run() {
            if (!isDone) {
                // Progress is in hundredths of a percent: 4 MB of a 16 MB file gives 0.25 * 10000
                // = 2500.
                int progressPercent = (int) Math.floor(1.0f * currentSize / fileSize * 10000.0f);
                long currentTime = SystemClock.uptimeMillis();
                // Uses the real time since the last tick rather than a fixed 1000 ms, so a late
                // tick still gives correct bytes per second.
                long deltaTime = currentTime - prevTime;
                long currSpeedTemp = 0;
                for(int i=0;i<speedTrackers.size();++i){
                    currSpeedTemp += speedTrackers.get(i).updateSpeed(deltaTime);
                }
                prevTime = currentTime;
                currSpeed = currSpeedTemp;
                // The listener is only called when the 0..10000 value changes, not on every tick.
                if (progressPercent != progress) {
                    progress = progressPercent;
                    downloadListener.onDownloadProgress(fileName,progressPercent,currentSize,fileSize,currSpeedTemp);
                }

                // Reposts itself only while isDone is false; stopDownload also cancels any pending
                // run.
                postDelayed(speedWatcher,1000);
            }
        }
    };

    static long SEGMENT_SIZE = 8 * 1024 * 1024; // 8MB 分段大小
    /**
     * Summed by syncDownloadTimes and set back to 0 after each rate adjustment in UpdateRateLimit.
     */
    double timeCost;

    public double getTimecost(){
      synchronized (this){
          return timeCost;
      }
    }
    public void syncDownloadTimes(long value){
        synchronized (this){
            synchronized (this){
                timeCost += value;
            }
        }
    }

    public void setDownloadTimes(long value){
        synchronized (this){
            synchronized (this){
                timeCost = value;
            }
        }
    }

    public int targetTimeSlice = 5; //下载限速的时间槽

    public double currentRateLimit = 0; //当前下载限速

    static double RATE_LIMIT_MIN = 1000; //最小下载限速
    static double RATE_LIMIT_MAX = 100 * 1000; //最大下载限速

    static float SPEED_TOLERANCE = 0.2f; //下载速度的容错

    HashSet<UnityWebRequest> webRequests = new HashSet<UnityWebRequest>(); //下载任务请求集合

    SegmentedCombineProcess segmentedCombineProcess = new SegmentedCombineProcess(); //片段合并过程

    /**
     * Adjusts the total rate limit from the average time per tick (timeCost / ticks). If the limit
     * is within 10% of the measured speed and the slice is under target, the limit rises by 20%.
     * If the slice is over target, it falls by 20%. It is then clamped to 1000..100000 and split
     * evenly: 100000 over 4 requests gives 25000 each. With a speed of 0 the ratio is infinite, so
     * the limit is not raised.
     */
    private void UpdateRateLimit(double currSpeedTemp, int ticks){
        if (targetTimeSlice <= 0) {
            return;
        }

        // A limit of zero or less means no limit has been set yet, so it starts from the maximum.
        if (currentRateLimit <= 0) {
            currentRateLimit = RATE_LIMIT_MAX;
        }

        double timecost = getTimecost();

        if (ticks > 0 && timecost > 0 && webRequests.size() > 0) {
            int timeSlice = (int)(timecost / ticks);
            boolean incRate = currentRateLimit / currSpeedTemp < 1.1;
            if (incRate && timeSlice < targetTimeSlice) {
                currentRateLimit *= 1.2;
            }

            if (timeSlice > targetTimeSlice) {
                currentRateLimit *= 0.8;
            }

            if (currentRateLimit < RATE_LIMIT_MIN) {
                currentRateLimit = RATE_LIMIT_MIN;
            }

            if (currentRateLimit > RATE_LIMIT_MAX) {
                currentRateLimit = RATE_LIMIT_MAX;
            }

            double specificRate = currentRateLimit / webRequests.size();

            for(UnityWebRequest item : webRequests){
                if(null != item.downloadHandler){
                    item.downloadHandler.rateLimit = specificRate;
                }
            }

            // Resets the accumulated time so the next adjustment only measures the new period.
            setDownloadTimes(0);
        }
    }

    byte[] allocBuffer() {
        byte[] result;
        // Takes the first pooled buffer when one exists; otherwise it allocates a fresh
        // BUFFER_SIZE array.
        if (buffers.size() > 0) {
            result = buffers.get(0);
            buffers.remove(0);
        }
        else {
            result = new byte[BUFFER_SIZE];
        }
        return result;
    }

    void freeBuffer(byte[] buf) {
        // The caller must not use the buffer after returning it, because the next allocBuffer may
        // hand it out again.
        buffers.add(buf);
    }

    /**
     * Synchronized because several segment tasks report bytes. segIndex must be a valid index into
     * speedTrackers, which holds one tracker per URL.
     */
    public synchronized void syncDownloadSize(int segIndex, long size) {
        speedTrackers.get(segIndex).addSize(size);
        currentSize += size;
    }


    /**
     * Synchronized so two tasks can never take the same segment. It returns null once every queued
     * segment has been handed out.
     */
    synchronized Segment nextDownloadSegment() {
        if (downloadSegmentIndex < downloadSegments.size()) {
            return downloadSegments.get(downloadSegmentIndex++);
        }
        return null;
    }

    private synchronized void doDowmloadCombineFiles(){
        // The state is set to Combine before the combine process is handed this downloader.
        downloadState = DownloadState.Combine;
        segmentedCombineProcess.onCombineFiles(this);
    }

    public void doDownloadStep() {

        Segment seg = nextDownloadSegment();
        if (null == seg) {
            // No segment is left to start, so this call begins merging instead.
            doDowmloadCombineFiles();
        }
        else {
            seg.task.start();
        }
    }

    SegmentedDownloadProcess createDownloadTask(Segment seg) {
        return new SegmentedDownloadProcess(this, seg);

    }

    /**
     * For a 20 MB file there are 3 segments; index 2 ends at 20 MB and holds 20 - 16 = 4 MB. A
     * segment already covered by the combine file is Finished. A segment whose file has full
     * length is marked Combine. Otherwise it resumes from a .tmp file that is not too long and is
     * queued with a new task.
     */
    Segment createSegment(int index, long downloadedSize) {
        Segment seg = new Segment(index);
        int segmentCount = (int)Math.ceil(1.0 * fileSize / SEGMENT_SIZE);
        seg.totalSize = SEGMENT_SIZE;
        long segEndAt = (seg.index + 1) * SEGMENT_SIZE;
        if (seg.index == segmentCount - 1) {
            seg.totalSize = fileSize - seg.index * SEGMENT_SIZE;
            segEndAt = fileSize;
        }

        // The combine file holds merged data from the start of the file, so any segment ending
        // inside it needs no download.
        if (downloadedSize >= segEndAt) {
            seg.currSize = seg.totalSize;
            seg.state = DownloadState.Finished;
        }
        else {
            //3.1 检查segment文件
            File segFile = new File(outputPath+".seg/"+seg.index);
            if (segFile.exists() && segFile.length() == seg.totalSize) {
                seg.currSize = seg.totalSize;
                seg.state = DownloadState.Combine;
            }
            else {
                // A segment file with the wrong length cannot be trusted as complete, so it is
                // removed.
                if (segFile.exists()) {
                    segFile.delete();
                }
                //3.2 检查tmp文件
                File segTmpFile = new File(outputPath+".seg/"+seg.index + ".tmp");
                if (segTmpFile.exists() && segTmpFile.length() <= seg.totalSize) {
                    seg.currSize = segTmpFile.length();
                }
                else if (segTmpFile.exists()) {
                    segTmpFile.delete();
                }
                seg.state = DownloadState.Wait;
                seg.task = createDownloadTask(seg);
                downloadSegments.add(seg);
            }
        }
        return seg;
    }

    /**
     * If the output already has the full size, it returns with segments left empty, and doStart
     * then goes straight to doStop.
     */
    private void checkExistingFilesAndCreateTasks() {
        segments.clear();
        //1. check exist file
        File file = new File(outputPath);
        if (file.exists() && file.length() == fileSize) {
            return;
        }
        else {
            FileUtils.delete(outputPath);
        }
        //2. check combine process
        FileUtils.createDir(outputPath + ".seg");

        long segDownloadSize = 0;
        File combineFile = new File(outputPath+".seg/combine");
        // The combine file's length counts bytes already merged; a file longer than fileSize is
        // deleted and everything is downloaded again.
        if (combineFile.exists() && combineFile.length() <= fileSize) {
            segDownloadSize = combineFile.length();
        }
        else if (combineFile.exists()) {
            combineFile.delete();
        }

        int segmentCount = (int)Math.ceil(1.0 * fileSize / SEGMENT_SIZE);

        // Recounts from zero so a restart does not add the same bytes twice.
        currentSize  = 0;
        for (int i = 0; i < segmentCount; ++i) {
            Segment seg = createSegment(i, segDownloadSize);
            currentSize += seg.currSize;
            segments.add(seg);
        }
    }

    /**
     * Uses the URL chosen by segIndex % urls.length unless its speed is below 20% of the fastest
     * tracker, then uses the fastest. Example: 100 KB/s against 1 MB/s is below 200 KB/s, so the
     * fastest index is returned.
     */
    int chooseBestUrl(int segIndex, int retryCount) {
        int result = segIndex % urls.length;
        long maxSpeed = -1;
        int maxIndex = -1;
        for (int i=0;i<speedTrackers.size();++i) {
            if (speedTrackers.get(i).currSpeed > maxSpeed) {
                maxSpeed = speedTrackers.get(i).currSpeed;
                maxIndex = i;
            }
        }

        if (speedTrackers.get(result).currSpeed <  maxSpeed * SPEED_TOLERANCE) {
            return maxIndex;
        }
        return result;
    }

    //开始下载
    private void doStart() {
        try {
            Log.i("sydatec","do download start "+fileName);
            downloadState = DownloadState.Download;

            checkExistingFilesAndCreateTasks();
            downloadListener.onDownloadStart(fileName);

            // An empty segment list means the file was already complete, so it finishes at once.
            if(segments.size()>0) {
                postDelayed(speedWatcher, 200);

                for (int i = 0; i < concurrencyTaskCount; ++i) {
                    doDownloadStep();
                }
            }else {
                doStop();
            }
        }catch (Exception e){
            stopDownload();
            downloadListener.onDownloadError(fileName, ErrorType.WriteFileError, 0L, e.toString());
            DownloaderManager.getInstance().nextDownload();
        }
    }

    //初始化下载
    public void initDownload( String[] urls, long[] crcs, String fileName, long fileSize, String outputPath, DownloadListener downloadListener, long currentCount) {
        // Must be called before startDownload, because doStart needs the URLs, the size, the
        // output path and the listener set here.
        Log.i("sydatec","add download task "+fileName);
        //停止所有下载
        stopDownload();

        // Cleared after stopDownload sets it, so speedWatcher can run again for the new file.
        isDone = false;

        this.fileName = fileName;
        this.urls = urls;
        this.crcs = crcs;
        this.fileSize = fileSize;
        this.outputPath = outputPath;
        this.downloadListener = downloadListener;
        this.priority = (int) currentCount;

        speedTrackers.clear();
        // chooseBestUrl and speedWatcher index these trackers by URL position.
        for(int i=0;i<urls.length;++i){
            speedTrackers.add(new SpeedTracker());
        }
    }

    //开始下载
    public void startDownload() {
        //开始下载
        doStart();
    }

    //停止下载
    void stopDownload() {
        //停止所有任务
        isDone = true;
        // The watcher is cancelled first, then every runnable posted through this object.
        DownloaderManager.getInstance().cancel(speedWatcher);
        stopAllTask();
        //停止所有下载进程
        for(Segment item : downloadSegments){
            if(item.task!=null){
                item.task.stop();
            }
        }
        //数据清空
        downloadSegmentIndex = 0;
        // Clearing the queue and resetting the index lets checkExistingFilesAndCreateTasks build a
        // fresh queue on the next start.
        downloadSegments.clear();
    }

    //结束下载
    public void doStop() {
        //停止下载
        stopDownload();

        isDone = true;
        // Reports finish on every stop, including an empty task list (the file is already complete).
        downloadListener.onDownloadFinish(fileName,fileSize);
        // The manager moves on to the next file after each finish.
        DownloaderManager.getInstance().nextDownload();
    }

    void onCombineFinish() {
        doStop();
    }

    /**
     * Records every runnable posted through this object so stopAllTask can cancel them. Being a
     * set, speedWatcher is only stored once.
     */
    HashSet<Runnable> hashSetRunnable = new HashSet<Runnable>();

    public void postDelayed(Runnable runnable, int delayMillis){
        hashSetRunnable.add(runnable);
        DownloaderManager.getInstance().postDelayed(runnable,delayMillis);
    }

    public void post(Runnable runnable){
        hashSetRunnable.add(runnable);
        DownloaderManager.getInstance().post(runnable);
    }

    public void stopAllTask(){
        for (Runnable runnable : hashSetRunnable) {
            DownloaderManager.getInstance().cancel(runnable);
        }
        hashSetRunnable.clear();
    }
}
