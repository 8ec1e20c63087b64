/*
 * Dialog whose createPage builds one AuthView from the stored dialog type and force-auth flag,
 * adds it to the page manager and keeps it readable through authView.
 */
package com.dratetor.react.component.sdk.cn.auth

import android.app.Activity
import android.content.Context

import com.jalvivel.foundation.widget.dialog.BJMGFDialog

/**
 * Description: 窗口容器<br>
 */

class AuthDialog(context: Context?, mActivity: Activity, private var dialogType: Int, private var isForceAuth: Boolean) : BJMGFDialog(context, mActivity, 14) {

    var authView: AuthView? = null
        private set

    override fun createPage() {
        authView = AuthView(context, manager, this, activity, dialogType, isForceAuth)
        manager.addPage(authView!!)
    }
}
