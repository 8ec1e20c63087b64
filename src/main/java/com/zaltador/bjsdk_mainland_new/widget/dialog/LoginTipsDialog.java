/*
 * Shows a login tips page without an activity; the callback given at construction is held until
 * createPage passes it, with this dialog and the inherited manager, to the page.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.DialogCallback;
import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.LoginTipsPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class LoginTipsDialog extends BJMGFDialog {
	private DialogCallback mCallback;
	public LoginTipsDialog(Context context,DialogCallback callback) {
		super(context, null, 16);
		mCallback=callback;
	}

	@Override
	protected void createPage() {
		LoginTipsPage page=new LoginTipsPage(getContext(),manager,this,mCallback);
		manager.addPage(page);
	}

}
