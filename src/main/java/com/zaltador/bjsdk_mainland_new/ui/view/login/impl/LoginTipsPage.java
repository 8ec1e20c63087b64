/*
 * Shows the login-help dialog: a warning text built from a format string and the current public
 * number, plus buttons for a forgotten password, a forgotten account and closing. The middle part
 * of the warning text is highlighted and underlined, and tapping it copies that part to the
 * clipboard. Each button first records a click through AcquisitionTools under the page name and
 * then closes the dialog. The password button hands control to the caller's DialogCallback, while
 * the account button starts BJMGFActivity on the find-account page. setView records the page view
 * itself with empty element and extra values.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.DialogCallback;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findaccount.FindAccountView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

/**
 * <p/>
 * 登录问题页：忘记密码、忘记账号，以及可复制的公众号提示。
 */
public class LoginTipsPage extends BaseDialogPage {
    private LinearLayout btnForgetPwd, btnForgotAccount, backLayout;
    private ImageView logoId;
    private TextView textView;
    /**
     * Optional; the forgot-password button calls negativeClick on it only when it is non-null.
     */
    private DialogCallback mCallback;
    /**
     * Kept as a field so the click listener can later copy the same highlighted range from it.
     */
    private SpannableStringBuilder builder;

    public LoginTipsPage(Context context, PageManager manager,
                         BJMGFDialog dialog, DialogCallback callback) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_login_problem_page"),
                context, manager, dialog);
        this.dialog = dialog;
        this.mCallback = callback;
    }

    public void onCreateView(View view) {
        backLayout = (LinearLayout) view.findViewById(ReflectResourceId
                .getViewId(context, "bjmgf_sdk_back"));
        backLayout.setVisibility(View.GONE);
        logoId = (ImageView) view.findViewById(ReflectResourceId
                .getViewId(context, "bjmgf_sdk_logoId"));
        logoId.setVisibility(View.GONE);
        textView = (TextView) getView("bjmgf_sdk_login_tips_warn_content_tv");
        btnForgotAccount = (LinearLayout) view
                .findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetaccount);
        btnForgetPwd = (LinearLayout) view
                .findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetpwd);
        // The format string receives the public number, and the spans below rely on fixed offsets
        // within the formatted result.
        textView.setText(String.format(Utility.getString("bjmgf_sdk_login_tips_warn_content", context), BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)));

        // 设置某一段文字颜色
        builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, ReflectResourcer.getColorId(context,
                        "bjmgf_sdk_purple_login")));

        try {
            // Highlights characters from index 23 up to 7 before the end. For example, a
            // 40-character text gets indices 23 through 32. Text shorter than 30 characters makes
            // setSpan throw, and the catch then leaves the text plain with no copy listener
            // attached.
            builder.setSpan(foregroundColorSpan, 23, textView.getText()
                    .length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new UnderlineSpan(), 23, textView.getText()
                    .length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 获取剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies that same range from the builder, using it as both the clip label and
                    // the clip text, then confirms with a toast.
                    String content = builder.subSequence(23,
                            textView.getText().length() - 7).toString();
                    // 生成ClipData对象
                    ClipData data = ClipData
                            .newPlainText(content, content);
                    // 添加ClipData对象到剪切板中
                    cmb.setPrimaryClip(data);
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_login_tips_page_warn"), true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Close records the bjmgf_sdk_closeId click before dismissing.
        view.findViewById(
                ReflectResourceId.getViewId(context, "bjmgf_sdk_close_button")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_login_problem_page", "bjmgf_sdk_closeId", "");
                dialog.dismiss();
            }
        });
        super.onCreateView(view);

        btnForgetPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before negativeClick runs, so the callback acts after
                // this page is closed.
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_login_problem_page", "bjmgf_sdk_forget_pwd", "");
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.negativeClick();
                }
            }
        });

        btnForgotAccount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_login_problem_page", "bjmgf_sdk_forget_accountname", "");
                // canLandscape is set on the activity class before launch, and the page to show is
                // passed by canonical class name under Page_Class_Name_Key.
                BJMGFActivity.canLandscape = true;
                Intent intent = new Intent(context, BJMGFActivity.class);
                intent.putExtra("Page_Class_Name_Key", FindAccountView.class.getCanonicalName());
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_login_problem_page", "", "");
    }

    /**
     * Back closes the whole dialog instead of returning to an earlier page.
     */
    @Override
    public void goBack() {
        dialog.dismiss();
    }


}
