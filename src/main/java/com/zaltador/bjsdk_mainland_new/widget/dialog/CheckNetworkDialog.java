/*
 * Wraps a single network-check page in the shared dialog base, passing 12 to the base constructor
 * and adding the page to the inherited manager when createPage runs.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.network.CheckNetworkView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class CheckNetworkDialog extends BJMGFDialog {

	public CheckNetworkDialog(Context parent, Activity activity) {
		super(parent, activity, 12);
	}

	@Override
	protected void createPage() {

		CheckNetworkView view = new CheckNetworkView(getContext(), manager, this);
		manager.addPage(view);
	}

}
