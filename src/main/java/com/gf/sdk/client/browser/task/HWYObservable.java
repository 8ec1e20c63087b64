/*
 * Singleton Observable that pushes the live red-dot map to its observers on the calling thread.
 */
package com.gf.sdk.client.browser.task;

import com.gf.sdk.client.browser.model.HWYRedDot;

import java.util.Observable;

/**
 * 红点变化时通知游戏注册的观察者,通知参数为全部红点数据。
 */
public class HWYObservable extends Observable {

    private static class Holder {
        private static final HWYObservable INSTANCE = new HWYObservable();
    }

    public static HWYObservable getInstance() {
        return Holder.INSTANCE;
    }

    public void refreshRedDot() {
        // notifyObservers does nothing unless the changed flag is set, and it clears the flag
        // after notifying.
        setChanged();
        notifyObservers(HWYRedDot.getInstance().getAll());
    }
}
