/*
 * Declares what the init flow asks the view to do: present an update, switch to account login,
 * download the APK and close the app.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.init;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.jalvivel.foundation.bean.UpdateBean;

public interface IInitView extends IBaseView {

    void openUpdateView(UpdateBean updateBean);

    void setAccountLoginView();

    void downloadApk();

    void closeApp();

}
