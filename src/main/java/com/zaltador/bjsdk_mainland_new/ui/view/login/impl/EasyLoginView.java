/*
 * Runs the one-click phone login page. It shows the carrier number from BaseSdkTools' easy-login
 * data, and login is blocked until the agreement checkbox is ticked. On commit it first looks for
 * a stored local account whose masked number matches and logs in with that account's token;
 * otherwise it calls the presenter's easyLogin. The presenter reports back through the IBaseView
 * callbacks showSuccess, showError and tokenExpired, and an event-bus flag of 6 either retries
 * easyLogin or ends with a failure toast. Other links push the code-login or password-login pages
 * onto the shared PageManager. The agreement text gets clickable spans at fixed character offsets.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.NewPhoneRegisterView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.List;

public class EasyLoginView extends BaseDialogPage implements IBaseView {

    /**
     * Used as the analytics page id for this page's events and as the log tag in
     * onEventMainThread.
     */
    private static final String currentPageId = "one_click_login";
    private final String TAG = EasyLoginView.class.getSimpleName();

    private IAccountPresenter iAccountPresenter;
    private TextView easyLoginNumber;
    private Button easyLoginCommit;
    private TextView txtOtherPhoneLogin;
    private TextView mTxtIDLogin;
    private TextView mProtocolTextView;
    private CheckBox checkBox;
    /**
     * Holds the layout's agreement text plus the click and color spans that are applied in
     * onCreateView.
     */
    private SpannableStringBuilder builder;
    private View mSplitView;
    private TextView mProtocolName;

    public EasyLoginView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_easylogin_page"), context, manager, dialog);
    }

    @Override
    public void setView() {
        // The commit handler relies on this presenter, so setView must have run before the first
        // login tap; this view is passed in as the presenter's callback target.
        iAccountPresenter = new AccountPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View view) {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId, "",
                "");
        easyLoginNumber = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_easyLogin_phoneNumber"));
        easyLoginCommit = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_easyLogin_commitButton"));
        mProtocolTextView = (TextView) getView("bjmgf_sdk_account_register_protocolTextViewId");
        checkBox = (CheckBox) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_register_acc_checkBox"));
        txtOtherPhoneLogin = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_login_useother_login);
        mTxtIDLogin = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_id_login);
        mSplitView = view.findViewById(R.id.bjmgf_sdk_first_account_linea);
        mProtocolName = (TextView) view.findViewById(R.id.bjmgf_sdk_account_easyLogin_protocolname);
        easyLoginCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box ends here with only a toast: no analytics event, no progress
                // dialog, no login.
                if(!checkBox.isChecked()) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_easy_register_pro_agree_warn"), true);
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId,
                        "one_click_login_click", "");
                // The progress dialog opened here is closed by showSuccess, by showError or by a
                // failed flag-6 event.
                showProgressDialog();
                //点击登录自动匹配本地记录优先登录本地
                List<PassPort> accounts = AccountSharePUtils.getLocalAccountList(context);
                // A null or empty local list skips matching and goes straight to easyLogin.
                if (null != accounts && accounts.size() > 0){
                    // The number needs at least 11 characters. Its 8th character is replaced by
                    // "*", so the carrier's "138****5678" becomes "138*****678". This must match the masked form
                    // stored as a local account's bmv.
                    String phone =  BaseSdkTools.getInstance().getEasyLoginData().getNumber();
                    phone = phone.substring(0,7) + "*" + phone.substring(8,11);
                    for (PassPort pa : accounts){
                        if (null != pa){
                            String toBMV = pa.getBmv();
                            // The first stored account whose bmv equals the masked number wins,
                            // and its token is used; the return keeps easyLogin from also running.
                            if (phone.equals(toBMV)){
                                iAccountPresenter.autoLogin(context,1, pa.getToken());
                                return;
                            }
                        }
                    }
                }
                // Reached only when no local account matched.
                iAccountPresenter.easyLogin();
            }
        });

        txtOtherPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId,
                        "bjmgf_sdk_account_login_byPhoneId", "");
                //其他手机号，验证码登录
                NewPhoneRegisterView phoneRegisterView = new NewPhoneRegisterView(context,manager,dialog);
                // The new page is built with the same manager and dialog, so it is shown inside
                // the current dialog.
                manager.addPage(phoneRegisterView);
            }
        });

        //其他手机号，密码登录
        mTxtIDLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,
                        "bjmgf_sdk_new_phone_register_page", "bjmgf_sdk_splash_haved_btn", "");

                AccountLoginView mAccoutLoginView = new AccountLoginView(context, manager, dialog);
                manager.addPage(mAccoutLoginView);
            }
        });
        //免密协议
        builder = new SpannableStringBuilder(mProtocolTextView.getText().toString());
        final ForegroundColorSpan color;
        final ForegroundColorSpan time;
        color = new ForegroundColorSpan(ContextCompat.getColor(context,
                ReflectResourceId.getColorId(context, "bjmgf_sdk_purple_login")));

        time = new ForegroundColorSpan(ContextCompat.getColor(context,
                ReflectResourceId.getColorId(context, "bjmgf_sdk_easy_protocol_rule_color")));
        // The first link opens the default ProtocolDialog and is drawn underlined in the purple
        // login color.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                ProtocolDialog protocolDialog = new ProtocolDialog(context);
                protocolDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, ReflectResourceId.getColorId
                        (context, "bjmgf_sdk_purple_login")));
                ds.setUnderlineText(true);//设置下划线
                ds.clearShadowLayer();
            }
        };

        // The second link opens ProtocolDialog on a fixed agreement address and is drawn
        // underlined in the rule color.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //免密协议
                ProtocolDialog protocolDialog = new ProtocolDialog(context,
                        "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=");
                protocolDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, ReflectResourceId.getColorId(context, "bjmgf_sdk_easy_protocol_rule_color")));
                ds.setUnderlineText(true);//设置下划线
                ds.clearShadowLayer();
            }
        };

        // The link ranges are characters 3–14 and 17–27, and the color ranges are 3–14 and 17–28.
        // setSpan throws if the text is shorter than an end offset, and the catch keeps the page
        // usable with whatever spans were already set.
        try {
            builder.setSpan(clickableSpan1, 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan2, 17, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(CharacterStyle.wrap(color), 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(CharacterStyle.wrap(time), 17, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The transparent highlight removes the tint shown when a link is pressed.
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps.
        mProtocolTextView.setHighlightColor(Color.argb(0X00, 0X00, 0X00, 0X00));
        mProtocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTextView.setText(builder);

        // The box is pre-ticked only when the domain setting returns "0"; otherwise the user must
        // tick it.
        if (!checkBox.isChecked() && BaseDomainUtility.getInstance().getRegisterAgreePro(context).equals("0")) {
            checkBox.setChecked(true);
        }

        // Without easy-login data the number field keeps its layout text.
        if (BaseSdkTools.getInstance().getEasyLoginData() != null) {
            easyLoginNumber.setText(BaseSdkTools.getInstance().getEasyLoginData().getNumber());
        }
        // When phone login UI is off, both the password-login link and its separator line are
        // hidden.
        if (!BJMGFSDKTools.getInstance().isShowPhoneLoginUI) {
            //设置隐藏id登录
            mTxtIDLogin.setVisibility(View.GONE);
            mSplitView.setVisibility(View.GONE);
        }
        //是否显示返回
        isDisplayBackIcon();
        closeDialogView = (LinearLayout) getView("bjmgf_sdk_close_button");

        //是否显示关闭按钮
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
        // A non-empty protocol name is cut to its first four characters, so a seven-character name
        // shows only its first four. A null or empty name falls back to the default string
        // resource.
        String protocolName = BaseSdkTools.getInstance().getEasyLoginData() != null
                ? BaseSdkTools.getInstance().getEasyLoginData().getProtocolName() : null;
        String shortProtocolName = "";
        if(!TextUtils.isEmpty(protocolName)){
            shortProtocolName = protocolName.substring(0,4);
        } else {
            shortProtocolName = context.getString(R.string.bjmgf_sdk_easy_login_default_tianyi);
        }
        mProtocolName.setText(String.format(context.getString(R.string.bjmgf_sdk_easy_login_tips),shortProtocolName));
        // The base class's onCreateView is called only after every view here has been bound and
        // configured.
        super.onCreateView(view);
    }


    /**
     * The back button is always wired to previousPage, but it is hidden when the page stack is
     * empty, that is, when nothing is underneath this page.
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
        // Each time the page resumes, the dialog is made cancelable again.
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
    public void tokenExpired(String message) {
        // Posts the same event, flag 67, that showError posts for code 1013.
        eventBus.post(new BJMGFSdkEvent(67));
    }

    @Override
    public void showError(String message, int errorCode, String data) {
        // The progress dialog is closed first, and each failure is logged with the server message
        // before it is handled.
        dismissProgressDialog();
        try {
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId,
                    ViewConstants.sdk_event_failure, message);
            // For 1013 the progress dialog is shown again and event 67 is posted, the same as
            // tokenExpired.
            if (errorCode == 1013) {
                showProgressDialog();
                eventBus.post(new BJMGFSdkEvent(67));
            } else if (errorCode == 25054 || errorCode == 25056) {
                //1.25056 VIP用户尚未开通
                //2.25054 非VIP用户但已开通
                //弹窗提示 跳转
                showErrorDialog(message, errorCode);
            } else {
                BJMGFSDKTools.dealErrorCode(context, message, errorCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For 25054 only the left label is set and the confirm label is empty; for other codes, in
     * practice 25056, both labels are set. The negative choice acts only for 25056 and opens code
     * login, while the positive choice always opens password login.
     */
    private void showErrorDialog(String message, final int errorCode) {
        String someLeftButtonStr;
        String sureStr;
        if (errorCode == 25054) {
            //非VIP用户但已开通=》跳转密码登录页面
            someLeftButtonStr = Utility.getString("ft_foundation_sdk_dock_dialog_btn_ok_str", context);
            sureStr = "";
        } else {
            someLeftButtonStr = Utility.getString("bjmgf_sdk_login_by_phone", context);
            sureStr = Utility.getString("bjmgf_sdk_new_phone_id_login_in", context);
        }
        TipsDialogUtil.getInstance().showBaseDialog(context,
                Utility.getString("ft_foundation_wran_title", context),
                message,
                someLeftButtonStr,
                sureStr
        );
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                if (errorCode == 25056) {//跳转到phonelogin
                    NewPhoneRegisterView phoneRegisterView = new NewPhoneRegisterView(context, manager, dialog);
                    manager.addPage(phoneRegisterView);
                }
            }

            @Override
            public void postiveChoice() {
                AccountLoginView mAccoutLoginView = new AccountLoginView(context, manager, dialog);
                manager.addPage(mAccoutLoginView);
            }
        });
    }

    @Override
    public void showSuccess() {
        // Success closes the progress dialog, records the success event and then opens the welcome
        // page.
        dismissProgressDialog();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, currentPageId,
                ViewConstants.sdk_event_success, "");
        openWelcomePage();
    }

    /**
     * Event-bus handler for flag 6. String.valueOf turns a null message into "null", which is not
     * empty, so a null message counts as a failure and not as a retry.
     */
    public void onEventMainThread(BaseReceiveEvent event) {
        LogProxy.d(currentPageId, "onEventMainThread:" + event.getFlag());
        if (event.getFlag() == 6) {
            if (TextUtils.isEmpty(String.valueOf(event.getRespMsg()))) {
                // An empty message means the precondition was met, so the easy login is retried
                // with the progress dialog still showing.
                iAccountPresenter.easyLogin();
            } else {
                dismissProgressDialog();
                ToastUtil.showMessage(context, context.getString(R.string.bjmgf_sdk_account_login_fail_new_choice), true);
            }
        }
    }
}
