/*
 * Subclasses FileProvider; its static getUriForFile only forwards to FileProvider.getUriForFile,
 * which turns a file into a content uri under the given authority.
 */
package com.dratetor.react.component;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 微信分享用的 FileProvider（authority：包名.wechat.share.provider），把待分享的图片以 content uri 交给微信读取
 */
public class WechatShareProvider extends FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
