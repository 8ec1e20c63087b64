/*
 * Hosts an authentication page inside the shared dialog base. The constructor stores the message,
 * the type and the forcing flag, and createPage later hands them, with this dialog and the
 * inherited manager, to a single AuthView.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AuthView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class AuthDialog extends BJMGFDialog {
	private int dialogType;
	private boolean isForceAuth;
	private Activity activity;
	private CharSequence content;
	public AuthDialog(Context parent, Activity activity, CharSequence message, int dialogType, boolean isForceAuth) {
		super(parent, activity, 14);
		this.activity = activity;
		this.dialogType = dialogType;
		this.isForceAuth = isForceAuth;
        this.content = message;
	}

	@Override
	protected void createPage() {
		// The page is built from the dialog's own context, while the separate activity is passed
		// through unchanged.
		AuthView view = new AuthView(getContext(), manager, this, activity, content, dialogType, isForceAuth);
		manager.addPage(view);
	}
}
