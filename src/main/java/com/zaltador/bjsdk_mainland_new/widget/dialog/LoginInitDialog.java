/*
 * Has the same shape as the account login dialog and also passes 7 to the base, but createPage
 * adds a LoginInitView as its single page.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.LoginInitView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class LoginInitDialog extends BJMGFDialog {
	public LoginInitDialog(Context context, Activity activity) {
		super(context, activity, 7);
	}

	@Override
	protected void createPage() {
		LoginInitView view = new LoginInitView(getContext(), manager, this);
		manager.addPage(view);
	}
}
