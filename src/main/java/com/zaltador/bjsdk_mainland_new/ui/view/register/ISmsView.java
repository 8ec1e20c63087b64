/*
 * Callback for one-tap registration, carrying the order id from the server.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 一键注册：下单成功，带回订单号
 */
public interface ISmsView extends IBaseView {
    void showGetInfoSuccess(String orderId);
}
