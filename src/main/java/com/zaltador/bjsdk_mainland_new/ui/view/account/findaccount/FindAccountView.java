/*
 * Shows a list of found accounts and lets the user pick one, then either log in with it or start
 * password recovery. setView asks the account presenter for the list, which arrives in
 * showAccountListView; the adapter tracks the selected row and getUserName reads the name from it.
 * Forgot-password stores the chosen name in currentAccount and asks the password-find presenter
 * which recovery routes exist. Its callbacks open a confirm dialog, push a full-screen recovery
 * page, or request a code whose key leads to FindPwdByPhone or FindPwdByEmail. Leaving to log in
 * or to reach customer support is signalled to the host by posting on eventBus.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findaccount;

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
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.entity.FindAccountInfo;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.adapter.FindAccountListAdapter;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdByEmail;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdByPhone;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdSplashView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAccountView extends BaseActivityPage implements IFindAccountView, IPsFindOptionView, IPswFindView, IPswFindByEmailView {

    private final String TAG = FindAccountView.class.getSimpleName();
    private RelativeLayout mBackLayout = null;
    private LinearLayout dataLayout = null;
    private RecyclerView lvAccountInfo;
    private Button btnLogin;
    private Button btnForgetPwd;
    /**
     * Set only when the presenter returns a non-empty list and null until then; showError checks
     * for null to decide whether to show the empty state.
     */
    private List<FindAccountInfo> mAccountInfoList;
    /**
     * Written only by the forgot-password tap. Every later recovery callback sends or passes on
     * this value, so it must be set before those callbacks run.
     */
    private String currentAccount;
    IAccountPresenter iAccountPresenter;

    private IPswFindNewPresenter mIPswFindNewPresenter;
    private FindAccountListAdapter findAccountListAdapter;
    private TextView text_warn_title;
    private TextView text_warn_bottom;

    private TextView find_acc_none_data_warn;

    public FindAccountView(Context ctx, PageManager manager, BJMGFActivity activity) {
        super(R.layout.bjmgf_sdk_account_find_account_page, ctx, manager, activity);
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(R.id.bjmgf_sdk_back);
        dataLayout = (LinearLayout) view.findViewById(R.id.bjmgf_sdk_find_acc_data_layout);
        lvAccountInfo = (RecyclerView) view.findViewById(R.id.bjmgf_sdk_find_account_list);
        btnLogin = (Button) view.findViewById(R.id.bjmgf_sdk_find_account_login);
        btnForgetPwd = (Button) view.findViewById(R.id.bjmgf_sdk_find_account_forgetpwd);
        text_warn_title = (TextView) view.findViewById(R.id.bjmgf_sdk_find_account_title);
        text_warn_bottom = (TextView) view.findViewById(R.id.bjmgf_sdk_find_account_bottom);
        find_acc_none_data_warn = (TextView) view.findViewById(R.id.bjmgf_sdk_find_acc_warn_none_data);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name means no row is selected, which leads to the choose-an-account
                // toast.
                String userName = getUserName();
                if (!TextUtils.isEmpty(userName)) {
                    // Names containing "@t" are not logged in; they get the dealGuestAcc notice
                    // instead.
                    if (userName.contains("@t")) {
                        dealGuestAcc(userName);
                    } else {
                        // The page quits first and then posts event 3 with the name, leaving the
                        // login itself to whoever receives the event.
                        quit();
                        eventBus.post(new BaseReceiveEvent<String>(3, userName));
                    }
                } else {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_find_acc_none_choose_warn"), true);
                }
            }
        });

        btnForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored for the presenter callbacks below, which all use currentAccount instead
                // of reading the selection again.
                currentAccount = getUserName();
                if (!TextUtils.isEmpty(getUserName())) {
                    if (currentAccount.contains("@t")) {
                        dealGuestAcc(currentAccount);
                    } else {
                        // The result arrives in mobileFindSuccess, emailFindSuccess,
                        // mobileAndEmailFindSuccess, findMobileAndEmailNull or showError.
                        mIPswFindNewPresenter.findPwdOption(context, currentAccount);
                    }
                } else {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_find_acc_none_choose_warn"), true);
                }
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        // Both spans are built from text already set in the layout, so they must run after the
        // TextViews are found above.
        dealWarnTitleTextColor();
        dealWarnEndTextColor();
        super.onCreateView(view);
    }

    /**
     * Shows an information dialog built from a format string, filled with the translated guest
     * name and the public number, with an empty second button label. Both choice callbacks are
     * empty, so the user can only read and close it.
     */
    private void dealGuestAcc(String userName) {
        TipsDialogUtil.getInstance().showBaseDialog(context, getString("bjmgf_sdk_warn_title"), String.format(getString("bjmgf_sdk_find_acc_guest_warn"),
                BJMGFSDKTools.getInstance().translateGuest(userName, context),
                BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)),
                getString("bjmgf_sdk_dock_dialog_btn_ok_str"), "");
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {

            }

            @Override
            public void negativeChoice() {

            }
        });
    }

    private void dealWarnTitleTextColor() {
        String content = text_warn_title.getText().toString();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(243, 99, 99));
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Colours the title from index 10 to the end: a 30-character text gets characters 10
        // through 29 red. The text must be at least 10 characters long, or setSpan throws because
        // start would exceed end.
        builder.setSpan(foregroundColorSpan, 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_warn_title.setText(builder);
    }

    private void dealWarnEndTextColor() {

        String content = text_warn_bottom.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(76, 192, 252));
        // Tapping the linked range opens customer support through openSmartCustomer;
        // updateDrawState keeps the link blue with no underline or shadow.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {//对点击事件作出响应
                openSmartCustomer();
            }

            @Override
            public void updateDrawState(TextPaint ds) {//去掉链接的下划线并设置颜色
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(76, 192, 252));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();

            }
        };

        // Characters 22 to 25 (end 26 is exclusive) form the link, which is clickable, 1.3 times
        // larger and blue. The bottom text must be at least 26 characters long, or setSpan throws.
        builder.setSpan(clickableSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.3F), 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(CharacterStyle.wrap(foregroundColorSpan), 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fully transparent highlight keeps a tapped link from showing a background. Without
        // LinkMovementMethod the ClickableSpan would get no taps.
        text_warn_bottom.setHighlightColor(Color.argb(0, 0, 0, 0));
        text_warn_bottom.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        text_warn_bottom.setText(builder);
    }

    private void openSmartCustomer() {
        LogProxy.i(TAG, "  openSmartCustomer");
        // Quits before posting event 5, in the same order the login button uses for event 3.
        this.quit();
        if (eventBus != null) {
            eventBus.post(new BaseReceiveEvent<String>(5, ""));
        }
    }

    private String getUserName() {
        // Returns empty if the list has not loaded or the adapter's position is -1 (nothing
        // selected); otherwise returns the name at the selected position.
        if (findAccountListAdapter != null && mAccountInfoList != null && findAccountListAdapter.getPosition() != -1) {
            return mAccountInfoList.get(findAccountListAdapter.getPosition()).getUserName();
        }
        return "";
    }

    @Override
    public void setView() {
        // The list request goes out before mIPswFindNewPresenter is created. The forgot-password
        // tap needs that presenter, so it relies on setView having run.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        iAccountPresenter.findAccountList();
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
    }

    @Override
    public void showAccountListView(List<FindAccountInfo> mAccountInfoList) {
        // An empty list hides the data area and shows the no-data warning, and leaves
        // mAccountInfoList and the adapter null, so getUserName keeps returning empty.
        if (mAccountInfoList.size() != 0) {
            this.mAccountInfoList = mAccountInfoList;
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            lvAccountInfo.setLayoutManager(layoutManager);
            findAccountListAdapter = new FindAccountListAdapter(mAccountInfoList, context);
            lvAccountInfo.setAdapter(findAccountListAdapter);
        } else {
            find_acc_none_data_warn.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(String msg, int code, String url) {
        dismissProgressDialog();
        // A failure before any list has arrived also falls back to the no-data view.
        if (mAccountInfoList == null) {
            find_acc_none_data_warn.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
        // Code 14001 opens a VerifyCodeCheckDialog with 10 and the message. On success its data is
        // used as the mobile key and goes straight to getVerifyMobileKey; on failure this method
        // runs again.
        if (code == 14001) {
            VerifyCodeCheckDialog verifyCodeCheckDialog = new VerifyCodeCheckDialog(context, 10, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String data) {
                    FindAccountView.this.getVerifyMobileKey(data);
                }

                @Override
                public void onError(String msg, int code, String url) {
                    FindAccountView.this.showError(msg, code, url);
                }
            });
            verifyCodeCheckDialog.show();
        } else {
            BaseSdkTools.getInstance().dealErrorCode(context, msg, code);
        }
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void mobileFindSuccess(String data) {
        dismissProgressDialog();
        LogProxy.i(TAG, data);
        // data is placed between two fixed strings. Type 1 makes the dialog's negativeChoice
        // request a phone code.
        showForgotPwdDialog(getString("bjmgf_sdk_bind_phone_first") + data + getString("bjmgf_sdk_bind_phone_two"), 1);
    }

    @Override
    public void emailFindSuccess(String data) {
        dismissProgressDialog();
        LogProxy.i(TAG, data);
        // Type 2 makes the dialog's negativeChoice request an email code instead.
        showForgotPwdDialog(getString("bjmgf_sdk_bind_email_first") + data + getString("bjmgf_sdk_bind_email_two"), 2);
    }

    @Override
    public void mobileAndEmailFindSuccess(String mobile, String email) {
        dismissProgressDialog();
        LogProxy.i(TAG, email + "  " + mobile);
        // With both routes available, the choice goes to FindPwdSplashView, which receives only
        // the account.
        FindPwdSplashView findPwdSplashView = new FindPwdSplashView(context, manager, activity);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", currentAccount);
        findPwdSplashView.putParams(map);
        manager.addPage(findPwdSplashView);
    }

    @Override
    public void findMobileAndEmailNull() {
        dismissProgressDialog();
        LogProxy.i(TAG, null);
        // Type 3 leaves the second button label empty and has no action in negativeChoice.
        showForgotPwdDialog(String.format(getString("bjmgf_sdk_no_bind_email_and_mobile"), BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)), 3);
    }


    @Override
    public void getVerifyMobileKey(String key) {
        dismissProgressDialog();
        LogProxy.i(TAG, "getVerifyMobileKeySuccess");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobileKey", key);
        map.put("account", currentAccount);
        FindPwdByPhone findPwdByPhone = new FindPwdByPhone(context, manager, activity);
        findPwdByPhone.putParams(map);
        manager.addPage(findPwdByPhone);
    }

    @Override
    public void getVerifyEmailKey(String key) {
        dismissProgressDialog();
        LogProxy.i(TAG, "getVerifyEmailKeySuccess");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("emailKey", key);
        map.put("account", currentAccount);
        FindPwdByEmail findPwdByEmail = new FindPwdByEmail(context, manager, activity);
        findPwdByEmail.putParams(map);
        manager.addPage(findPwdByEmail);
    }

    /**
     * positiveChoice does nothing. negativeChoice shows progress and asks for a phone code (type
     * 1) or an email code (type 2) for currentAccount; any other type does nothing.
     */
    public void showForgotPwdDialog(String dialogContent, final int type) {
        TipsDialogUtil.getInstance().showBaseDialog(context, getString("bjmgf_sdk_warn_title"), dialogContent, getString("bjmgf_sdk_dock_dialog_btn_ok_str"),
                type == 3 ? "" : getString("bjmgf_sdk_dock_dialog_btn_cancel_str"));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                if (type == 1) {
                    showProgressDialog();
                    mIPswFindNewPresenter.getVerifyCode(context, currentAccount);
                } else if (type == 2) {
                    showProgressDialog();
                    mIPswFindNewPresenter.getEmailVerifyCode(context, currentAccount);
                }
            }
        });
    }
}
