/*
 * Real-name page that takes a name and an ID number, checks them, and asks
 * AccountCenterPresenterImpl to bind them. This page is passed in as the presenter's IBaseView, so
 * results come back through showError and showSuccess. A number that CertificationUtil does not
 * report as adult first needs a confirm in a tips dialog. showError either opens a verify-code
 * dialog that loops back into showSuccess or showError, or hands the code to
 * BJMGFSDKTools.dealErrorCode. showSuccess shows the stored authMessage as a toast or a closable
 * dialog, then dealAuthSuccess posts an event carrying the passport's auth type and closes the
 * page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.DialogWithClose;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.listener.ErrorCodeAction;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.util.CertificationUtil;

/**
 * 实名认证
 *
 */
public class BindIDCard extends BaseActivityPage implements IBaseView {
    private final String TAG = BindIDCard.class.getSimpleName();
    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mBindIDCardName = null;
    private ClearEditTextFullScreen mBindIDCardNumber = null;
    private Button mNextStep;
    private ImageView mBack;
    private TextView mDesc;

    private IAccountCenterPresenter iAccountCenterPresenter;

    public BindIDCard(Context context, PageManager manager, BJMGFActivity activity) {
        // The layout id is resolved by name at run time through ReflectResourceId, as is each view
        // id in onCreateView.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_bindidcard"), context, manager, activity);
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                context, "bjmgf_sdk_dock_account_bindidcard", "", "");
        // The presenter receives this page as its view, and its results call back into showError
        // or showSuccess.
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

