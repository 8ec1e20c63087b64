/*
 * Hosts the logout page: the base receives the activity and 2, and createPage adds one LogoutView,
 * built from the dialog's context, to the inherited manager.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.logout.LogoutView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class LogoutDialog extends BJMGFDialog {

	public LogoutDialog(Context context, Activity activity) {
		super(context, activity, 2);
	}
	
	@Override
	protected void createPage() {
		LogoutView view = new LogoutView(getContext(), manager, this);
		manager.addPage(view);
	}

}
