/*
 * Shows a VerifyCodeCheckPage inside a BJMGFDialog. The main constructor keeps the type, the
 * imgkey and the IDealVerifyCode callback. createPage hands these to a new page, with the
 * inherited manager and this dialog, and adds that page to manager. fitScreenMode passes false to
 * fitScreen.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.VerifyCodeCheckPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class VerifyCodeCheckDialog extends BJMGFDialog {

    private  IDealVerifyCode iDealVerifyCode;
    private  String imgkey ;
    private int type ;


    public VerifyCodeCheckDialog(Context context,int type,String imgkey, IDealVerifyCode iDealVerifyCode) {
        super(context,null, 17);
        this.iDealVerifyCode=iDealVerifyCode;
        this.type=type;
        this.imgkey=imgkey;
    }

    /**
     * This constructor assigns no fields, so a page built from it gets type 0 and a null imgkey
     * and callback.
     */
    public VerifyCodeCheckDialog(Context context, int theme) {
        super(context, theme, null, 17);
    }

    @Override
    protected void createPage() {
        VerifyCodeCheckPage child = new VerifyCodeCheckPage(getContext(),type,imgkey,iDealVerifyCode,manager,this);
        manager.addPage(child);
    }

    @Override
    protected void fitScreenMode() {
        fitScreen(false);
    }

}
