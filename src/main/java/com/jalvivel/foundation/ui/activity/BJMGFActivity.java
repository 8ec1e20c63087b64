/*
 * Activity that hosts one reflection-built page inside a PageManager. onCreate sets the
 * orientation, loads the layout and views by resource name, creates the manager, then builds the
 * page named in the intent extra and finishes at once if that fails. Pages drive the shared title
 * bar through showTitleBar, and the back key and back button both go to the current page. Activity
 * results are passed on to the listener in InitParams, and onDestroy clears the manager.
 */
package com.jalvivel.foundation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalvivel.foundation.bean.InitParams;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_logger.LogProxy;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;

import java.lang.reflect.Constructor;

/**
 * 全屏页面容器：打开 extra "Page_Class_Name_Key" 指定的页面类
 * （构造方法为 (Context, PageManager, BJMGFActivity)）
 */
public class BJMGFActivity extends Activity {
    private static final String TAG = "BJMGFActivity";
    public static final String PAGE_CLASS_NAME_KEY = "Page_Class_Name_Key";

    /** 下一个打开的界面是否允许横屏，打开时读取后复位 */
    public static boolean canLandscape = false;

    private PageManager manager;
    private boolean needOpenDock = true;

    private View titleBar;
    private TextView titleView;
    private View backBtn;
    private View rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(canLandscape ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        canLandscape = false;
        // Resources are looked up by name at runtime through getResId, so these layout and id
        // names must exist in the host app's package.
        setContentView(getResId("bjmgf_sdk_activity_page", "layout"));
        titleBar = findViewById(getResId("bjmgf_sdk_activity_title_bar", "id"));
        titleView = (TextView) findViewById(getResId("bjmgf_sdk_activity_title", "id"));
        backBtn = findViewById(getResId("bjmgf_sdk_activity_back", "id"));
        rightBtn = findViewById(getResId("bjmgf_sdk_activity_close", "id"));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The manager has to exist before createPage runs, because the page constructor receives
        // it.
        manager = new PageManager((ViewGroup) findViewById(getResId("bjmgf_sdk_activity_container", "id")));

        String className = getIntent().getStringExtra(PAGE_CLASS_NAME_KEY);
        BaseActivityPage page = createPage(className);
        // Any failure to build the page, such as an empty name, a missing class, a wrong
        // constructor or a wrong type, closes the activity instead of leaving an empty container.
        if (page == null) {
            finish();
            return;
        }
        manager.addPage(page);
    }

    private BaseActivityPage createPage(String className) {
        if (TextUtils.isEmpty(className)) {
            LogProxy.e(TAG, "no page class");
            return null;
        }
        try {
            // getConstructor finds only public constructors, so the page class needs a public
            // (Context, PageManager, BJMGFActivity) constructor.
            Constructor<?> constructor = Class.forName(className)
                    .getConstructor(Context.class, PageManager.class, BJMGFActivity.class);
            // A class that has the right constructor but does not extend BaseActivityPage fails at
            // this cast, and the catch block handles it.
            return (BaseActivityPage) constructor.newInstance(this, manager, this);
        } catch (Exception e) {
            LogProxy.e(TAG, "cannot open page " + className + ": " + e);
            return null;
        }
    }

    /**
     * 页面标题栏：topic 为空时隐藏；backListener 为空时返回键走当前页面的 goBack
     */
    public void showTitleBar(String topic, boolean showRightBtn, final View.OnClickListener backListener) {
        // With an empty topic the method returns early, so the right-button visibility and back
        // listener from the last call stay as they were.
        if (TextUtils.isEmpty(topic)) {
            titleBar.setVisibility(View.GONE);
            return;
        }
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(topic);
        rightBtn.setVisibility(showRightBtn ? View.VISIBLE : View.GONE);
        // The default listener calls onBackPressed, so the title-bar back button follows the same
        // page-driven path as the hardware back key.
        backBtn.setOnClickListener(backListener != null ? backListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public PageManager getManager() {
        return manager;
    }

    public void setNeedOpenDock(boolean needOpenDock) {
        this.needOpenDock = needOpenDock;
    }

    @Override
    public void onBackPressed() {
        // With no current page the default handling finishes the activity. When the page reports
        // canBack() as false, the press is swallowed and nothing happens.
        BasePage page = manager == null ? null : manager.getCurrentPage();
        if (page == null) {
            super.onBackPressed();
        } else if (page.canBack()) {
            page.goBack();
        }
    }

    /**
     * SDK 界面收到的 onActivityResult 交给接入方（InitParams 的 OnActivityResultListener）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InitParams params = BJMGFSdk.getDefault().getInitParams();
        if (params != null && params.getOnActivityResultListener() != null) {
            params.getOnActivityResultListener().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (manager != null) {
            // Pages are cleared before super.onDestroy so they are released while the activity is
            // still being torn down.
            manager.clear();
        }
        super.onDestroy();
    }

    /**
     * getIdentifier returns 0 when no resource has that name and type.
     */
    private int getResId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
