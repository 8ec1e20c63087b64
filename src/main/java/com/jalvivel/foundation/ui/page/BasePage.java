/*
 * Defines a page that inflates its layout once from a resource id and whose lifecycle PageManager
 * drives. createView inflates the layout, registers the page on the event bus and runs
 * onCreateView, which wires the default back and close handlers and then calls setView. onResume
 * runs each time the page is shown and onPause when another page covers it. detach runs when the
 * page is destroyed. Subclasses also get lookups by resource name, a parameter map and a single
 * reusable progress dialog.
 */
package com.jalvivel.foundation.ui.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvivel.foundation.ui.INetExceptionView;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_logger.LogProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面基类：布局按 id 加载，由 PageManager 创建、显示、销毁
 */
public abstract class BasePage implements INetExceptionView {
    private static final String TAG = "BasePage";

    protected Context context;
    protected PageManager manager;
    /** 页面创建后注册，销毁时注销；onEventMainThread(事件) 收事件 */
    protected EventBus eventBus = EventBus.getDefault();
    /** 页面根布局 */
    protected View pageView;
    /** 返回按钮（bjmgf_sdk_back），布局里没有时为 null；页面没设点击时默认 goBack */
    protected View backView;
    /** 关闭按钮（bjmgf_sdk_close_button），布局里没有时为 null；页面没设点击时默认 quit */
    protected View closeDialogView;

    private final int layoutId;
    private final Map<String, Object> params = new HashMap<String, Object>();
    private ProgressDialog progressDialog;

    public BasePage(int layoutId, Context context, PageManager manager) {
        this.layoutId = layoutId;
        this.context = context;
        this.manager = manager;
    }

    /**
     * The work inside the null check runs only once, so later calls reuse the same view and do not
     * register again, for example when a covered page is shown again. Inflating with attachToRoot
     * false leaves adding the view to the container to the caller.
     */
    View createView(ViewGroup parent) {
        if (pageView == null) {
            pageView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // Registering before onCreateView lets events posted while the subclass sets up its
            // views reach this page.
            eventBus.register(this);
            onCreateView(pageView);
        }
        return pageView;
    }

    /**
     * Pause hooks run first, then onDetach (which by default dismisses the progress dialog), and
     * only then does the page stop receiving events.
     */
    void detach() {
        onPause();
        onDetach();
        eventBus.unregister(this);
    }

    /**
     * 布局加载后调用一次；子类先取自己的控件，再调 super，super 找返回、关闭按钮后调 setView
     */
    public void onCreateView(View view) {
        // A subclass may assign backView or closeDialogView before calling super, and the lookup
        // and default handler are then skipped. A listener already set on the found view is also
        // left in place.
        if (backView == null) {
            backView = this.<View>getView("bjmgf_sdk_back");
            if (backView != null && !backView.hasOnClickListeners()) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
            }
        }
        if (closeDialogView == null) {
            closeDialogView = this.<View>getView("bjmgf_sdk_close_button");
            if (closeDialogView != null && !closeDialogView.hasOnClickListeners()) {
                closeDialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quit();
                    }
                });
            }
        }
        // setView runs last, after both buttons are resolved, so it can rely on backView and
        // closeDialogView.
        setView();
    }

    public abstract void setView();

    /** 关闭页面所在的窗口 */
    public abstract void quit();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
        dismissProgressDialog();
    }

    /**
     * 返回键是否交给 goBack 处理
     */
    public boolean canBack() {
        return true;
    }

    /**
     * 返回上一个页面，第一个页面时不动
     */
    public void goBack() {
        // With an empty stack nothing happens; otherwise this page is detached and the page
        // beneath it is shown.
        manager.previousPage();
    }

    /**
     * 按 id 名找本页面的控件，找不到返回 null（本类不带泛型参数，raw 子类调用时返回类型照样推断）
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(String idName) {
        if (pageView == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        // getIdentifier yields 0 for an unknown name. The cast is unchecked, so asking for the
        // wrong view type fails with ClassCastException where the caller assigns the result.
        return id == 0 ? null : (V) pageView.findViewById(id);
    }

    /**
     * 按名字取字符串资源
     */
    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // A missing string is logged and gives an empty string instead of throwing.
        if (id == 0) {
            LogProxy.e(TAG, "string not found: " + name);
            return "";
        }
        return context.getString(id);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void putParams(Map<String, Object> map) {
        if (map != null) {
            // New entries are merged into the existing parameters: a duplicate key takes the new
            // value, and a null map is ignored.
            params.putAll(map);
        }
    }

    public void hideBack() {
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    public void showBack() {
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressDialog() {
        // The dialog is created lazily and reused. The user cannot cancel it, and its message is
        // read only when it is created.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString("bjmgf_sdk_dataSubmitingStr"));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 登录态失效：提示后由子类决定去向
     */
    public void tokenExpired(String message) {
        // This only dismisses the dialog and shows the message; what happens next is left to the
        // subclass override.
        dismissProgressDialog();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        Toast.makeText(context, getString("bjmgf_sdk_netWorkErrorStr"), Toast.LENGTH_SHORT).show();
    }
}
