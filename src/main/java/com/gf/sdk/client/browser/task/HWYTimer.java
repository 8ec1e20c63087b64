/*
 * A Timer whose worker thread is named and runs as a daemon, so it never keeps the process alive.
 */
package com.gf.sdk.client.browser.task;

import java.util.Timer;

/**
 * 红点轮询的后台定时器
 */
public class HWYTimer extends Timer {

    public HWYTimer() {
        super("HWYTimer", true);
    }
}
