/*
 * Gives JS a fetch that runs through OkHttp with optional public-key pinning. fetch turns the
 * options map into a Request, and buildClient makes a new client for each call with timeouts, pins
 * for the request host and interceptors from SslPinningComponent. The call is enqueued, so the
 * reply arrives on an OkHttp worker thread. The callback fires once: with a message string on any
 * failure, with (null, result) for a 2xx status, and with the result alone in the error position
 * otherwise.
 */
package com.dratetor.react.component

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dratetor.router.helper.ComponentHelper
import com.obbedex.ft_logger.LogProxy
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * JS 端 fetch 的 SSL Pinning 网络模块：按证书公钥哈希（sha256/...）校验服务器证书，
 * 客户端带上 SslPinningComponent 里登记的拦截器
 */
class RNSslPinningModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "RNSslPinning"
    }

    /**
     * options: method, headers, body, timeoutInterval(ms), pkPinning + sslPinning.certs（sha256/ 公钥哈希）
     * 回调 callback(error) 或 callback(null, {status, url, headers, bodyString})
     */
    @ReactMethod
    fun fetch(url: String, options: ReadableMap, callback: Callback) {
        try {
            val client = buildClient(url, options)
            // The method is upper-cased, so "post" works; without a method key it defaults to GET.
            val method = if (options.hasKey("method")) options.getString("method").uppercase() else "GET"
            val headers = Headers.Builder()
            if (options.hasKey("headers")) {
                for ((k, v) in options.getMap("headers").toHashMap()) headers.add(k, v.toString())
            }
            // Header lookup ignores case, so a caller's content-type also counts; without one, the
            // body is sent as UTF-8 JSON.
            val contentType = headers["Content-Type"] ?: "application/json; charset=utf-8"
            val body = if (options.hasKey("body")) options.getString("body") else null
            val requestBody = when {
                body != null -> body.toRequestBody(contentType.toMediaTypeOrNull())
                // OkHttp requires a body for POST, PUT and PATCH, so an empty body is sent when JS
                // gives none.
                method == "POST" || method == "PUT" || method == "PATCH" -> "".toRequestBody(contentType.toMediaTypeOrNull())
                else -> null
            }
            // Request.method throws if GET or HEAD carries a body; the outer catch turns that into
            // a message for the callback.
            val request = Request.Builder().url(url).headers(headers.build()).method(method, requestBody).build()
            client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogProxy.e(name, "fetch $url failed: $e")
                    callback.invoke(e.message ?: e.toString())
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = Arguments.createMap()
                    val headerMap = Arguments.createMap()
                    // A repeated header name overwrites its map entry, so only the last value for
                    // that name reaches JS.
                    for ((k, v) in response.headers) headerMap.putString(k, v)
                    result.putInt("status", response.code)
                    result.putString("url", response.request.url.toString())
                    result.putMap("headers", headerMap)
                    // Reading the body can fail partway through; the response is closed and the
                    // failure reported here, so the callback still fires only once.
                    val bodyString = try {
                        response.body?.string() ?: ""
                    } catch (e: IOException) {
                        response.close()
                        LogProxy.e(name, "fetch $url failed: $e")
                        callback.invoke(e.message ?: e.toString())
                        return
                    }
                    result.putString("bodyString", bodyString)
                    // The body is already held in bodyString, so the response can be closed before
                    // JS is called back.
                    response.close()
                    // A 404, for example, is passed as the first, error argument, carrying status
                    // 404 and its bodyString.
                    if (response.isSuccessful) {
                        callback.invoke(null, result)
                    } else {
                        callback.invoke(result)
                    }
                }
            })
        } catch (e: Exception) {
            // Catches errors thrown before enqueue, such as an unparsable url or an invalid header
            // name.
            callback.invoke(e.message ?: e.toString())
        }
    }

    private fun buildClient(url: String, options: ReadableMap): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (options.hasKey("timeoutInterval")) {
            // The value is in milliseconds and applies to connect and read separately; e.g. 5000
            // allows up to 5 s for each.
            val timeout = options.getInt("timeoutInterval").toLong()
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS)
        }
        val certs = if (options.hasKey("sslPinning")) options.getMap("sslPinning").getArray("certs") else null
        // Pins are added only when pkPinning is true and sslPinning.certs exists; otherwise only
        // the default certificate checks apply.
        if (options.hasKey("pkPinning") && options.getBoolean("pkPinning") && certs != null) {
            // Building a Request parses the url to get its host; pins are bound to that host, so
            // CertificatePinner does not check other hosts reached by a redirect.
            val host = Request.Builder().url(url).build().url.host
            val pinner = CertificatePinner.Builder()
            for (i in 0 until certs.size()) pinner.add(host, certs.getString(i))
            builder.certificatePinner(pinner.build())
        }
        // Interceptors are added only when an SslPinningComponent is registered; its application
        // interceptors are added before its network interceptors.
        ComponentHelper.getByClass(SslPinningComponent::class.java)?.let { component ->
            component.getInterceptors().forEach { builder.addInterceptor(it) }
            component.getNetworkInterceptors().forEach { builder.addNetworkInterceptor(it) }
        }
        return builder.build()
    }
}
