/*
 * Merges finished segment files, in index order, into a single "combine" file under the output's
 * ".seg" directory, then moves that file onto the output path. onCombineFiles checks that no
 * segment is still waiting or downloading and works out where to resume from the combine file's
 * current length. It then posts combineRunnable. combineRunnable opens the next segment file and
 * posts combineSegRunnable, which copies that file, deletes it, marks the segment Finished,
 * advances fileIndex and posts combineRunnable again, until onFinish ends the chain. The two
 * runnables share fs, seg, fileIndex and the byte counters through fields. Any failure closes the
 * streams and reports WriteFileError.
 */
package com.sydatec.gamedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class SegmentedCombineProcess {
    Segment seg;
    String baseDir;
    String segPath;
    String combineFilePath;
    FileOutputStream outFileStream;
    int fileIndex;
    int maxIndex;
    SegmentedDownloader segmentedDownloader;
    File combineFileInfo;
    long startBytes;
    byte[] combineBuffer;
    RandomAccessFile fs;
    /**
     * Copies everything left in fs in a single run, in BUFFER_SIZE chunks, through the shared
     * combineBuffer.
     */
    Runnable combineSegRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                while((bytesRead=fs.read(combineBuffer, 0, SegmentedDownloader.BUFFER_SIZE))>0){
                    outFileStream.write(combineBuffer, 0, bytesRead);
                    // Counts the bytes copied for the current segment. combineRunnable resets it
                    // before each segment.
                    bytesPerFrame += bytesRead;
                }
                fs.close();
                fs = null;
                //合并完毕 清除文件
                FileUtils.delete(segPath + fileIndex);
                seg.state = DownloadState.Finished;
                fileIndex++;
                // Posts the next step instead of looping, so each segment is copied as a separate
                // queued task.
                segmentedDownloader.post(combineRunnable);
            }catch(Exception e){
                e.printStackTrace();
                try{
                    if(fs != null){
                        fs.close();
                    }
                }catch(Exception ignored){
                }
                fs = null;
                try{
                    outFileStream.close();
                }catch(Exception ignored){
                }
                // After an error nothing more is posted, so the merge chain ends here.
                segmentedDownloader.downloadListener.onDownloadError(segmentedDownloader.fileName, ErrorType.WriteFileError, 0L, e.toString());
            }
        }
    };

    Runnable combineRunnable = new Runnable() {
        @Override
        public void run() {
            // fileIndex reaching maxIndex means every segment has been appended.
            if(fileIndex < maxIndex){
                seg = segmentedDownloader.segments.get(fileIndex);
                // If this segment is not in Combine state, neither runnable is posted and the
                // chain halts at this index.
                if(seg.state == DownloadState.Combine){
                    String segName = segPath + fileIndex;
                    // The segment's start offset in the final file. With SEGMENT_SIZE S, index 3
                    // starts at 3S.
                    long segStartOffset = (long) fileIndex * SegmentedDownloader.SEGMENT_SIZE;

                    try {
                        fs = new RandomAccessFile(segName, "r");
                        // This case occurs only for the first segment after a resume. For example,
                        // startBytes = 2S + 100 gives fileIndex 2, so the copy seeks 100 bytes
                        // into segment 2.
                        if(startBytes > segStartOffset){
                            fs.seek(startBytes - segStartOffset);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        try{
                            outFileStream.close();
                        }catch(Exception ignored){
                        }
                        segmentedDownloader.downloadListener.onDownloadError(segmentedDownloader.fileName, ErrorType.WriteFileError, 0L, e.toString());
                        return;
                    }

                    bytesPerFrame = 0;
                    bytesRead = 0;
                    segmentedDownloader.post(combineSegRunnable);
                }
            }else{
                onFinish();
            }
        }
    };
   int bytesPerFrame = 0;
   int bytesRead = 0;
    /**
     * Returns early while any segment is still Wait or Download, and also when this downloader is
     * already being merged.
     */
    public void onCombineFiles(SegmentedDownloader downloader){
        //all segment complete, combine it
        for(Segment seg : downloader.segments){
            if(seg.state == DownloadState.Wait || seg.state == DownloadState.Download){
                return;
            }
        }
        // segmentedDownloader is set only below, so once one call passes the checks, later calls
        // for the same downloader are ignored.
        if (segmentedDownloader == downloader) {
            return; //已在合并
        }

        segmentedDownloader = downloader;
        baseDir = downloader.outputPath + ".seg";

        //文件分片信息
        if(downloader.fileSize <= SegmentedDownloader.SEGMENT_SIZE){//小于分片大小 无需合并 直接移动该文件，合并完成
            // 首个 segment 直接替换为下载结果，删除剩余文件和目录
            FileUtils.move(baseDir + "/0", downloader.outputPath);
            FileUtils.deleteDir(baseDir);
            //合并完成
            downloader.onCombineFinish();
            return;
        }

        combineFilePath = baseDir + "/combine";
        combineFileInfo = new File(combineFilePath);
        startBytes = 0;
        // The existing combine file's length is the number of bytes already merged by an earlier
        // run.
        if(combineFileInfo.exists()){
            // 获取下已合并部分
            startBytes = combineFileInfo.length();
        }

        try {
            // Opening in append mode keeps the bytes already merged.
            outFileStream = new FileOutputStream(combineFilePath, true);
        } catch (Exception e) {
            e.printStackTrace();
            downloader.downloadListener.onDownloadError(downloader.fileName, ErrorType.WriteFileError, 0L, e.toString());
            return;
        }

        segPath = downloader.outputPath + ".seg/";
        // For example, startBytes = 2.5S gives fileIndex 2, and fileSize = 10.2S gives maxIndex
        // 11. Segments below fileIndex count as already merged.
        fileIndex = (int)Math.floor(1.0 * startBytes / SegmentedDownloader.SEGMENT_SIZE);//根据已合并部分获取合并下标
        maxIndex = (int)Math.ceil(1.0 * downloader.fileSize / SegmentedDownloader.SEGMENT_SIZE);
        // Taken from the downloader's buffer allocator and handed back through freeBuffer in
        // onFinish.
        combineBuffer = downloader.allocBuffer();
        downloader.post(combineRunnable);
    }

    /**
     * Closes the output, moves the combine file onto the output path and deletes the ".seg"
     * directory. The finally block runs onCombineFinish even when one of these steps throws.
     */
    private void onFinish(){
        try{
            if(combineBuffer != null){
                segmentedDownloader.freeBuffer(combineBuffer);
                combineBuffer = null;
            }
            outFileStream.flush();
            outFileStream.close();
            FileUtils.move(combineFilePath, segmentedDownloader.outputPath);
            FileUtils.deleteDir(baseDir);
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            combineBuffer = null;
            DownloaderManager.getInstance().cancel(combineRunnable);
            segmentedDownloader.onCombineFinish();
        }
    }
}
