/*
 * Hosts pages inside a dialog. The constructor creates a FrameLayout container and hands it to a
 * PageManager. onCreate makes the container the content view, sizes the window, and then calls the
 * subclass's createPage to place the first page. Back presses go to the current page, and dismiss
 * clears the manager. The Activity and pageType are stored for subclasses to use.
 */
package com.jalvivel.foundation.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;

/**
 * 页面对话框：子类在 createPage 里放入第一个页面，页面之间由 manager 切换
 */
public abstract class BJMGFDialog extends Dialog {

    protected PageManager manager;
    protected Activity activity;
    /**
     * Stored for subclasses, and this class never reads it.
     */
    protected int pageType;

    private final FrameLayout container;

    public BJMGFDialog(Context context, Activity activity, int pageType) {
        super(context);
        this.activity = activity;
        this.pageType = pageType;
        // The container and manager are built in the constructor, before onCreate, so subclasses
        // can use manager before the dialog is shown.
        container = new FrameLayout(getContext());
        manager = new PageManager(container);
    }

    public BJMGFDialog(Context context, int themeResId, Activity activity, int pageType) {
        super(context, themeResId);
        this.activity = activity;
        this.pageType = pageType;
        container = new FrameLayout(getContext());
        manager = new PageManager(container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which installs the window decor,
        // and it throws if called after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container);
        setCanceledOnTouchOutside(false);
        // Window sizing runs before createPage, so the first page is laid out at the final window
        // width.
        fitScreenMode();
        createPage();
    }

    /**
     * 放入第一个页面
     */
    protected abstract void createPage();

    /**
     * 窗口大小，默认按屏幕比例固定宽度
     */
    protected void fitScreenMode() {
        // Subclasses override this to call fitScreen(false) or to size the window another way.
        fitScreen(true);
    }

    /**
     * @param fixedWidth true：宽度为屏幕的一定比例（竖屏 0.9，横屏 0.6）；false：随内容
     */
    protected void fitScreen(boolean fixedWidth) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background leaves only the page's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (fixedWidth) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Orientation is judged from the current pixel size. A 1080x2340 screen gives a width
            // of 1080 * 0.9 = 972 pixels, and a 2340x1080 screen gives 2340 * 0.6 = 1404.
            boolean landscape = dm.widthPixels > dm.heightPixels;
            lp.width = (int) (dm.widthPixels * (landscape ? 0.6f : 0.9f));
        } else {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // With no current page the normal cancel happens. A page that cannot go back swallows the
        // key, so the dialog stays open.
        BasePage page = manager.getCurrentPage();
        if (page == null) {
            super.onBackPressed();
        } else if (page.canBack()) {
            page.goBack();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including cancel, after the window closes.
        manager.clear();
    }

    public Activity getActivity() {
        return activity;
    }

    public PageManager getManager() {
        return manager;
    }
}
