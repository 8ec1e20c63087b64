package com.jalvivel.foundation.utils;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储的位置。
 */
public class FileUtil {

    /** 外部存储根目录，以"/"结尾。 */
    public static String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
}
