package com.dratetor.router.listener;

/** Told how a version check ended: go on (success) or stop (fail). */
public interface CheckUpdateListener {
    void onSuccess();

    void onFail();
}
