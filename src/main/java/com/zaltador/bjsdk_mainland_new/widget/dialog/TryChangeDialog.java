/*
 * Hosts a TryChangePage inside a BJMGFDialog. The constructors store the force flag and the type,
 * and createPage passes both to a new page, together with the inherited manager and this dialog,
 * then adds that page to manager.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.TryChangePage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class TryChangeDialog extends BJMGFDialog {
    private final Activity activity;
    private final boolean isForceTry;
    private int type  = 0;
    public TryChangeDialog(Context context,Activity activity,boolean isForceTry,int type) {
        super(context,activity, 8);
        this.activity = activity;
        this.isForceTry = isForceTry;
        this.type =type;
    }
    
    /**
     * Defaults type to 0 for callers that do not pass one.
     */
    public TryChangeDialog(Context context,Activity activity,boolean isForceTry) {
        this(context,activity,isForceTry,0);
    }
    
  

    @Override
    protected void createPage() {
        TryChangePage child = new TryChangePage(getContext(),manager,this,isForceTry,type);
        manager.addPage(child);

    }


}
