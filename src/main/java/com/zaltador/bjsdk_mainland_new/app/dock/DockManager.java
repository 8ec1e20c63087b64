/*
 * Holds at most one Dock and forwards show, hide, close and remove calls to it; each call does
 * nothing while no dock exists.
 */
package com.zaltador.bjsdk_mainland_new.app.dock;

import android.app.Activity;
import android.content.Context;

import com.obbedex.ft_logger.LogProxy;

/**
 * 悬浮窗（dock）的管理：在游戏 Activity 上创建、显示、隐藏、移除
 */
public class DockManager {

    private static final String TAG = "DockManager";
    private Dock dock;

    /**
     * 在 activity 上创建悬浮窗（已有时先移除旧的）；context 用来取资源
     */
    public void createDock(Context context, Activity activity) {
        // Detaches the previous dock's views before the new ones are added to the given activity.
        removeDock();
        dock = new Dock(context, activity);
        LogProxy.d(TAG, "createDock " + activity.getClass().getName());
    }

    public Dock getDock() {
        return dock;
    }

    public void openDock() {
        if (dock != null) {
            dock.show();
        }
    }

    public void hideDock() {
        if (dock != null) {
            dock.hide();
        }
    }

    public void closeDock() {
        if (dock != null) {
            // Unlike hideDock, this also collapses the menu, so the menu is closed when the ball
            // is shown again.
            dock.getDrawer().closeDirectDrawer();
            dock.hide();
        }
    }

    public void removeDock() {
        if (dock != null) {
            dock.remove();
            // Cleared so later calls do nothing until createDock runs again.
            dock = null;
        }
    }
}
