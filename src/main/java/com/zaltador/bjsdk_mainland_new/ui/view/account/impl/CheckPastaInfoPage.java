/*
 * Shows clipboard text in a confirm dialog and sets the dialog's message and buttons from the
 * result of some checks. A trimmed text of exactly 18 characters that passes all four
 * BJMGFSDKTools id-card checks gets a light-blue highlight, a trailing "？" and both buttons. Any
 * other text gets a light-red highlight, and the sure button and divider are hidden while cancel
 * is relabelled close. Empty text or the literal "null" hides the text line and shows a
 * clipboard-empty warning. Both buttons dismiss the dialog before calling back into the
 * ChoiceButton passed in.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

/**
 * 检查剪切板信息页面
 *
 */
public class CheckPastaInfoPage extends BaseDialogPage {
    private final String TAG = CheckPastaInfoPage.class.getSimpleName();
    private TextView mTextViewDes;
    private TextView mTextViewPastaInfo;
    private Button btn_sure;
    private Button btn_cancel;
    private TipsDialogUtil.ChoiceButton choiceButton;
    private BackgroundColorSpan backgroundColorSpan;
    private String message;
    private SpannableStringBuilder builder;
    private View divide;
    /**
     * Raw clipboard text from the caller; it must not be null, since setView calls trim on it
     * without a check.
     */
    private String mCopyInfo;

    public CheckPastaInfoPage(Context context,
                              PageManager manager, BJMGFDialog dialog,
                              String copyInfo, TipsDialogUtil.ChoiceButton choiceInterface) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_check_pasta_info_dialog"), context, manager,
                dialog);
        this.dialog = dialog;
        this.choiceButton = choiceInterface;
        this.mCopyInfo = copyInfo;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        btn_cancel = (Button) getView("bjmgf_sdk_cancel");
        btn_sure = (Button) getView("bjmgf_sdk_sure");
        mTextViewDes = (TextView) getView("bjmgf_sdk_check_pasta_info_one");
        mTextViewPastaInfo = (TextView) getView("bjmgf_sdk_check_pasta_info_two");
        divide = getView("bjmgf_sdk_divide_ngandpt");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so any dialog the callback
                // opens is not covered by this one.
                dialog.dismiss();
                choiceButton.postiveChoice();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                choiceButton.negativeChoice();

            }
        });

        // Only the trimmed length is tested here, so surrounding spaces do not stop an
        // 18-character text from reaching the checks.
        if (mCopyInfo.trim().length() == 18) {
            mTextViewPastaInfo.setVisibility(View.VISIBLE);
            // All four checks must pass: checkIdCardLegalAll on the whole text, then
            // checkIdCardLegal with 1 on the first 2 characters, the first 14 and the whole text.
            if (BJMGFSDKTools.getInstance().checkIdCardLegalAll(mCopyInfo.trim())
                    && BJMGFSDKTools.getInstance().checkIdCardLegal(mCopyInfo.trim().substring(0, 2), 1)
                    && BJMGFSDKTools.getInstance().checkIdCardLegal(mCopyInfo.trim().substring(0, 14), 1)
                    && BJMGFSDKTools.getInstance().checkIdCardLegal(mCopyInfo.trim(), 1)) {
                backgroundColorSpan = new BackgroundColorSpan(Color.rgb(195, 235, 255));
                message = mCopyInfo.trim() + "？";
                builder = new SpannableStringBuilder(message);
                // The span ends at length minus one, so for an 18-character text the 19-character
                // message is highlighted over 0 to 18 and the "？" stays plain.
                builder.setSpan(backgroundColorSpan, 0, message.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDes.setText(getString("bjmgf_sdk_auth_sure_copy_tips1"));
                mTextViewPastaInfo.setText(builder);
            } else {
                message = mCopyInfo.trim();
                backgroundColorSpan = new BackgroundColorSpan(Color.rgb(255, 196, 196));
                builder = new SpannableStringBuilder(message);
                // Here no mark is added, so the span covers the whole message.
                builder.setSpan(backgroundColorSpan, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With sure hidden, only the relabelled cancel button is left to close the dialog.
                btn_sure.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
                btn_cancel.setText(getString("bjmgf_sdk_close"));
                mTextViewDes.setText(getString("bjmgf_sdk_auth_sure_copy_tips2"));
                mTextViewPastaInfo.setText(builder);
            }

        } else {
            message = mCopyInfo.trim();
            backgroundColorSpan = new BackgroundColorSpan(Color.rgb(255, 196, 196));
            builder = new SpannableStringBuilder(message);
            builder.setSpan(backgroundColorSpan, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            btn_sure.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
            btn_cancel.setText(getString("bjmgf_sdk_close"));
            // A clipboard read can produce the text "null"; it is compared without case and
            // treated like empty text.
            if (!TextUtils.isEmpty(message) && !"null".equalsIgnoreCase(message)) {
                mTextViewDes.setText(getString("bjmgf_sdk_auth_sure_copy_tips2"));
                mTextViewPastaInfo.setVisibility(View.VISIBLE);
                mTextViewPastaInfo.setText(builder);
            } else {
                // The content line is hidden because an empty span would show nothing useful.
                mTextViewPastaInfo.setVisibility(View.GONE);
                mTextViewDes.setText(R.string.bjmgf_sdk_warn_clipboard_content_isnull);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
