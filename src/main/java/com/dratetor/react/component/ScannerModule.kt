/*
 * Bridges a QR scanner and the flashlight to React Native under the name ScannerModule.
 * openScanner opens the scanner with options read from the JS map and reports back through a
 * callback. decodeQrCode turns a Base64 payload into text with a key-based XOR. The flash methods
 * read or switch the light through a helper built on first use and answer through promises.
 */
package com.dratetor.react.component

import android.util.Base64
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.jalvivel.foundation.utils.FlashLighUtils
import com.obbedex.component.scanner.app.OnScannerResultListener
import com.obbedex.component.scanner.app.ScannerTool
import com.dratetor.reactnative.ReactMapUtils
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ProxyPool

class ScannerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val flashLighUtils by lazy {
        FlashLighUtils(reactContext)
    }

    override fun getName(): String {
        return "ScannerModule"
    }

    @ReactMethod
    fun openScanner(readableMap: ReadableMap, callback: Callback) {
        val activity = currentActivity
        // With no foreground activity, the scanner is opened from the ProxyPool context instead.
        val context = activity ?: ProxyPool.getInstance().context
        // An empty language falls back to "cn".
        val language = ReactMapUtils.getMapStringValue(readableMap, "language").let {
            it.ifEmpty { "cn" }
        }
        val isShowPhoto = ReactMapUtils.getMapBoolValue(readableMap, "isShowPhoto")
        val enableCrop = ReactMapUtils.getMapBoolValue(readableMap, "isEnableCrop")
        val permissionTips = ReactMapUtils.getMapStringValue(readableMap, "permissionTips")
        ScannerTool.openScannerWithPermissionTips(context, object: OnScannerResultListener {
            override fun onScannerResult(result: String) {
                // JS receives (true, result) on success and (false, msg, isCancel) on failure, so
                // the first argument tells the two apart.
                callback.invoke(true, result)
            }

            override fun onScannerFailure(isCancel: Boolean, msg: String?) {
                callback.invoke(false, msg, isCancel)
            }
        }, language, isShowPhoto, enableCrop, permissionTips)
    }

    @ReactMethod
    fun decodeQrCode(base64Content: String, key: String, promise: Promise) {
        val bytes = Base64.decode(base64Content, Base64.DEFAULT)
        val text = decode(bytes, key)
        promise.resolve(text)
    }

    // 按密钥分组异或解码，每组从 i * keyGroupCount 处重新开始并使用偏移后的密钥
    private fun decode(content: ByteArray, decodeKey: String): String {
        val keyBytes = decodeKey.toByteArray()
        val decoded = ByteArray(content.size)
        try {
            // This is the number of key-length blocks, rounded up: 5 content bytes with a 2-byte
            // key give 2 + 1 = 3. A key with no bytes makes this divide by zero, which the catch
            // turns into an empty string.
            val keyGroupCount = content.size / keyBytes.size + if (content.size % keyBytes.size == 0) 0 else 1
            for (i in 0 until keyGroupCount) {
                var index = (i * keyGroupCount).toLong()
                // Each pass reads from content, not from decoded, so later passes overwrite
                // earlier ones. With 5 bytes and a key of length 2, pass 0 writes 0..4 with
                // key[index % 2], pass 1 rewrites 3..4 with key[(1 + index) % 2], and pass 2
                // starts at 6 and writes nothing.
                while (index < (i + 1L) * keyGroupCount * keyBytes.size && index < content.size) {
                    decoded[index.toInt()] = (content[index.toInt()].toInt() xor keyBytes[((i + index) % keyBytes.size).toInt()].toInt()).toByte()
                    index++
                }
            }
            return String(decoded)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    @ReactMethod
    fun initFlash() {

    }

    @ReactMethod
    fun doGetFlashSate(promise: Promise) {
        val state = if (!flashLighUtils.isAvailable()) "0" else if (flashLighUtils.isEnabled()) "2" else "1"
        promise.resolve(state)
    }

    @ReactMethod
    fun doOperateFlash(state: String, promise: Promise) {
        Debugger.info("doOperateFlash state:${state == "open"}")
        // An empty state resolves "" without touching the light; any other value except "open"
        // passes false and is echoed back.
        if (state.isNotEmpty()) {
            flashLighUtils.setFlashlight(state == "open")
            promise.resolve(state)
        } else {
            promise.resolve("")
        }
    }


}
