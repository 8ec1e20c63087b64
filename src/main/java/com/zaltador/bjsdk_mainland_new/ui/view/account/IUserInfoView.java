/*
 * Declares the IBaseView callbacks a user-info screen gets for showing info and for successful
 * uploads, registrations and edits.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

public interface IUserInfoView extends IBaseView {
    void showUserInfo();

    void showUploadHeadIconSuccess();

    void showRegisterHwySuccess();

    void showEditUserInfoSuccess();
}
