package com.dratetor.router.protocol.function.react;

import okhttp3.Interceptor;

/** Adds interceptors to the React Native network client. */
public interface ReactSslPinningProtocol {
    ReactSslPinningProtocol addInterceptor(Interceptor interceptor);

    ReactSslPinningProtocol addNetworkInterceptor(Interceptor interceptor);
}
