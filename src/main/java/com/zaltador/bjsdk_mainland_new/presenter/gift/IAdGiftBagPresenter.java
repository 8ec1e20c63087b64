/*
 * Declares one call that starts the gift-bag request for a context.
 */
package com.zaltador.bjsdk_mainland_new.presenter.gift;

import android.content.Context;

/**
* @Desc : 礼包的业务层Presenter
*/
public interface IAdGiftBagPresenter {
    void sendGiftHttpRequest(Context context);

}
