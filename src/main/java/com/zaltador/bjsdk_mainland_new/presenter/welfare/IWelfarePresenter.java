/*
 * Presenter contract with one call that requests welfare detail for a Context.
 */
package com.zaltador.bjsdk_mainland_new.presenter.welfare;

import android.content.Context;

public interface IWelfarePresenter {
    void requestWelfareDetail(Context context);
}
