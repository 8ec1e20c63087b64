/*
 * Sends requests through one shared OkHttpClient with a 15 s connect timeout and 20 s read and
 * write timeouts, and hands every outcome to the caller on the main thread. execute builds either
 * a GET with the params as query parameters or a form POST, reads the whole body as text on the
 * okhttp thread, and then calls the StringCallback. executeDownloadFile streams the body into a
 * file and reports progress as it goes, and loadImage decodes a bitmap and sets it on an
 * ImageView. In execute and executeDownloadFile, a failure with no response, an error while
 * reading, and a non-2xx status each reach an onError overload.
 */
package com.obbedex.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.callback.FileCallback;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * SDK的HTTP请求（okhttp）：POST以表单提交参数，GET把参数拼进地址；结果在主线程回调。取图片见loadImage。
 */
public class HttpUtility {

    private static final String TAG = "HttpUtility";

    /**
     * volatile so that the double-checked creation in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile HttpUtility instance;

    private final OkHttpClient client;
    /**
     * okhttp runs its callbacks on its own threads; posting to this handler moves every
     * StringCallback, FileCallback and ImageView call onto the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtility() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtility getInstance() {
        if (instance == null) {
            synchronized (HttpUtility.class) {
                if (instance == null) {
                    instance = new HttpUtility();
                }
            }
        }
        return instance;
    }

    public void execute(HttpMethod method, String url, Map<String, ?> params, StringCallback callback) {
        // Sends no extra headers.
        execute(method, url, params, null, callback);
    }

    public void execute(HttpMethod method, String url, Map<String, ?> params, Map<String, String> headers,
                        final StringCallback callback) {
        Request.Builder builder = new Request.Builder();
        // The other method, POST, sends the params as a url-encoded form body instead of query
        // parameters.
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException on the caller's thread for a url it
            // cannot parse, before any request is made.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    // Null values become empty strings and other values go through String.valueOf.
                    // For example, params {"page": 2, "q": null} append ?page=2&q= to the url, and
                    // the builder encodes each name and value.
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    // The form uses the same conversion, so {"page": 2, "q": null} is sent as
                    // page=2&q=.
                    form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            // With null params, an empty form body is still posted.
            builder.url(url).post(form.build());
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header replaces any earlier value for the same name, so each name is sent once;
                // a null value is sent as an empty string.
                builder.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // Logs the method, the url and the params map's toString at debug level, including every
        // value in the map.
        LogProxy.d(TAG, method + " " + url + " " + params);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                // The whole body is read into a string here, off the main thread, and the try
                // block closes it; a missing body counts as empty text.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (final IOException e) {
                    // A read failure is routed to onFailure, so the callback gets onError(call, e)
                    // on the main thread instead of onResponse.
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx statuses reach onResponse. For any other status the body read
                        // above is dropped, and onError gets the response with an IOException
                        // whose message is "HTTP" followed by the status code and reason.
                        if (response.isSuccessful()) {
                            callback.onResponse(body);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                });
            }
        });
    }

    /** 下载url到callback给出的文件。 */
    public void executeDownloadFile(String url, final FileCallback callback) {
        // A plain GET with no params or headers; Request.Builder throws before anything is sent if
        // the url cannot be parsed.
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // A non-2xx response is closed without creating the file and is reported through
                // the onError overload that takes the response.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    });
                    return;
                }
                // Missing directories are created first, and the result of mkdirs is not checked.
                // A directory that cannot be made shows up as an IOException when the file is
                // opened below, and that goes to onError(call, e).
                final File dir = new File(callback.getDestDir());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // FileOutputStream writes an existing file with this name over from its start.
                final File file = new File(dir, callback.getDestFileName());
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length, and in that case no
                    // progress is posted at all.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Progress is the fraction written so far: for example, 16384 of 65536
                            // bytes gives 0.25. One runnable is posted for each chunk of up to
                            // 8192 bytes, and each runnable carries its own value.
                            final float progress = done * 1f / total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.inProgress(progress);
                                }
                            });
                        }
                    }
                } catch (final IOException e) {
                    // On a read or write error the partly written file is left on disk,
                    // onError(call, e) is called, and onResponse is skipped.
                    onFailure(call, e);
                    return;
                }
                // The handler runs posts in order, so on the main thread onResponse runs after the
                // last inProgress.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }

    /** 取url的图片，在主线程显示到view；取不到时只记日志。 */
    public void loadImage(final String url, final ImageView view) {
        // Nothing is reported back to the caller: failures are only logged and the view stays
        // unchanged.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogProxy.e(TAG, "image " + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body gives zero bytes, which decode to a null
                    // bitmap, so these cases are logged below as no picture.
                    byte[] bytes = response.isSuccessful() && body != null ? body.bytes() : new byte[0];
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Bytes that are not an image also decode to null and end here.
                if (bitmap == null) {
                    LogProxy.e(TAG, "image " + url + " HTTP " + response.code() + ": no picture");
                    return;
                }
                // Decoding has already happened on the okhttp thread; only setImageBitmap is
                // posted to the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
