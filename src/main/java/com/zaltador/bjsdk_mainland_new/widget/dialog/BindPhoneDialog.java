/*
 * Shows a phone-binding page and picks between two page implementations when createPage runs, not
 * when the dialog is built.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.EasyBindPhoneView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.NormalBindPhoneView;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class BindPhoneDialog extends BJMGFDialog {
	private final boolean isForce;
	private final int dialogType;
	private final Activity activity;
	public BindPhoneDialog(Context parent, Activity activity, boolean isForce, int dialogType) {
		super(parent, activity, 14);
		this.activity = activity;
		this.dialogType=dialogType;
		this.isForce = isForce;
	}

	@Override
	protected void createPage() {
		// The check runs each time createPage runs, so it sees whatever easy-login data the shared
		// tools instance holds at that moment; null selects the normal flow and any value selects
		// the easy flow.
		if (BaseSdkTools.getInstance().getEasyLoginData() == null) {
			// Both branches build their view from the activity rather than getContext(), with the
			// same force flag and type.
			NormalBindPhoneView view = new NormalBindPhoneView(activity, manager, this, isForce, dialogType);
			manager.addPage(view);
		}else{
			EasyBindPhoneView view = new EasyBindPhoneView(activity, manager, this, isForce, dialogType);
			manager.addPage(view);
		}
	}
}
