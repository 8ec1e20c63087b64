/*
 * Full-screen account centre. It shows the current account name at once from the locally stored
 * passport, then asks the presenter for AccountInfo. showAccountInfo fills in the phone, email and
 * ID rows and keeps accountInfo, realName and identity. The click handlers read these fields to
 * choose between opening a bind page and doing nothing or showing details. The other rows open
 * their pages through the PageManager. The switch row leaves this screen before asking the SDK to
 * switch accounts.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AccountInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.IAccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.PandoraPage;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard.BindIDCard;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard.ShowIDInfo;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail.impl.BindEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.BindPhoneNewView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.EasyBindPhoneFullView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdCenterViewFullScreen;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号中心（全屏）：显示当前账号的绑定信息，进入绑定手机、邮箱、实名、设置密码、家长监护、身份页、找回密码、潘多拉魔盒
 */
public class AccountCenterView extends BaseActivityPage implements IAccountCenterView {

    private final String TAG = AccountCenterView.class.getSimpleName();
    private IAccountCenterPresenter iAccountCenterPresenter;
    private TextView mAccountText, mPhoneText, mEmailText, mIdText;
    /**
     * Null until showAccountInfo runs. A phone or email tap before the reply counts as unbound and
     * opens the bind page.
     */
    private AccountInfo accountInfo;
    /**
     * Both start empty, so an ID tap before the reply opens BindIDCard instead of the ID details.
     */
    private String realName = "";
    private String identity = "";

    public AccountCenterView(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "acct_account_center"), context, manager, activity);
    }

    @Override
    public void setView() {
        setTopicStr(getString("acct_center_title"));
        mAccountText = getView("acct_center_account");
        mPhoneText = getView("acct_center_phone");
        mEmailText = getView("acct_center_email");
        mIdText = getView("acct_center_idcard");
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
        // Runs before the account request so the name row is not blank while the progress dialog
        // is showing.
        showUserInfo();
        mPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已绑定的手机不再绑定
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getMobile())) {
                    return;
                }
                // 有运营商取号数据时一键绑定，否则短信验证码绑定（同 BindPhoneDialog.createPage）
                if (BaseSdkTools.getInstance().getEasyLoginData() != null) {
                    manager.addPage(new EasyBindPhoneFullView(context, manager, activity));
                } else {
                    manager.addPage(new BindPhoneNewView(context, manager, activity));
                }
            }
        });
        mEmailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getEmail())) {
                    return;
                }
                manager.addPage(new BindEmailView(context, manager, activity));
            }
        });
        mIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty identity from the reply means real-name details exist, so they are
                // shown with the stored realName. Otherwise the bind page opens.
                if (!TextUtils.isEmpty(identity)) {
                    findIDInfo(realName, identity);
                } else {
                    manager.addPage(new BindIDCard(context, manager, activity));
                }
            }
        });
        this.<View>getView("acct_center_setpwd").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.addPage(new SetPasswordView(context, manager, activity));
            }
        });
        this.<View>getView("acct_center_guardian").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guardian page uses replacePage, while every other row here uses addPage.
                manager.replacePage(new GuardianshipView(context, manager, activity));
            }
        });
        this.<View>getView("acct_center_vip").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserVipInfo();
            }
        });
        this.<View>getView("acct_center_findpwd").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.addPage(new FindPwdCenterViewFullScreen(context, manager, activity));
            }
        });
        this.<View>getView("acct_center_pandora").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.addPage(new PandoraPage(context, manager, activity));
            }
        });
        this.<View>getView("acct_center_switch").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchAccount();
            }
        });
        // The dialog is closed by showAccountInfo on a reply, or by showError or showSuccess.
        showProgressDialog();
        iAccountCenterPresenter.getAccountInfo(context);
    }

    @Override
    public void showUserVipInfo() {
        // Opens an in-app web page at the URL BJMGFSDKTools builds by getIdentityUrl(context, 1),
        // titled with the VIP row's string.
        manager.addPage(new InnerWebviewPage(context, manager, activity,
                BJMGFSDKTools.getInstance().getIdentityUrl(context, 1), getString("acct_center_vip")));
    }

    /**
     * 先用本地保存的当前账号显示，账号信息请求回来后再刷新
     */
    @Override
    public void showUserInfo() {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // Without a stored passport the account row keeps its layout text.
        if (passPort != null) {
            mAccountText.setText(BJMGFSDKTools.getInstance().translateGuest(passPort.getPp(), context));
        }
    }

    @Override
    public void refreshVipState() {
        BJMGFSDKTools.getInstance().refreshVipState(activity);
    }

    @Override
    public void switchAccount() {
        // This screen is closed first, and then the SDK's account switch is started.
        quit();
        BJMGFSdk.getDefault().switchAccount(context);
    }

    @Override
    public void showAccountInfo(AccountInfo front) {
        dismissProgressDialog();
        accountInfo = front;
        // An empty value shows the unbound string. The same rule applies to email and ID, and the
        // click handlers read the same fields to decide.
        mPhoneText.setText(TextUtils.isEmpty(front.getMobile()) ? getString("acct_center_unbound") : front.getMobile());
        mEmailText.setText(TextUtils.isEmpty(front.getEmail()) ? getString("acct_center_unbound") : front.getEmail());
        realName = front.getRealName();
        identity = front.getIdentity();
        // When identity is present the row shows identity itself, not the real name.
        mIdText.setText(TextUtils.isEmpty(identity) ? getString("acct_center_unbound") : identity);
    }

    @Override
    public void findIDInfo(String msg, String cmd) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("realName", msg);
        map.put("identity", cmd);
        ShowIDInfo page = new ShowIDInfo(context, manager, activity);
        page.putParams(map);
        manager.addPage(page);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String errorMsg, int errorCode, String apiOperateName) {
        dismissProgressDialog();
        LogProxy.i(TAG, "account info error " + errorCode);
        // The error is logged with its code and then passed to the shared error handler. The rows
        // keep whatever they last showed.
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }
}
