/*
 * A WebView that sets up its own settings in both constructors. It turns on JavaScript and DOM
 * storage and fits the page to the view width. A default WebViewClient keeps link navigation
 * inside this view.
 */
package com.zaltador.bjsdk_mainland_new.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内网页：开启 JS 和 DOM 存储，链接在本控件内打开
 */
public class FTWebview extends WebView {

	public FTWebview(Context context) {
		super(context);
		init();
	}

	public FTWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		WebSettings settings = getSettings();
		// The SetJavaScriptEnabled lint warning is suppressed on init.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// Together with the next line, a page that declares a wide viewport is scaled down to fit
		// the view width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// With a WebViewClient set, links load in this view instead of being handed to an external
		// browser.
		setWebViewClient(new WebViewClient());
	}
}
