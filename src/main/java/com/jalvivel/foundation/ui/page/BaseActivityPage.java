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
    private boolean rightBtnHidden;
    private View.OnClickListener backListener;

    public BaseActivityPage(int layoutId, Context context, PageManager manager, BJMGFActivity activity) {
        super(layoutId, context, manager);
        this.activity = activity;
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
