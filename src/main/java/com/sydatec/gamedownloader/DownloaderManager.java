/*
 * Keeps a process-wide queue of download jobs in the singleton from getInstance. A new job starts
 * at once only when no queued job is unfinished, and otherwise nextDownload starts the first
 * unfinished job in list order, which changePriority keeps sorted highest priority first. When the
 * app goes to the background with work pending, it asks LiveService to keep the process alive. On
 * return to the foreground it cancels a notification and tells the service to stop.
 */
package com.sydatec.gamedownloader;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class DownloaderManager {
    /**
     * Order matters: nextDownload scans from the head, and changePriority re-sorts the list.
     */
    private final LinkedList<Downloader> downloads = new LinkedList<>();
    /**
     * Bound to the main looper, so post, postDelayed and cancel run actions on the UI thread.
     */
    private final Handler globalHandler = new Handler(Looper.getMainLooper());
    /**
     * Each added Downloader takes the current value, and the counter is then incremented.
     */
    static int uniqueID;
    private static DownloaderManager instance;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls get the same
     * object.
     */
    public static DownloaderManager getInstance() {
        synchronized (DownloaderManager.class) {
            if (instance == null) {
                instance = new DownloaderManager();
            }
            return instance;
        }
    }

    public void post(Runnable action) {
        globalHandler.post(action);
    }

    public void postDelayed(Runnable action, int delay) {
        globalHandler.postDelayed(action, delay);
    }

    public void cancel(Runnable action) {
        globalHandler.removeCallbacks(action);
    }

    /**
     * isDownloading is checked before the new job is appended, so with an empty queue or all jobs
     * done it starts at once; otherwise it waits in the list for nextDownload.
     */
    public void addDownloader(String name, String fileName, String[] urls, long[] sizes, long fileSize, String realFileName, long priority) {
        Downloader downloader = new Downloader();
        downloader.uniqueID = uniqueID++;
        downloader.initDownload(name, fileName, urls, sizes, fileSize, realFileName, priority);
        if (!isDownloading()) {
            downloader.downloader.startDownload();
        }
        downloads.add(downloader);
    }

    public void nextDownload() {
        try {
            // With work left or the app in front, the first unfinished job is started if it is
            // still waiting. With no unfinished job and the app in the background, LiveService is
            // told downloads are finished.
            if (isDownloading() || Utils.isAppForeground(UnityPlayer.currentActivity)) {
                for (int i = 0; i < downloads.size(); i++) {
                    Downloader downloader = downloads.get(i);
                    if (downloader.downloader.isDone == false) {
                        // 一次只下载一个：队首未开始的才启动
                        if (downloader.downloader.downloadState == DownloadState.Wait) {
                            downloader.downloader.startDownload();
                        }
                        // Stops at the first unfinished job even if it is already running, so
                        // later waiting jobs are not started here.
                        break;
                    }
                }
            } else {
                Context context = UnityPlayer.currentActivity;
                Intent i = new Intent(context, LiveService.class);
                i.putExtra("state", "sydatec_download_finish");
                // From Android O, a service started while the app is in the background needs
                // startForegroundService; failures are printed and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        context.startForegroundService(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    context.startService(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any queued job's inner downloader has not set isDone; false for an empty queue or if
     * the scan throws.
     */
    public boolean isDownloading() {
        try {
            for (int i = 0; i < downloads.size(); i++) {
                Downloader downloader = downloads.get(i);
                if (downloader.downloader.isDone == false) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Updates only the first job whose goName matches, then re-sorts the whole queue even if none
     * matched; the sort itself neither starts nor stops jobs.
     */
    public void changePriority(String goName, int priority) {
        for (int i = 0; i < downloads.size(); i++) {
            Downloader downloader = downloads.get(i);
            if (TextUtils.equals(downloader.goName, goName)) {
                downloader.downloader.priority = priority;
                break;
            }
        }
        // Highest priority first
        Collections.sort(downloads, new Comparator<Downloader>() {
            @Override
            public int compare(Downloader obj1, Downloader obj2) {
                // The arguments are swapped to sort in descending order: jobs at priorities 1 and
                // 5 put the 5 first, and since Collections.sort is stable, equal priorities keep
                // the order they were added in.
                return Integer.compare(obj2.downloader.priority, obj1.downloader.priority);
            }
        });
    }

    /**
     * The parameter is compared with each job's fileName. Only the first match is stopped and
     * removed, then nextDownload runs so the next job can start; any exception on the way is
     * caught and logged.
     */
    public void removeDownloader(String goName) {
        try {
            for (int i = 0; i < downloads.size(); ++i) {
                if (downloads.get(i).fileName.equals(goName)) {
                    downloads.get(i).stopDownload();
                    downloads.remove(downloads.get(i));
                    nextDownload();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("BackgroundDownlaod", "download task cannot be stop twice!");
        }
    }


    /**
     * LiveService is asked to keep the process alive only when some job is unfinished.
     */
    public static void onAppBackground() {
        if (getInstance().isDownloading()) {
            Context context = UnityPlayer.currentActivity;
            Intent i = new Intent(context, LiveService.class);
            i.putExtra("state", "sydatec_download_keep_live");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                context.startService(i);
            }
        }
    }

    /**
     * Runs even with no downloads: it cancels notification id 2 and sends the stop-live state to
     * LiveService.
     */
    public static void onAppForward() {
        try {
            NotificationManager notificationManager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context = UnityPlayer.currentActivity;
        Intent i = new Intent(context, LiveService.class);
        i.putExtra("state", "sydatec_download_stop_live");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            context.startService(i);
        }
    }
}
