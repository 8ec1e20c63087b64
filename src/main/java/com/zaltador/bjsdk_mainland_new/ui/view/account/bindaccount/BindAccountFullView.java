/*
 * Full-screen page with an account name field and a password field. onCreateView looks up the
 * views, sets up the back bar through isShowBack and wires the button. A tap that passes the
 * fast-click check and StringUtility.checkIDInfoOld records a click event with AcquisitionTools.
 * setView records the page-view event and creates an AccountCenterPresenterImpl with this page as
 * its IBaseView, whose showError and showSuccess only close the progress dialog. isShowBack reads
 * and may clear the shared isForceAuth flag on BJMGFSDKTools, so its result depends on the page
 * stack and on what earlier pages set.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindaccount;

import android.content.Context;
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
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;

/**
 * 账号绑定
 *
 */
public class BindAccountFullView extends BaseActivityPage implements IBaseView{
    private final String TAG = BindAccountFullView.class.getSimpleName();

    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mBindAccountName = null;
    private ClearEditTextFullScreen mBindPwd = null;
    private Button mNextStep;

    private ImageView mBack;
    private TextView mDesc;

    /**
     * Built in setView, with this page passed in as the presenter's view.
     */
    private IAccountCenterPresenter iAccountCenterPresenter;

    public BindAccountFullView(Context context, PageManager manager, BJMGFActivity fragment) {
        super(R.layout.bjmgf_sdk_dock_account_bindaccount, context, manager, fragment);
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                context, "bjmgf_sdk_dock_bindaccount_page", "", "");
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(
                R.id.bjmgf_sdk_float_account_manager_bindphone_navigationLlId);
        mBindAccountName = (ClearEditTextFullScreen) view.findViewById(R.id.bjmgf_sdk_float_account_manager_bindaccount_name);
        mBindPwd = (ClearEditTextFullScreen) view.findViewById(R.id.bjmgf_sdk_float_account_manager_bindaccount_password);
        mNextStep = (Button) view.findViewById(R.id.bjmgf_sdk_account_manager_bindidcard_completeId);
        mBack = (ImageView) view.findViewById(R.id.bjmgf_sdk_float_account_manager_checkphone_backImageViewId);
        isShowBack();
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastDoubleClickShortTime returns true is dropped before either
                // field is read.
                if(Utility.isFastDoubleClickShortTime()) return;
                String accountName = mBindAccountName.getEditText();
                String pwd = mBindPwd.getEditText();
                // checkIDInfoOld receives the account name and the password, and a false result
                // ends the tap with no event recorded.
                if(!StringUtility.checkIDInfoOld(context,accountName,pwd)){
                    return;
                }
                // The event is recorded only after validation passes, with the button id as its
                // second label.
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                        context, "bjmgf_sdk_dock_bindaccount_page", "bjmgf_sdk_account_manager_checkphone_completeId", "");
            }
        });
        super.onCreateView(view);
    }
    /**
     * 是否显示返回上一级按钮，
     */
    private void isShowBack() {
        // The back bar is hidden only when forced auth is set and this page is first in the
        // manager's stack. For example, forced auth on with a previous page present takes the else
        // branch.
        if (BJMGFSDKTools.getInstance().isForceAuth &&
                manager.getPreviousPage() == null) {
            mBackLayout.setVisibility(View.GONE);
        } else {
            // Clearing the shared flag here means any later reader of isForceAuth sees false.
            BJMGFSDKTools.getInstance().isForceAuth = false;
            mBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                            context, "bjmgf_sdk_dock_bindaccount_page", "bjmgf_sdk_back", "");
                    // The stack is checked again at tap time, and the code falls back to quit()
                    // when there is no page to return to.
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

    /**
     * Both callbacks only close the progress dialog, and neither shows anything to the user.
     */
    @Override
    public void showError(String msg, int errorCode, String hint) {
        dismissProgressDialog();
    }
    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }
}
