/*
 * Hosts the account login page: createPage builds one AccountLoginView from the dialog's context
 * and adds it to the inherited manager, with 7 passed to the base.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.AccountLoginView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class LoginDialog extends BJMGFDialog {

	public LoginDialog(Context context, Activity activity) {
		super(context, activity, 7);
	}

	@Override
	protected void createPage() {
		AccountLoginView view = new AccountLoginView(getContext(), manager, this);
		manager.addPage(view);
	}
}
