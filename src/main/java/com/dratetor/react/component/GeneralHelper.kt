package com.dratetor.react.component

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.obbedex.ft_logger.LogProxy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 把游戏截屏文件存入相册（DCIM/应用名）
 */
object GeneralHelper {

    private const val TAG = "GeneralHelper"

    interface MoveFileListener {
        fun success()
        fun error()
    }

    @JvmStatic
    fun moveFileToDCIM(context: Context, url: String, appName: String, listener: MoveFileListener) {
        val file = File(url.removePrefix("file://"))
        if (!file.isFile) {
            LogProxy.e(TAG, "moveFileToDCIM: no file $url")
            listener.error()
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    // Only names ending in .jpg, in any case, get image/jpeg; every other name,
                    // including .jpeg, is labelled image/png.
                    put(MediaStore.Images.Media.MIME_TYPE, if (file.name.endsWith(".jpg", true)) "image/jpeg" else "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + appName)
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val out = uri?.let { context.contentResolver.openOutputStream(it) }
                // Both insert and openOutputStream can return null; either case ends here without
                // writing anything.
                if (out == null) {
                    listener.error()
                    return
                }
                out.use { o -> FileInputStream(file).use { it.copyTo(o) } }
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), appName)
                // The result of mkdirs is not checked; if the directory cannot be created,
                // FileOutputStream throws and the catch below reports error().
                dir.mkdirs()
                val target = File(dir, file.name)
                FileInputStream(file).use { input -> FileOutputStream(target).use { input.copyTo(it) } }
                // The scan request lets the media provider index the copied file so it shows up in
                // the album.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
            }
            listener.success()
        } catch (e: Exception) {
            LogProxy.e(TAG, "moveFileToDCIM: $e")
            listener.error()
        }
    }
}
