/*
 * Hosts the initialization page, passing 1 to the base constructor and adding one InitView, built
 * from the dialog's context, to the inherited manager.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.init.impl.InitView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class InitDialog extends BJMGFDialog{

	public InitDialog(Context parent, Activity activity) {
		super(parent, activity, 1);
	}

	@Override
	protected void createPage() {

		InitView view = new InitView(getContext(), manager, this);
		manager.addPage(view);
	}
}
