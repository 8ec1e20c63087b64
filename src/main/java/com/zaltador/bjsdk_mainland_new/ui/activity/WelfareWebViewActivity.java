/*
 * Shows a web page, whose address comes from the launching intent's "url" extra, inside a
 * dialog-style activity with a title bar, back and close buttons, a loading overlay and a
 * network-error panel with retry. initView inflates the layout and wires the buttons,
 * configDialogView sizes the root view once it is attached, and initWebView configures the WebView
 * and its two clients. The chrome client's title callback sets isShowErrorView, which
 * onPageFinished reads to choose between the error panel and the page, while progress reaching 100
 * hides the loading overlay. Links with the "hwy" scheme are diverted to openApp, which asks the
 * user before starting another app or a download page.
 */
package com.zaltador.bjsdk_mainland_new.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.utils.DeviceUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

/**
 * Runs without a window title and consumes both the back key-down and outside touches, so the
 * panel behaves as a modal window over the caller.
 */
public class WelfareWebViewActivity extends Activity {

    private static final String TAG = "WelfareWebViewActivity";

    private static final float WIDTH_HEIGHT_PERCENT = 0.75f;
    private static final float ORIENTATION_LANDSCAPE_WIDTH_PERCENT = 0.6f;  // 横屏情况下宽度占比。
    private static final float ORIENTATION_PORTRAIT_HEIGHT_PERCENT = 0.8f;  // 竖屏情况下高度占比。

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Address read from the intent in onCreate, reloaded by the retry button, and compared with
     * each finished URL so that the title-based error check applies only to this page.
     */
    private String mUrl;
    /**
     * Views found in initView inside mWelfareDialogView; the error, loading and web-content
     * layouts are toggled together so that one state is shown at a time.
     */
    private View mWelfareDialogCancelView, mErrorLayout, mLoadingLayout, mWebViewLayout;
    private View mWelfareDialogView;

    /**
     * Dialog size in pixels set by configDialogView; both stay 0 if the orientation is neither
     * landscape nor portrait.
     */
    private int mWidth, mHeight;
    private Button mNetworkErrorRetryBtn;
    private ImageView mBackImageView;
    private TextView mTitleTextView;
    /**
     * Localized title that a failed page reports, compared in onReceivedTitle; it is loaded before
     * the layout is inflated.
     */
    private String mNetErrorTitle;

    /**
     * Texts for the confirmation dialog in openApp, loaded by initString before any link can
     * trigger it.
     */
    private String mLeaveStr;
    private String mCancelStr;
    private String mOkStr;
    /**
     * Set from the most recent page title and read in onPageFinished; it carries over between
     * pages until the next title arrives.
     */
    private boolean isShowErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initString();
        initView();
        // setContentView must come before configDialogView: the view was inflated with a null
        // parent, so it has no layout params until attached here, and configDialogView writes into
        // them.
        setContentView(mWelfareDialogView);
        //dialogView的横竖屏展示
        mWelfareDialogView = configDialogView(mWelfareDialogView);
        initWebView();
        mUrl = getIntent().getStringExtra("url");
        Log.d(TAG, "url form dock=" + mUrl);
        mWebView.loadUrl(mUrl);
        // Starts with the web layout visible and the loading overlay on top of it;
        // onProgressChanged removes the overlay at 100 percent.
        hideNetworkErrorPage();
        mLoadingLayout.setVisibility(View.VISIBLE);

