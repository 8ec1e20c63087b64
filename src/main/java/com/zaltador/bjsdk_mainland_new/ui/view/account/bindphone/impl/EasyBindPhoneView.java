/*
 * Shows a dialog page that offers one-tap phone binding with the number held in the SDK's
 * easy-login data, plus a link to bind another number and a link to log in with an existing
 * account. The commit button needs the agreement box ticked, then shows a progress dialog and
 * calls the presenter's easyBindPhone. The results arrive through the IBaseView callbacks
 * showError and showSuccess, and through onEventMainThread, which can go on to call the
 * presenter's easyLogin. Every click and every outcome is logged through AcquisitionTools under
 * currentPageId. The isForceTry flag changes how the close button and back key behave.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.TryChangePage;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.HashMap;
import java.util.Map;

public class EasyBindPhoneView extends BaseDialogPage implements IBaseView {
    private TextView easyLoginNumber;//显示的手机号
    private Button easyLoginCommit;//一键登录按钮
    private IAccountPresenter iAccountPresenter;
    /**
     * Page name passed as the first argument of every analytics event that this page records.
     */
    private static final String currentPageId = " bjmgf_sdk_easy_bind_phone_page";

    private TextView txtOtherPhoneLogin, mTxtIDLogin;//其他手机号登录按钮
    private CheckBox checkBox;//协议选择框
    //用户协议
    private TextView mProtocolTextView;
    private SpannableStringBuilder builder;
    private TextView mProtocolName;
    private View mSplitView;
    /**
     * When true, closing asks for confirmation instead of dismissing, and canBack returns true
     * without dismissing.
     */
    private boolean isForceTry = false;
    /**
     * Not read here, only passed on unchanged to TryChangePage.
     */
    private int type;

    /**
     * This constructor leaves isForceTry false and type 0, so closing and back both dismiss the
     * dialog directly.
     */
    public EasyBindPhoneView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(R.layout.bjmgf_sdk_account_easybindphone_page, context, manager, dialog);

    }

    public EasyBindPhoneView(Context context, PageManager manager, BJMGFDialog dialog, boolean isForceTry, int type) {
        super(R.layout.bjmgf_sdk_account_easybindphone_page, context, manager, dialog);
        this.isForceTry = isForceTry;
        this.type = type;
    }

    @Override
    public void setView() {
        // The presenter receives this page as its view; the commit handler and onEventMainThread
        // both call through this field.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "bjmgf_sdk_closeId", "");
                // In forced mode a tips dialog is shown instead of closing; its left choice
                // switches account and its right choice dismisses, and each choice is logged as
                // "LEFT" or "RIGHT".
                if (isForceTry) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_easy_bind_force_dialog", "", "");
                    TipsDialogUtil.getInstance().showBaseDialog(context,
                            Utility.getString("bjmgf_sdk_warn_title", context),
                            context.getString(R.string.bjmgf_sdk_warn_content_try),
                            context.getString(R.string.bjmgf_sdk_warn_ok_bind_accoount_continue),
                            context.getString(R.string.bjmgf_sdk_floatWindow_accountManager_changeAccountdStr));
                    TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                        @Override
                        public void negativeChoice() {
                            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_easy_bind_force_dialog", "LEFT", "");
                            BJMGFSdk.getDefault().switchAccount(context);
                        }

                        @Override
                        public void postiveChoice() {
                            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_easy_bind_force_dialog", "RIGHT", "");
                            dialog.dismiss();
                        }
                    });

                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean canBack() {
        if (isForceTry) {
            return true;
        }
        dialog.dismiss();
        return false;
    }

    @Override
    public void onCreateView(View view) {
        //收集游戏一键注册触发页面
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "", "");

        easyLoginNumber = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_easyLogin_phoneNumber"));
        easyLoginCommit = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_easyLogin_commitButton"));
        mProtocolTextView = (TextView) getView("bjmgf_sdk_account_register_protocolTextViewId");
        checkBox = (CheckBox) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_register_acc_checkBox"));
        txtOtherPhoneLogin = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_login_useother_login);
        mTxtIDLogin = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_id_login);
        mSplitView = (View) view.findViewById(R.id.bjmgf_sdk_first_account_linea);
        mProtocolName = (TextView) view.findViewById(R.id.bjmgf_sdk_account_easyLogin_protocolname);

        // Reassigns the inherited close view from this layout, which is the view that setView
        // attaches its close listener to.
        closeDialogView = (LinearLayout) view.findViewById(R.id.bjmgf_sdk_close_button);

        //提交按钮
        easyLoginCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate: with the agreement unticked, only a toast is shown, and nothing is logged
                // or requested.
                if (!checkBox.isChecked()) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_easy_register_pro_agree_warn"),
                            true);
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "one_click_login_click", "");

                // The progress dialog stays up until showError, showSuccess or a failed flag-6
                // event dismisses it.
                showProgressDialog();
                iAccountPresenter.easyBindPhone();
            }
        });
        //使用其他手机号
        txtOtherPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "bjmgf_sdk_account_login_byPhoneId", "");

                // Opens the manual bind page on top of this one, marked with isBind "1" so that
                // page binds instead of logging in.
                NormalBindPhoneView normalBindPhoneView = new NormalBindPhoneView(context, manager, dialog);
                Map<String, Object> map = new HashMap<>();
                map.put("isBind", "1");
                normalBindPhoneView.putParams(map);
                manager.addPage(normalBindPhoneView);
            }
        });

