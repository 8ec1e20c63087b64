/*
 * Shows a BrowserLayout in its own activity, optionally inside a background image with back and
 * close buttons. It also feeds page file uploads from the camera, the gallery or a file picker
 * back into the layout. startIntent hands the parcel and the frame settings over through static
 * fields, which onCreate reads, while the URL and the orientation travel as intent extras. Each
 * picker attempt ends in a call to mBrowserLayout.onResult with a file path or null. Lifecycle
 * callbacks are forwarded to the layout, and finish calls the parcel's close callback at most once
 * per window.
 */
package com.gf.sdk.client.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.gf.sdk.client.browser.bridge.HWYBrowserCloseCallback;
import com.gf.sdk.client.browser.frame.HWYBrowserBG;
import com.gf.sdk.client.browser.model.BrowserParcel;
import com.gf.sdk.client.browser.utils.LanguageUtils;
import com.gf.sdk.client.browser.widgets.BrowserLayout;
import com.gf.sdk.client.browser.widgets.OnBrowserCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 浏览器窗口: 显示 BrowserLayout,可带自定义背景框架;处理页面上传文件时的拍照、相册和文件选择。
 */
public class HWYBrowserActivity extends Activity implements OnBrowserCallback {

    private static final String TAG = "HWYBrowser_" + HWYBrowserActivity.class.getSimpleName();
    private static final String EXTRA_URL = "hwy_browser_url";
    private static final String EXTRA_ORIENTATION = "hwy_browser_orientation";
    /**
     * Request codes of the three pickers; onActivityResult ignores any other code.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_FILE = 1003;

    // 关闭回调不能放进 Intent,同进程内由下一次打开的窗口取走
    private static BrowserParcel sBrowserParcel;
    private static HWYBrowserBG sBrowserBG;

    /**
     * Taken from sBrowserParcel in onCreate; finish checks it for null before calling the close
     * callback.
     */
    private BrowserParcel mBrowserParcel;
    private BrowserLayout mBrowserLayout;
    /**
     * Guards the close callback so it fires once, even when finish runs more than once, for
     * example from the close button and then from onClose.
     */
    private boolean mClosed = false;

    public static void startIntent(Activity activity, BrowserParcel browserParcel, HWYConstant.Orientation orientation,
                                   HWYBrowserBG browserBG) {
        // Overwrites any earlier values, so the latest startIntent call decides what the next
        // created window shows.
        sBrowserParcel = browserParcel;
        sBrowserBG = browserBG;
        Intent intent = new Intent(activity, HWYBrowserActivity.class);
        intent.putExtra(EXTRA_URL, browserParcel.getUrl());
        if (orientation != null) {
            // Sent as the enum name, which onCreate compares against the names; without this extra
            // the orientation is left unchanged.
            intent.putExtra(EXTRA_ORIENTATION, orientation.name());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBrowserParcel = sBrowserParcel;
        HWYBrowserBG browserBG = sBrowserBG;
        // Without a parcel, for example when startIntent was not called in this process, the
        // window closes at once.
        if (mBrowserParcel == null) {
            finish();
            return;
        }
        String orientation = getIntent().getStringExtra(EXTRA_ORIENTATION);
        if (HWYConstant.Orientation.LANDSCAPE.name().equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (HWYConstant.Orientation.PORTRAIT.name().equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        getWindow().setStatusBarColor(mBrowserParcel.getStatusBarColor());

        mBrowserLayout = new BrowserLayout(this);
        mBrowserLayout.setRelateActivity(this);
        mBrowserLayout.setOnBrowserCallback(this);
        mBrowserLayout.setBackgroundColor(mBrowserParcel.getBgColor());
        // The frame is built only when settings are given and enabled; otherwise the layout fills
        // the window.
        if (browserBG != null && browserBG.enable) {
            setContentView(buildFrame(browserBG));
        } else {
            setContentView(mBrowserLayout);
        }
        // The URL comes from the intent extra that startIntent filled from the same parcel.
        mBrowserLayout.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * 背景图铺满窗口,网页按比例留出上下左右边距,返回键和关闭键按比例摆放。
     */
    private View buildFrame(HWYBrowserBG bg) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        FrameLayout root = new FrameLayout(this);

        ImageView bgView = new ImageView(this);
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgView.setImageURI(bg.bgUri);
        bgView.setAlpha(bg.bgAlpha);
        root.addView(bgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Each margin is a fraction of the screen size: with a width of 1080 and a bgLeftRatio of
        // 0.1, the page starts 108 px from the left.
        webParams.setMargins((int) (width * bg.bgLeftRatio), (int) (height * bg.bgTopRatio),
                (int) (width * bg.bgRightRatio), (int) (height * bg.bgBottomRatio));
        root.addView(mBrowserLayout, webParams);

        if (bg.backImageUri != null) {
            ImageView back = new ImageView(this);
            back.setImageURI(bg.backImageUri);
            back.setAdjustViewBounds(true);
            // The height is a fraction of the screen height, and adjustViewBounds lets the width
            // follow the image's aspect ratio.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    (int) (height * bg.backImageHeightRatio), Gravity.TOP | Gravity.LEFT);
            p.topMargin = (int) (height * bg.backImageTopRatio);
            p.leftMargin = (int) (width * bg.backImageLeftRatio);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works like the system back key, so it steps back through page history before
                    // it closes the window.
                    onBackPressed();
                }
            });
            root.addView(back, p);
        }
        if (bg.closeImageUri != null) {
            ImageView close = new ImageView(this);
            close.setImageURI(bg.closeImageUri);
            close.setAdjustViewBounds(true);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    (int) (height * bg.closeImageHeightRatio), Gravity.TOP | Gravity.RIGHT);
            p.topMargin = (int) (height * bg.closeImageTopRatio);
            p.rightMargin = (int) (width * bg.closeImageRightRatio);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            root.addView(close, p);
            // Once this window shows its own close button, the layout's built-in controller is
            // hidden.
            mBrowserLayout.hideBrowserController();
        }
        return root;
    }

