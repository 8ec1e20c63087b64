/*
 * Downloads a file on a worker thread, given a JSON string that names the source URL and a file
 * name. It saves the response body under a "hwybrowser" folder inside the given directory and
 * hands JSON back to a callback on the main thread. doInBackground copies the single
 * DownloadParams into fields and performs the download. onPostExecute then passes the result to
 * the stored callback. On success the result is the input JSON with "toFile" set to the saved
 * path; on any failure it is the input string unchanged.
 */
package com.gf.sdk.client.browser.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.gf.sdk.client.browser.bridge.CallBackFunction;
import com.gf.sdk.client.browser.widgets.BrowserLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 下载图片到手机
 */
public class DownloadTask extends AsyncTask<DownloadTask.DownloadParams, long[], String> {


    private String jsonData;

    private File appDir;

    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private CallBackFunction function;

    @Override
    protected String doInBackground(DownloadParams... params) {

        // Only the first DownloadParams is used.
        jsonData = params[0].jsonData;
        appDir = params[0].appDir;
        function = params[0].function;

        String data = downloadImageToWeb(jsonData, appDir);

        return data;
    }

    public String downloadImageToWeb(String jsonData, File appDir) {
        // mkdir creates only the last level, so appDir itself must already exist for the save to
        // succeed.
        File hwyBrowserDir = new File(appDir, "hwybrowser");
        if (!hwyBrowserDir.exists()) {
            hwyBrowserDir.mkdir();
        }

        try {

            // A missing "fromUrl" or "filename" makes getString throw. The catch below then
            // returns the input unchanged.
            JSONObject jo = new JSONObject(jsonData);

            //获取传递过来的fromUrl
            String fromUrl = jo.getString("fromUrl");

            URL url = new URL(fromUrl);

            //获取传递过来的filename
            String fileName = jo.getString("filename");

            //如果没有获取要保存的文件名，就用时间戳命名
            if (TextUtils.isEmpty(fileName)) {
                fileName = System.currentTimeMillis() + ".jpg";
            }

            File file = new File(hwyBrowserDir, fileName);
            String basePath = hwyBrowserDir.getCanonicalPath();
            // Both paths are resolved canonically. "../x.jpg" lands beside the folder and is
            // rejected. The added separator also rejects a sibling such as "hwybrowser2/x.jpg",
            // which shares the text prefix.
            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("filename is outside the download folder: " + fileName);
            }

            //网络连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The nested try/finally blocks close the output, then the input, then the connection,
            // even when a read or write fails.
            try {
                connection.connect();

                //获取输入流和保存文件的输出流
                InputStream inputStream = connection.getInputStream();
                try {
                    OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
                    try {
                        //边接受边写入
                        byte[] bytes = new byte[1024];
                        int len = 0;
                        // read returns -1 at end of stream. len can be below 1024, so only that
                        // many bytes are written.
                        while ((len = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, len);
                        }

                        outputStream.flush();
                    } finally {
                        //关闭输出流和输入流
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            } finally {
                connection.disconnect();
            }

            //更新数据
            String path = file.getAbsolutePath();
            Log.d(BrowserLayout.TAG, "file path : " + file.getAbsolutePath());
            // put replaces any "toFile" already in the input.
            jo.put("toFile", path);

            String json = jo.toString();

            //包装数据
            Log.d(BrowserLayout.TAG, "onCallBack: " + json);
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception, including the path check above, lands here, so the callback gets the
        // original JSON string.
        return jsonData;
    }

    @Override
    protected void onPostExecute(String s) {

        function.onCallBack(s);
    }

    /**
     * The package-private fields are read directly by doInBackground.
     */
    public static class DownloadParams {

        String jsonData = null;
        File appDir = null;
        CallBackFunction function;

        public DownloadParams(File appDir, String jsonData, CallBackFunction function) {
            this.appDir = appDir;
            this.jsonData = jsonData;
            this.function = function;
        }
    }
}
