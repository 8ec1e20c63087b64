/*
 * Entry points called by name from the game side: they parse request JSON, hand the work to the
 * DownloaderManager singleton, and tie app lifecycle events to its background and foreground
 * handling.
 */
package com.sydatec.gamedownloader;

import com.sydatec.core.BaseListener;
import com.sydatec.core.MainActivityListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidPlugin {
    static {
        // Runs once when the class is first loaded, so lifecycle forwarding begins only after the
        // first call into one of these static methods.
        MainActivityListener.register(new BaseListener() {
            @Override
            public void onStop() {
                DownloaderManager.onAppBackground();
            }

            @Override
            public void onResume() {
                DownloaderManager.onAppForward();
            }
        });
    }

    /**
     * Expects the keys Name, FileName, Urls, Crcs, FileSize and OutputPath; a missing key or wrong
     * type throws JSONException, which is only printed, so no job is queued.
     */
    public static void _DownloaderStart(String jsonString) {
        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(jsonString);
            String name = jsonObject.getString("Name");
            String fileName = jsonObject.getString("FileName");
            JSONArray jsonArray = jsonObject.getJSONArray("Urls");
            String[] urls = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                urls[i] = jsonArray.getString(i);
            }
            JSONArray jsonArray2 = jsonObject.getJSONArray("Crcs");
            // The Crcs values are read as longs and passed on as the sizes argument.
            long[] sizes = new long[jsonArray2.length()];
            for (int i = 0; i < jsonArray2.length(); i++) {
                sizes[i] = jsonArray2.getLong(i);
            }
            long fileSize = jsonObject.getLong("FileSize");
            String outputPath = jsonObject.getString("OutputPath");

            // Jobs added here all start at priority 1; _Downloadpriority can change it later.
            DownloaderManager.getInstance().addDownloader(name, fileName, urls, sizes, fileSize, outputPath,1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void _Downloadpriority(String goName,int priority) {
        DownloaderManager.getInstance().changePriority(goName, priority);
    }

    /**
     * The downloader is matched by its fileName.
     */
    public static void _DownloaderStop(String fileName) {
        DownloaderManager.getInstance().removeDownloader(fileName);
    }
}
