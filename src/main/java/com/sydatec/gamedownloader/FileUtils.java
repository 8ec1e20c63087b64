/*
 * Static file helpers built on java.io.File. None of them reports success or failure, because the
 * boolean results of delete, mkdirs and renameTo are dropped.
 */
package com.sydatec.gamedownloader;

import java.io.File;

public class FileUtils {
    //删除文件
    public static void delete(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    //创建目录
    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    //移动文件，目标已存在时覆盖
    public static void move(String from, String to) {
        File dest = new File(to);
        if (dest.exists()) {
            // The existing target is deleted first, so if renameTo then fails, the old target is
            // gone and the source stays where it was.
            dest.delete();
        }
        new File(from).renameTo(dest);
    }

    //删除目录及其内容
    public static void deleteDir(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Goes depth first, because File.delete removes only an empty directory.
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }
}
