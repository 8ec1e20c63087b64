package com.dratetor.router.protocol.function;

/** One-key (carrier) login: told whether the pre-login step succeeded. */
public interface EasyLoginProtocol {
    void preLoginSuccess();

    void preLoginFail(String msg);
}
