/*
 * Handles the login hand-off each time an activity resumes. dealLogin first drops calls within one
 * second of the last accepted one. It then skips activities outside "com.jalvivel" when
 * ActivityManagerTools reports that name. If BJMGFSDKTools has no passport yet, getIntent copies
 * token, pp, uid and serverId from the launching intent into a PassPort, saved as JSON under
 * "passport_from_ast". Finally it posts a "dealHwyLogin" control event through
 * ComponentEventHelper.
 */
package com.dratetor.react.component.sdk.cn.hwylogin

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import bjm.fastjson.JSONObject
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.utils.Utility
import com.jalvivel.foundation.bean.PassPort
import com.jalvivel.foundation.utils.SpUtil
import com.obbedex.ft_fastjson.JSON
import com.obbedex.ft_logger.LogProxy
import com.dratetor.router.helper.ComponentEventHelper

class HwyLoginTools private constructor() {

    companion object {
        private val TAG: String = HwyLoginTools::class.java.simpleName
        private var gameHelperTools: HwyLoginTools? = null
        /**
         * This is static, so the one-second window is shared by every caller; 0 means no call has
         * been accepted yet.
         */
        private var lastDealTime = 0L
        fun getInstance(): HwyLoginTools? {
            if(null == gameHelperTools){
                synchronized(HwyLoginTools::class.java){
                    gameHelperTools = HwyLoginTools()
                }
            }
            return gameHelperTools
        }
    }

    /**
     * 读取启动参数中的登录信息并保存，之后清空token参数
     */
    private fun getIntent(activity: Activity) {
        try {
            if (null != activity.intent) {
                if(!TextUtils.isEmpty(activity.intent.getStringExtra("token"))){
                    //有token参数
                    val token = activity.intent.getStringExtra("token")
                    val pp = activity.intent.getStringExtra("pp")
                    val uid = activity.intent.getStringExtra("uid")
                    val serverId = activity.intent.getStringExtra("serverId")

                    val passportAst = PassPort()

                    passportAst.token = token
                    passportAst.pp= pp
                    passportAst.uid = uid
                    passportAst.serverId = serverId

                    LogProxy.d(TAG, "from share = $passportAst")
                    SpUtil.setStringValue(activity, "passport_from_ast", JSON.toJSONString(passportAst))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Runs even when no token was read or saving failed, and blanks the extra so a later
            // resume of the same activity finds it empty and stores nothing again.
            activity.intent.putExtra("token", "")
        }
    }

    fun dealLogin(activity: Activity) {
        try {
            //快速点击判断（自己计时：界面按钮共用的连点判断不能被每次 resume 占掉）
            val now = SystemClock.elapsedRealtime()
            // For example, after a call accepted at 5000 ms, a resume at 5600 ms returns here and
            // one at 6100 ms passes. The timestamp is taken before the package check below, so a
            // resume rejected there still starts a new window.
            if (lastDealTime != 0L && now - lastDealTime < 1000) {
                return
            }
            lastDealTime = now

            if(ActivityManagerTools.getInstance().contains("com.jalvivel")){
                val contains = activity.localClassName.contains("com.jalvivel")
                if(!contains){
                    LogProxy.i(TAG, "current activity" + activity.localClassName)
                    return
                }
            }
            // token是否存在，解析ｔｏｋｅｎ只在第一次调用有效
            if(null == BJMGFSDKTools.getInstance().getPassportFromAst(activity)){
                LogProxy.i(TAG, "do get info")
                getIntent(activity)
            }
            val json = JSONObject()
            json.put("eventName", "dealHwyLogin")


            ComponentEventHelper.eventHandler("controllEvent", json.toJSONString())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
