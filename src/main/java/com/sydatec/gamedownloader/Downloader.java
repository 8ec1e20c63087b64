/*
 * Wraps one SegmentedDownloader per job and relays each of its callbacks to a Unity GameObject
 * through UnitySendMessage, sending start as the bare file name and finish, error and progress as
 * JSON strings. initDownload must run before the manager starts the inner downloader, because it
 * creates that object and registers this one as its listener.
 */
package com.sydatec.gamedownloader;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Downloader implements DownloadListener {
    SegmentedDownloader downloader;
    /**
     * Unity GameObject that receives the messages; changePriority also matches jobs on it.
     */
    String goName;
    Integer  uniqueID;


    /**
     * The value removeDownloader matches jobs against.
     */
    String fileName;

    @Override
    public void onDownloadStart(String fileName) {
        UnityPlayer.UnitySendMessage(goName, "OnDownloadStart", fileName);
    }

    @Override
    public void onDownloadFinish(String fileName, long size) {
        try {
            JSONObject json = new JSONObject();
            json.put("FileName", fileName);
            json.put("Size", size);
            UnityPlayer.UnitySendMessage(goName, "OnDownloadFinish", json.toString());
        } catch (JSONException e) {
            // A JSON failure only prints a stack trace, and Unity gets no message for this event.
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadError(String fileName, ErrorType errcode, long responseCode, String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put("FileName", fileName);
            json.put("ErrorType", errcode);
            json.put("Code", responseCode);
            json.put("Error", msg);

            UnityPlayer.UnitySendMessage(goName, "OnDownloadError", json.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    @Override
    public void onDownloadProgress(String fileName, float progress, long currSize, long totalSize, long speed) {
        try {
            JSONObject json = new JSONObject();

            json.put("FileName", fileName);
            json.put("Progress", progress);
            json.put("CurrBytes", currSize);
            json.put("TotalBytes", totalSize);
            json.put("Speed", speed);

            UnityPlayer.UnitySendMessage(goName, "OnDownloadProgress", json.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Stops and drops the inner downloader, so later calls do nothing, but code reading the
     * downloader field afterwards sees null.
     */
    public void stopDownload() {
        if (downloader != null) {
            downloader.stopDownload();
            downloader = null;
        }
    }

    public void initDownload(String name, String fileName, String[] urls, long[] sizes, long fileSize, String outputPath, long priority) {
        goName = name;

        // A new SegmentedDownloader is made on each call, replacing any earlier one without
        // stopping it.
        downloader = new SegmentedDownloader();

        this.fileName = fileName;
        downloader.initDownload(urls, sizes, fileName, fileSize, outputPath, this,priority);

    }
}
