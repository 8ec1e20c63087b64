/*
 * Exposes Tencent COS uploads to React Native JavaScript as the TencentCOSBridge module. deploy
 * must run first. It builds the session credential provider and an HTTPS service config with
 * optional metadata headers, then stores the service that both upload methods use. Each upload
 * call makes its own TransferManager over that service and starts the transfer. The outcome comes
 * back asynchronously as a device event named by listenerEvent, emitted through the injected
 * helper's instance manager. uploadUri takes a file URI and emits a status map, while upload takes
 * a plain path and emits JSON from RnHelper.generateJson.
 */
package com.dratetor.react.component.tencent

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dratetor.reactnative.ReactMapUtils
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import bjm.fastjson.JSONObject
import java.io.File
import java.net.URI

class TencentCosModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Nothing in this class assigns it. If inject() in init leaves it unset, the first emitted
     * event throws UninitializedPropertyAccessException.
     */
    lateinit var reactHelperProtocol: ReactHelperProtocol

    /**
     * 上传请求头键名 productAliasKey
     */
    var productAliasKey = "x-cos-meta-product-alias"

    /**
     * 上传请求头键名 signKey
     */
    var signKey = "x-cos-meta-sign"

    /**
     * 上传请求头键名 userInfoKey
     */
    var userInfoKey = "x-cos-meta-userInfo"

    /**
     * COS 服务实例，由 deploy 根据 region 和 domain 创建
     */
    private lateinit var mCosXmlService: CosXmlService

    /**
     * inject() runs at construction, before any React method can be called, so injected members
     * such as reactHelperProtocol can be read by the upload callbacks.
     */
    init {
        this.inject()
    }

    override fun getName(): String {
        return "TencentCOSBridge"
    }

    /**
     * 部署Client
     *
     * @param domain 域名
     * @param region 地区
     * @param secretId Id
     * @param secretKey Key
     * @param token Token
     * @param startTime 开始时间
     * @param expiredTime 过期时间
     * @param header 请求头
     */
    @ReactMethod
    fun deploy(domain: String, region: String, secretId: String, secretKey: String, token: String, startTime: String, expiredTime: String, header: ReadableMap?) {
        // The time strings from JavaScript are parsed with toLong(). A non-numeric value throws
        // NumberFormatException before any service is created. Expiry is passed before start to
        // match the provider constructor.
        val credentialProvider: QCloudCredentialProvider = SessionCredentialProvider(secretId, secretKey, token, expiredTime.toLong(), startTime.toLong())

        // HTTPS is always on, and domain becomes the request host for the given region.
        val serviceConfigBuilder = CosXmlServiceConfig.Builder().setRegion(region).setHost(domain).isHttps(true)

        // Each header key is also its lookup name in the JS map. A header is added only when its
        // value is non-empty, so a missing key adds nothing.
        if (null != header) {
            var structure = ReactMapUtils.getMapStringValue(header, productAliasKey)
            if (structure.isNotEmpty())
                serviceConfigBuilder.addHeader(productAliasKey, structure)

            structure = ReactMapUtils.getMapStringValue(header, signKey)
            if (structure.isNotEmpty())
                serviceConfigBuilder.addHeader(signKey, structure)

            structure = ReactMapUtils.getMapStringValue(header, userInfoKey)
            if (structure.isNotEmpty())
                serviceConfigBuilder.addHeader(userInfoKey, structure)
        }

        val serviceConfig = serviceConfigBuilder.builder()

        // This replaces any earlier service, so calling deploy again switches later uploads to the
        // new credentials. An upload before any deploy fails reading this lateinit property.
        mCosXmlService = CosXmlService(reactContext, serviceConfig, credentialProvider)
    }

    /**
     * 上传文件
     *
     * @param bucket bucket
     * @param cosPath 地址
     * @param filePathUri 文件地址Uri
     * @param isDeleteAfterUpload 上传之后是否删除文件
     * @param listenerEvent 回调
     */
    @ReactMethod
    fun uploadUri(bucket: String, cosPath: String, filePathUri: String, isDeleteAfterUpload: Boolean, listenerEvent: String) {
        // If the URI is malformed or not a file URI, an error event is emitted and no upload
        // starts.
        var path = ""
        // Only a well-formed absolute file: URI converts. URI() or File(URI) throws for anything
        // else, such as a content: URI, and that case reaches the catch.
        try {
            val uri = URI(filePathUri)
            val file = File(uri)
            path = file.absolutePath
        } catch (e: Exception) {
            // The error map has the same shape as the one sent from onFail below: status, filePath
            // echoed as given, and message.
            val resultMap = Arguments.createMap()
            resultMap.putString("status", "error")
            resultMap.putString("filePath", filePathUri)
            resultMap.putString("message", e.message ?: "invalid file uri")
            RnHelper.emitEvent(reactHelperProtocol.reactInstanceManager as ReactInstanceManager, listenerEvent, resultMap)
            return
        }

        val transferConfig = TransferConfig.Builder().build()
        // A new TransferManager with default settings is built on every call. The cast works
        // because CosXmlService extends CosXmlSimpleService.
        val transferManager = TransferManager(mCosXmlService as CosXmlSimpleService, transferConfig)
        // The null fourth argument gives no earlier upload id, so the transfer starts fresh
        // instead of resuming.
        val cosxmlTask = transferManager.upload(bucket, cosPath, path, null)

        // The callbacks fire after this method has returned, so JavaScript learns the result only
        // from the listenerEvent event.
        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
                Debugger.info("Tencent COS upload success")
                val resultMap = Arguments.createMap()
                resultMap.putString("status", "success")
                resultMap.putString("filePath", filePathUri)
                RnHelper.emitEvent(reactHelperProtocol.reactInstanceManager as ReactInstanceManager, listenerEvent, resultMap)
                // The local file is deleted only after the success event is sent, and only when a
                // file tool is available. After a failure the file is kept.
                if (isDeleteAfterUpload) {
                    val protocol = ToolHelper.fileTool()
                    protocol?.deleteAllFilesOfDir(File(path))
                }
            }

            override fun onFail(cosXmlRequest: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
                val resultMap = Arguments.createMap()
                resultMap.putString("status", "error")
                resultMap.putString("filePath", filePathUri)
                // The message prefers the client exception, then the service exception, and falls
                // back to "unknown error" when both are null.
                resultMap.putString("message", clientException?.message ?: serviceException?.message ?: "unknown error")
                RnHelper.emitEvent(reactHelperProtocol.reactInstanceManager as ReactInstanceManager, listenerEvent, resultMap)
            }
        })
    }

    /**
     * 上传文件
     *
     * @param bucket bucket
     * @param cosPath 地址
     * @param filePath 文件地址
     * @param callbackId callbackId
     * @param location location
     * @param isDeleteAfterUpload 上传之后是否删除文件
     * @param listenerEvent 回调
     */
    @ReactMethod
    fun upload(bucket: String, cosPath: String, filePath: String, callbackId: String, location: String, isDeleteAfterUpload: Boolean, listenerEvent: String) {
        // Unlike uploadUri, filePath is used as given with no URI parsing, so there is no early
        // error event.
        val transferConfig = TransferConfig.Builder().build()
        val transferManager = TransferManager(mCosXmlService as CosXmlSimpleService, transferConfig)
        val cosxmlTask = transferManager.upload(bucket, cosPath, filePath, null)

        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
                Debugger.info("Tencent COS upload success")
                // location is written unconditionally, even when empty. An empty callbackId
                // becomes "0", so callbackId "" with location "x" gives
                // {"location":"x","callbackId":"0"}.
                val param = JSONObject().apply {
                    location.also { this["location"] = it }
                    this["callbackId"] = callbackId.ifEmpty { "0" }
                }
                RnHelper.emitEvent(reactHelperProtocol.reactInstanceManager as ReactInstanceManager, listenerEvent,
                    RnHelper.generateJson("success", param.toString()))
                // As in uploadUri, the file is removed only after success has been reported.
                if (isDeleteAfterUpload) {
                    val protocol = ToolHelper.fileTool()
                    protocol?.deleteAllFilesOfDir(File(filePath))
                }
            }

            override fun onFail(cosXmlRequest: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
                // Failure events carry an empty JSON object, so neither callbackId, location nor
                // the error message reaches JavaScript.
                val param = JSONObject()
                RnHelper.emitEvent(reactHelperProtocol.reactInstanceManager as ReactInstanceManager, listenerEvent,
                    RnHelper.generateJson("failed", param.toString()))
            }
        })
    }
}
