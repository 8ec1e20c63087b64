/*
 * Shows a VerificationCodeNotFoundView inside a BJMGFDialog. createPage builds the view with the
 * inherited manager and this dialog and adds it to manager, and fitScreenMode passes false to
 * fitScreen.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.VerificationCodeNotFoundView;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class VerifyCodeNotAcceptDialog extends BJMGFDialog{
	
	public VerifyCodeNotAcceptDialog(Context context) {
    	super(context,null,13);
    }

    @Override
    protected void createPage() {
        VerificationCodeNotFoundView child = new VerificationCodeNotFoundView(getContext(), manager,this);
        manager.addPage(child);
    }

	@Override
	protected void fitScreenMode() {
		fitScreen(false);
	}

}
