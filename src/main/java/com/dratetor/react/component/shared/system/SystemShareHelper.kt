/*
 * Shares text, an image or a URL through an Android ACTION_SEND intent and reports the result
 * either to JavaScript or to a ShareListener. getInstance returns a single shared instance. That
 * instance keeps the current call's context, share info and listener in fields so the private
 * shareText, shareImage and shareHtml helpers can read them. share sets these fields before
 * dispatching on shareType and clears the context and listener afterwards, while shareInfo stays
 * set. Results sent to JS are numeric codes: 0 once the intent has been started, 1 for an
 * unsupported share type.
 */
package com.dratetor.react.component.shared.system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.facebook.react.ReactInstanceManager
import com.jalvivel.foundation.tools.BaseSdkTools
import com.dratetor.react.component.kt.utils.ShareLog
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.protocol.function.share.ShareListener
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.protocol.function.share.ShareType
import java.io.File

class SystemShareHelper {

    private var context : Context? = null
    private var shareInfo: ShareInfo? = null
    private var isRnRunning: Boolean? = false
    private var shareListener: ShareListener? = null

    fun share(context: Context, shareInfo: ShareInfo, shareListener: ShareListener?){
        // Holds isRNSdkRunning(). When true, results go to JS through emitEvent, otherwise to the
        // listener.
        isRnRunning = BaseSdkTools.getInstance().isRNSdkRunning()
        // When React Native is running, the listener field is left as it was (null after any
        // earlier call), so the helpers can only emit events.
        if (isRnRunning == false) {
            this.shareListener = shareListener
        }
        this.shareInfo = shareInfo
        this.context = context
        ShareLog.log("system share\n$shareInfo")
        val it = Intent(Intent.ACTION_SEND)
        // Lets the receiving app read the content URI that shareImage puts in EXTRA_STREAM.
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        when(shareInfo.shareType){
            ShareType.Text -> shareText(it)
            ShareType.Image -> shareImage(it)
            ShareType.Http -> shareHtml(it)
            else -> {
                ShareLog.log("type error")
                if (isRnRunning == true) {
                    emitEvent(1)
                } else {
                    shareListener?.shareError(shareInfo, SharePlatformType.system)
                }
            }
        }
        // The helpers run synchronously inside share, so these fields can be cleared here;
        // clearing them keeps the singleton from holding the Context.
        this.context = null
        this.shareListener = null
    }

    private fun shareText(it: Intent){
        ShareLog.log("system share shareText")
        it.putExtra(Intent.EXTRA_TEXT, shareInfo?.content)
        it.type = "text/plain"
        context?.startActivity(it)
        // Success is reported as soon as startActivity returns, without waiting for the user to
        // finish sharing.
        if (isRnRunning == true) {
            emitEvent(0)
        } else {
            shareListener?.shareSuccess(shareInfo!!, SharePlatformType.system)
        }

    }

    private fun shareImage(it: Intent){
        ShareLog.log("system share shareImage")
        val imageFile = File(shareInfo?.imagePath)
       // From API 24 a file URI can't be passed to another app, so a content URI is built instead.
       // For package a.b the authority is a.b.system.share.provider, and it must match the
       // provider's manifest entry.
       val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           val authority = "${context?.packageName}.system.share.provider"
           ShareLog.log("authority|$authority")
           SystemShareProvider.getUriForFile(context, authority , imageFile)
       } else Uri.fromFile(imageFile)
        it.putExtra(Intent.EXTRA_STREAM, uri)
        it.type = "image/*"
        context?.startActivity(it)
        if (isRnRunning == true) {
            emitEvent(0)
        } else {
            shareListener?.shareSuccess(shareInfo!!, SharePlatformType.system)
        }
    }

    private fun shareHtml(it: Intent){
        ShareLog.log("system share shareHtml")
        it.putExtra(Intent.EXTRA_TEXT, shareInfo?.url)
        it.type = "text/html"
        context?.startActivity(it)
        if (isRnRunning == true) {
            emitEvent(0)
        } else {
            shareListener?.shareSuccess(shareInfo!!, SharePlatformType.system)
        }
    }

    private fun emitEvent(errorCode: Int) {
        // Looks up the React helper in ComponentPool by its canonical class name and returns
        // without emitting if none is registered or it has another type.
        val reactHelper = ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol ?: return
        val reactInstanceManager = reactHelper.reactInstanceManager as ReactInstanceManager?
        RnHelper.emitEvent(reactInstanceManager, "systemShareCallbackListener", errorCode)
    }

    companion object{

        @Volatile
        private var instance: SystemShareHelper? = null

        /**
         * Double-checked locking: the volatile field lets the fast path skip the lock, and the
         * second null check inside synchronized stops two threads from creating separate
         * instances.
         */
        fun getInstance() = instance ?: synchronized(this){
            instance ?: SystemShareHelper().also { instance = it   }
        }
    }

}
