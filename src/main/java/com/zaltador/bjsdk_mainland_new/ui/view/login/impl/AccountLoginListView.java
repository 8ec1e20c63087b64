/*
 * Lists the accounts saved on this device and logs in with the token of the one tapped.
 * AccountPresenterImpl is built with this page as its view, so it reports back through
 * showSuccess, showError or tokenExpired. Each of these first closes the progress dialog opened at
 * the tap. Success opens the welcome page and errors go to the shared error handler. An expired
 * token sets a shared-preference flag and pushes the account login page. A separate button pushes
 * the login home page instead.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

import java.util.List;

/**
 * 本机登录过的账号列表：点一个账号用它的令牌登录；也可换其他账号登录
 */
public class AccountLoginListView extends BaseDialogPage implements IBaseView {

    /**
     * Created in setView, not in the constructor, so it exists only once the page's views are
     * built.
     */
    private IAccountPresenter iAccountPresenter;

    public AccountLoginListView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_login_list"), context, manager, dialog);
    }

    @Override
    public void setView() {
        iAccountPresenter = new AccountPresenterImpl(context, this);
        // Rows are added to this layout in code, one TextView per saved account, in the order the
        // list returns them.
        LinearLayout listLayout = (LinearLayout) getView("bjmgf_sdk_account_list");
        List<PassPort> accounts = AccountSharePUtils.getLocalAccountList(context);
        // A null list adds no rows, and the page shows only the "other account" button.
        if (accounts != null) {
            for (int i = 0; i < accounts.size(); i++) {
                // Final copies so the click listener below captures this row's index and passport
                // rather than the loop variable.
                final int position = i;
                final PassPort passPort = accounts.get(i);
                TextView item = new TextView(context);
                // The shown name goes through translateGuest, so the label can differ from the raw
                // passport name.
                item.setText(BJMGFSDKTools.getInstance().translateGuest(passPort.getPp(), context));
                item.setPadding(0, 20, 0, 20);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row's index in a public field of the BJMGFSDKTools
                        // singleton before the request starts.
                        BJMGFSDKTools.getInstance().clickPositionForExpired = position;
                        showProgressDialog();
                        // The reply comes back asynchronously to showSuccess, showError or
                        // tokenExpired on this page, and each of them dismisses the progress
                        // dialog.
                        iAccountPresenter.autoLogin(context, 0, passPort.getToken());
                    }
                });
                listLayout.addView(item);
            }
        }
        getView("bjmgf_sdk_account_list_other").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes a new page onto the same dialog's page stack; this list page stays
                // underneath.
                manager.addPage(new LoginHomeView(context, manager, dialog));
            }
        });
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showError(String errorMsg, int errorCode, String apiOperateName) {
        dismissProgressDialog();
        BJMGFSDKTools.dealErrorCode(context, errorMsg, errorCode, apiOperateName);
    }

    /**
     * 令牌过期：转到账号登录页，页面按 CURR_PASSPORT_IS_EXPIRED 填入该账号
     */
    @Override
    public void tokenExpired(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, message, true);
        // Written before the page is pushed so the new AccountLoginView already sees the flag when
        // it sets itself up.
        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "1");
        manager.addPage(new AccountLoginView(context, manager, dialog));
    }
}
