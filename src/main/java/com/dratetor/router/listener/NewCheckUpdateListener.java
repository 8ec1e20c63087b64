package com.dratetor.router.listener;

/** Told how an update offered to the player ended: done, declined, or failed. */
public interface NewCheckUpdateListener {
    void onSuccess();

    void onCancel();

    void onFail();
}
