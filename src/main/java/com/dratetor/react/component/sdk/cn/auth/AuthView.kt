/*
 * Runs a real-name identity verification dialog page. It collects a name and an ID number, checks
 * them locally, and passes the user's choices to the script layer as named events through
 * sendEventToJS. onCreateView binds every widget and listener, and the getRealShowGrid setting
 * decides whether the ID is typed into a plain field or a segmented VerifyEditView. Submitting
 * opens a progress dialog and posts bindIDCard; the public showSuccess and showError report the
 * result and close that dialog. dialogType and isForce decide what closing and going back do, and
 * Utils holds the pending charge info and auth message that several methods read.
 */
package com.dratetor.react.component.sdk.cn.auth

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.model.entity.ChargeInfo
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId
import com.zaltador.bjsdk_mainland_new.utils.StringUtility
import com.zaltador.bjsdk_mainland_new.utils.Utility
import com.zaltador.bjsdk_mainland_new.widget.VerifyEditView
import com.zaltador.bjsdk_mainland_new.widget.dialog.DialogWithClose
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog
import com.zaltador.collect.tools.AcquisitionTools
import com.jalvivel.foundation.bean.PassPort
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.ui.page.BaseDialogPage
import com.jalvivel.foundation.ui.page.PageManager
import com.jalvivel.foundation.utils.BaseDomainUtility
import com.jalvivel.foundation.utils.ToastUtil
import com.jalvivel.foundation.widget.ClearEditTextAccHint
import com.jalvivel.foundation.widget.dialog.BJMGFDialog
import com.obbedex.ft_tipsdialog.TipsDialogUtil
import com.obbedex.sdk.ft_auth.AuthApi
import com.dratetor.router.helper.ComponentEventHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * The layout is resolved by resource name rather than by R constant. The isForce constructor
 * parameter is not a property; the init block copies it into the private field of the same name.
 */
