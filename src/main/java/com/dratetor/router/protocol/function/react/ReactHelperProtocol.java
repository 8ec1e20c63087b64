package com.dratetor.router.protocol.function.react;

/** The React Native host: it hands out the instance manager (a ReactInstanceManager). */
public interface ReactHelperProtocol {
    Object getReactInstanceManager();
}
