/*
 * Defines a VerifyCodeView that, as soon as it is constructed, passes itself to
 * EditTextHelper.setOnTouchListener so its touches go through that helper.
 */
package com.dratetor.react.component.sdk.cn.viewmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView
import com.jalvivel.foundation.keybroad.EditTextHelper

@SuppressLint("AppCompatCustomView")
class KeyboardVerityCodeView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : VerifyCodeView(context, attrs, defStyle) {

    init {
        EditTextHelper.setOnTouchListener(this)
    }

}
