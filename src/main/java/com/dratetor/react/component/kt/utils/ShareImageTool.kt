package com.dratetor.react.component.kt.utils

import android.content.Context
import android.os.Environment
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 取分享用的图片：网络图片下载到 外部存储/Android/data/<包名>/files/Pictures（不可用时 cache 目录），
 * 本地图片直接使用；回调给出图片的本地路径
 */
class ShareImageTool private constructor() {

    interface Callback {
        fun onGetImageSuccess(opName: String)

        fun onGetImageFail(errMsg: String)
    }

    fun doGetImage(context: Context, imgUrl: String, callback: Callback) {
        if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
            ThreadExecutors.run(object : ExecRunnable() {
                override fun execute() {
                    download(context, imgUrl, callback)
                }
            }, ThreadToken.BACKGROUND)
            return
        }
        val file = File(imgUrl.removePrefix("file://"))
        if (file.isFile) {
            callback.onGetImageSuccess(file.absolutePath)
        } else {
            ShareLog.log("ShareImageTool|图片不存在|$imgUrl")
            callback.onGetImageFail("图片不存在: $imgUrl")
        }
    }

    private fun download(context: Context, imgUrl: String, callback: Callback) {
        // getExternalFilesDir returns null when external storage is unavailable, which is why the
        // cache directory is the fallback.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        if (!dir.exists()) dir.mkdirs()
        // A millisecond timestamp names each download, and every file gets .jpg whatever the
        // server sends.
        val file = File(dir, "share_${System.currentTimeMillis()}.jpg")
        try {
            val connection = URL(imgUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            try {
                // Any status other than 200, e.g. 404, throws here and ends in the failure path
                // below.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IllegalStateException("HTTP ${connection.responseCode}")
                }
                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
            } finally {
                // The connection is closed whether the copy succeeds or throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            ShareLog.log("ShareImageTool|下载图片失败|$imgUrl|$e")
            file.delete()
            callback.onGetImageFail("下载图片失败: ${e.message}")
            return
        }
        callback.onGetImageSuccess(file.absolutePath)
    }

    companion object {
        /**
         * The timeout is in milliseconds and used for both connect and read, so each may take up
         * to 15 s.
         */
        private const val TIMEOUT = 15000
        private val instance = ShareImageTool()

        @JvmStatic
        fun getInstance() = instance
    }
}
