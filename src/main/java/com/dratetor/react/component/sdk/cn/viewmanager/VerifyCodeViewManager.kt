/*
 * Exposes KeyboardVerityCodeView to React Native under the name VerifyCodeView and relays what the
 * user types back to JavaScript. createViewInstance sets the view up as a numeric field with no
 * cursor, limited to six characters, and attaches two callbacks. Every text change sends a
 * topChange event with the whole text. The view's completion listener sends an onComplete event
 * with the code. Both events are addressed to the view's id, and
 * getExportedCustomBubblingEventTypeConstants maps them to the JS props onChange and onComplete,
 * while the ReactProp setters adjust size, padding, length and clearing after creation.
 */
package com.dratetor.react.component.sdk.cn.viewmanager

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.dratetor.router.helper.ToolHelper

class VerifyCodeViewManager : SimpleViewManager<KeyboardVerityCodeView>() {

    override fun getName(): String {
        return "VerifyCodeView"
    }

    /**
     * The six-character LengthFilter is only a default: setMaxLength replaces it and also calls
     * setCodeLength, which this method never does.
     */
    override fun createViewInstance(context: ThemedReactContext): KeyboardVerityCodeView {
        val view = KeyboardVerityCodeView(context).apply {
            isCursorVisible = false
            isFocusable = true
            isFocusableInTouchMode = true
            imeOptions = 0x10000006
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
            textSize = 40f
            // Horizontal padding is 5 dp converted to pixels; if projectTool() returns null the
            // padding falls back to 0.
            val padding = ToolHelper.projectTool()?.dip2px(5f) ?: 0
            setPadding(padding, 0, padding, 0)
        }

        view.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, deletions included, and sends the full current text rather
            // than the change.
            override fun afterTextChanged(s: Editable) {
                onInputChange(view, context)
            }

        })

        view.setOnCompleteListener {
            onComplete(view, context, it)
        }

        return view
    }

    private fun onInputChange(verifyCodeView: KeyboardVerityCodeView, context: ThemedReactContext){
        val params = Arguments.createMap()
        params.putString("text", verifyCodeView.text.toString())
        // The event is addressed by the view's id, which React Native sets to the component's tag,
        // so it reaches the matching JS instance.
        context.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(verifyCodeView.id, "topChange",params)
    }

    private fun onComplete(verifyCodeView: KeyboardVerityCodeView, context: ThemedReactContext, code: String){
        val params = Arguments.createMap()
        params.putString("code", code)
        context.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(verifyCodeView.id, "onComplete",params)
    }

    @ReactProp(name = "textSize")
    fun setTextSize(verifyCodeView: KeyboardVerityCodeView, textSize: Float){
        verifyCodeView.textSize = textSize
    }

    /**
     * The value is applied as raw pixels, unlike the dip2px default, and the other three sides
     * keep their current padding.
     */
    @ReactProp(name = "paddingLeft")
    fun setPaddingLeft(verifyCodeView: KeyboardVerityCodeView, paddingLeft: Int){
        verifyCodeView.setPadding(paddingLeft, verifyCodeView.paddingTop, verifyCodeView.paddingRight, verifyCodeView.paddingBottom)
    }

    @ReactProp(name = "paddingRight")
    fun setPaddingRight(verifyCodeView: KeyboardVerityCodeView, paddingRight: Int){
        verifyCodeView.setPadding(verifyCodeView.paddingLeft, verifyCodeView.paddingTop, paddingRight, verifyCodeView.paddingBottom)
    }

    @ReactProp(name = "isClearCode")
    fun clearCode(verifyCodeView: KeyboardVerityCodeView, isClear: Boolean){
        // Only true clears the code; false does nothing, so another clear needs the prop to change
        // away from true and back.
        if(isClear){
            verifyCodeView.clearCode()
        }
    }

    @ReactProp(name = "maxLength")
    fun setMaxLength(verifyCodeView: KeyboardVerityCodeView, maxLength: Int){
        // Replaces the whole filter array, so for example maxLength 4 stops input after four
        // digits; setCodeLength keeps the view's own length in step with the filter.
        verifyCodeView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        verifyCodeView.setCodeLength(maxLength)
    }

    /**
     * The keys must equal the event names passed to receiveEvent; "topChange" reaches JS as
     * onChange.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
                .put(
                        "topChange",
                        MapBuilder.of("phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onChange")))
                .put(
                        "onComplete",
                        MapBuilder.of("phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onComplete")))
                .build()
    }
}
