/*
 * Dialog form of the real-name page. The same name and ID number check feeds
 * AccountCenterPresenterImpl.bindIDCard directly, with no fast-click guard, no click events, no
 * age confirm and no progress dialog shown before the request. In forced auth with no previous
 * page, the back bar is hidden, a switch-account link is shown, and goBack does nothing while
 * isForceAuth stays set. On success it posts the auth-type event and quits. On error it opens the
 * verify-code dialog for 14001 or passes other codes to BaseSdkTools.dealErrorCode.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_logger.LogProxy;

/**
 * 实名认证         纯dialog形式
 */
public class BindIDCardDialog extends BaseDialogPage implements IBaseView{
    private final String TAG = BindIDCardDialog.class.getSimpleName();

    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mBindIDCardName = null;
    private ClearEditTextFullScreen mBindIDCardNumber = null;
    private Button mNextStep;

    private ImageView mBack;
    private TextView mDesc;
    private TextView mSwitchAcc;

    private IAccountCenterPresenter iAccountCenterPresenter;

    public BindIDCardDialog(Context context, PageManager manager, BJMGFDialog fragment) {
        // The layout id is looked up by name through ReflectResourceId, like the view ids below.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_bindidcard_dialog"),
                context, manager, fragment);
    }

    @Override
    public void setView() {
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindphone_navigationLlId"));

        mBindIDCardName = (ClearEditTextFullScreen) view.findViewById(ReflectResourceId.getViewId
                (context, "bjmgf_sdk_float_account_manager_bindidcard_name"));
        mBindIDCardNumber = (ClearEditTextFullScreen) view.findViewById(ReflectResourceId.getViewId
                (context, "bjmgf_sdk_float_account_manager_bindidcard_number"));

        mNextStep = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindidcard_completeId"));
        mBack = (ImageView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_backImageViewId"));
        mSwitchAcc = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_switchacc_for_force_bind"));
        mDesc = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_code_not_receiver_tv"));
        isShowBack();
        hideBack();

        mDesc.setText(String.format(Utility.getString("bjmgf_sdk_dock_bind_idcard_hint", context),
                BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)));
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = mBindIDCardName.getEditText();
                final String idcard = mBindIDCardNumber.getEditText();
                if (!StringUtility.checkIDInfoOld(context, name, idcard)) {
                    return;
                }
                // Called straight after validation; the outcome arrives through showError or
                // showSuccess.
                iAccountCenterPresenter.bindIDCard(name, idcard);
            }
        });

        //切换账号
        mSwitchAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // quit is called before the toast and before switchAccount.
                quit();
                ToastUtil.showMessage(context,
                        context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_switch_account_success")), true);
                BJMGFSdk.getDefault().switchAccount(context);
            }
        });
        super.onCreateView(view);
    }

    @Override
    public void goBack() {
        // The back action is ignored while isForceAuth is true. isShowBack clears the flag
        // whenever a previous page exists or forced auth is off, so this block applies only when
        // the dialog is first in a forced flow.
        if (!BJMGFSDKTools.getInstance().isForceAuth) {
            quit();
        }
    }

    /**
     * 是否显示返回上一级按钮，设置其状态
     */
    private void isShowBack() {
        if (BJMGFSDKTools.getInstance().isForceAuth &&
                manager.getPreviousPage() == null) {
            mBackLayout.setVisibility(View.GONE);
            // The switch-account link is made visible only in this branch; in the other branch it
            // keeps the visibility the layout gives it.
            mSwitchAcc.setVisibility(View.VISIBLE);
        } else {
            BJMGFSDKTools.getInstance().isForceAuth = false;
            mBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (manager.getPreviousPage() != null) {
                        manager.previousPage();
                    } else {
                        quit();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg, int errorCode, String hint) {
        LogProxy.i(TAG, "BIND ID CARD ERROR");
        dismissProgressDialog();
        // Code 14001 opens a verify-code dialog whose success calls showSuccess and whose error
        // re-enters showError.
        if (errorCode == 14001) {
            new VerifyCodeCheckDialog(context, 67, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String s) {
                    showSuccess();
                }

                @Override
                public void onError(String msg, int errorCode, String hint) {
                    showError(msg, errorCode, hint);
                }
            }).show();
        }else {
            // Other codes go to BaseSdkTools with no follow-up action passed in.
            BaseSdkTools.getInstance().dealErrorCode(context, msg, errorCode);
        }

    }

    @Override
    public void showSuccess() {
        // Unlike the page version, no authMessage is shown before finishing.
        LogProxy.i(TAG, "BIND ID CARD SUC");
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // A null passport skips the event but still quits. A non-null one posts type 28 with its
        // auth type when that is non-empty, and quit in finally runs even if the post throws.
        if (passPort != null) {
            try {
                if (!TextUtils.isEmpty(passPort.getAuthType())) {
                    BJMGFSdkEvent event = new BJMGFSdkEvent(28,
                            passPort.getAuthType());
                    EventBus.getDefault().post(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                quit();
            }
        } else {
            quit();
        }
    }

}
