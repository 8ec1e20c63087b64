/*
 * Shows a password or account recovery web page inside a WebView and lets that page upload a
 * picked image. onCreate binds views looked up by resource name, sets the title from the "type"
 * intent extra, builds the page URL and starts loading with the loading layout visible. The chrome
 * client flags error pages by their title, and the web client shows the content or error layout
 * when a page finishes; retry reloads the same URL. File chooser requests open the system image
 * picker, and onActivityResult writes a 600 by 600 decode of the picked image to a copy under
 * external storage, hands its Uri to the page and records the copy so onDestroy can delete it.
 */
package com.zaltador.bjsdk_mainland_new.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.BaseDomainUtility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PasswordAppealsWebViewActivity extends Activity {
    private final static String TAG = "PasswordAppeals";

    private TextView mTitle;
    private WebView mWebView;
    private View mFinishActivity;
    private ProgressBar mProgressBar;

    /**
     * Set by each title received and read in onPageFinished. It starts false, so a page whose
     * title never arrives counts as loaded.
     */
    private boolean isShowErrorView;
    private View mWebViewLayout, mErrorLayout,mLoadingLayout;
    private Button mNetworkErrorRetryBtn;
    /**
     * Localized error-page titles, loaded in onCreate before the first loadUrl because
     * onReceivedTitle calls equals on them.
     */
    private String mNetErrorTitleCannotOpen, mNetErrorTitleCannotFind;

    /**
     * Raw "type" intent extra. "account" picks the forgotten-account title, and any other value or
     * null picks the forgotten-password title; it is also sent as the type query parameter.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ReflectResourceId.getLayoutId(this, "bjmgf_sdk_activity_password_appeals_web_view"));

        mTitle = (TextView) findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_title"));
        mWebView = (WebView) findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_user_service_web_view"));
        mFinishActivity = findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_user_service_web_view_title_back"));
        mProgressBar = (ProgressBar) findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_user_service_web_view_progress"));

        mWebViewLayout = findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_content_layout"));
        mErrorLayout = findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view_error_layout"));
        mNetworkErrorRetryBtn = (Button) findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_load_error_btn"));
        mLoadingLayout = findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view_loading_layout"));


        mNetErrorTitleCannotOpen = getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_welfare_web_view_web_error"));
        mNetErrorTitleCannotFind = getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_web_view_web_error_web_cannot_find"));
        Log.d(TAG, "mNetErrorTitleCannotOpen=" + mNetErrorTitleCannotOpen + ",mNetErrorTitleCannotFind=" + mNetErrorTitleCannotFind);
        mFinishActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry hides both the content and error layouts behind the loading layout and reloads a
        // freshly built URL. onPageFinished then shows either the content or the error layout.
        mNetworkErrorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
                mWebViewLayout.setVisibility(View.GONE);
                mWebView.loadUrl(configUrl());
            }
        });

        // Settings and clients must be in place before the first loadUrl so its title, progress
        // and errors reach the handlers.
        initWebView();

        // Read before configUrl, which puts it into the query string, so it must be set before the
        // URL is built here and on retry.
        mType = getIntent().getStringExtra("type");

        if ("account".equals(mType)) {
            mTitle.setText(getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_find_password_forgetAccount_title")));
        } else {
            mTitle.setText(getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_dock_forget_pwd_title")));
        }

        String url = configUrl();

        // The error layout is hidden and the loading layout shown; onProgressChanged hides the
        // loading layout at 100 percent.
        hideNetworkErrorPage();
        mLoadingLayout.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);

        // Created last in onCreate. onActivityResult adds to this list and onDestroy walks it.
        mTempImageFile = new ArrayList<>();
    }

    /**
     * Builds the page URL from the custom base URL and four query values. The game name is the
     * app's label, or "" when none loads; deviceid comes from Utility.getDeviceIMEI and gameid
     * from AppInfoData. For example, the label "My Game" is sent as gamename=My%20Game.
     */
    private String configUrl() {
        CharSequence name = this.getApplicationInfo().loadLabel(this.getPackageManager());
        String gameName = name != null ? name.toString() : "";

        String deviceId = Utility.getDeviceIMEI(this);
        String productId = AppInfoData.getProductId();
        // Query order is type, deviceid, gameid, gamename, with each value percent-encoded.
        String url = BaseDomainUtility.getInstance().getCustomUrl(this) + "?type=" + Uri.encode(mType)
                + "&deviceid=" + Uri.encode(deviceId) + "&gameid=" + Uri.encode(productId) + "&gamename=" + Uri.encode(gameName);
        Log.d(TAG, "config url=" + url);
        return url;
    }

    private void initWebView() {
        // Turns JavaScript on and file access off, and fits pages to the screen width through wide
        // viewport plus overview mode.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);

        Log.d(TAG, "cache dir:" + getCacheDir());
        webSettings.setAppCachePath(this.getCacheDir().toString());
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy of a URL, even a stale one, before going
        // to the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d(TAG, "WebChromeClient,onReceivedTitle=" + title);
                // Title rules, first match wins: about:blank, "404 Not Found", either localized
                // error title, or any title containing lowercase "error" marks the page as failed.
                // For example, "Server error" is flagged but "Error 500" is not, because contains
                // is case-sensitive. A null, empty or other title clears the flag.
                if ("about:blank".equals(title)) {
                    isShowErrorView = true;
                } else if ("404 Not Found".equals(title)) {
                    isShowErrorView = true;
                } else if (mNetErrorTitleCannotOpen.equals(title)) {
                    isShowErrorView = true;
                } else if (mNetErrorTitleCannotFind.equals(title)) {
                    isShowErrorView = true;
                } else if (!TextUtils.isEmpty(title) && title.contains("error")) {
                    isShowErrorView = true;
                } else {
                    isShowErrorView = false;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "onProgressChanged,newProgress=" + newProgress);

                // Only the final step at 100 hides the loading layout; intermediate values just
                // log.
                if (newProgress == 100) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }

            // Returning true takes ownership of filePathCallback, which must later receive a
            // value. onActivityResult delivers that value and then clears the field.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                Log.d(TAG, "onShowFileChooser");
                imageChoose();
                return true;
            }


            // These overloads carry no @Override and store a single-Uri callback. onActivityResult
            // answers it with a bare Uri on releases below LOLLIPOP.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mFilePathCallback = uploadMsg;
                imageChoose();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mFilePathCallback = uploadMsg;
                imageChoose();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallback = uploadMsg;
                imageChoose();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Any URL containing "openalbum" is swallowed without loading, so the page stays
                // where it is.
                if (!TextUtils.isEmpty(url) && url.contains("openalbum")) {
                    return true;
                }
                String scheme = TextUtils.isEmpty(url) ? null : Uri.parse(url).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    Log.d(TAG, "shouldOverrideUrlLoading,ignored url=" + url);
                    return true;
                }
                // http and https links are loaded into this same WebView, and returning true stops
                // the WebView from also handling the original navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "onPageStarted,url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Applies the verdict from the latest onReceivedTitle. If the title arrives after
                // this point, the layout is not updated until the next page finish.
                if (isShowErrorView) {
                    showNetworkErrorPage();
                } else {
                    hideNetworkErrorPage();
                }
            }

            // The request-based overload only logs, so errors reported here leave the layout
            // alone; only the int-code overload below switches to the error page.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG,"onReceivedError  " );
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "onReceivedError,url=" + failingUrl);
                showNetworkErrorPage();
            }
        });
    }

    /**
     * Asks any app that can open images to return one; the answer comes back to onActivityResult
     * under PICK_IMAGE.
     */
    private void imageChoose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * Last picked image Uri, replaced by the Uri of its copy before being handed to the page.
     */
    private Uri uri;
    /**
     * Raw type so it can hold either the Uri[] callback of onShowFileChooser or the single-Uri
     * callbacks of openFileChooser. It is set on each chooser request and cleared after answering.
     */
    private ValueCallback mFilePathCallback;
    private static final int PICK_IMAGE = 233;
    /**
     * Copies written under external storage, deleted in onDestroy.
     */
    private ArrayList<File> mTempImageFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult,requestCode=" + requestCode + ",result code=" + resultCode);
        // The hwy folder on external storage is created on every activity result, before the
        // request code is checked.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "hwy");
        if (!file.exists()) {
            Log.d(TAG, "make dirs ");
            file.mkdirs();
        }

        if (requestCode == PICK_IMAGE) {

            if (resultCode == RESULT_OK) {
                Log.d(TAG, "pick image result ok");
                // A successful result without an Intent is answered with null, so the page's
                // chooser is released.
                if (data == null) {
                    Log.d(TAG, "image path is null , data is null return !!");
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                    return;
                }

                uri = data.getData();
                Log.d(TAG, "uri = " + uri);

                String imagePath = "";

                // Resolves a real file path by trying four Utility helpers in turn. Each later
                // helper runs only if the path is still empty, and exceptions from the first three
                // are printed and treated as empty.
                try {
                    imagePath = Utility.getRealPathFromUri_BelowApi11(this, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "onActivityResult:  path api 11 =" + imagePath);
                if (TextUtils.isEmpty(imagePath)) {
                    try {
                        imagePath = Utility.getRealPathFromUri_Api11To18(this, uri);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "onActivityResult: image path api 18 =" + imagePath);
                }

                if (TextUtils.isEmpty(imagePath)) {
                    try {
                        imagePath = Utility.getRealPathFromUri_AboveApi19(this, uri);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "onActivityResult: image path api 19 =" + imagePath);
                }

                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = Utility.getPicPathFromUri(uri, this);
                }

                Log.d(TAG, "imagePath =" + imagePath);
                // Decodes the picked file with 600 by 600 as the target size before writing the
                // copy.
                Bitmap bitmap = Utility.decodeFixedSizeForResource(imagePath, 600, 600);
                // The copy keeps only the source file name. Picking /sdcard/DCIM/cat.jpg writes
                // <external storage>/hwy/cat.jpg, and a later pick with the same name overwrites
                // that copy.
                imagePath = Environment.getExternalStorageDirectory() + File.separator + "hwy" + File.separator + new File(imagePath).getName();
                File imageFile = new File(imagePath);
                if (!imageFile.exists()) {
                    try {
                        imageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Recorded before compression, so onDestroy removes the copy even if writing it
                // fails. A repeated name adds a second entry for the same path, which the exists
                // check in onDestroy handles.
                mTempImageFile.add(imageFile);
                Utility.compressBitmapToFile(bitmap, imagePath);
                Log.d(TAG, "outputImagePath=" + imagePath);
                Uri outTempImgUri = Uri.fromFile(new File(imagePath));
                Log.d(TAG, "new uri = " + outTempImgUri);
                uri = outTempImgUri;
                // The page receives a Uri array from LOLLIPOP on, matching onShowFileChooser, and
                // a bare Uri on older releases, matching openFileChooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d(TAG, "pick image build version >= LOLLIPOP");
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    Log.d(TAG, "pick image build version less than LOLLIPOP");
                    mFilePathCallback.onReceiveValue(uri);
                }

            } else {
                // A cancelled or failed pick still answers the callback, with null.
                Log.d(TAG, "pick image result not ! ok !");
                mFilePathCallback.onReceiveValue(null);
            }
            // Cleared after every PICK_IMAGE answer, so the next chooser request must supply a
            // fresh callback.
            mFilePathCallback = null;
        }
    }

    /**
     * Toggles only the content and error layouts; the loading layout is driven separately by
     * onProgressChanged and the retry button.
     */
    private void hideNetworkErrorPage() {
        mWebViewLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
    }

    private void showNetworkErrorPage() {
        mWebViewLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes each recorded copy that still exists; the hwy folder itself is kept.
        for (File file : mTempImageFile) {
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
