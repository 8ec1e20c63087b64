/*
 * Declares the initialization presenter's operations. Each one takes a Context, except
 * displaceLogin, which takes uid and Sessionid strings.
 */
package com.zaltador.bjsdk_mainland_new.presenter.init;

import android.content.Context;

/**
* @Desc : 初始化的业务层Presenter
*/
public interface IInitPresenter {

    void getOfflineMsg(Context context);
    void initSDK(Context context);
    void displaceLogin(String uid,String Sessionid);
    void appCollocation(Context context);
    void appCheck(Context context);



}
