/*
 * Bridges game and React Native requests to Android services: runtime permissions, the app
 * settings page, an in-app webview, URI launching, key-value storage, simulator detection, app
 * exit and saving a screenshot to the gallery. Permission outcomes reach JavaScript as
 * sdk_permission_event codes through the ReactHelperProtocol component's instance manager. The
 * other features answer the game through gameProxyTool calls into Unity. requestPermission2 and
 * doScreenCapture both store an EasyPermission and the requesting activity in shared fields, and
 * onRequestPermissionsResult then hands the platform's answer to that stored EasyPermission, which
 * picks the callback.
 */
package com.dratetor.react.component

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import bjm.fastjson.JSONObject

import com.facebook.react.ReactInstanceManager
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.utils.CheckSimulator
import com.jalvivel.foundation.utils.SpUtil
import com.obbedex.common.webview.FTWebviewHelper
import com.dratetor.react.component.permission.kt.inAndroid33OrHigher
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.utils.Params
import com.dratetor.sdkpermission.EasyPermission
import com.dratetor.sdkpermission.PermissionResultCallBack

import kotlin.reflect.KClass

class GeneralComponent : ExtendServiceComponent(), ReactBundleProtocol {

    /**
     * Set by the most recent permission request from either requestPermission2 or doScreenCapture;
     * a later request replaces the earlier one's callbacks.
     */
    private var easyPermission: EasyPermission? = null
    /**
     * Activity that made the pending request; it is cleared after one result is handled, so
     * results arriving without a new request are not passed on.
     */
    private var newActivity: Activity? = null
    /**
     * Set only after the settings page was started, so onResume reports the return from it once.
     */
    private var isGoAppDetail = false

    fun requestPermission(permissions: Array<String>) {
        activity?.let {
            requestPermission2(it, permissions)
        }
    }

    fun requestPermission2(activity: Activity, permissions: Array<String>) {
        val permissionList = permissions.toMutableList()
        // When inAndroid33OrHigher holds, storage permissions are rewritten:
        // WRITE_EXTERNAL_STORAGE is dropped and READ_EXTERNAL_STORAGE becomes READ_MEDIA_IMAGES.
        // For example [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] becomes [READ_MEDIA_IMAGES],
        // while [WRITE_EXTERNAL_STORAGE] alone becomes empty.
        if (inAndroid33OrHigher(activity)) {
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
            }

            // Nothing left to ask for counts as granted, so code 0 is emitted without any prompt.
            if (permissionList.isEmpty()) {
                emitEvent(0)
                return
            }
        }

        newActivity = activity
        // Callback outcomes map to event codes: success 0, plain failure 1, failure needing a
        // rationale 2.
        easyPermission =
            EasyPermission.with(activity, object : PermissionResultCallBack {
                override fun onBasicPermissionSuccess() {
                    emitEvent(0)
                }

                override fun onBasicPermissionFailed() {
                    emitEvent(1)
                }

                override fun onBasicPermissionFailedNeedRational() {
                    emitEvent(2)
                }

            })
        // The answer comes back through onRequestPermissionsResult, tagged with REQUEST_CODE.
        easyPermission?.requestPermissions(
            activity, permissionList.toTypedArray(), REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // While the RN SDK is running, only results tagged REQUEST_CODE are forwarded; otherwise
        // every result goes to the stored EasyPermission, which also receives the request code.
        if (BaseSdkTools.getInstance().isRNSdkRunning && requestCode != REQUEST_CODE) return
        newActivity?.let {
            easyPermission?.handleResult(it, requestCode, permissions, grantResults)
        }
        newActivity = null
    }

    fun goAppDetailPage() {
        // Uses the ProxyPool context, which must be an Activity for the cast to succeed.
        goAppDetailPage2(ProxyPool.getInstance().context as Activity)
    }

    fun goAppDetailPage2(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
        // The flag is set after startActivity returns, so a launch that throws leaves it false and
        // no code 3 follows.
        isGoAppDetail = true
    }

    override fun onResume() {
        // Returning from the settings page emits code 3 once and clears the flag; other resumes
        // emit nothing.
        if (isGoAppDetail) {
            isGoAppDetail = false
            emitEvent(3)
        }
    }

    private fun emitEvent(code: Int) {
        // The helper component is looked up by the protocol's canonical name; if it is absent or
        // of another type, the event is dropped silently.
        val protocol = ComponentPool.getInstance().getComponent(
            ReactHelperProtocol::class.java.canonicalName ?: ""
        ) as? ReactHelperProtocol ?: return

        RnHelper.emitEvent(
            protocol.reactInstanceManager as ReactInstanceManager?, PERMISSION_EVENT, code
        )
    }

    override fun moduleName(): String {
        return "GeneralComponent"
    }

    override fun bundleName(): String? {
        return null
    }

    override fun getReactPackage(): Any {
        return GeneralPackage()
    }

    fun openBrowser(params: Params) {
        activity?.let {
            // The back option is enabled only when canBackKey is exactly "1".
            val canBack = params.getString("canBackKey")
            FTWebviewHelper.openWebview(
                it,
                params.getString("openUrl"),
                params.getString("orientation").toInt(),
                params.getString("themeColor"),
                canBack.isNotEmpty() && canBack == "1"
            ) {
                // Whenever the webview helper invokes this lambda, Unity receives a doCloseBrowser
                // success event and the game gets event_sdk_close_browser; without a game proxy
                // nothing is sent.
                gameProxyTool()?.let { proxy ->
                    proxy.callUnity(
                        proxy.createEventWithSuccess(
                            "doCloseBrowser",
                            "doCloseBrowser"
                        ).toString()
                    )
                    proxy.onProxyToGame("event_sdk_close_browser", "")
                }
            }
        }
    }

