/*
 * Shows a protocol page for an optional URL, with no activity and fitScreen(false) screen fitting;
 * all three constructors pass 3 to the base.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.init.impl.ProtocolPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class ProtocolDialog extends BJMGFDialog {
	/**
	 * The two constructors that take no URL leave this initial value, so createPage passes null
	 * only when null is given explicitly.
	 */
	private String url = "";

	public ProtocolDialog(Context context) {
		super(context, null, 3);

	}

	public ProtocolDialog(Context context, int resId) {
		super(context, resId, null, 3);
	}

	public ProtocolDialog(Context context, String url) {
		super(context, null, 3);
		this.url = url;
	}

	@Override
	protected void createPage() {
		ProtocolPage page = new ProtocolPage(getContext(), manager, this,this.url);
		manager.addPage(page);
	}

	@Override
	protected void fitScreenMode() {
		fitScreen(false);
	}
}
