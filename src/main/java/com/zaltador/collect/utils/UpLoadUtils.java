/*
 * A lazily created singleton with one open flag. closeXLog clears the flag and logs "xlog closed"
 * only on the first call; later calls do nothing.
 */
package com.zaltador.collect.utils;

import com.obbedex.ft_logger.LogProxy;

/**
 * 采集日志的上传；没有上传服务器，关闭时只停止记录。
 */
public class UpLoadUtils {

    /**
     * volatile supports the double-checked creation in getInstance.
     */
    private static volatile UpLoadUtils instance;

    private boolean xLogOpen = true;

    public static UpLoadUtils getInstance() {
        if (instance == null) {
            synchronized (UpLoadUtils.class) {
                if (instance == null) {
                    instance = new UpLoadUtils();
                }
            }
        }
        return instance;
    }

    /** 退出前关闭采集日志。 */
    public void closeXLog() {
        if (xLogOpen) {
            xLogOpen = false;
            LogProxy.i("UpLoadUtils", "xlog closed");
        }
    }
}
