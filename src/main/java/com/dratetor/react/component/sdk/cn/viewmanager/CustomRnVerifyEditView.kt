/*
 * Exposes VerifyEditView to React Native as "CustomRnVerifyEditView". Each new view is set up as a
 * white, cursorless input limited to 18 characters that reports every input through a "topChange"
 * event carrying the text. JavaScript sets its placeholder through the showHint prop.
 */
package com.dratetor.react.component.sdk.cn.viewmanager

import android.graphics.Color
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import com.zaltador.bjsdk_mainland_new.widget.VerifyEditView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter

class CustomRnVerifyEditView : SimpleViewManager<VerifyEditView>() {
    /**
     * Holds the context of the most recently created view; every view's listener reads this field,
     * so events go through whichever context was stored last.
     */
    private var reactContext: ReactContext? = null

    override fun getName(): String {
        return "CustomRnVerifyEditView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): VerifyEditView {

        this.reactContext = reactContext
        val editView = VerifyEditView(reactContext)
        editView.width = -1
        editView.height = -2
        editView.setBackgroundColor(Color.WHITE)
        editView.isCursorVisible = false
        // Asks the keyboard not to switch to full-screen extract mode and to show a Done action.
        editView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        val filterArray = ArrayList<InputFilter>()
        filterArray.add(InputFilter.LengthFilter(18))
        editView.filters = filterArray.toTypedArray()
        editView.isFocusable = true
        editView.isFocusableInTouchMode = true
        editView.setInputListener { content ->
            val params = Arguments.createMap()
            params.putString("text", content)
            // The event is addressed by editView.id, so it reaches the JS component of the view
            // that produced the input.
            this.reactContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(editView.id, "topChange", params)
        }
        return editView
    }

    /**
     * 设置占位文字
     */
    @ReactProp(name = "showHint")
    fun showHint(view: VerifyEditView, showHint: String?) {
        view.hint = showHint
    }
}
