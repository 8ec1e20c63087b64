package com.dratetor.router.protocol.function;

import android.app.Activity;

import com.dratetor.router.listener.NotificationChangeCallback;

/** Push notifications: their state, and turning them on or off. */
public interface PushProtocol {
    Object loadNotificationStatus();

    void changeNotificationStatus(Activity activity, boolean open, NotificationChangeCallback callback);
}
