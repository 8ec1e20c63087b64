/*
 * View contract reporting success, or an error with message, code and API operation name.
 */
package com.zaltador.bjsdk_mainland_new.ui;

public interface IBaseView {

    void showSuccess();

    void showError(String errorMsg,int errorCode,String apiOperateName);
}
