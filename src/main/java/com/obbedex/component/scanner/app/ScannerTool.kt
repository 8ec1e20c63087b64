package com.obbedex.component.scanner.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obbedex.component.scanner.bean.ScannerParams
import com.obbedex.component.scanner.ui.ScannerActivity
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ScannerTool {

    /**
     * One shared slot: each open call replaces any listener still waiting, so only the latest
     * caller is notified.
     */
    private var listener: OnScannerResultListener? = null
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * open scanner activity
     * @param context Context
     * @param listener OnScannerResultListener
     * @param language String
     * @param isShowPhoto Boolean
     * @param isEnableCrop Boolean
     */
    @JvmOverloads
    @JvmStatic
    fun openScanner(
        context: Context, listener: OnScannerResultListener, language: String = "cn",
        isShowPhoto: Boolean = false, isEnableCrop: Boolean = true
    ) {
        ScannerTool.listener = listener
        ScannerActivity.navToScannerActivity(context, language, isShowPhoto, isEnableCrop)
    }

    /**
     * open scanner activity with permission tips
     * @param context Context
     * @param listener OnScannerResultListener
     * @param language String
     * @param isShowPhoto Boolean
     * @param isEnableCrop Boolean
     * @param permissionTips String
     */
    @JvmOverloads
    @JvmStatic
    fun openScannerWithPermissionTips(
        context: Context, listener: OnScannerResultListener,
        language: String = "cn", isShowPhoto: Boolean = false, isEnableCrop: Boolean = true,
        permissionTips: String = ""
    ) {
        ScannerTool.listener = listener
        ScannerActivity.navToScannerActivity(
            context, language, isShowPhoto, isEnableCrop,
            permissionTips
        )
    }

    /**
     * open scanner activity with params
     * @param context Context
     * @param listener OnScannerResultListener
     * @param params ScannerParams
     */
    @JvmStatic
    fun openScannerWithParams(
        context: Context, listener: OnScannerResultListener,
        params: ScannerParams
    ) {
        ScannerTool.listener = listener
        ScannerActivity.navToScannerActivity(context, params)
    }

    /**
     * notify scan result
     * @param content String
     */
    internal fun notifySuccess(content: String) {
        // Runs on the main thread 500 ms later; the listener is read when the block runs and is
        // then cleared, so one open gets at most one callback, and later notifications do nothing.
        mainThreadHandler.postDelayed({
            listener?.onScannerResult(content)
            listener = null
        }, 500)
    }

    /**
     * notify scan error
     * @param isCancel Boolean
     * @param msg String
     */
    internal fun notifyFailure(isCancel: Boolean, msg: String) {
        // Same rule as notifySuccess: main thread, 500 ms later, then the listener is cleared.
        mainThreadHandler.postDelayed({
            listener?.onScannerFailure(isCancel, msg)
            listener = null
        }, 500)
    }

}
