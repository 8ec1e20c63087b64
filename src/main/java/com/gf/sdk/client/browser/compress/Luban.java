/*
 * Compresses one image file off the main thread and reports back on the main thread. A Luban is
 * set up through chained setters after with(). Then launch() fires onStart synchronously and
 * queues compress() on one executor that every instance shares. It finally posts either onSuccess
 * with the resulting file or onError with the caught exception to the main looper. compress()
 * returns the input itself when it is small enough; otherwise it decodes a power-of-two subsample
 * and writes a new JPEG.
 */
package com.gf.sdk.client.browser.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片压缩: 小于 ignoreBy(KB) 的文件原样返回,其余按长边缩小到 1280 以内,再以 JPEG 写入目标目录。
 * 在后台线程压缩,回调在主线程。
 */
public class Luban {

    /**
     * Longest allowed side after subsampling; because the sample only doubles, a large input's
     * long side ends up above 640 and at most about 1280 pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int QUALITY = 60;
    /**
     * Static, so all Luban instances share one worker thread and their jobs run one after another
     * in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Threshold in KB; the default of 100 means files up to 102400 bytes are returned untouched.
     */
    private int ignoreSize = 100;
    private File file;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban ignoreBy(int size) {
        this.ignoreSize = size;
        return this;
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builder fields are read on the worker thread only when the queued job runs, so they should
     * not change after this call; a null listener is allowed and each callback is then skipped.
     */
    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private File compress() throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("image not exist");
        }
        // Returns the caller's own file, not a copy, so onSuccess may receive the input itself.
        if (file.length() <= ignoreSize * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // For 4000x3000, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so sample is 4;
        // unreadable bounds come back as -1, so the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options so inJustDecodeBounds is false and the second decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        // Falls back to the app cache directory when no target was set.
        File dir = new File(targetDir == null ? context.getCacheDir().getAbsolutePath() : targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        // Output name is the current time in milliseconds plus .jpg.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        // finally closes the stream and frees the bitmap's pixels even when compress throws; that
        // IOException then reaches onError.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
