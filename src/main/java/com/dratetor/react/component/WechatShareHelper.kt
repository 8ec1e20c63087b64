/*
 * Wraps the WeChat OpenSDK for a React Native bridge. A single lazily created instance registers
 * an IWXAPI in init, and each share, login and mini-program method builds an SDK request from a
 * ReadableMap and hands it to that API with sendReq. Image shares pass the path to compressImage
 * and build the message in the listener callback; when compression fails, or when a web-page share
 * has no usable image path, code 1 is emitted to JavaScript. Results reach React through
 * emitEvent, notifyShareResultToRN and notifyLoginResultToRN. wxApi is lateinit, so init must run
 * before any send or wxhandleIntent call, or an UninitializedPropertyAccessException is thrown.
 */
package com.dratetor.react.component

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import bjm.fastjson.JSON
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReadableMap
import com.dratetor.reactnative.ReactMapUtils
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.helper.ComponentEventHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.proxy.component.biscuit.CompressException
import sdk.proxy.component.biscuit.CompressListener

/**
 * All state lives on the shared instance, so every caller sees the same registered API and
 * callback.
 */
class WechatShareHelper {

    /**
     * Once true, later init calls return early and keep the first appId and API object, even if a
     * different appId is passed.
     */
    private var isInited: Boolean = false
    /**
     * Set only in init and read again by checkVersionValid to create a second API object.
     */
    private lateinit var appId: String
    private lateinit var wxApi: IWXAPI
    /**
     * Stored and handed back through getNativeListener; no method of this class invokes it.
     */
    var nativeCallback: WechatComponent.WechatNativeCallback? = null

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first accesses still create exactly one helper.
         */
        val instance: WechatShareHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WechatShareHelper() }
    }

    fun init(context: Context, appId: String, appSecret: String) {
        // 只初始化一次
        if (isInited)
            return
        Debugger.info("wechat init==>appId|${appId}")
        this.appId = appId
        wxApi = WXAPIFactory.createWXAPI(context, appId, false)
        wxApi.registerApp(appId)
        // Publishes the same registered API under the key WechatApi so code outside this class can
        // reach it.
        ProxyPool.getInstance().putField("WechatApi", wxApi)
        // Set only after creation and registration; if either throws, a later init call tries
        // again.
        isInited = true
    }

    fun registerNativeCallback(wechatNativeCallback: WechatComponent.WechatNativeCallback) {
        this.nativeCallback = wechatNativeCallback
    }

    fun notifyShareResultToRN(code: Int) {
        Debugger.info("notify wechat share result to RN module, code = $code")
        // Sends the code as a string through ComponentEventHelper, whereas emitEvent sends an Int
        // on a different event name via RnHelper.
        ComponentEventHelper.eventHandler("weChatShareResult", code.toString())
    }

    fun notifyLoginResultToRN(resultJson: String) {
        Debugger.info("notify wechat login result to RN module, resultJson = $resultJson")
        // When no component is registered under that name, or it is not a ReactHelperProtocol, the
        // login result is dropped without any error.
        val protocol = ComponentPool.getInstance()
            .getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol ?: return
        RnHelper.emitEvent(protocol.reactInstanceManager as ReactInstanceManager, "wechatLoginCallbackListener", resultJson)
    }

    fun getNativeListener(): WechatComponent.WechatNativeCallback? {
        return nativeCallback
    }

    fun shareText(map: ReadableMap){
        val wxTextObject = WXTextObject()
        val content =  ReactMapUtils.getMapStringValue(map, "content")
        val title =  ReactMapUtils.getMapStringValue(map, "title")
        // Content falls back to the title: title "Hi" with empty content gives text and
        // description "Hi".
        wxTextObject.text = if (content.isNotEmpty()) content else title
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxTextObject
        wxMediaMessage.title = title
        wxMediaMessage.description =  if (content.isNotEmpty()) content else title
        val textReq = SendMessageToWX.Req()
        textReq.transaction = buildTransaction("text")
        textReq.message = wxMediaMessage
        textReq.scene = getScene(ReactMapUtils.getMapBoolValue(map, "share2Moments"))
        wxApi.sendReq(textReq)
    }

    /**
     * true targets the Moments timeline, false a one-to-one chat session.
     */
    fun getScene(share2Moments: Boolean): Int {
        return if (share2Moments)
            SendMessageToWX.Req.WXSceneTimeline
        else
            SendMessageToWX.Req.WXSceneSession
    }

    fun shareImage(context: Context, map: ReadableMap){
        val imagePath =  ReactMapUtils.getMapStringValue(map, "imagePath")
        compressImage(imagePath, object: CompressListener {
            override fun onSuccess(compressedPath: String) {
                // If the compressed file is missing or cannot be decoded, the share ends here and
                // no event reaches React.
                val bmp = readBitmap(compressedPath) ?: return
                // Thumbnail is half size with integer division, e.g. 800x600 becomes 400x300 and
                // 801 wide becomes 400.
                val thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.width / 2, bmp.height / 2, true)

                val req = SendMessageToWX.Req()
                req.transaction = buildTransaction("img")
                val imgObj: WXImageObject
                val msg = WXMediaMessage()
                // The content-URI path is used only when the installed WeChat meets the support
                // level and the device runs Android N or later; otherwise the decoded bitmap
                // itself is embedded in the message.
                if (checkVersionValid(context) && checkAndroidNotBelowN()) {
                    Debugger.info("适配 Android-11 使用FileProvider方式以文件形式分享")
                    imgObj = WXImageObject()
                    // getFileUri returns null for a missing file, which leaves imagePath null.
                    imgObj.imagePath = getFileUri(context, File(compressedPath))
                    Debugger.info("imageObject.imagePath|${imgObj.imagePath}")
                } else {
                    Debugger.info("使用原有方式分享")
                    imgObj = WXImageObject(bmp)
                }

                msg.mediaObject = imgObj
                msg.thumbData = bmpToByteArray(thumbBmp, true)
                req.message = msg
                req.scene = getScene(ReactMapUtils.getMapBoolValue(map, "share2Moments"))
                wxApi.sendReq(req)
            }

            override fun onError(e: CompressException) {
                // Code 1 is the failure code this class sends on wechatShareCallbackListener.
                emitEvent(1)
            }

        })
    }

    fun shareHtml(map: ReadableMap) {
        // Runs on the IO dispatcher because downloadPicture does blocking network and file work;
        // http and https image URLs are first saved locally.
        GlobalScope.launch(Dispatchers.IO) {
            var imagePath = ReactMapUtils.getMapStringValue(map, "imagePath")
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://"))
                imagePath = downloadPicture(imagePath)

            // Empty means either the map held no image or downloadPicture failed, since it returns
            // an empty string on any exception; the failure event is then sent from the main
            // thread.
            if (imagePath.isEmpty()) {
                withContext(Dispatchers.Main) {
                    emitEvent(1)
                }
                return@launch
            }

            compressImage(imagePath, object: CompressListener {
                override fun onSuccess(compressedPath: String) {
                    // Unlike shareImage, the compressed bitmap is used as the thumbnail unscaled
                    // and without an existence check.
                    val bmp = BitmapFactory.decodeFile(compressedPath)
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = ReactMapUtils.getMapStringValue(map, "url")
                    val msg = WXMediaMessage(webpage)
                    msg.title = ReactMapUtils.getMapStringValue(map, "title")
                    msg.description = ReactMapUtils.getMapStringValue(map, "content")
                    msg.thumbData = bmpToByteArray(bmp, true)
                    val req = SendMessageToWX.Req()
                    req.message = msg
                    req.transaction = buildTransaction("webpage")
                    req.scene = getScene(ReactMapUtils.getMapBoolValue(map, "share2Moments"))
                    wxApi.sendReq(req)
                }

                override fun onError(e: CompressException) {
                    emitEvent(1)
                }

            })
        }
    }

    /**
     * Copies the URL's stream into the app's external Pictures directory under a
     * millisecond-timestamp name and returns the file's absolute path; any exception is printed
     * and turned into an empty string.
     */
    private fun downloadPicture(url: String): String {
        try {
            val url = URL(url)
            val dis = DataInputStream(url.openStream())
            val imageDir = ProxyPool.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            imageDir?.mkdirs()
            val file = File(imageDir, "${System.currentTimeMillis()}.jpg")
            // use closes both streams even when copyTo throws; data is copied in 1024-byte chunks.
            dis.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output, bufferSize = 1024)
                }
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun shareMiniProgram(context: Context, map: ReadableMap) {
        val miniProgramObj = WXMiniProgramObject()
        val ext = ReactMapUtils.getMapStringValue(map, "ext")
        Debugger.info("doshare==>shareMiniProgram|$ext")
        // All fields come from the JSON string under ext rather than from the map itself.
        val obj = JSON.parseObject(ext)
        miniProgramObj.webpageUrl = obj.getString("webpageUrl")
        // miniprogramType must be a numeric string, since toInt throws on anything else.
        miniProgramObj.miniprogramType = obj.getString("miniprogramType").toInt()
        miniProgramObj.userName = obj.getString("userName")
        miniProgramObj.path = obj.getString("path")
        // Only the exact string "1" enables the share ticket.
        miniProgramObj.withShareTicket = obj.getString("withShareTicket") == "1"
        val wxMediaMessage = WXMediaMessage(miniProgramObj)
        wxMediaMessage.title = obj.getString("title")
        wxMediaMessage.description = obj.getString("description")
        // A missing or undecodable hdImagePath aborts the share without sending any event.
        val bmp = readBitmap(obj.getString("hdImagePath")) ?: return
        val thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.width / 2, bmp.height / 2, true)
        wxMediaMessage.thumbData = bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = wxMediaMessage
        // Always a chat session; share2Moments is not read for mini-program shares.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    fun wechatLogin(context: Context, map: ReadableMap) {
        // Requests the userinfo scope with a fixed state; the SDK delivers the response through an
        // intent later passed to wxhandleIntent, not as a return value here.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        wxApi.sendReq(req)
    }

    fun launchMiniProgram(context: Context, map: ReadableMap) {
        val req = WXLaunchMiniProgram.Req()
        val dataJson = ReactMapUtils.getMapStringValue(map, "ext")
        Debugger.info("doshare==>Launch mini program dataJson|$dataJson")
        val obj = JSON.parseObject(dataJson)
        //小程序原始id
        req.userName = obj.getString("miniProgramId")
        //拉起小程序页面的可带参路径
        req.path = obj.getString("miniProgramPath")
        //拉起的小程序: 0-正式版; 1-开发版; 2-体验版
        val miniProgramType = when(obj.getString("miniProgramType")) {
            "1" -> 1
            "2" -> 2
            else -> 0
        }
        // Any value other than "1" or "2", including a missing key, ends up as 0.
        req.miniprogramType = miniProgramType
        Debugger.info("doshare==>Launch mini program type|$miniProgramType")
        // 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Prefixes the type to the current milliseconds, e.g. type "img" at 12345 ms gives
        // "img12345"; a null type gives the bare timestamp.
        return if (type == null) System.currentTimeMillis().toString() else "$type${System.currentTimeMillis()}"
    }

    /**
     * Returns null when the path does not exist or decodeFile cannot decode the file.
     */
    private fun readBitmap(url: String): Bitmap? {
        val file = File(url)
        var bitmap: Bitmap? = null
        if (file.exists()) {
            Debugger.info("file path : ${file.path}")
            bitmap = BitmapFactory.decodeFile(file.path)
        } else {
            Debugger.info("图片不存在")
        }
        return bitmap
    }

    /**
     * Builds a content URI with the authority packageName plus ".wechat.share.provider", grants
     * the com.tencent.mm package read access so WeChat can open it, and returns it as a string;
     * returns null for a null or missing file.
     */
    fun getFileUri(context: Context, file: File?): String? {
        if (file!=null && file.exists()) {
            val fileUri: Uri
            val authority: String = "${context.packageName}.wechat.share.provider"
            Debugger.debug("authority|$authority")
            fileUri = WechatShareProvider.getUriForFile(context, authority, file)
            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return fileUri.toString()
        } else {
            Debugger.info("file not exist")
        }
        return null
    }

    private fun checkVersionValid(context: Context): Boolean {
        // Creates a separate API object from the stored appId just to query the installed client's
        // support level, so init must already have set appId.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        val wXSupportApi: Int = api.getWXAppSupportAPI()
        // 微信 7.0.13 对应的 SupportAPI 版本
        val flag: Boolean = wXSupportApi >= 0x27000D00
        Debugger.info("当前微信客户端版本${if (flag) "是" else "不是"} 7.0.13及以上")
        return flag
    }

    private fun checkAndroidNotBelowN(): Boolean {
        // From N onward, sharing a file with another app needs a content URI rather than a plain
        // file path.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    /**
     * Does nothing when no ReactHelperProtocol component is available; otherwise the Int code goes
     * to JavaScript on wechatShareCallbackListener.
     */
    fun emitEvent(code: Int) {
        val protocol = ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol ?: return
        RnHelper.emitEvent(protocol.reactInstanceManager as ReactInstanceManager, "wechatShareCallbackListener", code)
    }

    /**
     * Passes an incoming intent to the registered API, which dispatches any SDK request or
     * response to the given handler, and returns the SDK's result.
     */
    fun wxhandleIntent(intent: Intent, iwxapiEventHandler: IWXAPIEventHandler): Boolean = wxApi.handleIntent(intent, iwxapiEventHandler)
}
