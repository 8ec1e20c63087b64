/*
 * Delegates to the registered BiscuitProtocol implementation. If none is registered, compressImage
 * does nothing and never calls the listener, and bmpToByteArray returns an empty array.
 */
package com.dratetor.react.component

import android.graphics.Bitmap
import com.dratetor.router.helper.ComponentHelper
import sdk.proxy.component.biscuit.CompressListener
import sdk.proxy.protocol.BiscuitProtocol

fun compressImage(imgPath: String, listener: CompressListener) {
    ComponentHelper.getByClass(BiscuitProtocol::class.java)?.compressImage(60, imgPath, listener)
}

fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
    return ComponentHelper.getByClass(BiscuitProtocol::class.java)?.bmpToByteArray(bmp, needRecycle) ?: ByteArray(0)
}
