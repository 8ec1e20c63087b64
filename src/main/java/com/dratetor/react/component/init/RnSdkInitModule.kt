/*
 * Exposes SDK start-up and device helpers to React Native JavaScript as the native module
 * "RnSdkInitModule". Configuration from JS is copied into the shared AppInfoData and into the
 * channel component's parameters. Key/value pairs are cached in a private SharedPreferences file.
 * A remote config file is downloaded to the cache directory and optionally XOR-decoded. Root and
 * "fengwo" service checks report through collectionProtocol, and the rest open browsers, settings
 * or dialogs, or end the process. Each promise-based method resolves rather than rejects, so JS
 * must inspect the resolved value to detect failure.
 */
package com.dratetor.react.component.init

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Process
import android.provider.Settings

import com.zaltador.collect.tools.AcquisitionTools
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.config.EnvConstants
import com.jalvivel.foundation.utils.AccountSDFileUtil
import com.jalvivel.foundation.utils.FirstDomainUtil
import com.jalvivel.foundation.utils.SpUtil
import com.jalvivel.foundation.utils.Utility
import com.obbedex.ft_tipsdialog.TipsDialogUtil
import com.obbedex.http.HttpUtility
import com.obbedex.http.callback.FileCallback
import com.dratetor.reactnative.ReactMapUtils
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.model.Common
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.CollectionProtocol
import com.dratetor.router.utils.Params

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Response

class RnSdkInitModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The only sink for device-check reports; assistCheck sends nothing while it is null.
     */
    private var collectionProtocol: CollectionProtocol? = null

    companion object{
        private const val SP_NAME = "cacheSomeInitData"
        private const val TEMP_FILE_NAME = "clientconf.txt"
        /**
         * Fully qualified service class names; any one found running marks the device with
         * "fengwo".
         */
        private val fengwoServices = arrayOf(
            "com.cyjh.mq.service.IpcService",
            "com.cyjh.gundam.service.ScriptService.p",
            "com.cyjh.gundam.fengwoscript.service.ScriptService"
        )
    }

    init {
        inject()
    }

    @ReactMethod
    fun isCollocationUrlsQueueEmpty(promise: Promise){
        promise.resolve(FirstDomainUtil.getInstance().isCollocationUrlsQueueEmpty)
    }

    @ReactMethod
    fun downloadApk(forceUpdateUrl: String?, sdkOpenBrowserContent: String?){
        // Runs on the main thread. FLAG_ACTIVITY_NEW_TASK is required because the intent starts
        // from the application context rather than an Activity; sdkOpenBrowserContent is not read.
        GlobalScope.launch(Dispatchers.Main) {
            val uri: Uri = Uri.parse(forceUpdateUrl) //指定网址
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            reactContext.startActivity(intent)
        }
    }

    @ReactMethod
    fun initSDKValue(value:ReadableMap, params: ReadableMap, promise:Promise){
        // Setters run in order, so an exception (for example an unknown globalEnv name rejected by
        // valueOf) skips every later setter and the params copy, yet the promise still resolves
        // "".
        try {
            AppInfoData.setPlatformId(ReactMapUtils.getMapStringValue(value, "platformId"))
            AppInfoData.setProductId(ReactMapUtils.getMapStringValue(value, "productId"))
            AppInfoData.setGameVersion(ReactMapUtils.getMapStringValue(value, "gameVersion"))
            AppInfoData.setAppSecret(ReactMapUtils.getMapStringValue(value, "APP_SECRET"))
            AppInfoData.setClientOperator(ReactMapUtils.getMapStringValue(value, "clientOperator"))
            AppInfoData.setAdCode(ReactMapUtils.getMapStringValue(value, "adCode"))
            val domain = ReactMapUtils.getMapStringValue(value, "gameDomain")
            // An empty gameDomain keeps whatever acquisition domain was already set.
            if (!ToolHelper.stringTool()!!.isEmpty(domain)) {
                AppInfoData.setProAcquisitionDomain(domain)
            }
            // Missing or null globalEnv falls back to PRODUCE.
            AppInfoData.setGlobalEnv(EnvConstants.valueOf(getValueFromMap(value, "globalEnv", EnvConstants.PRODUCE.name)))
            AppInfoData.setChannel(ReactMapUtils.getMapStringValue(value, "channel"))
            AppInfoData.setOnline(ReactMapUtils.getMapBoolValue(value, "online"))
            // Boolean is mapped to an int: true gives 0, false gives 1.
            AppInfoData.setScreenOrientation(if (ReactMapUtils.getMapBoolValue(value, "screenOrientation")) 0 else 1)
            AppInfoData.setAppId(ReactMapUtils.getMapStringValue(value, "appId"))
            AppInfoData.setAppKey(ReactMapUtils.getMapStringValue(value, "appKey"))
            AppInfoData.setLanguage(ReactMapUtils.getMapStringValue(value, "language"))

            // The whole params map, not just known keys, is handed to the channel component;
            // nothing is stored if that component is null.
            val initParams = Params()
            initParams.setParams(params.toHashMap())
            ComponentPool.getInstance().channelComponent?.putParam(Common.COMPONENT_PARAMS, initParams)

        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        promise.resolve("")
    }

    /**
     * Returns defVal both when the key is absent and when its value is null.
     */
    private fun getValueFromMap(params: ReadableMap, key: String, defVal: String): String {
        return if (params.hasKey(key)) {
            params.getString(key)?:defVal
        } else {
            defVal
        }
    }

    @ReactMethod
    fun isNetworkConnected(promise: Promise){
        promise.resolve(Utility.isConnected(reactContext))
    }

    @ReactMethod
    fun compareSPAndSD(key:String?, promise: Promise){
        // The current SharedPreferences value for key, or "" when absent, is passed along for
        // comparison with the SD-card copy.
        AccountSDFileUtil.getInstance().compareSPAndSD(reactContext, key, SpUtil.getStringValue(reactContext, key, ""))
        promise.resolve("")
    }

    @ReactMethod
    fun getSdkVersion(promise:Promise){
        var version: String? = ""
        try {
            // If reading the version throws, JS receives "".
            version = AppInfoData.sdkVersion
        }catch (e:Exception){
            e.printStackTrace()
        }
        promise.resolve(version)
    }

    @ReactMethod
    fun exitApp(){
        val activity = currentActivity;
        // Finishes the visible activity first, then kills this process; exitProcess is reached
        // only if killProcess has not already ended it.
        activity?.finish()

        val pid = Process.myPid()
        Process.killProcess(pid)
        exitProcess(0)
    }

    @ReactMethod
    fun checkMobileIsRoot(){
        // A rooted device is reported as "root" or "root,xposed" and skips the service scan;
        // otherwise only the first running listed service is reported, once, as "fengwo".
        if (!ToolHelper.checkTool()!!.checkIsRoot()){
            for (path in fengwoServices) {
                if (ToolHelper.appTool()!!.isServiceRunning(path)) {
                    assistCheck("fengwo")
                    return
                }
            }
        }else{
            assistCheck("root" + if (ToolHelper.checkTool()!!.checkIsXposedExist()) ",xposed" else "")
        }
    }

    private fun assistCheck(errorInfo: String){
        val info = CollectInfo()
        info.setAskType("127")
        info.setErrorInfo(errorInfo)
        collectionProtocol?.networkError(info)
    }

    @ReactMethod
    fun openWifiSetting(){
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        currentActivity?.startActivity(intent)
    }

    @ReactMethod
    fun getAppCollection(url: String?, isRequirePkg:Boolean, decodeKey:String, promise:Promise){
        // Deleting any old copy first keeps a stale earlier download from being read back.
        val file = File(reactContext.cacheDir, TEMP_FILE_NAME)
        if (file.exists()) {
            file.delete()
        }
        HttpUtility.getInstance().executeDownloadFile(url, object :FileCallback(reactContext.cacheDir.absolutePath, TEMP_FILE_NAME){
            override fun inProgress(progress: Float) {}

            override fun onResponse(response: File) {
                // Reads the whole downloaded file into memory in 1024-byte chunks.
                val text = FileInputStream(response).use { ins ->
                    ByteArrayOutputStream().use { out ->
                        ins.copyTo(out,1024)
                        out.toByteArray()
                    }
                }
                // Success resolves a String, decoded or raw, while both error paths resolve a map,
                // so JS tells them apart by type.
                if (isRequirePkg){
                    promise.resolve(decodeClientConfFile(text, decodeKey))
                }else{
                    promise.resolve(String(text))
                }
            }

            override fun onError(call: Call, e: Exception) {
                val map = Arguments.createMap()
                // Failures without an HTTP response are reported with a fixed code of 500.
                map.putInt("code", 500)
                map.putString("msg", e.message)
                promise.resolve(map)
            }


            override fun onError(call: Call, response: Response, e: Exception) {
                val map = Arguments.createMap()
                // HTTP failures carry the server's own status code and reason phrase.
                map.putInt("code", response.code)
                map.putString("msg", response.message)
                promise.resolve(map)
            }
        })
    }

    internal fun decodeClientConfFile(content: ByteArray, decodeKey: String): String {
        val keyBytes = decodeKey.toByteArray()
        val dec = ByteArray(content.size)
        try {
            // Block count is the ceiling of content length over key length: 10 bytes with a 4-byte
            // key gives 3. A zero-length key divides by zero, which the catch turns into "".
            val blockCnt = content.size / keyBytes.size + if (content.size % keyBytes.size == 0) 0 else 1
            for (nBlockIndex in 0 until blockCnt) {
                // Each block restarts at nBlockIndex * blockCnt and XORs up to the end of the
                // content, overwriting earlier blocks. With 10 bytes and 3 blocks, bytes 0-2 keep
                // block 0's key offset, bytes 3-5 keep block 1's, and bytes 6-9 keep block 2's.
                var index = (nBlockIndex * blockCnt).toLong()
                while (index < (nBlockIndex + 1) * blockCnt * keyBytes.size && index < content.size) {
                    // Key byte index is (block index + byte index) mod key length.
                    dec[index.toInt()] = (content[index.toInt()].toInt() xor keyBytes[((nBlockIndex + index) % keyBytes.size).toInt()].toInt()).toByte()
                    index++
                }
            }
            // Decoded bytes become a String using the platform default charset.
            return String(dec)
        }catch (e:Exception){
            e.printStackTrace()
            return ""
        }
    }

    @ReactMethod
    fun openBrowser(url:String){
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndNormalize(uri)
        // The chooser title is a string resource looked up by name, with 0 used when the lookup
        // gives nothing.
        val strChooserTitle: String = reactApplicationContext.resources.getString(ToolHelper.reflectTool()?.getStringId("bjmgf_sdk_open_browser")?:0)
        currentActivity?.startActivity(Intent.createChooser(intent, strChooserTitle))
    }

    @ReactMethod
    fun storeInfoData(datas:ReadableMap, promise: Promise){
        // Every value is stored as a String, so getInfoData can read each one back with getString.
        val editor = reactContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        val iterable = datas.keySetIterator()
        while(iterable.hasNextKey()){
            val key = iterable.nextKey()
            // Null keys are skipped rather than written.
            if (key != null){
                editor.putString(key, ReactMapUtils.getMapStringValue(datas, key))
            }
        }
        // commit writes synchronously, so a getInfoData call made after this promise resolves sees
        // the new values.
        editor.commit()
        promise.resolve("")
    }

    @ReactMethod
    fun getInfoData(promise: Promise){
        val pref: SharedPreferences = reactContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val map: MutableMap<String, *> = pref.all
        val resultMap = Arguments.createMap()
        for (key in map.keys) {
            // Every stored key is returned, with "{}" substituted when getString yields no value.
            resultMap.putString(key, pref.getString(key, "{}"))
        }
        promise.resolve(resultMap)
    }

    @ReactMethod
    fun showBaseDialogForOpenUrlBySystemBrowser(title:String, message:String, negativeMsg:String, url:String, pageId:String, buttonId:String){
        // The dialog is built on the UI thread and is skipped entirely when no activity is
        // current.
        currentActivity?.runOnUiThread{
            if (pageId.isNotEmpty()){
                // A click event is recorded when the dialog opens, but only if pageId is
                // non-empty.
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(currentActivity, pageId, "", "")
            }
            TipsDialogUtil.getInstance().showBaseDialog(currentActivity, title, message, negativeMsg, "", "", false)
            TipsDialogUtil.getInstance().setChoiceButton(object  : TipsDialogUtil.ChoiceButton{
                // The positive button does nothing; only the negative button opens the url.
                override fun postiveChoice() {}

                override fun negativeChoice() {
                    // Falls back to the ProxyPool context when the activity is gone, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added before starting the intent.
                    val  context:Context = currentActivity?:ProxyPool.getInstance().context
                    if (!pageId.isNullOrEmpty() && !buttonId.isNullOrEmpty() ){
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, pageId, buttonId, "")
                    }
                    val uri = Uri.parse(url)
                    val launch = Intent(Intent.ACTION_VIEW, uri)
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launch)
                }

            })
        }
    }

    override fun getName(): String {
        // The name JavaScript uses to reach this module through NativeModules.
        return "RnSdkInitModule"
    }

}
