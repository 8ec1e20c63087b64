/*
 * Shows an image captcha in a dialog and checks what the user types. setView creates the
 * presenter, binds the views and requests the first image, and getImgVerifyCode loads the image
 * URL it receives through HttpUtility. Results go to the optional IDealVerifyCode. A successful
 * check passes on the result string. Errors other than codes 1008 and 1009 close the dialog and
 * forward the error, while those two codes only show a toast and keep it open for another try.
 * Image requests are throttled to one per ten seconds.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.presenter.account.ICheckVerifyCodePresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.ICheckVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;

/**
 * <p>
 * 校验图片验证码。
 */
public class VerifyCodeCheckPage extends BaseDialogPage implements ICheckVerifyCode {
    private final String TAG = VerifyCodeCheckPage.class.getSimpleName();
    private ICheckVerifyCodePresenter iCheckVerifyCodePresenter;
    private ClearEditText editText;
    private String imgCode;
    /**
     * Time of the last accepted image request in milliseconds. It starts at 0, so the first
     * request always passes.
     */
    private long lastClickTime;
    /**
     * Passed unchanged, together with imgKey, to checkImgVerifyCode.
     */
    private int type;
    private ImageView imageView;
    private TextView changePic;
    private Button btn_cancel, btn_sure;
    private String imgKey;
    private IDealVerifyCode iDealVerifyCode;

    public VerifyCodeCheckPage(Context context, int type, String imgKey, IDealVerifyCode iDealVerifyCode, PageManager manager,
                               BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_login_verifycode_check_page"),
                context, manager, dialog);
        this.dialog = dialog;
        this.iDealVerifyCode = iDealVerifyCode;
        this.type = type;
        this.imgKey = imgKey;
    }

    public void onCreateView(View view) {
        super.onCreateView(view);
    }

    public void setView() {
        // The presenter is created first because getVerifyCode below uses it at once.
        iCheckVerifyCodePresenter = new AccountPresenterImpl(context, this);
        editText = (ClearEditText) getView("bjmgf_sdk_check_verfiy_code_for_login");
        imageView = (ImageView) getView("bjmgf_sdk_verifycode_for_login_pic");
        btn_cancel = (Button) getView("bjmgf_sdk_cancel");
        btn_sure = (Button) getView("bjmgf_sdk_sure");
        changePic = (TextView) getView("bjmgf_sdk_change_verifycode_for_login");

        // This initial load counts against the ten-second throttle, so tapping change-picture
        // right after opening shows the too-quick toast.
        getVerifyCode();

        changePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Rejects empty input and input under four characters with separate toasts. Otherwise it
        // submits type, imgKey and the code, then shows progress, which the result callbacks
        // dismiss.
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imgCode = editText.getEdit().getText().toString();
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtil.showMessage(context, StringUtility.getString(context, "bjmgf_sdk_login_input_verifycode_null"), true);
                    return;
                } else if (imgCode.length() < 4) {
                    ToastUtil.showMessage(context, StringUtility.getString(context, "bjmgf_sdk_check_verify_code_length"), true);
                    return;
                }
                iCheckVerifyCodePresenter.checkImgVerifyCode(type, imgKey, imgCode);
                showProgressDialog();
            }
        });
    }

    /**
     * Skips the request with a toast when isFastDoubleClick reports an accepted request within the
     * last ten seconds.
     */
    private void getVerifyCode() {
        if (isFastDoubleClick()) {
            ToastUtil.showMessage(context, StringUtility.getString(context, "bjmgf_sdk_get_verify_code_quick"), true);
            return;
        }
        iCheckVerifyCodePresenter.getImgVerifyCode(imgKey);
    }

    public void onPause() {
        super.onPause();
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns true when the previous accepted call was under 10000 ms ago, and then leaves
     * lastClickTime unchanged, so the window runs from the last accepted request. For example:
     * accepted at 0 s, rejected at 4 s, accepted at 10.5 s. A zero or negative gap, as after a
     * clock change, is accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 10000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void showError(String errMsg, int errCode, String respMsg) {
        dismissProgressDialog();
        // 1008 and 1009 keep the dialog open with only a toast; any other code closes it and
        // forwards the error.
        if (errCode == 1008 || errCode == 1009) {
            ToastUtil.showMessage(context, errMsg, true);
        } else {
            dialog.dismiss();
            if(iDealVerifyCode != null) {
                iDealVerifyCode.onError(errMsg, errCode, respMsg);
            }
        }
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void getImgVerifyCode(String imgUrl) {
        dismissProgressDialog();
        LogProxy.i(TAG, imgUrl + "=imgUrl");
        HttpUtility.getInstance().loadImage(imgUrl, imageView);
    }

    /**
     * Closes the dialog before passing the result on, so the receiver acts after this page is
     * gone.
     */
    @Override
    public void checkImgVerifyCode(String result) {
        dismissProgressDialog();
        dialog.dismiss();
        if(iDealVerifyCode != null) {
            iDealVerifyCode.onSuccess(result);
        }
    }
}
