/*
 * compressImage reads the image's size first, picks a power-of-two sample size from the long side,
 * decodes at that size and writes a JPEG to the cache's biscuit folder. It reports the new file's
 * path or a CompressException through the listener. bmpToByteArray encodes a bitmap as a JPEG in
 * memory instead.
 */
package bjm.sdk.biscuit.kt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dratetor.router.component.ServiceComponent
import com.obbedex.ft_logger.LogProxy
import sdk.proxy.component.biscuit.CompressException
import sdk.proxy.component.biscuit.CompressListener
import sdk.proxy.protocol.BiscuitProtocol
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 图片压缩：图片文件按质量压缩成 JPEG（长边超过 MAX_SIDE 时先缩小），写入缓存目录 biscuit/
 */
class BiscuitComponent : ServiceComponent(), BiscuitProtocol {

    private val TAG = "BiscuitComponent"
    /**
     * Long-side threshold in pixels that decides the sample size.
     */
    private val MAX_SIDE = 1280

    override fun compressImage(quality: Int, imagePath: String, listener: CompressListener) {
        val source = File(imagePath)
        if (!source.isFile) {
            listener.onError(CompressException("image not found: $imagePath", null))
            return
        }
        try {
            // 先只读尺寸，按长边算采样率，避免大图整张解码
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imagePath, bounds)
            var sample = 1
            // Doubles the sample while the halved long side stays at or above MAX_SIDE: for
            // 4000x3000, 2000 ≥ 1280 gives 2, then 1000 < 1280 stops, so it decodes at about
            // 2000x1500. The result's long side can stay above MAX_SIDE; no further scaling
            // follows.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options().apply { inSampleSize = sample })
            // decodeFile gives null when the file is not a readable image.
            if (bitmap == null) {
                listener.onError(CompressException("image can not be decoded: $imagePath", null))
                return
            }
            val dir = File(context.cacheDir, "biscuit")
            dir.mkdirs()
            // The time in the name keeps repeated compressions of one source apart, unless two run
            // in the same millisecond.
            val target = File(dir, "${source.nameWithoutExtension}_${System.currentTimeMillis()}.jpg")
            FileOutputStream(target).use {
                // Quality is clamped, so 150 becomes 100 and -5 becomes 0.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it)
            }
            bitmap.recycle()
            LogProxy.d(TAG, "compressed $imagePath -> ${target.absolutePath}")
            listener.onSuccess(target.absolutePath)
        } catch (e: Exception) {
            listener.onError(CompressException("compress failed: $imagePath", e))
        }
    }

    override fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // With needRecycle true the caller must not use the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }
}
