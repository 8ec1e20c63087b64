/*
 * Logs install, reinstall and removal broadcasts, but only for one specific package name. Nothing
 * else is done with the event.
 */
package com.zaltador.bjsdk_mainland_new.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbedex.ft_logger.LogProxy;

public class PackageStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getDataString();
        String aString = "";
        LogProxy.d("hwy Package", packageName);
        // The data string has the form "package:<name>", so keeping the text after the first colon
        // leaves the bare name, for example "package:com.a.b" becomes "com.a.b".
        aString = packageName.substring(packageName.indexOf(":") + 1, packageName.length());
        if ("com.zaltador.ProxyM_cn_cn.hwy_android".equals(aString)) {
            LogProxy.d("hwy Package", intent.getAction());
            // The three action checks are independent, and each only writes a log line.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {//安装
                LogProxy.d("hwy Package", "install");
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {//重新安装
                LogProxy.d("hwy Package", "ReplaceInstall");
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {//卸载
                LogProxy.d("hwy Package", "Remove");
            }
        }
    }
}