class AuthView(context: Context?,
               manager: PageManager?,
               var mDialog:BJMGFDialog,
               private val activity: Activity,
               private val dialogType:Int,
                isForce:Boolean) : BaseDialogPage<Any>(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_bindidcard_page"), context, manager, mDialog) {

    /**
     * The false default does not win: property initializers and init blocks run in declaration
     * order, so the init block below overwrites it with the constructor argument.
     */
    private var isForce:Boolean = false
    private var mIdCardWarn: TextView? = null
    private var mIdNameWarn: TextView? = null
    private var mIdCardDesWithPart: TextView? = null
    private var mAccountEditText: ClearEditTextAccHint? = null
    private var mPwdEditText: ClearEditTextAccHint? = null
    private var mIdCardInput: VerifyEditView? = null
    private var oldInputIdCardLayout: LinearLayout? = null
    private var newInputIdCardLayout: RelativeLayout? = null
    private var divideview:View? = null

    /**
     * Only written by the focus listener on the segmented ID input, where it tracks whether that
     * input currently has focus.
     */
    private var gridLayoutFocus: Boolean = false
    private var mSubmitBtn: Button? = null
    private var relativeLayoutCs: RelativeLayout? = null
    private var mView: View? = null
    private var changeAccountTextView: TextView? = null
    private var drawable: Drawable? = null
    /**
     * Holds the ID number of the latest submit attempt, with all whitespace removed.
     */
    private var idCard: String? = null
    /**
     * Holds the position of the first dot found in the name field during the latest text change.
     */
    private var index: Int = 0

    /**
     * Assigned in onCreateView. The listeners that call postInvalidate on it can only fire after
     * that assignment, so they never see it uninitialised.
     */
    private lateinit var rootLayout:RelativeLayout


    /**
     * Left empty because onCreateView does all of the view wiring.
     */
    override fun setView() {

    }

    init {
        this.isForce = isForce
    }

    /**
     * Every view is looked up by resource name and then dereferenced with !!, so the layout must
     * contain each of these ids. super.onCreateView runs last, after all listeners are attached.
     */
    override fun onCreateView(view: View) {
        mView = view
        mIdCardDesWithPart = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_idcard_des_with_part"))
        mIdNameWarn = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_auth_name_warn"))
        mIdCardWarn = view.findViewById(ReflectResourceId.getViewId(context, "tv_pwdhint"))
        mIdCardInput = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_auth_view_input_id_card"))

        mSubmitBtn = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bindidcard_completeId"))
        mAccountEditText = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_try_user_modifypp_nameEditTextId"))
        mPwdEditText = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_try_user_modifypp_passwordEditTextId"))
        changeAccountTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bindidcard_changeAccontId"))
        relativeLayoutCs = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bindidcard_closeld"))
        divideview = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_auth_view_divide"))
        newInputIdCardLayout = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_try_change_input_pwd"))
        oldInputIdCardLayout = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_try_change_input_pwd_old"))
        rootLayout = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_auth_view_root_layout"))

        // Page-view analytics are logged only for forced or small-account pages. The same
        // condition picks the close-button branch and the canBack result.
        if(isForce || isSmallAcc()){
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_bindidcard_page", "", "")
        }
        relativeLayoutCs!!.setOnClickListener{
            // When the current user is offline, the dialog is dismissed before any other close
            // handling runs.
            if(!BaseSdkTools.getInstance().isCurrUserStatusOnLine){
                mDialog?.dismiss()
            }
            // In the forced branch, closing needs a confirmation dialog. The left (positive)
            // button dismisses the page and asks the script layer to switch account; the right
            // button only logs the click and leaves the page open.
            if(isForce || isSmallAcc()) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_bindidcard_page", "bjmgf_sdk_bindidcard_closeld", getCurrentId())
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_REAL_AUTHENTICATE", "", "")
                TipsDialogUtil.getInstance().showBaseDialog(context,
                        Utility.getString("bjmgf_sdk_warn_title", context),
                        Utility.getString("bjmgf_sdk_auth_view_dialog_desc_msg",
                                context),
                        Utility.getString("bjmgf_sdk_auth_view_continue_input",
                                context),
                        Utility.getString("bjmgf_sdk_floatWindow_accountManager_changeAccountdStr",
                                context),
                        "DIALOG_SDK_REAL_AUTHENTICATE"
                )

                TipsDialogUtil.getInstance().setChoiceButton(object : TipsDialogUtil.ChoiceButton {
                    override fun negativeChoice() {
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_REAL_AUTHENTICATE", "RIGHT", "")
                    }

                    override fun postiveChoice() {
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_REAL_AUTHENTICATE", "LEFT", "")
                        mDialog?.dismiss()
                        sendEventToJS("authSwitchAccount", "");
                    }
                })
            }else{
                // In the non-forced branch, the page is dismissed at once, and dialogType then
                // decides what follow-up to show.
                mDialog?.dismiss()
                if (dialogType == 2) {
                    if(Utils.getInstance().getChargeInfo() != null){
                        try{
                            // The amount is money times ten, truncated toward zero: money 6.0
                            // gives 60 and 0.99 gives 9. The negative choice resumes the stored
                            // charge through mergeChargeInfo, and the positive choice clears it.
                            // If showing the tip throws, the charge is resumed anyway.
                            AuthApi.getInstance().showWarnTipsForCharge(context, Utils.getInstance().getChargeInfo()!!.getProductName(), (Utils.getInstance().getChargeInfo()!!.getMoney() * 10.0).toInt(), object : TipsDialogUtil.ChoiceButton {
                                override fun negativeChoice() {
                                    mergeChargeInfo(Utils.getInstance().getChargeInfo()!!)
                                }

                                override fun postiveChoice() {
                                    Utils.getInstance().setChargeInfo(null)
                                }
                            })
                        }catch (e:Exception){
                            e.printStackTrace()
                            mergeChargeInfo(Utils.getInstance().getChargeInfo()!!)
                        }
                    }

                } else if (dialogType == 3) {
                    // For gameAuthWarnType 2, cancelRealAuth is sent only after the user presses
                    // OK in the dialog. For 1, it is sent immediately along with a toast. For any
                    // other value, it is sent with no message.
                    when(BJMGFSDKTools.getInstance().gameAuthWarnType){
                        2 ->{
                            TipsDialogUtil.getInstance().showBaseDialog(context,
                                    getString("bjmgf_sdk_warn_title"),
                                    StringUtility.getString(context, "bjmgf_sdk_not_auth_from_game_warn"),
                                    getString("bjmgf_sdk_dock_dialog_btn_ok_str"), "")
                            TipsDialogUtil.getInstance().setChoiceButton(object : TipsDialogUtil.ChoiceButton {
                                override fun negativeChoice() {
                                }
                                override fun postiveChoice() {
                                    sendEventToJS("cancelRealAuth", "")
                                }
                            })
                        }
                        1 ->{
                            sendEventToJS("cancelRealAuth", "")
                            ToastUtil.showMessage(context, StringUtility.getString(context, "bjmgf_sdk_not_auth_from_game_warn"), true)
                        }
                        else ->{
                            sendEventToJS("cancelRealAuth", "")
                        }
                    }
                }
            }
        }
        mAccountEditText!!.requestFocus()
        // "0" shows the older single-field layout and "1" shows the segmented input. For any other
        // value, visibility stays as inflated. The setting is re-read on each comparison rather
        // than cached.
        if (BaseDomainUtility.getInstance().getRealShowGrid(context) == "0") {
            oldInputIdCardLayout!!.visibility = View.VISIBLE
            mIdCardInput!!.visibility = View.GONE
            divideview!!.visibility = View.GONE
            mIdCardWarn!!.visibility = View.GONE
            mIdCardDesWithPart!!.visibility = View.GONE

        } else if (BaseDomainUtility.getInstance().getRealShowGrid(context) == "1") {

            mIdCardInput!!.setOnFocusChangeListener { v, hasFocus -> gridLayoutFocus = hasFocus }


            // Tapping the container makes the segmented input focusable, focuses it and opens the
            // soft keyboard, because the input may not take focus on its own touch.
            newInputIdCardLayout!!.setOnClickListener {
                mIdCardInput!!.isFocusable = true
                mIdCardInput!!.isFocusableInTouchMode = true
                mIdCardInput!!.requestFocus()
                val inputManager = context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mIdCardInput, 0)
            }


            oldInputIdCardLayout!!.visibility = View.GONE
            divideview!!.visibility = View.VISIBLE
            mIdCardInput!!.visibility = View.VISIBLE
            mIdCardDesWithPart!!.visibility = View.VISIBLE

        }
        // Local name validation and the length cap apply only when the segmented layout and the
        // local-check flag are both "1".
        if (BaseDomainUtility.getInstance().getRealShowGrid(context) == "1" && BaseDomainUtility.getInstance().getRealLocalCheck(context) == "1") {
            // The 21-character cap matches the longest length tier that the lostFocus check below
            // accepts.
            mAccountEditText!!.edit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(21)))
            mAccountEditText!!.setOnFocusChange(object : ClearEditTextAccHint.OnFocusChange {
                override fun hasFocus() {
                    mIdNameWarn!!.visibility = View.GONE
                }

                // Checks run when the name field loses focus. An empty field is left alone, and
                // checkValidName is applied before the length tiers.
                override fun lostFocus() {
                    val length = mAccountEditText!!.editText.length
                    if (length == 0)
                        return
                    if (!BJMGFSDKTools.getInstance().checkValidName(mAccountEditText!!.editText)) {
                        mIdNameWarn!!.visibility = View.VISIBLE
                        rootLayout.postInvalidate()
                    } else {
                        if (mAccountEditText!!.editText.isNotEmpty()) {
                            // Under 5 characters, only REALNAME_REG is accepted.
                            if (mAccountEditText!!.editText.length < 5) {
                                if (!StringUtility.REALNAME_REG.matcher(mAccountEditText!!.editText).matches()) {
                                    mIdNameWarn!!.visibility = View.VISIBLE
                                    rootLayout.postInvalidate()
                                } else {
                                    mIdNameWarn!!.visibility = View.GONE

                                }
                            } else if (mAccountEditText!!.editText.length <= 10) {
                                // From 5 to 10 characters, either pattern is accepted. For
                                // example, a 7-character name that matches only REALNAME_REG2
                                // hides the warning.
                                if (!StringUtility.REALNAME_REG.matcher(mAccountEditText!!.editText).matches() && !StringUtility.REALNAME_REG2.matcher(mAccountEditText!!.editText).matches()) {
                                    mIdNameWarn!!.visibility = View.VISIBLE
                                    rootLayout.postInvalidate()
                                    return
                                } else {
                                    mIdNameWarn!!.visibility = View.GONE
                                }
                            } else if (mAccountEditText!!.editText.length <= 21) {
                                // From 11 to 21 characters, only REALNAME_REG2 is accepted.
                                if (!StringUtility.REALNAME_REG2.matcher(mAccountEditText!!.editText).matches()) {
                                    mIdNameWarn!!.visibility = View.VISIBLE
                                    rootLayout.postInvalidate()
                                } else {
                                    mIdNameWarn!!.visibility = View.GONE
                                }
                            } else {
                                // Anything over 21 characters is flagged. The length filter set
                                // above normally keeps input from reaching this branch.
                                mIdNameWarn!!.visibility = View.VISIBLE
                                rootLayout.postInvalidate()

                            }
                        } else {
                            mIdNameWarn!!.visibility = View.GONE
                        }
                    }

                }
            })
            mAccountEditText!!.setOnTextChangeWithParam(object : ClearEditTextAccHint.OnTextChangeWithParam {
                override fun beforeTextChange(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChange(
                        s: CharSequence,
                        i1: Int,
                        i2: Int,
                        i3: Int
                ) {
                    // Clearing the field hides any name warning left over from an earlier focus
                    // loss.
                    val length = mAccountEditText!!.editText.length
                    if (length == 0) {
                        mIdNameWarn!!.visibility = View.GONE
                    }
                }

                // Replaces the first dot with a middle dot and puts the cursor just after it. For
                // example, "Anna.Li" has index 4, becomes "Anna·Li", and the selection moves to 5.
                // Each pass handles only the first dot in the text.
                override fun afterTextChange(editable: Editable) {
                    if (editable.isEmpty())
                        return
                    if (editable.toString().contains(".")) {
                        index = editable.toString().indexOf(".")
                        if (index != -1) {
                            mAccountEditText!!.editText = StringBuilder(editable.toString().substring(0, index)).append("·").append(editable.toString().substring(index + 1, editable.length)).toString()
                            mAccountEditText!!.edit.setSelection(index + 1)
                        }
                    }

                }
            })
        } else {
            // Without local checks, the name field still gets the dot-to-middle-dot replacement,
            // but no validation or warning handling.
            mAccountEditText!!.setOnTextChangeWithParam(object : ClearEditTextAccHint.OnTextChangeWithParam {
                override fun beforeTextChange(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChange(
                        s: CharSequence,
                        i1: Int,
                        i2: Int,
                        i3: Int
                ) {
                }

                override fun afterTextChange(editable: Editable) {
                    if (editable.isEmpty())
                        return
                    if (editable.toString().contains(".")) {
                        index = editable.toString().indexOf(".")
                        if (index != -1) {
                            mAccountEditText!!.editText = StringBuilder(editable.toString().substring(0, index)).append("·").append(editable.toString().substring(index + 1, editable.length)).toString()
                            mAccountEditText!!.edit.setSelection(index + 1)
                        }
                    }
                }
            })
        }


        // A fast double click is dropped. Both inputs have all whitespace stripped, and
        // checkIDInfo gates the submit. The progress dialog opened here stays up until showSuccess
        // or showError dismisses it.
        mSubmitBtn!!.setOnClickListener{
            if (Utility.isFastDoubleClickShortTime()) {
                return@setOnClickListener
            }
            if(isForce || isSmallAcc()){
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_bindidcard_page", "bjmgf_sdk_bindidcard_completeId", "")
            }
            var idName = mAccountEditText!!.editText
            idName = idName.replace("\\s".toRegex(), "")

            // The ID number is read from the segmented input when the setting is "1", and from the
            // plain password field when it is "0".
            if (BaseDomainUtility.getInstance().getRealShowGrid(context) == "1") {
                idCard = mIdCardInput!!.inputText
                idCard = idCard!!.replace("\\s".toRegex(), "")

            } else if (BaseDomainUtility.getInstance().getRealShowGrid(context) == "0") {
                idCard = mPwdEditText!!.editText
                idCard = idCard!!.replace("\\s".toRegex(), "")
            }


            if (!StringUtility.checkIDInfo(context, idName, idCard))
                return@setOnClickListener
            showProgressDialog()
            // The script layer receives {"name","idcard"} as a JSON string nested inside the
            // eventData field.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("name", idName)
                jsonObject.put("idcard", idCard)
                sendEventToJS("bindIDCard", jsonObject.toString());
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The success toast is shown before the switch-account event is sent and the page quits.
        changeAccountTextView!!.setOnClickListener{
            ToastUtil.showMessage(context, getString("bjmgf_sdk_switch_account_success"), true)
            sendEventToJS("authSwitchAccount", "");
            quit();

        }


        // Six characters trigger a grey date prompt, since the date part comes next. Any other
        // length is checked with checkIdCardLegal, and failures show red text chosen by length.
        mIdCardInput!!.setInputListener { content ->
            if (content.length == 6) {

                mIdCardWarn!!.text = getString("bjmgf_sdk_please_input_date")
                drawable = context.resources.getDrawable(ReflectResourceId.getDrawableId(context, "bjmgf_sdk_textview_shape_white"))
                if (drawable != null) {
                    val w = drawable!!.minimumWidth
                    drawable!!.setBounds(0, 0, w, drawable!!.minimumHeight)
                }
                mIdCardWarn!!.setBackgroundDrawable(drawable)
                mIdCardWarn!!.setTextColor(Color.argb(255, 136, 136, 136))//136,136,136
                mIdCardWarn!!.visibility = View.VISIBLE
                rootLayout.postInvalidate()
            } else {
                if (!BJMGFSDKTools.getInstance().checkIdCardLegal(content, 1)) {
                    mIdCardWarn!!.setTextColor(Color.argb(255, 227, 99, 85))
                    // Lengths 7 to 14 get the wrong-date text and 15 or more get the
                    // invalid-number text. Shorter illegal input gets the generic wrong-ID tip.
                    if (7 <= content.length && content.length < 15) {
                        mIdCardWarn!!.text = getString("bjmgf_sdk_please_wrong_input_date")
                    } else if (content.length >= 15) {
                        mIdCardWarn!!.text = getString("bjmgf_sdk_dock_bind_idcard_warn_numberinv")
                    } else {
                        mIdCardWarn!!.text = getString("bjmgf_sdk_auth_view_wrong_idcard_tips")
                    }

                    mIdCardWarn!!.visibility = View.VISIBLE
                    rootLayout.postInvalidate()
                } else {
                    mIdCardWarn!!.visibility = View.GONE
                }
            }
        }
        super.onCreateView(view)
    }

    /**
     * Forced and small-account pages return true without dismissing. Other pages dismiss the
     * dialog themselves and return false.
     */
    override fun canBack(): Boolean {
        if(isForce || isSmallAcc()){
            return true
        }else{
            mDialog?.dismiss()
            return false
        }

    }

    /**
     * Reports the typed segmented ID only when getReportErrorIdentity is "1". Otherwise, or if
     * anything throws, it returns an empty string.
     */
    private fun getCurrentId(): String {
        var id = ""
        try {
            if (BaseDomainUtility.getInstance().getReportErrorIdentity(context) == "1") {
                if (!TextUtils.isEmpty(mIdCardInput!!.inputText)) {
                    id = mIdCardInput!!.inputText
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }



    /**
     * Error code 14001 opens a VerifyCodeCheckDialog whose callbacks feed back into showError or
     * showSuccess, so repeated failures can open the check again. All other codes go to
     * dealErrorCode.
     */
    fun showError(message: String?, errorCode: Int) {
        dismissProgressDialog()
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "", "2", "")
        if (errorCode == 14001) {
            val dialog = VerifyCodeCheckDialog(context, 67, message, object : IDealVerifyCode{
                override fun onError(info: String, errorCode: Int, obj: String?) {
                    this@AuthView.showError(info, errorCode)
                }
                override fun onSuccess(info: String) {
                    this@AuthView.showSuccess()
                }
            })
            dialog.show()
        } else {
            BaseSdkTools.getInstance().dealErrorCode(context, message, errorCode)
        }
    }


    /**
     * With no auth message, this goes straight to dealAuthSuccess. Small accounts see the contact
     * dialog, and others see either a closable dialog or a toast. The closable dialog is used only
     * when the anti-alert flag is "1" and the passport auth type is "2".
     */
    fun showSuccess() {
        dismissProgressDialog()
        try {
            if (!TextUtils.isEmpty(Utils.getInstance().getAuthMessage())) {
                if (!isSmallAcc()) {
                    if ("1" == BaseDomainUtility.getInstance().getShowAntiAlert(context) && "2" == BaseSdkTools.getInstance().currentPassPort.getAuthType()) {
                        // Both closing and confirming this dialog lead to dealAuthSuccess, so the
                        // page always finishes once the dialog is gone.
                        val dialog = DialogWithClose(context,object : DialogWithClose.DialogAction {
                            override fun doSure() {
                                this@AuthView.dealAuthSuccess()
                            }
                            override fun doClose() {
                                this@AuthView.dealAuthSuccess()
                            }
                        }, Utils.getInstance().getAuthMessage())
                        dialog.show()
                    } else {
                        ToastUtil.showMessage(context, Utils.getInstance().getAuthMessage(), true)
                        dealAuthSuccess()
                    }
                } else {
                    showSmallAccDialog(context)
                    dealAuthSuccess()
                }
            } else {
                dealAuthSuccess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Logs the passport auth state and resumes a pending charge for type 2 pages. Exceptions are
     * caught by the inner block and only Errors reach the outer rethrow, while the finally block
     * dismisses the dialog in every case.
     */
    private fun dealAuthSuccess() {
        try {
            try{
                val passport: PassPort? = BaseSdkTools.getInstance().currentPassPort
                val authStatex = passport?.authState ?: ""
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(this.context, "bjmgf_sdk_bindidcard_page", authStatex, "")
                if (dialogType == 2 && Utils.getInstance().getChargeInfo()!=null ) {
                    mergeChargeInfo(Utils.getInstance().getChargeInfo()!!)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }catch (e:Throwable){
            throw e
        }finally{
            mDialog?.dismiss()
        }
    }

    /**
     * Only type 1 dialogs can count as small-account pages. If the SDK check throws, the result is
     * false.
     */
    private fun isSmallAcc(): Boolean {
        var isSmallAcc = false
        try {
            if (dialogType == 1) {
                if (BJMGFSDKTools.getInstance().isCurrentAccSmall()) {
                    isSmallAcc = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isSmallAcc
    }

    /**
     * Wraps the event name and its payload string into one JSON object and posts it under
     * "controllEvent". A JSON failure is only printed and the event is dropped.
     */
    private fun sendEventToJS(eventName: String, json: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("eventName", eventName)
            jsonObject.put("eventData", json)
            ComponentEventHelper.eventHandler("controllEvent", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Serialises the stored charge fields and sends them as the chargeForCertification event, so
     * the script layer can resume the purchase.
     */
    private fun mergeChargeInfo(info:ChargeInfo){
        try {
            val jsonObject = JSONObject()
            jsonObject.put("orderSerial", info.getOrderSerial())
            jsonObject.put("productId", info.getProductId())
            jsonObject.put("productName", info.getProductName())
            jsonObject.put("count", info.getCount())
            jsonObject.put("money", info.getMoney())
            jsonObject.put("serverId", info.getServerId())
            jsonObject.put("roleId", info.getRoleId())
            sendEventToJS("chargeForCertification", jsonObject.toString());
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog appears only when the auth message is non-empty and not the literal text "null".
     * Its positive button asks the script layer to open customer service.
     */
    private fun showSmallAccDialog(context: Context?) {
        try {
            if (!TextUtils.isEmpty(Utils.getInstance().getAuthMessage()) && "null" != Utils.getInstance().getAuthMessage()) {
                TipsDialogUtil.getInstance().showBaseDialog(context, Utility.getString("bjmgf_sdk_warn_title", context), Utils.getInstance().getAuthMessage(), Utility.getString("bjmgf_sdk_dock_dialog_btn_cancel_str", context), Utility.getString("bjmgf_sdk_auth_contact_customer", context))
                TipsDialogUtil.getInstance().setChoiceButton(object:TipsDialogUtil.ChoiceButton{
                    override fun postiveChoice() {
                        this@AuthView.sendEventToJS("openWebCustom", "");
                    }
                    override fun negativeChoice() {

                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
