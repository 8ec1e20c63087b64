/*
 * View contract for binding an email, adding a callback for a completed binding.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

public interface IBindEmailView extends IBaseView {

    void bindEmailSuccess(String email);
}
