/*
 * Contract the find-account presenter calls to deliver the list of found accounts to the page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findaccount;

import com.zaltador.bjsdk_mainland_new.model.entity.FindAccountInfo;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

import java.util.List;

public interface IFindAccountView extends IBaseView {
    public void showAccountListView(List<FindAccountInfo> mAccountInfoList);
}
