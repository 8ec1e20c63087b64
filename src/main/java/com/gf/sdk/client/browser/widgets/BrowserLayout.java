package com.gf.sdk.client.browser.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gf.sdk.client.browser.HWYBrowser;
import com.gf.sdk.client.browser.HWYBrowserActivity;
import com.gf.sdk.client.browser.bridge.BridgeHandler;
import com.gf.sdk.client.browser.bridge.BridgeUtil;
import com.gf.sdk.client.browser.bridge.BridgeWebView;
import com.gf.sdk.client.browser.bridge.CallBackFunction;
import com.gf.sdk.client.browser.bridge.Message;
import com.gf.sdk.client.browser.compress.Luban;
import com.gf.sdk.client.browser.compress.OnCompressListener;
import com.gf.sdk.client.browser.model.HWYRedDot;
import com.gf.sdk.client.browser.task.DownloadTask;
import com.gf.sdk.client.browser.task.HWYObservable;
import com.gf.sdk.client.browser.utils.LanguageUtils;
import com.gf.sdk.client.browser.utils.ReflectUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A LinearLayout whose only child in the layout is a FrameLayout; children added later to that
 * frame are drawn above earlier ones, so the controller bar, added last in init, sits on top of
 * everything.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BrowserLayout extends LinearLayout {

    public static final String TAG = "HWYBrowser_" + BrowserLayout.class.getSimpleName();
    private static final int DISABLE_ALPHA = 120;
    private static final int ENABLE_ALPHA = (int) (255);

    /**
     * Kept from the constructor and used for every resource lookup, path and startActivity call in
     * this class.
     */
    private Context mContext = null;
    private BridgeWebView mWebView = null;
    private View mBrowserControllerView = null;
    private LinearLayout mControllerContainer = null;
    private ImageButton mCloseBtn = null;
    private ImageButton mRefreshBtn = null;
    /**
     * Height of the top progress bar; it is converted as COMPLEX_UNIT_PX, so 5 stays 5 pixels on
     * every screen density.
     */
    private int mBarHeight = 5;

    private ProgressBar mTopProgressBar = null;
    private View mCentralProgressBar = null;
    /**
     * Fill colour of the top progress bar's clip drawable; the controller bar colour is stored but
     * not read anywhere in this class.
     */
    private int mProgressBarColor;
    private int mControllerBarColor;
    private FrameLayout mContentContainer;
    private LayoutInflater mLayoutInflater;
    private View mBrowserError;
    private View mBrowserLoading;
    private View mActionSheet;
    private TextView mActionCancel;
    private TextView mActionCapture;
    private TextView mActionGallery;
    /**
     * Receives title, state, error, refresh and close events; every use checks it for null, so the
     * layout works without one.
     */
    private OnBrowserCallback mOnBrowserCallback;

    /**
     * Last code passed to showError, reset to -1 by loadUrl; reload compares it with -10000001 to
     * choose between refetching through the callback and reloading the page.
     */
    private int mErrorCode;



    /**
     * Both colours come from the id ReflectUtil returns for hwy_primary_color, read with getColor,
     * so progress and controller bars share one colour.
     */
    public BrowserLayout(Context context) {
        this(context, context.getResources().getColor(ReflectUtil.getColorId(context, "hwy_primary_color")), context.getResources().getColor(ReflectUtil.getColorId(context, "hwy_primary_color")));

    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        this(context, attrs, context.getResources().getColor(ReflectUtil.getColorId(context, "hwy_primary_color")), context.getResources().getColor(ReflectUtil.getColorId(context, "hwy_primary_color")));
    }

    /**
     * The handler must be built before init because the show and load methods post to it; it is
     * bound to the main looper so posts from bridge or background threads still touch views on the
     * UI thread.
     */
    public BrowserLayout(Context context, int progressBarColor, int controllerBarColor) {
        super(context);
        this.mContext = context;
        this.mProgressBarColor = progressBarColor;
        this.mControllerBarColor = controllerBarColor;
        mHandler = new Handler(Looper.getMainLooper());
        init(context);

    }

    public BrowserLayout(Context context, AttributeSet attrs, int progressBarColor, int controllerBarColor) {
        super(context, attrs);
        this.mContext = context;
        this.mProgressBarColor = progressBarColor;
        this.mControllerBarColor = controllerBarColor;
        mHandler = new Handler(Looper.getMainLooper());
        init(context);

    }

    /**
     * Activity that opens the camera, gallery and file chooser and is finished by closeBrowser;
     * until it is set those actions do nothing.
     */
    private HWYBrowserActivity mRelateActivity;
    public void setRelateActivity(HWYBrowserActivity activity) {
        this.mRelateActivity = activity;
    }

    /**
     * Order matters: the content frame gets the web view and overlays first, then initController
     * inflates the bar, and only then can its layout params be copied and the bar added last so it
     * draws above them.
     */
    private void init(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
        mContentContainer = new FrameLayout(context);
        initContentContainer();
        addView(mContentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initController();
        // Resolves the theme's action bar size to a pixel height, which becomes the controller
        // bar's height.
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = context.getResources().getDimensionPixelSize(tv.resourceId);
        int statusBarHeight = 0;
        // Looks up the platform status bar height by name; if the id is not found the height stays
        // 0 and the bar gets no top margin.
        int resourceId = mContext.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        LayoutParams params = (LayoutParams) mBrowserControllerView.getLayoutParams();

        // Copies the inflated layout params so width and margins from the layout file survive,
        // then pins the bar to the right, action-bar tall, just below the status bar.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(params);
        lp.gravity = Gravity.RIGHT;
        lp.height = actionBarHeight;
        lp.topMargin = statusBarHeight;
        mContentContainer.addView(mBrowserControllerView, lp);
    }

    /**
     * Creates the bridge web view, configures settings and clients, registers bridge handlers, and
     * inflates the overlay views, adding them to the frame in drawing order: web view, spinner,
     * top bar, error, loading, action sheet.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initContentContainer() {
        mWebView = new BridgeWebView(mContext);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Render priority is set once here; the other settings below use the cached WebSettings
        // reference.
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //缓存文件
        ReflectUtil.invoke(webSettings, "setAppCacheEnabled", true);
        // These cache setters, like the enable call above, are invoked by name through ReflectUtil
        // instead of compiled calls; the cache lives under files/WebCache with the largest int as
        // its size limit.
        ReflectUtil.invoke(webSettings, "setAppCachePath", mContext.getFilesDir().getAbsolutePath() + "/WebCache");
        ReflectUtil.invoke(webSettings, "setAppCacheMaxSize", Integer.MAX_VALUE);

        //支持本地文件读取
        webSettings.setAllowFileAccess(true);

        // With multiple windows off, links that ask for a new window load in this same web view.
        webSettings.setSupportMultipleWindows(false);

        //本地数据库
        webSettings.setDatabasePath(mContext.getFilesDir().getAbsolutePath() + "/Database");

        //地理位置
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept under files/GeoLocation, next to the Database directory set
        // just above.
        webSettings.setGeolocationDatabasePath(mContext.getFilesDir().getAbsolutePath() + "/GeoLocation");

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Mixed-content mode exists only from API 21, hence the version gate; compatibility mode
        // lets some insecure subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSavePassword(false);

        // The chrome client feeds page progress, titles and file-chooser requests into this
        // layout; its permission and prompt overrides only call the default behaviour.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            // Entry point for file inputs on API 21 and above; returning true tells the WebView
            // the app now owns filePathCallback and will complete it through onResult or cancel.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i(TAG, "openFileChooser>=5.0");
                // (3)保存上传图片回调参数的filePathCallback ,便于之后回填数据
                mUploadCallbackAboveL = filePathCallback;
                // Only the first accept type is used; a missing or empty array yields "", which
                // openFileChooserInternal treats like no type and shows the action sheet.
                String acceptType = (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) ?
                        fileChooserParams.getAcceptTypes()[0] : "";
                openFileChooserInternal(acceptType);
                return true;

            }

            // For Android 4.1
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                        String capture) {
                // The older openFileChooser overloads carry no @Override; they share
                // mUploadCallbackBelowL, which later receives a single Uri instead of an array.
                Log.i(TAG, "openFileChooser>=4.1");
                // (3)保存上传图片回调参数的filePathCallback ,便于之后回填数据
                mUploadCallbackBelowL = uploadFile;
                openFileChooserInternal(acceptType);
            }

            // For Android <3.0
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i(TAG, "openFileChooser<3.0");
                // (3)保存上传图片回调参数的filePathCallback ,便于之后回填数据
                mUploadCallbackBelowL = uploadMsg;
                openFileChooserInternal(null);
            }

            // For Android 3.0+
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                // The raw ValueCallback is stored into the typed Uri field, so whatever reaches it
                // later is a single Uri.
                Log.i(TAG, "openFileChooser>3.0");
                // (3)保存上传图片回调参数的filePathCallback ,便于之后回填数据
                mUploadCallbackBelowL = uploadMsg;
                openFileChooserInternal(acceptType);
            }



            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                Log.d(TAG, "onProgressChanged: progress: " + progress);
                // At 100 the page counts as loaded: back/forward state is reported and both
                // spinners hide; for any other value, say 40, the top bar shows with 40 of its max
                // of 100.
                if (progress == 100) {
                    changGoForwardButton(view);
                    mTopProgressBar.setVisibility(GONE);
                    mCentralProgressBar.setVisibility(GONE);
                } else {
                    mTopProgressBar.setVisibility(VISIBLE);
                    mTopProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d(TAG, "onReceivedTitle: getOriginalUrl: " + view.getOriginalUrl());
                Log.d(TAG, "onReceivedTitle: getUrl: " + view.getUrl());
                Log.d(TAG, "onReceivedTitle: title: " + title);
                // Forwards each page title to the callback; the URLs are only logged.
                if(mOnBrowserCallback != null){
                    mOnBrowserCallback.onReceiveTitle(title);
                }
            }


        });

        // The view client routes bridge URLs, injects the bridge script, reports main-frame errors
        // and aborts loads on SSL errors.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //解决中文url乱码问题
                try {
                    // URLs are decoded before the prefix tests so percent-encoded text arrives
                    // readable; on a decode failure the raw URL is tested instead.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //处理返回值url root
                if (url.startsWith("hwy://return/")) {
                    mWebView.handlerReturnData(url);
                    return true;
                } else if (url.startsWith("hwy://")) {
                    mWebView.flushMessageQueue();
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The same decode-and-route logic as the string overload; the version check keeps
                // request.getUrl() from being reached below API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String url = request.getUrl().toString();
                    //解决中文url乱码问题
                    try {
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    //处理返回值url
                    if (url.startsWith("hwy://return/")) {
                        mWebView.handlerReturnData(url);
                        return true;
                    } else if (url.startsWith("hwy://")) {
                        mWebView.flushMessageQueue();
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge script is injected on every finished page, so each newly loaded
                // document gets it again.
                BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
                // Messages queued before the bridge existed are dispatched once, then the list is
                // set to null so later page loads do not resend them.
                if (mWebView.getStartupMessage() != null) {
                    for (Message m : mWebView.getStartupMessage()) {
                        mWebView.dispatchMessage(m);
                    }
                    mWebView.setStartupMessage(null);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "onReceivedError: code: " + errorCode);
                Log.d(TAG, "onReceivedError: desc: " + description);
                // On API 23 and above this legacy overload shows nothing, leaving the error screen
                // to the request-based overload below, which also filters to main-frame requests.
                if (Build.VERSION.SDK_INT >= 23) {

                } else {
                    showError(errorCode, description);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "onReceivedError: code: " + error.getErrorCode());
                Log.d(TAG, "onReceivedError: desc: " + error.getDescription());
                // Only main-frame failures replace the page with the error view; a failed image or
                // script leaves the page visible.
                if (request.isForMainFrame()) {
                    showError(error.getErrorCode(), error.getDescription().toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Every certificate error cancels the load, so the page stops and no error view is
                // shown by this method.
                handler.cancel();
            }
        });

        // Handlers are registered before the web view loads anything, so a page's first bridge
        // calls find them.
        registerHandler();

        // This replaces the inside-overlay scrollbar style set when the web view was created.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);

        // setScrollBarSize exists from API 16; the width is 4 dp, e.g. 8 px on a density of 2.0.
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.setScrollBarSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        }

        FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mContentContainer.addView(mWebView, webViewLayoutParams);

        // Inflated with this layout as parent but not attached, so the layout file's params
        // resolve but the view is added to the frame manually below.
        mTopProgressBar = (ProgressBar) mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_progress_bar_horizontal"), BrowserLayout.this, false);
        // The ClipDrawable reveals a share of the solid colour from the left equal to the progress
        // share, so progress 25 shows the left quarter.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(mProgressBarColor), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        mTopProgressBar.setProgressDrawable(d);
        mTopProgressBar.setMax(100);
        mTopProgressBar.setProgress(0);

        // The centred spinner and the full loading view below inflate the same layout; each gets
        // its localized text only when the looked-up view is a TextView.
        mCentralProgressBar = mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_loading"), BrowserLayout.this, false);
        final View loadingView = mCentralProgressBar != null ? mCentralProgressBar.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_loading_tv")) : null;
        if (loadingView != null && loadingView instanceof TextView) {
            ((TextView) loadingView).setText(LanguageUtils.getContent("hwy_browser_loading"));
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mContentContainer.addView(mCentralProgressBar);

        // The top bar spans the full width and sits at the frame's top, over the web view, because
        // it is added after it.
        FrameLayout.LayoutParams controllerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mBarHeight, getResources().getDisplayMetrics()));
        mContentContainer.addView(mTopProgressBar, controllerParams);

        // Second loading view, shown by showLoading and hidden by showWeb and showError, separate
        // from the spinner that follows page progress.
        mBrowserLoading = mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_loading"), BrowserLayout.this, false);
        final View loadingView2 = mBrowserLoading != null ? mBrowserLoading.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_loading_tv")) : null;
        if (loadingView2 != null && loadingView2 instanceof TextView) {
            ((TextView) loadingView2).setText(LanguageUtils.getContent("hwy_browser_loading"));
        }

        // Error view, shown by showError; its text comes from LanguageUtils like the loading
        // texts.
        mBrowserError = mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_error"), BrowserLayout.this, false);
        final View errorView = mBrowserError != null ? mBrowserError.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_error_tv")) : null;
        if (errorView != null && errorView instanceof TextView) {
            ((TextView) errorView).setText(LanguageUtils.getContent("hwy_browser_error"));
        }

        // Bottom sheet offering camera, gallery or cancel for file inputs; each button hides it
        // first.
        mActionSheet = mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_action_sheet"), this, false);
        mActionCancel = (TextView) mActionSheet.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_dialog_action_cancel"));
        mActionCapture = (TextView) mActionSheet.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_dialog_action_capture"));
        mActionGallery = (TextView) mActionSheet.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_dialog_action_gallery"));
        mActionCancel.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                mActionSheet.setVisibility(GONE);
                // Cancel completes whichever upload callback is pending with null and clears it,
                // so the page's file input is answered and a later request can store a new
                // callback.
                if(mUploadCallbackAboveL != null){
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
                if(mUploadCallbackBelowL != null){
                    mUploadCallbackBelowL.onReceiveValue(null);
                    mUploadCallbackBelowL = null;
                }
            }
        });
        // Camera and gallery do not answer the upload callback here; the picked path comes back
        // through onResult.
        mActionCapture.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                mActionSheet.setVisibility(GONE);
                if(mRelateActivity != null){
                    mRelateActivity.openCamera();
                }
            }
        });
        mActionGallery.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                mActionSheet.setVisibility(GONE);
                if(mRelateActivity != null){
                    mRelateActivity.openGallery();
                }
            }
        });

        // Error and loading views reuse the web view's match-parent params and, added after the
        // web view, cover it when visible.
        mContentContainer.addView(mBrowserError, webViewLayoutParams);
        mContentContainer.addView(mBrowserLoading, webViewLayoutParams);

        // The sheet is full width, content height, anchored to the bottom, and drawn above
        // everything added before it.
        FrameLayout.LayoutParams actionSheetLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        actionSheetLayoutParams.gravity = Gravity.BOTTOM;
        mContentContainer.addView(mActionSheet, actionSheetLayoutParams);

    }

    /**
     * Registers the named handlers the page can call through the bridge; each handler is keyed by
     * the string the page uses.
     */
    private void registerHandler() {
        mWebView.registerHandler("getParams", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d(TAG, "handler: getParams data ： " + data);
                // Answers the page with the SDK parameter map serialized as one JSON object, e.g.
                // {"k":"v"}, ignoring the request data.
                JSONObject jsonObject = new JSONObject(HWYBrowser.getInstance().getParameterMap());
                String result = jsonObject.toString();
                Log.d(TAG, "handler: getParams result ： " + result);
                function.onCallBack(result);
            }

        });

        mWebView.registerHandler("downloadFile", new BridgeHandler() {

            @Override
            public void handler(final String data, CallBackFunction function) {
                try {
                    Log.d(TAG, "handler: downloadFile： " + data);
                    // The download is handed to DownloadTask with the external cache dir, the
                    // page's raw data and the bridge callback; failures while starting are only
                    // printed.
                    DownloadTask.DownloadParams params = new DownloadTask.DownloadParams(mContext.getExternalCacheDir(), data, function);
                    new DownloadTask().execute(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        mWebView.registerHandler("onRegisterRedDot", new BridgeHandler() {

            @Override
            public void handler(final String data, CallBackFunction function) {
                Map<String, Long> map = new HashMap<>();

                // Builds a key-to-status map from every stored red dot, e.g. {"a":1,"b":0}; a
                // missing or empty store yields {}.
                Map<String, Map<String, Long>> redDotString = HWYRedDot.getInstance().getAll();
                if ((redDotString != null) && (redDotString.size()>0)) {
                    for (Map.Entry<String, Map<String, Long>> entry : redDotString.entrySet()) {
                        map.put(entry.getKey(), entry.getValue().get("status"));
                    }
                }

                JSONObject jsonObject = new JSONObject(map);
                String responseData = jsonObject.toString();
                Log.d(TAG, "handler: onRegisterRedDot result :" + responseData);
                Log.d(TAG, "handler: thread : " + Thread.currentThread());

                // The result is pushed to the page's onRecvRedDot handler with no response
                // callback, rather than through the function argument, which is left unused.
                mWebView.callHandler("onRecvRedDot", responseData, null);


            }
        });

        mWebView.registerHandler("onReadRedDot", new BridgeHandler() {

            @Override
            public void handler(final String data, CallBackFunction function) {
                try {
                    Log.d(TAG, "handler: onReadRedDot  ");
                    // Expects data like {"key":"a"}; bad JSON or a missing key throws and is
                    // swallowed by the catch.
                    JSONObject jsonObject = new JSONObject(data);
                    String readKey = jsonObject.getString("key");
                    Map<String, Long> redDotMap = HWYRedDot.getInstance().getRedDot(readKey);
                    if (redDotMap != null) {
                        // Unboxing throws if the stored map lacks stamp or status; the catch
                        // swallows that too.
                        long stamp = redDotMap.get("stamp");
                        long status = redDotMap.get("status");
                        // Only an unread dot changes: stamp 3, status 1 becomes stamp 4, status 0,
                        // is stored, and observers are refreshed; a dot already at 0 is left
                        // alone.
                        if (status != 0) {
                            redDotMap.put("stamp", stamp+1);
                            redDotMap.put("status", 0L);
                            HWYRedDot.getInstance().putRedDot(readKey, redDotMap);
                            HWYObservable.getInstance().refreshRedDot();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Expects {"scheme":..., "downloadURL":...}; downloadURL is only read when no app resolves
        // the scheme.
        mWebView.registerHandler("openURL", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String schemeUrl = jsonObject.getString("scheme");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
                    // 页面给的链接只交给声明可从网页打开的应用
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // NEW_TASK is needed because mContext may not be an activity; the BROWSABLE
                    // category restricts both intents to activities that accept links from the
                    // web.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        // 应用未安装，打开下载链接
                        String downloadUrl = jsonObject.getString("downloadURL");
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });

        // Passes the raw data to a static String method found by reflection; if the class or
        // method is absent the exception is printed and nothing else happens.
        mWebView.registerHandler("sendMessageToSDK", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Log.d(TAG, "sendMessageToSDK: " + data);
                    Class<?> clMapper = Class.forName("com.GF.framework.SDKProxyManager");
                    Method method = clMapper.getMethod("SendToSDKProxy", String.class);
                    if (method != null) {
                        method.invoke(null, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        mWebView.registerHandler("sendMessageToUnity", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Log.d(TAG, "sendMessageToUnity: " + data);
                    // A package name containing "ue4" selects the UEPlayer class; every other
                    // package uses UnityPlayer with fixed target object and method names and the
                    // data as the message.
                    if(mContext.getApplicationInfo().packageName.contains("ue4")){
                        Class<?> clMapper = Class.forName("com.sydatec.core.UEPlayer");
                        Method method = clMapper.getMethod("SendMessage", String.class);
                        if (method != null) {
                            method.invoke(null, data);
                        }
                    }else{
                        Class<?> clMapper = Class.forName("com.unity3d.player.UnityPlayer");
                        Method method = clMapper.getMethod("UnitySendMessage", String.class, String.class, String.class);
                        if (method != null) {
                            method.invoke(null, "SDKProxyManager", "OnMsgFromSDKProxy", data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // Closes by finishing the related activity, if one was set; the data is ignored.
        mWebView.registerHandler("closeBrowser", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (mRelateActivity != null) {
                        mRelateActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Inflates the top-right bar; refresh reloads and then notifies, while close only notifies, so
     * closing is left to the callback's owner.
     */
    private void initController() {
        mBrowserControllerView = mLayoutInflater.inflate(ReflectUtil.getLayoutId(mContext, "hwy_browser_controller"), BrowserLayout.this, false);
        mControllerContainer = (LinearLayout) mBrowserControllerView.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_controller_container"));
        mCloseBtn = (ImageButton) mBrowserControllerView.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_controller_close"));
        mRefreshBtn = (ImageButton) mBrowserControllerView.findViewById(ReflectUtil.getViewId(mContext, "hwy_browser_controller_refresh"));

        mRefreshBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
                if(mOnBrowserCallback != null){
                    mOnBrowserCallback.onRefresh();
                }
            }
        });

        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBrowserCallback != null){
                    mOnBrowserCallback.onClose();
                }
            }
        });
    }

    /**
     * Main-looper handler created in the constructors; runOnUIThread and hideLoadingDelay post to
     * it.
     */
    private final Handler mHandler;

    /**
     * The code is stored and the callback notified at once on the calling thread, while the view
     * changes are posted, so the callback runs before the error screen appears.
     */
    public void showError(final int errorCode, final String description) {
        Log.d(TAG, "-------------- showError --------------");
        Log.d(TAG, "showError: [code: " + errorCode + ",desc: " + description + "]");
        mErrorCode = errorCode;
        if(mOnBrowserCallback != null){
            mOnBrowserCallback.onReceivedError(errorCode, description);
        }
        runOnUIThread(new Runnable() {
            @Override public void run() {
                // Stopping and clearing before hiding keeps a half-loaded page from showing
                // through when the web view is made visible again.
                mWebView.stopLoading();
                mWebView.clearView();
                mWebView.setVisibility(GONE);
                mBrowserLoading.setVisibility(GONE);
                mBrowserError.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * After showLoading, showWeb or the posted part of showError, one of web view, loading view
     * and error view is visible and the other two are gone.
     */
    public void showLoading(){
        Log.d(TAG, "-------------- showLoading --------------");
        runOnUIThread(new Runnable() {
            @Override public void run() {
                mWebView.setVisibility(GONE);
                mBrowserLoading.setVisibility(VISIBLE);
                mBrowserError.setVisibility(GONE);
            }
        });
    }

    public void showWeb() {
        Log.d(TAG, "-------------- showWeb --------------");
        runOnUIThread(new Runnable() {
            @Override public void run() {
                mWebView.setVisibility(VISIBLE);
                mBrowserLoading.setVisibility(GONE);
                mBrowserError.setVisibility(GONE);
            }
        });
    }
    /**
     * Reports whether the given view can go back and forward; called when a page reaches 100 and
     * after goBack and goForward.
     */
    private void changGoForwardButton(WebView view) {
        if(mOnBrowserCallback != null){
            mOnBrowserCallback.onChangeState(view.canGoBack(), view.canGoForward());
        }
    }

    /**
     * Resetting the code to -1 means a later reload refreshes the page instead of asking for a
     * token refetch.
     */
    public void loadUrl(final String url) {
        mErrorCode = -1;
        runOnUIThread(new Runnable() {
            @Override public void run() {
                try {
                    if (mWebView == null) {
                       // Rebuilds the views when no web view exists; normally the constructor has
                       // already made one.
                       init(mContext);
                    }
                    // showWeb posts another runnable, which runs after this one ends, so the view
                    // becomes visible only after loadUrl has been called.
                    showWeb();
                    // A null or empty URL skips loading but still shows the web view and schedules
                    // the spinner hide.
                    if (url != null && !TextUtils.isEmpty(url)) {
                        mWebView.loadUrl(url);
                    }
                    hideLoadingDelay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both queries return false before a web view exists instead of throwing.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public boolean canGoForward() {
        return mWebView != null && mWebView.canGoForward();
    }

    /**
     * State is reported right after the call, which may be before the navigation has finished.
     */
    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
        changGoForwardButton(mWebView);
    }

    public void goForward() {
        if (mWebView != null) {
            mWebView.goForward();
        }
        changGoForwardButton(mWebView);
    }

    public WebView getWebView(){
        return mWebView;
    }

    /**
     * Hides or shows the close/refresh bar; it must have been inflated by init, which the
     * constructors ensure.
     */
    public void hideBrowserController(){
        mBrowserControllerView.setVisibility(GONE);
    }

    public void showBrowserController(){
        mBrowserControllerView.setVisibility(VISIBLE);
    }

    /**
     * For code -10000001 the loading view is shown and the callback is asked to refetch a token,
     * and the page is not reloaded here; any other code reloads with the web view shown.
     */
    public void reload() {
        if(mErrorCode == -10000001){
            showLoading();
            if(mOnBrowserCallback != null){
                mOnBrowserCallback.onRefetchAccessToken();
            }
        }else{
            showWeb();
            mWebView.reload();
            hideLoadingDelay();
        }
    }

    public void setOnBrowserCallback(OnBrowserCallback callback){
        mOnBrowserCallback = callback;
    }


    /**
     * The web view's own pause and resume calls are gated at API 11, where they became public.
     */
    public void onResume() {
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
    }

    public void onPause() {
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
    }

    /**
     * Destroys the web view; the field keeps the destroyed instance, so the layout should not be
     * used afterwards.
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Always posts, even on the main thread, so the runnable runs after the current message
     * finishes; with no handler it is dropped.
     */
    private void runOnUIThread(Runnable runnable){
        if(mHandler != null){
            mHandler.post(runnable);
        }
    }


    /**
     * 文件上传
     *
     */
    private void openFileChooserInternal(String acceptType){
        if(acceptType == null || TextUtils.isEmpty(acceptType)){
            showActionSheet();
        }else{
            if(acceptType.equalsIgnoreCase("*/*")){
                showFileChooser();
            }else if(acceptType.equalsIgnoreCase("image/*")){
                showActionSheet();
            }else{
                showActionSheet();
            }
        }
    }
    /**
     * Pending file callback for the older openFileChooser entry points; receives one Uri or null,
     * and is nulled after use.
     */
    private ValueCallback<Uri> mUploadCallbackBelowL;
    /**
     * Pending callback from onShowFileChooser; receives a one-element Uri array or null, and is
     * nulled after use.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private void showActionSheet(){
        mActionSheet.setVisibility(VISIBLE);
    }

    /**
     * With no related activity set, nothing opens and the stored callback stays pending.
     */
    private void showFileChooser(){
        if(mRelateActivity != null){
            mRelateActivity.openFileChooser();
        }
    }

    /**
     * Completes a pending file request with a picked path; null, empty or nonexistent paths cancel
     * it so the page still gets an answer.
     */
    public void onResult(String path){
        if(path == null || TextUtils.isEmpty(path)){
            cancel();
            return;
        }
        File file = new File(path);
        if(!file.exists()){
            cancel();
            return;
        }
        // The file is compressed with Luban into the external cache dir, with 100 passed to
        // ignoreBy; only the compressed file's Uri is delivered.
        Luban
                .with(getContext())
                .ignoreBy(100)
                .load(file)
                .setTargetDir(getContext().getExternalCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Uri uri = Uri.fromFile(file);
                        // Both callbacks are checked since either entry point may have stored one;
                        // each is nulled after delivery so it is answered once.
                        if(mUploadCallbackBelowL != null){
                            mUploadCallbackBelowL.onReceiveValue(uri);
                            mUploadCallbackBelowL = null;
                        }
                        if(mUploadCallbackAboveL != null){
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                            mUploadCallbackAboveL = null;
                        }
                    }

                    // A compression failure completes the pending callbacks with null, like a
                    // cancel.
                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }
                }).launch();
    }

    /**
     * Answers every pending upload callback with null and clears it, letting the page's file input
     * finish empty.
     */
    private void cancel() {
        if(mUploadCallbackBelowL != null){
            mUploadCallbackBelowL.onReceiveValue(null);
            mUploadCallbackBelowL = null;
        }
        if(mUploadCallbackAboveL != null){
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    private void hideLoadingDelay() {
        if(mHandler != null){
            // 3000 ms after a load or reload the centred spinner is hidden if still visible, even
            // when the page has not reached 100.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mCentralProgressBar != null){
                        if(mCentralProgressBar.getVisibility() == VISIBLE){
                            mCentralProgressBar.setVisibility(GONE);
                        }
                    }
                }
            }, 3000);
        }
    }
}
