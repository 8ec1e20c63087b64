/*
 * Offers React methods for checks; isImageResourceValid reports whether a named drawable exists
 * and is larger than 50 pixels on both sides.
 */
package com.dratetor.react.component

import android.graphics.BitmapFactory
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.jalvivel.foundation.utils.ReflectResourcer

/**
 * 验证组件
 */
class VerityModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun getSessionId(promise: Promise) {
        // 空实现，promise 不会被处理
    }

    @ReactMethod
    fun isImageResourceValid(resName: String, promise: Promise) {
        val resId = ReflectResourcer.getDrawableId(reactApplicationContext, resName)
        // A non-positive id means no drawable with that name was found.
        if (resId <= 0) {
            promise.resolve(false)
            return
        }
        val options = BitmapFactory.Options().apply {
            // Only the image size is read into options, so no bitmap is allocated.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(reactApplicationContext.resources, resId, options)
        // The comparison is strict, so a 51x51 image resolves true and a 50x80 image resolves
        // false.
        promise.resolve(options.outHeight > 50 && options.outWidth > 50)
    }

    override fun getName(): String {
        return "VerityModule"
    }
}
