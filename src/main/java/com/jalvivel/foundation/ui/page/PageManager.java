/*
 * Keeps a stack of pages for one container. The current page is shown in the container and is
 * never on the stack, which holds the pages beneath it in order. addPage pauses the current page
 * and pushes it. previousPage detaches the current page and shows the popped one. replacePage and
 * clearTopPage detach pages before showing a new one, and clear detaches everything and empties
 * the container.
 */
package com.jalvivel.foundation.ui.page;

import android.view.View;
import android.view.ViewGroup;

import com.obbedex.ft_logger.LogProxy;

import java.util.Stack;

/**
 * 页面栈：当前页面显示在容器里，栈中保存它下面的页面（栈为空表示当前是第一个页面）
 */
public class PageManager {
    private static final String TAG = "PageManager";

    private final ViewGroup container;
    private final Stack<BasePage> stack = new Stack<BasePage>();
    private BasePage currentPage;

    public PageManager(ViewGroup container) {
        this.container = container;
    }

    /**
     * 打开新页面，当前页面压栈，返回时回到它
     */
    public void addPage(BasePage page) {
        if (currentPage != null) {
            // The covered page is only paused, not detached, so it keeps its view and event
            // registration and gets onResume again when it is popped back.
            currentPage.onPause();
            stack.push(currentPage);
        }
        showPage(page);
    }

    /**
     * 回到上一个页面，当前页面销毁；没有上一个页面时不动
     */
    public void previousPage() {
        if (stack.isEmpty()) {
            LogProxy.d(TAG, "no previous page");
            return;
        }
        detach(currentPage);
        showPage(stack.pop());
    }

    /**
     * 用新页面替换当前页面，栈不变
     */
    public void replacePage(BasePage page) {
        // detach ignores null, so this also works when no page has been shown yet.
        detach(currentPage);
        showPage(page);
    }

    /**
     * 清空所有页面，新页面成为第一个页面
     */
    public void clearTopPage(BasePage page) {
        detach(currentPage);
        while (!stack.isEmpty()) {
            detach(stack.pop());
        }
        showPage(page);
    }

    /**
     * 当前页面下面的页面
     */
    public Stack<BasePage> getStack() {
        return stack;
    }

    public BasePage getPreviousPage() {
        return stack.isEmpty() ? null : stack.peek();
    }

    public BasePage getCurrentPage() {
        return currentPage;
    }

    /**
     * 容器关闭时销毁所有页面
     */
    public void clear() {
        detach(currentPage);
        currentPage = null;
        while (!stack.isEmpty()) {
            detach(stack.pop());
        }
        container.removeAllViews();
    }

    private void showPage(BasePage page) {
        // currentPage is set before createView so a page's onCreateView can already navigate. For
        // example, if A's setView calls replacePage(B), B is shown and currentPage becomes B, so
        // A's view is not added afterwards.
        currentPage = page;
        View view = page.createView(container);
        if (currentPage != page) {
            // 页面在创建时已经跳到别的页面
            return;
        }
        container.removeAllViews();
        // The view is removed from any previous parent first, because addView throws for a view
        // that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        page.onResume();
    }

    private void detach(BasePage page) {
        if (page != null) {
            page.detach();
        }
    }
}