        mNextStep = (Button) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_manager_bindidcard_completeId"));
        mBack = (ImageView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_float_account_manager_checkphone_backImageViewId"));

        mDesc = (TextView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_modify_code_not_receiver_tv"));
        isShowBack();
        // The hint resource is a format string, and its placeholder receives the current public
        // number from BJMGFSDKTools.
        mDesc.setText(String.format(Utility.getString("bjmgf_sdk_dock_bind_idcard_hint", context),
                BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)));
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps flagged by isFastDoubleClickShortTime return here, before any
                // validation or event.
                if (Utility.isFastDoubleClickShortTime()) return;
                final String name = mBindIDCardName.getEditText();
                final String idcard = mBindIDCardNumber.getEditText();
                // A validation failure ends the tap before the click event is recorded or any
                // binding starts.
                if (!StringUtility.checkIDInfoOld(context, name, idcard)) {
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                        context, "bjmgf_sdk_dock_account_bindidcard", "bjmgf_sdk_account_manager_bindidcard_completeId", "");
                // When isAdult is false for the entered number, binding waits on a confirm dialog.
                // It runs only on the positive button, and the negative button leaves the form as
                // it is. In every other case binding starts at once.
                if (!CertificationUtil.getInstance().isAdult(idcard)) {
                    TipsDialogUtil.getInstance().showBaseDialog(context,
                            Utility.getString("bjmgf_sdk_warn_title", context),
                            context.getString(R.string.bjmgf_sdk_auth_input_info_young_content),
                            context.getString(R.string.bjmgf_sdk_dock_dialog_btn_cancel_str),
                            context.getString(R.string.bjmgf_sdk_dock_dialog_btn_ok_str));
                    // The choice listener is set on the shared TipsDialogUtil instance after
                    // showBaseDialog. Name and number are final locals, so the positive branch
                    // binds the values read at tap time.
                    TipsDialogUtil.getInstance().setChoiceButton(
                            new TipsDialogUtil.ChoiceButton() {
                                @Override
                                public void postiveChoice() {
                                    // The progress dialog opens before the request and is closed
                                    // in showError or showSuccess.
                                    showProgressDialog();
                                    iAccountCenterPresenter.bindIDCard(name, idcard);
                                }

                                @Override
                                public void negativeChoice() {

                                }
                            });
                } else {
                    showProgressDialog();
                    iAccountCenterPresenter.bindIDCard(name, idcard);
                }
            }
        });
        super.onCreateView(view);
    }

    /**
     * 是否显示返回上一级按钮，
     */
    private void isShowBack() {
        // Same rule as on the account page. The bar is hidden only in forced auth with no previous
        // page; otherwise the shared flag is reset to false and the bar either goes back or quits.
        if (BJMGFSDKTools.getInstance().isForceAuth &&
                manager.getPreviousPage() == null) {
            mBackLayout.setVisibility(View.GONE);
        } else {
            BJMGFSDKTools.getInstance().isForceAuth = false;
            mBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                            context, "bjmgf_sdk_dock_account_bindidcard", "bjmgf_sdk_back", "");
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
    public void goBack() {
        super.goBack();
    }

    @Override
    public void showError(String msg, final int errorCode, String hint) {
        dismissProgressDialog();
        // Code 14001 opens a VerifyCodeCheckDialog with the server message. Its success path runs
        // showSuccess and its error path re-enters showError, so another 14001 opens a fresh
        // dialog.
        if (errorCode == 14001) {
            new VerifyCodeCheckDialog(context, 67, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String suc) {
                    showSuccess();
                }

                @Override
                public void onError(String msg, int errorCode, String hint) {
                    showError(msg, errorCode, hint);
                }
            }).show();
        } else {
            // Other codes go to dealErrorCode with an action that closes the page only for 500023
            // or 500024. For any other code, this action leaves the page open.
            BJMGFSDKTools.dealErrorCode(context, msg, errorCode, hint, new ErrorCodeAction() {
                @Override
                public void doAction() {
                    if (errorCode == 500023
                            || errorCode == 500024) {
                        quit();
                    }
                }
            });
        }
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        LogProxy.i(TAG, "BIND ID CARD SUC");
        // Any exception in this block is printed and dealAuthSuccess is not reached, so no event
        // is posted and the page is not closed here.
        try {
            // With an empty authMessage the page goes straight to dealAuthSuccess without showing
            // anything.
            if (!TextUtils.isEmpty(BJMGFSDKTools.getInstance().authMessage)) {
                // The closable dialog is used only when the anti-alert setting is "1" and the
                // passport's auth type is "2". For example, setting "1" with type "1" takes the
                // toast path, and so does any setting other than "1".
                if (BaseDomainUtility.getInstance().getShowAntiAlert(
                        context).equals("1")) {
                    // 处于防沉迷提醒，
                    if (BaseSdkTools.getInstance().getCurrentPassPort().getAuthType()
                            .equals("2")) {
                        // Both buttons of DialogWithClose lead to dealAuthSuccess, so either
                        // choice ends in the event post and quit.
                        new DialogWithClose(context, new DialogWithClose.DialogAction() {
                            @Override
                            public void doClose() {
                                dealAuthSuccess();
                            }

                            @Override
                            public void doSure() {
                                dealAuthSuccess();
                            }
                        }, BJMGFSDKTools.getInstance().authMessage).show();
                    } else {
                        ToastUtil.showMessage(context, BJMGFSDKTools.getInstance().authMessage, true);
                        dealAuthSuccess();
                    }
                } else {
                    ToastUtil.showMessage(context, BJMGFSDKTools.getInstance().authMessage, true);
                    dealAuthSuccess();
                }
            } else {
                dealAuthSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**实名认证成功，通知相关数据**/
    private void dealAuthSuccess(){
        try {
            PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
            // The event is posted only for a non-null passport whose auth type is non-empty.
            if(passPort != null && !TextUtils.isEmpty(passPort.getAuthType())){
                // Event type 28 carries the auth type string to EventBus subscribers.
                BJMGFSdkEvent event = new BJMGFSdkEvent(28,
                        passPort.getAuthType());
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // quit runs in finally, so the page closes even when the passport is null or the post
            // throws.
            quit();
        }
    }

}
