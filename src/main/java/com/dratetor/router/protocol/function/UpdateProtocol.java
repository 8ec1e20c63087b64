package com.dratetor.router.protocol.function;

import com.dratetor.router.listener.CheckUpdateListener;

/** Version check before the game starts. */
public interface UpdateProtocol {
    void checkUpdate(CheckUpdateListener listener);

    boolean getPreEvnState();
}
