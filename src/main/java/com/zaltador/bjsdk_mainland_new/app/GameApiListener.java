package com.zaltador.bjsdk_mainland_new.app;

public interface GameApiListener {
    void OnBindFailed(String str);

    void OnBindInfoUpdated();

    void OnCheckBindCodeSuccess();

    void OnCheckUnbindCodeSuccess();

    void OnSendBindCodeEvent(String str, String str2);

    void OnSendBindCodeFailed(String str);

    void OnSendUnbindCodeEvent(String str);

    void onCertfState(String str);

    void onGetMobileBindInfoFailed(String str);

    void onGetMobileBindInfoSuccess(String str);

    void onSdkNoReceiptBindFailed(String str);

    void onSdkNoReceiptBindSuccess();

    void onSendServerInfo(String str);
}
