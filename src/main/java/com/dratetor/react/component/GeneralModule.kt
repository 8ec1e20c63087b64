/*
 * Exposes native features to React Native JavaScript under the name GeneralModule: opening the
 * in-app webview, launching a URI, permission requests, the app settings page and uploading a
 * file. Browser and launch calls use the bridge's current activity, and the browser ones fall back
 * to the ProxyPool context. Permission and settings calls are handed to the GeneralComponent
 * registered in ComponentPool, which reports back through events rather than return values.
 * uploadFile alone answers through a Promise, settled either at once on bad input or later from
 * OkHttp's callback.
 */
package com.dratetor.react.component

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.obbedex.common.webview.FTWebviewHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool

import java.io.File
import java.io.IOException
import java.net.URLConnection

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class GeneralModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(
    reactContext
) {

    override fun getName() = "GeneralModule"

    @ReactMethod
    fun openEngineBrowser(url: String, themeColor: String, canBackKey: Boolean) {
        // Without a current activity the ProxyPool context is used and must be an Activity for the
        // cast to succeed. The orientation comes from screenOrientation(): true opens landscape,
        // false opens portrait.
        val activity = currentActivity ?: ProxyPool.getInstance().context as Activity
        FTWebviewHelper.openWebview(
            activity, url, ToolHelper.screenTool()!!.screenOrientation()
                .let { if (it) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT },
            themeColor, canBackKey
        )
    }

    @ReactMethod
    fun openEngineBrowserExtend(
        url: String,
        themeColor: String,
        orientation: Int,
        canBackKey: Boolean
    ) {
        val activity = currentActivity ?: ProxyPool.getInstance().context as Activity
        // The orientation integer is passed to the webview unchanged, unlike openEngineBrowser,
        // which derives it.
        FTWebviewHelper.openWebview(activity, url, orientation, themeColor, canBackKey)
    }

    @ReactMethod
    fun doLaunchApp(params: ReadableMap) {
        val url = params.getString("launchUrl")
        Debugger.debug("doLaunchApp,url$url")
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With no current activity the intent is not started.
        currentActivity?.let {
            it.startActivity(intent)
        }
    }

    /** The answer reaches JS as the component's sdk_permission_event (0 granted, 1 denied, 2 denied for good). */
    @ReactMethod
    fun requestPermission(permissions: ReadableArray) {
        (ComponentPool.getInstance().getComponent(GeneralComponent::class.java.name) as? GeneralComponent)
            ?.requestPermission(permissions.toArrayList().map { it.toString() }.toTypedArray())
    }

    /** sdk_permission_event 3 reaches JS once the player is back from the app's settings page. */
    @ReactMethod
    fun goAppDetailPage() {
        (ComponentPool.getInstance().getComponent(GeneralComponent::class.java.name) as? GeneralComponent)?.goAppDetailPage()
    }

    /**
     * Sends the file and the fields of formDataParams as one multipart POST. Example:
     * formDataParams {"uid":12} and /sdcard/a.png give a part uid=12 plus a part named file with
     * filename a.png and type image/png. Resolves with the response body on a 2xx status and
     * rejects with UPLOAD_FAILED otherwise or on a network error; errors thrown while building,
     * such as invalid JSON or URL, reject with UPLOAD_ERROR.
     */
    @ReactMethod
    fun uploadFile(uploadUrl: String, filePath: String, formDataParams: String, promise: Promise) {
        try {
            Log.e("FileUploadModule", "params: $uploadUrl, $filePath, $formDataParams ")
            // Create a File object
            val file = File(filePath)
            // A missing file rejects at once, before any network work.
            if (!file.exists()) {
                promise.reject("FILE_NOT_FOUND", "File does not exist at the specified $filePath")
                return
            }

            val filePart = file.name
            // The type is guessed from the file name's extension only; an unknown extension falls
            // back to application/octet-stream.
            val mimeTypeString = URLConnection.guessContentTypeFromName(file.name)
                ?: "application/octet-stream" // Default to binary data if unknown
            val okHttpClient = OkHttpClient()
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // Parse formDataParams as a JSON object
            val paramsJson = JSONObject(formDataParams)

            // Add form data parameters dynamically
            for (key in paramsJson.keys()) {
                // getString also turns non-string values, such as numbers or booleans, into their
                // text.
                val value = paramsJson.getString(key)
                if (value == null) continue  // Skip null values
                multipartBuilder.addFormDataPart(key, value)
            }

            // Add the file part
            multipartBuilder.addFormDataPart(
                "file", filePart, RequestBody.create(mimeTypeString.toMediaTypeOrNull(), file)
            )
            val requestBody = multipartBuilder.build()
            val request = Request.Builder().url(uploadUrl).post(requestBody).build()
            // enqueue returns at once; the callbacks run on an OkHttp worker thread, and each one
            // settles the promise once.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("FileUploadModule", "Upload failed: ${e.message}")
                    promise.reject("UPLOAD_FAILED", e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Reading the body as a string consumes it; a missing body resolves with
                        // an empty string.
                        val responseBody = response.body?.string() ?: ""
                        Log.d("FileUploadModule", "Upload success: $responseBody")
                        promise.resolve(responseBody)
                    } else {
                        Log.e("FileUploadModule", "Upload failed with status: ${response.code}")
                        response.close()
                        promise.reject(
                            "UPLOAD_FAILED", "Upload failed with status: ${response.code}"
                        )
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("FileUploadModule", "exception: ${e.message}")
            promise.reject("UPLOAD_ERROR", e.message)
        }
    }

}
