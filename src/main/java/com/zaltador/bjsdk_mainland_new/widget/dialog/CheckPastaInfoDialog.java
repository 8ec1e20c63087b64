/*
 * Shows a page built from copied text and a choice-button callback, and overrides the base's
 * screen fitting with fitScreen(false).
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.CheckPastaInfoPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

public class CheckPastaInfoDialog extends BJMGFDialog {
	private String mCopyInfo;

	private TipsDialogUtil.ChoiceButton choiceButton;
	
	public CheckPastaInfoDialog(Context parent, String copyInfo,
								TipsDialogUtil.ChoiceButton choiceButton) {
		// No activity is passed to the base, unlike the activity-based dialogs in this package.
		super(parent, null, 17);
		this.choiceButton = choiceButton;
		mCopyInfo = copyInfo;
	}

	@Override
	protected void createPage() {
		CheckPastaInfoPage page = new CheckPastaInfoPage(getContext(), manager,
				this, mCopyInfo, choiceButton);
		manager.addPage(page);
	}

	@Override
	protected void fitScreenMode() {
		fitScreen(false);
	}

	/**
	 * This constructor leaves the copy text and the callback null, so createPage hands nulls to
	 * the page.
	 */
	public CheckPastaInfoDialog(Context context, int resId) {
		super(context, resId, null, 17);
	}
}
