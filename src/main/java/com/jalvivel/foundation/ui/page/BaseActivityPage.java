/*
 * Base class for full-screen pages inside BJMGFActivity. Each page keeps its own title,
 * right-button and back-listener state, and pushes it to the activity's shared title bar on every
 * change and on onResume. That way, returning to a page brings back its title bar. Going back from
 * the first page finishes the activity.
 */
package com.jalvivel.foundation.ui.page;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.ui.activity.BJMGFActivity;

/**
 * 显示在 BJMGFActivity 里的全屏页面
 */
public abstract class BaseActivityPage<T> extends BasePage {

    protected BJMGFActivity activity;

    /** 标题栏：有标题时显示 */
    private String topicStr;
    /**
     * False by default, so the close button shows; once hideRightBtn is called it stays hidden for
     * this page.
     */
    private boolean rightBtnHidden;
    private View.OnClickListener backListener;

    public BaseActivityPage(int layoutId, Context context, PageManager manager, BJMGFActivity activity) {
        super(layoutId, context, manager);
        this.activity = activity;
    }

    /**
     * 布局自带的标题栏（与 PortraitWebViewActivity 共用的布局）不显示：标题栏用界面的
     */
    @Override
    public void onCreateView(View view) {
        View ownTitleBar = getView("bjmgf_sdk_page_title_bar");
        if (ownTitleBar != null) {
            ownTitleBar.setVisibility(View.GONE);
        }
        super.onCreateView(view);
    }

    /**
     * 返回上一个页面；第一个页面时关闭界面
     */
    @Override
    public void goBack() {
        // With no previous page, the manager has nothing to return to, so the activity is closed
        // instead.
        if (manager.getPreviousPage() == null) {
            quit();
        } else {
            super.goBack();
        }
    }

    /**
     * 关闭整个界面
     */
    @Override
    public void quit() {
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying here restores this page's title bar after another page has changed the shared
        // one.
        activity.showTitleBar(topicStr, !rightBtnHidden, backListener);
    }

    public void setTopicStr(String topic) {
        topicStr = topic;
        activity.showTitleBar(topicStr, !rightBtnHidden, backListener);
    }

    public void hideRightBtn() {
        rightBtnHidden = true;
        activity.showTitleBar(topicStr, !rightBtnHidden, backListener);
    }

    public void setBackListener(View.OnClickListener listener) {
        backListener = listener;
        activity.showTitleBar(topicStr, !rightBtnHidden, backListener);
    }
}
