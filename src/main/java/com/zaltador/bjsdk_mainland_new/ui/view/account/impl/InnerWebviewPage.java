/*
 * Shows a web page inside the SDK activity, loading the URL passed to the constructor or, if that
 * is empty, one from getIdentityUrl. A loading animation runs until the page reports more than 80
 * percent progress. At that point the web view is shown, a per-user flag is stored in shared
 * preferences and the dock is notified. When the member-portrait setting is "1", the page forces
 * portrait on creation and, on detach, switches back to landscape if the app's screen orientation
 * value is 0. onResume uses the views that setView looks up.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.widget.FTWebview;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_logger.LogProxy;

/**
 * 
 * Developers to realize real-name function webpage
 */
public class InnerWebviewPage extends BaseActivityPage {

	private FTWebview webView;

	private ImageView imgLoading;
	private String url;
	private String title;
	
	@Override
	public void onCreateView(View view) {
		 // Orientation is set before super.onCreateView so the layout is built in portrait.
		 if(BaseDomainUtility.getInstance().getMemberPortrait(this.context).equals("1")) {
		 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 }
		 super.onCreateView(view);
	}

	public InnerWebviewPage(Context context , PageManager manager, BJMGFActivity activity ) {
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_guardianshipofparent_view"), context, manager,
				activity);

	}


	/**
	 * Empty or null url and title are allowed here; setView and onResume replace them with
	 * defaults.
	 */
	public InnerWebviewPage(Context context , PageManager manager, BJMGFActivity activity,String url,String title ) {
		super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_guardianshipofparent_view"), context, manager,
				activity);
		this.url=url;
		this.title=title;
	}

	@Override
	public void setView() {
		AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_dock_member_page", "", "");
		hideRightBtn();
		// A null or empty title falls back to the string resource.
		if(TextUtils.isEmpty(title)){
			title = this.getString("bjmgf_sdk_floatWindow_accountManager_vipStr");
		}
		setTopicStr(title);
		setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		webView = (FTWebview) getView("bjmgf_sdk_grandshipwebview");
		imgLoading = (ImageView) getView("bjmgf_sdk_webview_loading");
		// The cast requires the loading image's drawable to be an AnimationDrawable; it keeps
		// animating until progress hides the image.
		AnimationDrawable anim = (AnimationDrawable) imgLoading.getDrawable();
		anim.start();
	}

	@Override
	public void onResume() {
		super.onResume();
	
		// The URL is only resolved when empty, so once set it is reused on later resumes.
		if (TextUtils.isEmpty(url)) {
			url = BJMGFSDKTools.getInstance().getIdentityUrl(context,1);
		}
		// A new client is attached on every resume, replacing the previous one.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view,
					int newProgress) { 
				// This can fire several times per load (e.g. 85, then 100), so the preference
				// write and notifyVip repeat. With uid 42 the key is "vipauthstate42".
				if(newProgress>80){
					imgLoading.setVisibility(View.GONE);
					webView.setVisibility(View.VISIBLE);
					SpUtil.setStringValue(context,
							"vipauthstate"+ BaseSdkTools.getInstance().getCurrentPassPort().getUid(), "1");
					BJMGFSdk.getDefault().getDockManager().getDock().notifyVip(false);
				}

			}
		});
		webView.loadUrl(url);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogProxy.i("GuardianshipView", "onDetach");
		// webView is only assigned in setView, hence the null check before destroying it.
		if (webView != null) {	
			webView.destroy();
		}
		if (BaseDomainUtility.getInstance().getMemberPortrait(this.context).equals(
				"1")) {
			// Landscape is restored only when the app's orientation value is 0; otherwise the
			// requested orientation stays portrait.
			if (AppInfoData.getScreenOrientation() == 0) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}
	@Override
	public void goBack() {
		AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_dock_member_page", "bjmgf_sdk_back", "");
		// Pops to the previous page if there is one; otherwise closes the page and refreshes the
		// VIP state on the SDK's activity.
		if (manager.getPreviousPage() != null) {
			manager.previousPage();
		} else {
			quit();
			BJMGFSDKTools.getInstance().refreshVipState(BJMGFSdk.getDefault().activity);
		}
	}
}