        // Keeps touches outside the window from finishing the activity, alongside onTouchEvent
        // consuming ACTION_OUTSIDE.
        setFinishOnTouchOutside(false);
    }

    /**
     * Resource IDs are looked up by name at run time through ReflectResourceId, so each of these
     * names must exist in the packaged resources.
     */
    private void initString() {
        mLeaveStr = getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_welfare_web_view_web_leave"));
        mCancelStr = getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_dock_dialog_btn_cancel_str"));
        mOkStr = getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_dock_dialog_btn_ok_str"));
    }

    private void initView() {
        mNetErrorTitle = this.getString(ReflectResourceId.getStringId(this, "bjmgf_sdk_welfare_web_view_web_error"));
        LogProxy.d(TAG, "mNetErrorTitle=" + mNetErrorTitle);
        mWelfareDialogView = LayoutInflater.from(this).inflate(ReflectResourceId.getLayoutId(this, "bjmgf_sdk_welfare_view_layout"), null);
        mWelfareDialogCancelView = mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_close"));
        mWebView = (WebView) mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view"));
        mProgressBar = (ProgressBar) mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view_progress"));
        mTitleTextView = (TextView) mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_title"));
        mBackImageView = (ImageView) mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_title_back"));
        mErrorLayout = mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view_error_layout"));
        mNetworkErrorRetryBtn = (Button) mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_load_error_btn"));
        mLoadingLayout = mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_welfare_web_view_loading_layout"));
        mWebViewLayout = mWelfareDialogView.findViewById(ReflectResourceId.getViewId(this, "bjmgf_sdk_web_view_content_layout"));

        /**
         * 后退按钮
         */
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back only within the WebView history; on the first page nothing happens
                // and the activity stays open.
                LogProxy.d(TAG, "is webview can go back?" + mWebView.canGoBack());
                if (mWebView.canGoBack())
                    mWebView.goBack();
            }
        });

        mNetworkErrorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both the error panel and the web content behind the loading overlay, then
                // reloads mUrl, whose outcome again runs through onReceivedTitle and
                // onPageFinished.
                mErrorLayout.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
                mWebViewLayout.setVisibility(View.GONE);
                mWebView.loadUrl(mUrl);
            }
        });

        /*
         * 点击关闭按钮关闭页面
         */
        mWelfareDialogCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); // 设定支持viewport
        settings.setLoadWithOverviewMode(true);   //自适应屏幕
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true); // 设定支持缩放
        settings.setLoadsImagesAutomatically(true);
        LogProxy.d(TAG, "cache dir:" + getCacheDir());
        settings.setAppCachePath(getCacheDir().toString());
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this activity to page JavaScript as the object "client"; on API 17 and later
        // only methods annotated with @JavascriptInterface, here dismissDialog, are callable.
        mWebView.addJavascriptInterface(this, "client");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogProxy.d(TAG, "WebChromeClient,onReceivedTitle=" + title);
                // Marks an error for "about:blank", "404 Not Found", the localized error title, or
                // any title containing lowercase "error"; for example "Server error" sets the flag
                // while "Server Error" does not, and a null or empty title clears it.
                if ("about:blank".equals(title)) {
                    isShowErrorView = true;
                } else if ("404 Not Found".equals(title)) {
                    isShowErrorView = true;
                } else if (mNetErrorTitle.equals(title)) {
                    isShowErrorView = true;
                } else {
                    if (!TextUtils.isEmpty(title) && title.contains("error")) {
                        isShowErrorView = true;
                    } else {
                        isShowErrorView = false;
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogProxy.d(TAG, "onProgressChanged,newProgress=" + newProgress);
                // Only the loading overlay is hidden here; whether the error panel or the page
                // shows is decided in onPageFinished.
                if (newProgress == 100) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each overload acts only on the API levels where the system calls it, this string
                // form below 24 and the request form from 24. "hwy" links go to openApp, and every
                // other link loads in this same WebView instead of an external browser.
                if (Build.VERSION.SDK_INT < 24) {
                    if (Uri.parse(url).getScheme().equalsIgnoreCase("hwy")) {
                        openApp(Uri.parse(url));
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (request.getUrl().getScheme().equalsIgnoreCase("hwy")) {
                        openApp(request.getUrl());
                        return true;
                    }
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogProxy.d(TAG, "onPageStarted,url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogProxy.d(TAG, "onPageFinished,url=" + url + ",isShowErrorView=" + isShowErrorView);
                // The title flag is used only when the finished URL equals mUrl exactly; after a
                // redirect or a link to another page the error panel is hidden whatever the title
                // was.
                if (!TextUtils.isEmpty(url) && url.equals(mUrl)) {
                    if (isShowErrorView) {
                        showNetworkErrorPage();
                    } else {
                        hideNetworkErrorPage();
                    }
                } else {
                    hideNetworkErrorPage();
                }
            }

            //6.0以上
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and later errors are only logged here, so the error panel depends on
                // the title check in onPageFinished.
                super.onReceivedError(view, request, error);
                LogProxy.d(TAG, "onReceivedError  ");
            }

            //6.0以下
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogProxy.d(TAG, "onReceivedError,url=" + failingUrl);
                // Shows the error panel at once, though a later onPageFinished for mUrl with a
                // clean title can hide it again.
                showNetworkErrorPage();
            }
        });
    }

    /**
     * Neither this nor hideNetworkErrorPage touches the loading overlay; that is left to
     * onProgressChanged and the retry button.
     */
    private void showNetworkErrorPage() {
        mWebViewLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    private void hideNetworkErrorPage() {
        mWebViewLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * In landscape the dialog becomes a square with the screen's shorter side, so a 2340x1080
     * display gives 1080x1080; in portrait it takes the full display width and height. The same
     * view is returned after its layout params are written.
     */
    private View configDialogView(View dialogView) {

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        if (Configuration.ORIENTATION_LANDSCAPE == ori) {
            int length = displayMetrics.widthPixels < displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
            mWidth = length;
            mHeight = length;


        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            mWidth = displayMetrics.widthPixels;
            mHeight = displayMetrics.heightPixels;
        }

        Log.d(TAG, "image view width=" + mWidth + ",height=" + mHeight);
        dialogView.getLayoutParams().height = mHeight;
        dialogView.getLayoutParams().width = mWidth;

        return dialogView;
    }

    /**
     * Called from page JavaScript as client.dismissDialog(); such calls arrive on a WebView
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public void dismissDialog() {
    }

    /**
     * Plain holder pairing a page title with its URL.
     */
    public static class WelfareViewBean {
        public String title;
        public String url;
    }

    /**
     * Shows the confirmation dialog, then registers the choice callback on the same shared
     * TipsDialogUtil instance. Only the negative choice acts: it launches the installed package
     * with the link as data, or opens a download page through ACTION_VIEW when that package is
     * missing.
     */
    public void openApp(final Uri uri) {
        TipsDialogUtil.getInstance().showBaseDialog(this, StringUtility.getString(this, "bjmgf_sdk_warn_title"), mLeaveStr, mOkStr, mCancelStr);
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {

                if (DeviceUtil.isAppInstalled(getApplicationContext(), "com.GF.platform")) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.GF.platform");
                    // The link is passed as intent data so the launched app receives the original
                    // uri.
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse("https://download.example");
                    intent.setData(contentUrl);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogProxy.d(TAG, "onkey down ," + keyCode);
        // Consumes the back key-down before the default Activity handling sees it; the title-bar
        // back button is the way to step back through the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogProxy.d(TAG, "onTouch Event :" + event.getAction());
        // Returning true for ACTION_OUTSIDE makes an outside touch do nothing.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            //触摸到窗口外部时拦截该事件
            LogProxy.d(TAG, "onTouch Event touch out side");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogProxy.d(TAG, "onDestroy");
    }
}
