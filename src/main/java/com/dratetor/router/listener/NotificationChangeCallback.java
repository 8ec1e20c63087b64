package com.dratetor.router.listener;

/** Told whether notifications are on after a change was asked for. */
public interface NotificationChangeCallback {
    void changeResult(boolean isOpen);
}
