/*
 * Builds the first page of forgotten-account help. It sets a description from a string resource
 * formatted with the current public number, then wires three options. The phone and email options
 * push ForgotAccByPhoneLogin or ForgotAccByEmail onto the page stack with addPage. The in-game
 * message option opens PasswordAppealsWebViewActivity with the extra "type" set to "account". The
 * back view and goBack both clear the need-open-dock flag and finish the hosting activity, so
 * leaving this page closes the whole activity rather than returning to another page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.ui.activity.PasswordAppealsWebViewActivity;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.Utility;

public class ForgotAccountPage extends BaseActivityPage {
    private final String TAG = ForgotAccountPage.class.getSimpleName();
    private RelativeLayout mBack = null;

    private RelativeLayout mForgotAccountMobile = null;
    private RelativeLayout mForgotAccountEmail = null;
    private RelativeLayout mForgotAccountMsgInGame = null;
    private TextView mDesc;

    public ForgotAccountPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_find_password_forgotaccount"), context, manager, activity);
    }

    @Override
    public void setView() {
        mBack = (RelativeLayout) getView("bjmgf_sdk_float_account_manager_bindphone_backLlId");
        mForgotAccountMobile = (RelativeLayout) getView("bjmgf_sdk_forgot_account_mobile");
        mForgotAccountEmail = (RelativeLayout) getView("bjmgf_sdk_forgot_account_email");
        mForgotAccountMsgInGame = (RelativeLayout) getView("bjmgf_sdk_forgot_account_msg_in_game");
        mDesc = (TextView)getView("bjmgf_sdk_forgot_acc_desc");
        // The resource text is a format string; String.format inserts the public number from
        // BJMGFSDKTools, and it would ignore the argument if the text had no specifier.
        String desc = Utility.getString("bjmgf_sdk_forgot_account_warn",context);
        desc = String.format(desc, BJMGFSDKTools.getInstance().getCurrentPublicNumber(context));
        mDesc.setText(desc);
        mForgotAccountMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotAccByPhoneLogin pageView = new ForgotAccByPhoneLogin(context, manager, activity);
                // addPage keeps this page underneath, so going back from the phone flow returns
                // here.
                manager.addPage(pageView);
            }
        });
        mForgotAccountEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotAccByEmail pageView = new ForgotAccByEmail(context, manager, activity);
                manager.addPage(pageView);
            }
        });
        mForgotAccountMsgInGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PasswordAppealsWebViewActivity.class);
                // The web activity reads "type" to tell which appeal to show; this page always
                // sends "account".
                intent.putExtra("type", "account");
                context.startActivity(intent);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dock flag is cleared before finishing, and goBack does the same, so the back
                // view and system back behave alike.
                activity.setNeedOpenDock(false);
                activity.finish();
            }
        });
    }

    @Override
    public void goBack() {
        activity.setNeedOpenDock(false);
        activity.finish();
    }
}
