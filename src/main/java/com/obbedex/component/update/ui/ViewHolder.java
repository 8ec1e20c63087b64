/*
 * Holds the views for one download and turns FileDownloader events into progress-bar updates and
 * status text. When the download completes, it starts the APK install from the downloaded path.
 * The filename and detail views may be null and are checked before use.
 */
package com.obbedex.component.update.ui;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.FtProgressbar;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class ViewHolder {
    private Context mContext;
    private int position;
    private TextView filenameTv;
    private ProgressBar pb;
    private TextView detailTv;
    private TextView speedTv;
    private String mApkPath;
    /**
     * Provider name passed to Utility.installApk together with the APK path.
     */
    private final String INSTALL_APK_FILE_PROVIDER = "installApkProvider";

    public ViewHolder(Context context,String mApkPath, FtProgressbar pb, TextView detailTv,TextView speedTv,int position) {
        this.mContext = context;
        this.mApkPath = mApkPath;
        this.pb = pb;
        this.detailTv = detailTv;  //显示已下载/总字节数
        this.position = position;
        this.speedTv= speedTv; //预计剩余时间
        // Moves the bar one step at creation, so it is not empty before the first progress event.
        pb.incrementProgressBy(1);
    }

    public void setFilenameTv(TextView tv) {
        filenameTv = tv;
    }

    private void toast(final String message) {
    }

    private  void updateSpeed(String  timeNum,String unit){
        speedTv.setText("正在下载请稍后，预计："+timeNum+unit);
    }

    public void updateProgress(int soFarBytes, int totalBytes, int speed) {
        // A total of -1 marks an unknown size, so the bar becomes indeterminate and gets no max.
        if (totalBytes == -1) {
            pb.setIndeterminate(true);
        } else {
            pb.setMax(totalBytes);
            pb.setProgress(soFarBytes);
        }
        // Remaining time is estimated only when both total and speed are positive, so a zero speed
        // is never divided by.
        if(totalBytes>0 && speed> 0){
            // Bytes left, divided by 1000, divided by speed. With a total of 5,000,000, 1,000,000
            // done and speed 200, this is 4000 / 200 = 20, shown as "20秒".
            int  timeleft = (int)(totalBytes-soFarBytes)/1000/speed; //预计剩余时间（秒）
            if(timeleft<60){
                updateSpeed(String.valueOf(timeleft),"秒");
            }
            else{
                // Integer division turns seconds into whole minutes: 150 seconds gives 2, shown as
                // "2分钟".
                updateSpeed(String.valueOf(Math.round(timeleft/60)),"分钟");
            }
        }
        if (detailTv != null) {
            detailTv.setText(String.format("sofar: %d total: %d ",soFarBytes, totalBytes));
        }
    }

    public void updatePending(final BaseDownloadTask task) {

        if (filenameTv != null) {
            filenameTv.setText(task.getFilename());
        }
    }

    public void updatePaused(int speed) {
        toast(String.format("paused %d", position));
        if (speedTv != null) {
            speedTv.setText("已暂停下载");
        }
        // Leaves indeterminate mode, which may have been set for an unknown total.
        pb.setIndeterminate(false);
    }

    public void updateConnected(final String etag, final String filename) {
        if (filenameTv != null) {
            filenameTv.setText(filename);
        }
    }

    public void updateWarn() {
        toast(String.format("warn %d", position));
        pb.setIndeterminate(false);
    }

    public void updateError(final Throwable e, int speed) {
        toast(String.format("error %d %s", position, e));
        if (speedTv != null) {
            speedTv.setText("当前网络异常，请检查网络，再重试");
        }
        pb.setIndeterminate(false);
        e.printStackTrace();
    }

    public void updateCompleted(final BaseDownloadTask task) {
        toast(String.format("completed %d %s", position, task.getTargetFilePath()));
        if (detailTv != null) {
            detailTv.setText(String.format("sofar: %d total: %d",
                    task.getSmallFileSoFarBytes(),
                    task.getSmallFileTotalBytes()));
        }
        if (speedTv != null) {
            speedTv.setText("下载已完成，即将安装");
        }
        pb.setIndeterminate(false);
        // The final max and progress come from the task's own byte counts, so the bar shows the
        // end state even when no progress event carried it.
        pb.setMax(task.getSmallFileTotalBytes());
        pb.setProgress(task.getSmallFileSoFarBytes());
        // Installs from the path given at construction, which is the same file the task wrote.
        Utility.installApk(mContext,mApkPath,INSTALL_APK_FILE_PROVIDER);
    }



}
