package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.DialogWithClosePage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class DialogWithClose extends BJMGFDialog {

	private DialogAction dialogAction;
	private String text;

	public DialogWithClose(Context parent,DialogAction dialogAction,String text) {
		// Passes a null activity to the base class.
		super(parent, null, 17);
		this.dialogAction = dialogAction;
		this.text = text;
	}

	@Override
	protected void createPage() {
		DialogWithClosePage page = new DialogWithClosePage(getContext(), dialogAction, text, manager,
				this);
		manager.addPage(page);
	}

	@Override
	protected void fitScreenMode() {
		fitScreen(false);
	}

	/**
	 * This constructor leaves dialogAction and text null, so the page is built without a callback
	 * or text.
	 */
	public DialogWithClose(Context context, int resId) {
		super(context, resId, null, 17);
	}
	/**
	 * 登录页面回调接口
	 */
	public interface DialogAction {
		/**
		 * doSure and doClose are the two outcomes reported back to the caller.
		 */
		public void doSure();
		public void doClose();
	}

}