    fun doSimulator() {
        val isSimulator = CheckSimulator.isSimulator(context)
        // A simulator is reported as a doSimulator success event and a real device as a fail
        // event; with no game proxy the check still runs but is not reported.
        gameProxyTool()?.let { proxy ->
            if (isSimulator) {
                proxy.callUnity(proxy.createEventWithSuccess("doSimulator", "").toString())
            } else {
                proxy.callUnity(proxy.createEventWithFail("doSimulator", "").toString())
            }
        }
    }

    fun doExitApp(params: Params) {
        Debugger.debug("doExitApp,params" + params)
        // Throws if no project tool is registered, since the lookup is asserted non-null.
        ToolHelper.projectTool()!!.exitGame()
    }


    fun doLaunchApp(params: Params) {
        val url = params.getString("launchUrl")
        Debugger.debug("doLaunchApp,url$url")
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity?.let {
            // Failures such as no app handling the URI are caught and only logged, so the game
            // gets no reply either way.
            try {
                it.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun doPersistentData(params: Params) {
        activity?.let {
            // Only getData and setData are handled; any other operation, or a missing activity,
            // does nothing. getData answers Unity with backValue, which is empty when the key was
            // never set, while setData sends no reply.
            when (params.getString("opreation")) {
                "getData" -> {
                    gameProxyTool()?.let { proxy ->
                        proxy.callUnity(proxy.createEventWithSuccess(
                            "doPersistentData", JSONObject().apply {
                                put(
                                    "backValue",
                                    SpUtil.getStringValue(it, params.getString("keyStr"), "")
                                )
                            }, ""
                        ).toString()
                        )
                    }
                }

                "setData" -> {
                    SpUtil.setStringValue(
                        it, params.getString("keyStr"), params.getString("valueStr")
                    )
                }
            }
        }
    }

    //游戏截屏
    fun doScreenCapture(params: Params) {
        // From Android 10 (Q) on, the file is saved without asking for WRITE_EXTERNAL_STORAGE;
        // below it the permission is requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveCaptureToPicture(params)
        } else {
            activity?.let {
                // This replaces the shared easyPermission and newActivity, so the result is routed
                // through onRequestPermissionsResult with the same REQUEST_CODE as
                // requestPermission2, and a pending general request loses its callbacks. Denials,
                // with or without rationale, report failure to the game.
                easyPermission = EasyPermission.with(
                    it,
                    object : PermissionResultCallBack {
                        override fun onBasicPermissionFailed() {
                            Debugger.debug("doScreenCapture,onBasicPermissionFailed")
                            notifyScreenCaptureResultToGame(false)
                        }

                        override fun onBasicPermissionFailedNeedRational() {
                            Debugger.debug("doScreenCapture,onBasicPermissionFailedNeedRational")
                            notifyScreenCaptureResultToGame(false)
                        }

                        override fun onBasicPermissionSuccess() {
                            saveCaptureToPicture(params)
                        }
                    }
                )
                newActivity = it
                easyPermission?.requestPermissions(
                    it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE
                )
            }
        }
    }

    private fun saveCaptureToPicture(params: Params) {
        try {
            val applicationInfo = activity?.applicationInfo
            // The app name is the label resource when labelRes is non-zero; if labelRes is 0 or
            // the activity is null, projectInfo().appTitle is used instead.
            val appName =
                activity?.resources?.let {
                    applicationInfo?.takeIf { info -> info.labelRes != 0 }
                        ?.let { info -> it.getString(info.labelRes) }
                } ?: projectInfo().appTitle
            // The listener reports the asynchronous outcome; anything thrown while starting the
            // move is caught below and also reported as failure.
            GeneralHelper.moveFileToDCIM(
                context, params.getString("url"), appName,
                object : GeneralHelper.MoveFileListener {
                    override fun success() {
                        notifyScreenCaptureResultToGame(true)
                    }

                    override fun error() {
                        notifyScreenCaptureResultToGame(false)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            notifyScreenCaptureResultToGame(false)
        }
    }

    private fun notifyScreenCaptureResultToGame(result: Boolean) {
        // Each result goes two ways: a doScreenCapture success or fail event to Unity, and a
        // doScreenCapture call with the Boolean on the engine class; without a game proxy neither
        // happens.
        gameProxyTool()?.let { proxy ->
            if (result) {
                proxy.callUnity(proxy.createEventWithSuccess(SCREEN_CAPTURE_EVENT, "").toString())
            } else {
                proxy.callUnity(proxy.createEventWithFail(SCREEN_CAPTURE_EVENT, "").toString())
            }
            proxy.onProxyToEngine(
                "org.zaltador.foundation.BJMFoundationHelpler",
                "doScreenCapture",
                arrayOf<KClass<*>>(Boolean::class),
                result
            )
        }
    }

    companion object {

        private const val PERMISSION_EVENT = "sdk_permission_event"
        /**
         * Public tag shared by both permission request paths and checked in
         * onRequestPermissionsResult.
         */
        const val REQUEST_CODE = 77
        private const val SCREEN_CAPTURE_EVENT = "doScreenCapture"
    }
}
