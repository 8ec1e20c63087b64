/*
 * Gives React Native image and sharing helpers. It can download an image or copy a local one into
 * the app's external pictures directory under a millisecond-based name, check whether a package is
 * installed, and open the system share sheet from a JSON description. Downloads run on an IO
 * coroutine and report back as a device event, while the other calls answer through promises or
 * return nothing. Both file paths end in writeInputToFile, which only owns the output stream.
 */
package com.dratetor.react.component

import android.os.Environment
import bjm.fastjson.JSON
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.jalvivel.foundation.utils.Utility
import com.dratetor.react.component.shared.system.SystemShareHelper
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 *  分享插件
 *
 */
class SharePluginModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private val TAG = SharePluginModule::class.java.simpleName
        /**
         * Every downloadImage outcome, success or failure, is emitted to JS under this event name.
         */
        private const val RN_EVENT_NAME = "sharePluginEvent"
    }

    private var reactHelperProtocol: ReactHelperProtocol? = null

    init {
        // This is looked up once at construction; if the component is missing or of another type,
        // it stays null and downloadImage sends no event.
        reactHelperProtocol = ComponentHelper.getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol
    }

    override fun getName(): String = "SharePluginModule"

    /**
     * 下载图片
     *
     * @param imgUrl String
     */
    @ReactMethod
    fun downloadImage(imgUrl: String) {
        // GlobalScope ties the download to no lifecycle, so it keeps running after the module or
        // screen goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val reactInstanceManager = reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager
            // Without an instance manager there is nowhere to emit, so the coroutine ends
            // silently.
            if (reactInstanceManager == null) {
                cancel()
                return@launch
            }
            val result: WritableMap = Arguments.createMap()
            result.putString("type", "getImage")
            try {
                val url = URL(imgUrl)
                url.openStream().use { inputStream ->
                    val externalFilesDir = reactApplicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // getExternalFilesDir can return null when external storage is unavailable,
                    // and the directory is only created when it is not null.
                    externalFilesDir?.let { if (!it.exists()) it.mkdirs() }
                    val file = File(externalFilesDir, "${System.currentTimeMillis()}.jpg")
                    // 将文件写入到指定的路径
                    writeInputToFile(inputStream, file)
                    result.putString("imagePath", file.absolutePath)
                    // 下载完成后切换到主线程
                    withContext(Dispatchers.Main) {
                        reactInstanceManager.currentReactContext
                            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            ?.emit(RN_EVENT_NAME, result)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure keeps the same event shape with an empty imagePath, so JS checks that
                // field rather than waiting for a separate error.
                result.putString("imagePath", "")
                // 下载失败后切换到主线程
                withContext(Dispatchers.Main) {
                    reactInstanceManager.currentReactContext
                        ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        ?.emit(RN_EVENT_NAME, result)
                }
            }
            cancel()
        }
    }

    /**
     * 拷贝文件到SD卡
     * @param imagePath String
     */
    @ReactMethod
    fun copyFileToSdcard(imagePath: String, promise: Promise) {
        val fileName = "${System.currentTimeMillis()}.jpg"
        try {
            val externalFilesDir = reactApplicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            externalFilesDir?.let { if (!it.exists()) it.mkdirs() }

            val file = File(externalFilesDir, "$fileName")

            // 将文件写入到指定的路径
            FileInputStream(File(imagePath)).use { inputStream -> writeInputToFile(inputStream, file) }

            // The promise is never rejected: success gives the new absolute path, and any failure
            // gives an empty string.
            promise.resolve(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            promise.resolve("")
        }
    }

    /**
     * 检查app是否安装
     * @param packageName String 包名
     */
    @ReactMethod
    fun isAppInstall(packageName: String, promise: Promise) {
        val result = Utility.isAppInstall(reactApplicationContext, packageName)
        promise.resolve(result)
    }

    /**
     * 调用系统分享面板
     * @param shareParamsStr String 分享信息(JSON)
     */
    @ReactMethod
    fun doSystemShare(shareParamsStr: String) {
        // fastjson maps the JSON fields onto ShareInfo; the parse runs on the calling bridge
        // thread before the activity check.
        val shareInfo = JSON.parseObject(shareParamsStr, ShareInfo::class.java)

        val currentActivity = currentActivity
        // With no current activity, the share request is ignored and JS gets no signal.
        if (currentActivity != null) {
            currentActivity.runOnUiThread {
                SystemShareHelper.getInstance().share(currentActivity, shareInfo, null)
            }
        }
    }

    /**
     * 写入文件
     */
    private fun writeInputToFile(inputStream: InputStream, file: File) {
        // This creates or truncates the target file and closes only the output stream; both
        // callers wrap the input in use so it is closed too.
        FileOutputStream(file).use { fos ->
            // 将文件写入到指定的路径
            inputStream.copyTo(fos, bufferSize = 1024)
        }
    }
}
