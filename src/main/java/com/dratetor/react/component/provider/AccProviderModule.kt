/*
 * Exposes account data operations to React Native JavaScript under the name AccProviderModule.
 * Each method forwards the target package name and its converted arguments to MainlandAccProvider,
 * then resolves the promise with that call's result. Passport records cross the bridge as JSON
 * strings that are parsed into PassPort objects.
 */
package com.dratetor.react.component.provider

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.jalvivel.foundation.bean.PassPort
import com.obbedex.ft_fastjson.JSON

class AccProviderModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "AccProviderModule"
    }

    @ReactMethod
    fun insertData(readableArray: ReadableArray, packageName: String, promise: Promise) {
        val passPortList = arrayListOf<PassPort>()
        (0 until readableArray.size()).forEach {
            val passport = JSON.parseObject(readableArray.getString(it), PassPort::class.java)
            passPortList.add(passport)
        }
        promise.resolve(MainlandAccProvider.insertData(context, packageName, passPortList))

    }

    @ReactMethod
    fun queryData(key: String?, packageName: String, promise: Promise) {
        val map = MainlandAccProvider.queryData(context, packageName, key)
        val writableMap = Arguments.createMap()
        // Entries are copied one by one as strings so the result can be sent back to JavaScript.
        map.forEach{
            writableMap.putString(it.key, it.value)
        }
        promise.resolve(writableMap)
    }

    @ReactMethod
    fun deleteData(key: ReadableArray?, packageName: String, promise: Promise) {
        // A null key array is passed on as null.
        promise.resolve(MainlandAccProvider.deleteData(context, packageName, key?.toArrayList() as? ArrayList<String>))
    }

    @ReactMethod
    fun updateData(passPort: String, packageName: String, promise: Promise) {
        val passPortV = JSON.parseObject(passPort, PassPort::class.java)
        promise.resolve(MainlandAccProvider.updateData(context, packageName, passPortV))
    }
}
