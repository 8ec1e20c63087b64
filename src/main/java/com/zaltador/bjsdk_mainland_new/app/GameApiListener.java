/*
 * Callback for a host's results: mobile binding info, sending and checking bind and unbind codes,
 * binds made with no receipt, the certification state, and a server ID, each reported as success
 * or with an error string.
 */
package com.zaltador.bjsdk_mainland_new.app;

public interface GameApiListener {
    void OnBindFailed(String errorInfo);

    void OnBindInfoUpdated();

    void OnCheckBindCodeSuccess();

    void OnCheckUnbindCodeSuccess();

    void OnSendBindCodeEvent(String msg, String smsType);

    void OnSendBindCodeFailed(String errorInfo);

    void OnSendUnbindCodeEvent(String msg);

    void onCertfState(String state);

    void onGetMobileBindInfoFailed(String errorInfo);

    void onGetMobileBindInfoSuccess(String bindInfo);

    void onSdkNoReceiptBindFailed(String errorInfo);

    void onSdkNoReceiptBindSuccess();

    void onSendServerInfo(String serverId);
}
