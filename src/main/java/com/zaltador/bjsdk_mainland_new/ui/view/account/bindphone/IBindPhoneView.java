/*
 * View contract for binding a phone, adding a callback for a completed binding.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

public interface IBindPhoneView extends IBaseView {

    void bindPhoneSuccess(String phone);
}
