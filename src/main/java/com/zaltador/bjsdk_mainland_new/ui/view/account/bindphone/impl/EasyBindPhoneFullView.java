/*
 * Runs the one-tap phone binding page: it shows the number and carrier protocol taken from the
 * SDK's easy-login data and binds that number through the account presenter. Two links let the
 * user switch to binding an existing account or to the manual SMS flow in BindPhoneNewView. The
 * presenter is created in setView with this page as its view, and it answers through showError,
 * which shows the message as a toast, or showSuccess, which shows the restart notice and hands a
 * new account center page to the page manager.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindaccount.BindAccountFullView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;

public class EasyBindPhoneFullView extends BaseActivityPage implements IBaseView {
    private TextView txtPhoneNum, txtPhoneProtocol, txtBindAccount, txtBindOtherPhone;
    private Button btnBind;
    private IAccountPresenter iAccountPresenter;
    /**
     * Keeps the page most recently opened from either link, so it holds a BindAccountFullView or a
     * BindPhoneNewView.
     */
    private BaseActivityPage baseActivityPage;
    private RelativeLayout mBackLayout = null;

    public EasyBindPhoneFullView(Context context, PageManager p, BJMGFActivity baseActivity) {
        super(R.layout.bjmgf_sdk_easybindphone, context, p, baseActivity);
    }


    @Override
    public void onCreateView(View view) {
        txtPhoneNum = (TextView) view.findViewById(R.id.bjmgf_sdk_bind_phone_checkCode_phonenum);
        txtPhoneProtocol = (TextView) view.findViewById(R.id.bjmgf_sdk_account_easyLogin_protocolname);
        txtBindAccount = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_id_login);
        txtBindOtherPhone = (TextView) view.findViewById(R.id.bjmgf_sdk_easy_login_useother_bind);
        btnBind = (Button) view.findViewById(R.id.bjmgf_sdk_account_manager_checkphone_completeId);
        // The displayed number comes from the easy-login data held by BaseSdkTools.
        txtPhoneNum.setText(BaseSdkTools.getInstance().getEasyLoginData().getNumber());
        String protocolName = BaseSdkTools.getInstance().getEasyLoginData().getProtocolName();
        mBackLayout = (RelativeLayout) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_backLlId"));
        String str;
        // A non-empty protocol name contributes only its first four characters (for example
        // "ABCDEFG" gives "ABCD"); otherwise the default string resource is put into the tip text.
        if (!TextUtils.isEmpty(protocolName)) {
            str = protocolName.substring(0, 4);
        } else {
            str = context.getString(R.string.bjmgf_sdk_easy_login_default_tianyi);
        }
        txtPhoneProtocol.setText(String.format(context.getString(R.string.bjmgf_sdk_easy_login_tips), str));
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_easybindphone_page", "bjmgf_sdk_account_manager_checkphone_completeId", "");
                // The bind itself runs in the presenter, which reports back through showSuccess or
                // showError.
                iAccountPresenter.easyBindPhone();
            }
        });
        txtBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_easybindphone_page", "bjmgf_sdk_splash_haved_btn", "");
                baseActivityPage = new BindAccountFullView(context, manager, activity);
                manager.addPage(baseActivityPage);
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no previous page the back button does nothing here.
                if (manager.getPreviousPage() != null) {
                    manager.previousPage();
                }
            }
        });
        txtBindOtherPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_easybindphone_page", "bjmgf_sdk_account_login_byPhoneId", "");
                // Opens the manual flow, where the user types another number and confirms it with
                // an SMS code.
                baseActivityPage = new BindPhoneNewView(context, manager, activity);
                manager.addPage(baseActivityPage);
            }
        });
        super.onCreateView(view);
    }

    @Override
    public void showError(String msg, int errorCode, String errMsg) {
        dismissProgressDialog();
        // Every error is shown the same way, as a toast with the message; the error code is not
        // checked.
        ToastUtil.showMessage(context, msg, true);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, R.string.bjmgf_sdk_trychange_restart);
        AccountCenterView view = new AccountCenterView(context, manager, activity);
        // Passes a new account center page to clearTopPage once the restart notice is shown.
        manager.clearTopPage(view);
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_easybindphone_page", "", "");
        // Created here with this page as its view; the bind button's click handler calls into it.
        iAccountPresenter = new AccountPresenterImpl(context, this);
    }
}
