/*
 * Declares the callbacks an account-center screen implements on top of IBaseView, covering user,
 * VIP and account details and ID lookup results.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.jalvivel.foundation.bean.AccountInfo;

public interface IAccountCenterView extends IBaseView {

    void showUserVipInfo();

    void showUserInfo();

    void refreshVipState();

    void switchAccount();

    void showAccountInfo(AccountInfo front);

    void findIDInfo(String msg, String cmd);
}
