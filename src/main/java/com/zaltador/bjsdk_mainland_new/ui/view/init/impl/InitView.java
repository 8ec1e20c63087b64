/*
 * Dialog page shown while the SDK starts up. onCreateView binds the four views, and setView wires
 * the update and quit buttons and starts InitSDKPresenterImpl. The presenter reports back in one
 * of three ways. openUpdateView stores the update and shows the update and quit buttons.
 * showSuccess closes the dialog and tells the game. showError either switches to the network-check
 * dialog when offline or shows the message with the quit button.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.init.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvivel.foundation.bean.UpdateBean;
import com.obbedex.component.update.UpdateHelper;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.zaltador.bjsdk_mainland_new.presenter.init.IInitPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.init.impl.InitSDKPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.init.IInitView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.widget.dialog.CheckNetworkDialog;

/**
 * 初始化页：检查网络与更新；完成后通知游戏初始化成功（事件 15）
 */
public class InitView extends BaseDialogPage implements IInitView {

    private static final String TAG = "InitView";
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Button mUpdateButton;
    private Button mQuitButton;
    /**
     * Stored by openUpdateView and handed to UpdateHelper when the update button is tapped.
     */
    private UpdateBean updateBean;
    private IInitPresenter initPresenter;

    public InitView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_view"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        mTextView = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_text"));
        mProgressBar = (ProgressBar) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_progress"));
        mUpdateButton = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_update"));
        mQuitButton = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_quit"));
        // The fields are assigned before the base class's onCreateView runs, so they are in place
        // for setView and for the presenter callbacks.
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
            }
        });
        mQuitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeApp();
            }
        });
        // Uses the dialog's activity when it has one. Otherwise context is cast to Activity, which
        // throws if context is not one.
        Activity activity = dialog.getActivity() != null ? dialog.getActivity() : (Activity) context;
        initPresenter = new InitSDKPresenterImpl(activity, this);
        initPresenter.initSDK(context);
    }

    @Override
    public void openUpdateView(UpdateBean updateBean) {
        this.updateBean = updateBean;
        mProgressBar.setVisibility(View.GONE);
        // The progress bar is hidden and the found version is put into the layout's format string.
        mTextView.setText(String.format(getString("bjmgf_sdk_init_update_found"), updateBean.getVersion()));
        mUpdateButton.setVisibility(View.VISIBLE);
        mQuitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAccountLoginView() {
        LogProxy.i(TAG, "init finish");
        dialog.dismiss();
        EventBus.getDefault().post(new BJMGFSdkEvent(15));
    }

    /**
     * 强制更新：按更新模式用浏览器打开或在应用内下载安装
     */
    @Override
    public void downloadApk() {
        UpdateHelper.getInstance().update(context, manager, dialog, updateBean);
    }

    /**
     * 不更新就退出游戏（事件 5）
     */
    @Override
    public void closeApp() {
        dialog.dismiss();
        EventBus.getDefault().post(new BJMGFSdkEvent(5));
    }

    @Override
    public void showSuccess() {
        // A successful init goes straight to the same path as setAccountLoginView.
        setAccountLoginView();
    }

    /**
     * 没有网络时转到网络检查页，其他错误显示原因
     */
    @Override
    public void showError(String errorMsg, int errorCode, String apiOperateName) {
        mProgressBar.setVisibility(View.GONE);
        if ("offline".equals(apiOperateName)) {
            // The init dialog is dismissed before the network-check dialog is shown, and that
            // dialog is opened with the same activity.
            dialog.dismiss();
            new CheckNetworkDialog(context, dialog.getActivity()).show();
            return;
        }
        // For other errors the dialog stays open with the message and quit as the only action
        // offered here.
        mTextView.setText(errorMsg);
        mQuitButton.setVisibility(View.VISIBLE);
    }
}
