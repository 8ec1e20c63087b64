/*
 * Declares one operation that sends a game-login notification using an Android Context.
 */
package com.zaltador.bjsdk_mainland_new.presenter.externalbiz;

import android.content.Context;

public interface IExternalBizPresenter {

    void notifyGameLoginToHwy(Context context);
}
