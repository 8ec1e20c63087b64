/*
 * Lazily created singleton that holds one int dock display mode, which is 0 until setType is
 * called.
 */
package com.jalvivel.foundation.tools;

/**
 * 悬浮窗（dock）的显示模式。
 */
public class DockTypeTools {

    private static volatile DockTypeTools instance;

    private int type;

    public static DockTypeTools getInstance() {
        if (instance == null) {
            synchronized (DockTypeTools.class) {
                if (instance == null) {
                    instance = new DockTypeTools();
                }
            }
        }
        return instance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
