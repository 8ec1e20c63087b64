/*
 * Upgrades a guest account by binding a phone number with an SMS code. The get-code button checks
 * the number's format, keeps it in phone and asks SmsModelImpl for a bind code. The confirm button
 * sends phone and the typed code to AccountModelImpl.bindPhone. Both requests report to this
 * page's onSuccess and onError. A reply is first parsed into BackResultBean, and its requestCode
 * decides whether it confirms the SMS or completes the bind. When isForceTry is set, the later
 * button is hidden and canBack refuses.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.SmsModelImpl;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import okhttp3.Call;

/**
 * 游客升级：给游客账号绑定手机，之后可用手机号登录；成功后通知游戏（事件 42）。
 * 强制时不能关闭。
 */
public class TryChangePage extends BaseDialogPage implements BaseResultCallbackListener {

    private static final String TAG = "TryChangePage";
    /**
     * Set only in the constructor. It decides whether the later button is shown and what canBack
     * returns.
     */
    private final boolean isForceTry;
    /**
     * Not used by the flow; it only appears in the debug log.
     */
    private final int type;
    private EditText mPhoneEdit;
    private EditText mCodeEdit;
    /**
     * Set only after the number passes the format check, so the bind uses the number that got the
     * code even if the field is edited later. It stays empty until then.
     */
    private String phone = "";

    public TryChangePage(Context context, PageManager manager, BJMGFDialog dialog, boolean isForceTry, int type) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_try_change_page"), context, manager, dialog);
        this.isForceTry = isForceTry;
        this.type = type;
    }

    @Override
    public void setView() {
        mPhoneEdit = (EditText) getView("bjmgf_sdk_try_change_phone");
        mCodeEdit = (EditText) getView("bjmgf_sdk_try_change_code");
        Button getCode = (Button) getView("bjmgf_sdk_try_change_get_code");
        View later = getView("bjmgf_sdk_try_change_later");
        // GONE removes the only close button when forced, and canBack then refuses too, so the
        // page can only be left by binding.
        later.setVisibility(isForceTry ? View.GONE : View.VISIBLE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = mPhoneEdit.getText().toString().trim();
                if (!StringUtility.checkPhoneNumberFormat(context, number)) {
                    return;
                }
                phone = number;
                showProgressDialog();
                new SmsModelImpl().getBindPhoneCode(context, phone, TryChangePage.this);
            }
        });
        getView("bjmgf_sdk_try_change_sure").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCodeEdit.getText().toString().trim();
                // An empty phone means no code was requested yet. For example, typing a code
                // without tapping get-code first shows this toast and makes no request.
                if (StringUtility.isEmpty(phone) || StringUtility.isEmpty(code)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_login_input_verifycode_null"), true);
                    return;
                }
                showProgressDialog();
                new AccountModelImpl().bindPhone(context, phone, code, TryChangePage.this);
            }
        });
        LogProxy.d(TAG, "try change type " + type + " force " + isForceTry);
    }

    @Override
    public boolean canBack() {
        return !isForceTry;
    }

    @Override
    public void onSuccess(Object result, int requestCode, String url) {
        dismissProgressDialog();
        // Both requests arrive here. A non-zero code in the parsed reply goes to error handling
        // with the request URL, and no success step runs.
        BackResultBean bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
        if (bean.getCode() != 0) {
            BJMGFSDKTools.dealErrorCode(context, bean.getMsg(), bean.getCode(), url);
            return;
        }
        // A successful reply with requestCode 18 only shows the message-sent toast. Every other
        // successful reply is handled as a finished bind.
        if (requestCode == 18) {
            ToastUtil.showMessage(context, getString("bjmgf_sdk_sendMessageSuccessedStr"), true);
            return;
        }
        // Records the new mobile for the current account before the dialog closes and the game is
        // told.
        BJMGFSDKTools.getInstance().changeCurrentBindMobile(context, phone);
        ToastUtil.showMessage(context, getString("bjmgf_sdk_try_change_success"), true);
        dialog.dismiss();
        // Clears the reference BJMGFSDKTools keeps to this dialog after it is dismissed.
        BJMGFSDKTools.getInstance().tryChangeDialog = null;
        // 事件 42 的文字是登录方式，同事件 3：答复的请求号
        EventBus.getDefault().post(new BJMGFSdkEvent(42, String.valueOf(requestCode)));
    }

    @Override
    public void onError(Call call, String error, Exception e, int requestCode, String url) {
        dismissProgressDialog();
        // Network failures from either request show the network-error string with code -1.
        BJMGFSDKTools.dealErrorCode(context, getString("bjmgf_sdk_net_error"), -1, url);
    }
}