    public void openCamera() {
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, "hwy_tips_open_camera_failed");
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(intent, REQUEST_GALLERY, "hwy_tips_open_gallery_failed");
    }

    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startForResult(intent, REQUEST_FILE, "hwy_tips_open_file_chooser_failed");
    }

    /**
     * When no app can handle the intent, the layout still gets an answer, null, so it receives a
     * result either way.
     */
    private void startForResult(Intent intent, int requestCode, String failedTip) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "startForResult: " + e);
            Toast.makeText(this, LanguageUtils.getContent(failedTip), Toast.LENGTH_SHORT).show();
            mBrowserLayout.onResult(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other codes are not for this screen and leave the layout untouched.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_FILE) {
            return;
        }
        String path = null;
        // A cancelled result or one without data skips reading, and null is passed to the layout.
        if (resultCode == RESULT_OK && data != null) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // The camera intent sets no output URI, so the result is the Bitmap in the
                    // "data" extra; a missing extra lands in the catch and leaves the path null.
                    path = saveCapture((Bitmap) data.getExtras().get("data"));
                } else {
                    path = resolvePath(data.getData());
                }
            } catch (Exception e) {
                // Any failure while reading or copying shows a tip and leaves the path null.
                Log.d(TAG, "onActivityResult: " + e);
                Toast.makeText(this, LanguageUtils.getContent("hwy_tips_image_not_exist"), Toast.LENGTH_SHORT).show();
            }
        }
        mBrowserLayout.onResult(path);
    }

    private String saveCapture(Bitmap bitmap) throws Exception {
        // Written to the external cache directory under a timestamped name, as JPEG at quality
        // 100.
        File file = new File(getExternalCacheDir(), "hwy_capture_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * file:// 直接取路径;content:// 复制到缓存目录后返回副本路径。
     */
    private String resolvePath(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs are copied into the cache directory and the copy's path is returned; the
        // copy has no file extension.
        File file = new File(getExternalCacheDir(), "hwy_upload_" + System.currentTimeMillis());
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (Exception e) {
            // Closes the input before rethrowing, so a failure to open the output does not leave
            // the input stream open.
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history first; the window closes only when there is nothing left to go
        // back to.
        if (mBrowserLayout != null && mBrowserLayout.canGoBack()) {
            mBrowserLayout.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // super.finish runs first, so the callback runs while the window is already closing.
        super.finish();
        if (!mClosed && mBrowserParcel != null) {
            mClosed = true;
            HWYBrowserCloseCallback callback = mBrowserParcel.getCloseCallback();
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBrowserLayout != null) {
            mBrowserLayout.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBrowserLayout != null) {
            mBrowserLayout.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The layout is torn down before super.onDestroy.
        if (mBrowserLayout != null) {
            mBrowserLayout.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh");
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        Log.d(TAG, "onReceivedError: [code: " + errorCode + ",desc: " + description + "]");
    }

    @Override
    public void onChangeState(boolean canGoBack, boolean canGoForward) {
        Log.d(TAG, "onChangeState: canGoBack " + canGoBack + " canGoForward " + canGoForward);
    }

    @Override
    public void onRefetchAccessToken() {
        // Reloads the parcel's original URL from the start.
        mBrowserLayout.loadUrl(mBrowserParcel.getUrl());
    }
}