//已有账号
        mTxtIDLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "bjmgf_sdk_splash_haved_btn", "");
                // The account-login page receives the same isForceTry and type, so forced mode
                // carries over.
                TryChangePage easyLoginView = new TryChangePage(context, manager, dialog, isForceTry, type);
                manager.addPage(easyLoginView);
            }
        });
        //协议
        builder = new SpannableStringBuilder(mProtocolTextView.getText().toString());
        ForegroundColorSpan purpleSpan = new ForegroundColorSpan(ContextCompat.getColor(context, ReflectResourceId.getColorId(context, "bjmgf_sdk_purple_login")));
        ForegroundColorSpan ruleSpan = new ForegroundColorSpan(ContextCompat.getColor(context, ReflectResourceId.getColorId(context, "bjmgf_sdk_easy_protocol_rule_color")));
        // First link, over characters 3 to 14 (end offset 15 is exclusive), opens the default
        // ProtocolDialog and is drawn underlined in the purple login color with no shadow.
        ClickableSpan protocolDetail = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                new ProtocolDialog(context).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, ReflectResourceId.getColorId(context, "bjmgf_sdk_purple_login")));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        // Second link opens a ProtocolDialog for a fixed web page, using its own rule color.
        ClickableSpan ruleDetail = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new ProtocolDialog(context, "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=").show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, ReflectResourceId.getColorId(context, "bjmgf_sdk_easy_protocol_rule_color")));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };

        try {
            builder.setSpan(protocolDetail, 3, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(ruleDetail, 17, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //变色
            builder.setSpan(CharacterStyle.wrap(purpleSpan), 3, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(CharacterStyle.wrap(ruleSpan), 17, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A transparent highlight stops a tapped link from painting a background, and
        // LinkMovementMethod is needed for the ClickableSpans to receive taps at all.
        mProtocolTextView.setHighlightColor(Color.argb(0, 0, 0, 0));
        mProtocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTextView.setText(builder);
        // The box is only ever ticked here, never unticked, and only when the domain setting for
        // agreement returns "0".
        if (!checkBox.isChecked()) {
            if (BaseDomainUtility.getInstance().getRegisterAgreePro(context).equals("0")) {
                checkBox.setChecked(true);
            }

        }

        // Without easy-login data, the number view keeps its layout text.
        if (BaseSdkTools.getInstance().getEasyLoginData() != null) {
            easyLoginNumber.setText(BaseSdkTools.getInstance().getEasyLoginData().getNumber());
        }
        // Hides the ID-login link and its divider together, so no stray divider remains.
        if (!BJMGFSDKTools.getInstance().isShowPhoneLoginUI) {
            mTxtIDLogin.setVisibility(View.GONE);
            mSplitView.setVisibility(View.GONE);
        }
        isDisplayBackIcon();
        String protocolName = BaseSdkTools.getInstance().getEasyLoginData() != null
                ? BaseSdkTools.getInstance().getEasyLoginData().getProtocolName() : null;
        // A non-empty name is cut to its first four characters, for example "ABCDEFG" becomes
        // "ABCD"; a null or empty name falls back to the default string resource.
        if (!TextUtils.isEmpty(protocolName)) {
            protocolName = protocolName.substring(0, 4);
        } else {
            protocolName = context.getString(R.string.bjmgf_sdk_easy_login_default_tianyi);
        }
        // The chosen name fills the format placeholder of the tips string.
        mProtocolName.setText(String.format(context.getString(R.string.bjmgf_sdk_easy_login_tips), protocolName));
        // The base class runs only after all views, listeners and texts are set.
        super.onCreateView(view);
    }

    /**
     * Wires back to manager.previousPage and hides it when the page stack is empty, meaning there
     * is no earlier page to return to.
     */
    private void isDisplayBackIcon() {
        backView = (LinearLayout) getView("bjmgf_sdk_back");
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                manager.previousPage();
            }
        });
        if (manager.getStack().size() == 0) {
            hideBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the dialog cancelable again.
        dialog.setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String msg, int code, String errorCode) {
        // Dismisses the progress, then shows the message as a toast and records it as the failure
        // reason.
        dismissProgressDialog();
        //收集游戏注册失败事件
        ToastUtil.showMessage(context, msg, true);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, ViewConstants.sdk_event_failure, msg);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        //收集游戏注册成功事件
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, ViewConstants.sdk_event_success, "");
        openWelcomePage();
    }

    /**
     * Only events with flag 6 are handled. String.valueOf turns a null respMsg into "null", so
     * only an empty message continues to easyLogin, keeping the progress dialog up; any other
     * message dismisses the progress and shows the fixed failure text.
     */
    public void onEventMainThread(final BaseReceiveEvent baseReceiveEvent) {
        LogProxy.d("one_click_login", "onEventMainThread:" + baseReceiveEvent.getFlag());
        if (baseReceiveEvent.getFlag() == 6) {
            if (TextUtils.isEmpty(String.valueOf(baseReceiveEvent.getRespMsg()))) {
                iAccountPresenter.easyLogin();
            } else {
                dismissProgressDialog();
                ToastUtil.showMessage(context,
                        context.getString(R.string.bjmgf_sdk_account_login_fail_new_choice),
                        true);
            }
        }
    }


}
