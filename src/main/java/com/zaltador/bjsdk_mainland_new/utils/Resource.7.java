package com.zaltador.bjsdk_mainland_new.utils;

/**
 * All members are public static final String fields set to literals, so they are compile-time
 * constants. Java copies their values into every class that uses them, so a changed value only
 * reaches callers that are recompiled.
 */
public final class Resource {

	// String resource name constants for recharge, wish, find-password and account-manager screens.
	public static final class string {

		/**
		 * Every value in this file equals its own field name. The string value is the key callers
		 * receive, not the Java identifier. Renaming a field alone keeps the key the same, while
		 * editing the literal changes the key even if the field name stays.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_dialog_prompt_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_dialog_prompt_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardno_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardno_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardpw_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardpw_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_server_msg_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_server_msg_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_nextStepbtnStr = "bjmgf_sdk_dock_recharge_cardPay_nextStepbtnStr";
		/**
		 * The choose keys here and the next_chose key below are separate entries with separate
		 * values. Merging them would change which text each caller gets.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_str= "bjmgf_sdk_dock_recharge_cardPay_choose_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_cardtype_str= "bjmgf_sdk_dock_recharge_cardPay_choose_cardtype_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_operators_str= "bjmgf_sdk_dock_recharge_cardPay_choose_operators_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_chose_str= "bjmgf_sdk_dock_recharge_cardPay_next_chose_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNo_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNo_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNoValue_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNoValue_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPW_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPW_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPWValue_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPWValue_str";
		/**
		 * This key and the one after it are two separate entries. The next one's trailing note
		 * marks it as the spaced form, so picking the wrong one changes spacing in the shown
		 * amount.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_yuan_unit_str = "bjmgf_sdk_dock_recharge_cardPay_yuan_unit_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_yuan_space_unit_str = "bjmgf_sdk_dock_recharge_cardPay_yuan_space_unit_str";//空格元
		public static final String bjmgf_sdk_dock_recharge_sms_pay_promptStr = "bjmgf_sdk_dock_recharge_sms_pay_promptStr";
		/**
		 * The one, two and three warning keys are distinct. The order of the lines is not used by
		 * the keys themselves.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_one = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_one";
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_two = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_two";
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_three = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_three";
		public static final String bjmgf_sdk_dock_recharge_sms_app_name_yhxfpay = "bjmgf_sdk_dock_recharge_sms_app_name_yhxfpay";
		public static final String bjmgf_sdk_dock_recharge_ali_titleStr = "bjmgf_sdk_dock_recharge_ali_titleStr";
		public static final String bjmgf_sdk_dock_recharge_ali_pleaseInputMoney = "bjmgf_sdk_dock_recharge_ali_pleaseInputMoney";
		public static final String bjmgf_sdk_dock_recharge_ali_pay_order_success = "bjmgf_sdk_dock_recharge_ali_pay_order_success";
		public static final String bjmgf_sdk_dock_recharge_goods_countStr = "bjmgf_sdk_dock_recharge_goods_countStr";
		/**
		 * These constants hold no numeric amount. The figure appears only in the key text. For
		 * example, price_50 holds the string ending in "_50", not the number 50. Supporting
		 * another price means adding another constant whose literal matches its name.
		 */
		public static final String bjmgf_sdk_dock_recharge_price_5 ="bjmgf_sdk_dock_recharge_price_5";
		public static final String bjmgf_sdk_dock_recharge_price_6 ="bjmgf_sdk_dock_recharge_price_6";
		public static final String bjmgf_sdk_dock_recharge_price_8 ="bjmgf_sdk_dock_recharge_price_8";
		public static final String bjmgf_sdk_dock_recharge_price_10 ="bjmgf_sdk_dock_recharge_price_10";
		public static final String bjmgf_sdk_dock_recharge_price_12 ="bjmgf_sdk_dock_recharge_price_12";
		public static final String bjmgf_sdk_dock_recharge_price_15 ="bjmgf_sdk_dock_recharge_price_15";
		public static final String bjmgf_sdk_dock_recharge_price_20 = "bjmgf_sdk_dock_recharge_price_20";
		public static final String bjmgf_sdk_dock_recharge_price_30 = "bjmgf_sdk_dock_recharge_price_30";
		public static final String bjmgf_sdk_dock_recharge_price_50 = "bjmgf_sdk_dock_recharge_price_50";
		public static final String bjmgf_sdk_dock_recharge_price_100 = "bjmgf_sdk_dock_recharge_price_100";
		public static final String bjmgf_sdk_dock_recharge_price_200 = "bjmgf_sdk_dock_recharge_price_200";
		public static final String bjmgf_sdk_dock_recharge_price_300 = "bjmgf_sdk_dock_recharge_price_300";
		public static final String bjmgf_sdk_dock_recharge_price_500 = "bjmgf_sdk_dock_recharge_price_500";
		public static final String bjmgf_sdk_dock_recharge_pleaseChooseMoney = "bjmgf_sdk_dock_recharge_pleaseChooseMoney";
		public static final String bjmgf_sdk_dock_recharge_rechargeAndbuy = "bjmgf_sdk_dock_recharge_rechargeAndbuy";
		
		/**
		 * The wish-list and wish-detail keys start here. They share the bjmgf_sdk_dock_ prefix
		 * with the recharge keys but are separate entries.
		 */
		public static final String bjmgf_sdk_dock_wishlistStr = "bjmgf_sdk_dock_wishlistStr";
		public static final String bjmgf_sdk_dock_wishDetailStr = "bjmgf_sdk_dock_wishDetailStr";
		public static final String bjmgf_sdk_dock_wishDetailTipsStr = "bjmgf_sdk_dock_wishDetailTipsStr";
		public static final String bjmgf_sdk_dock_wishDetailRoleTitleStr = "bjmgf_sdk_dock_wishDetailRoleTitleStr";
		public static final String bjmgf_sdk_dock_wish_goods_description_Str = "bjmgf_sdk_dock_wish_goods_description_Str";
		public static final String bjmgf_sdk_dock_wish_detail_attention_role_level_title_str = "bjmgf_sdk_dock_wish_detail_attention_role_level_title_str";
		
		/**
		 * These few keys sit between groups and belong to registration, card pay, login and a
		 * separator. Where they sit in the file does not affect them.
		 */
		public static final String bjmgf_sdk_easy_register_pro_agree_warn = "bjmgf_sdk_easy_register_pro_agree_warn";
		public static final String bjmgf_sdk_dock_recharge_card_pay_promptStr = "bjmgf_sdk_dock_recharge_card_pay_promptStr";
		/**
		 * This is the key name for the separator entry, not the separator character itself.
		 */
		public static final String bjmgf_sdk_dock_split_sign = "bjmgf_sdk_dock_split_sign";
		public static final String bjmgf_sdk_easy_login_switch_code = "bjmgf_sdk_easy_login_switch_code";
	
		/**
		 * The SMS phone-number keys follow here, together with the UnionPay title.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_input_phone_number_dialog_message = "bjmgf_sdk_dock_recharge_sms_input_phone_number_dialog_message";
		public static final String bjmgf_sdk_dock_recharge_sms_please_input_phone_number        = "bjmgf_sdk_dock_recharge_sms_please_input_phone_number"; 
		public static final String bjmgf_sdk_dock_recharge_unionpay_titleStr = "bjmgf_sdk_dock_recharge_unionpay_titleStr";		
		
		public static final String bjmgf_sdk_dock_recharge_rechargeOrderActionStr = "bjmgf_sdk_dock_recharge_rechargeOrderActionStr";
		/**
		 * The payless and paymore prompts are a pair of distinct keys. Swapping their literals
		 * would swap the prompts shown for the two cases.
		 */
		public static final String bjmgf_sdk_dock_recharge_prompt_paylessStr = "bjmgf_sdk_dock_recharge_prompt_paylessStr";
		public static final String bjmgf_sdk_dock_recharge_prompt_paymoreStr = "bjmgf_sdk_dock_recharge_prompt_paymoreStr";
		
		
		/**
		 * The find-password keys start here. The extra spaces and tabs before the equals signs are
		 * alignment only and are not part of any value.
		 */
		public static final String bjmgf_sdk_find_password_forgetAccount_title = "bjmgf_sdk_find_password_forgetAccount_title";
		public static final String bjmgf_sdk_find_password_email_input_content 	= "bjmgf_sdk_find_password_email_input_content";
		public static final String bjmgf_sdk_find_password_email_input_passport = "bjmgf_sdk_find_password_email_input_passport";
		public static final String bjmgf_sdk_find_password_email_input_email 	= "bjmgf_sdk_find_password_email_input_email";
		public static final String bjmgf_sdk_find_password_splash_title        		= "bjmgf_sdk_find_password_splash_title";
		public static final String bjmgf_sdk_find_password_splash_content       = "bjmgf_sdk_find_password_splash_content";
		public static final String bjmgf_sdk_find_password_splash_email         = "bjmgf_sdk_find_password_splash_email";
		public static final String bjmgf_sdk_find_password_splash_phone         = "bjmgf_sdk_find_password_splash_phone";
		public static final String bjmgf_sdk_find_password_connectClientServerTextViewStr = "bjmgf_sdk_find_password_connectClientServerTextViewStr";
		/**
		 * The New variant and the plain variant below coexist as separate keys. Removing either
		 * breaks compilation of any class that still names it.
		 */
		public static final String bjmgf_sdk_find_password_inputContentEditTextStrNew      = "bjmgf_sdk_find_password_inputContentEditTextStrNew";
		public static final String bjmgf_sdk_find_password_inputContentEditTextStr      = "bjmgf_sdk_find_password_inputContentEditTextStr";
		public static final String bjmgf_sdk_find_password_nextStepBtnStr       				= "bjmgf_sdk_find_password_nextStepBtnStr";
		public static final String bjmgf_sdk_find_password_sendMessageToPhoneTextViewStr	= "bjmgf_sdk_find_password_sendMessageToPhoneTextViewStr";
		public static final String bjmgf_sdk_find_password_inputCheckCodeContentEditTextStr	= "bjmgf_sdk_find_password_inputCheckCodeContentEditTextStr";
		public static final String bjmgf_sdk_find_password_checkCodeReSendBtnStr	= "bjmgf_sdk_find_password_checkCodeReSendBtnStr";
		public static final String bjmgf_sdk_find_password_resetPasswordBtnStr	= "bjmgf_sdk_find_password_resetPasswordBtnStr";
		public static final String bjmgf_sdk_find_password_inputPasswordcontentEditTextStr	= "bjmgf_sdk_find_password_inputPasswordcontentEditTextStr";
		public static final String bjmgf_sdk_find_password_resetSuccessedTextViewStr	= "bjmgf_sdk_find_password_resetSuccessedTextViewStr";
		public static final String bjmgf_sdk_find_password_backLoginBtnStr	= "bjmgf_sdk_find_password_backLoginBtnStr";
		public static final String bjmgf_sdk_find_password_backLoginStr	= "bjmgf_sdk_find_password_backLoginStr";
		public static final String bjmgf_sdk_find_password_reset_hint = "bjmgf_sdk_find_password_reset_hint";
		
		/**
		 * These keys cover bind-email failure, finishing and find-account warnings. Each is used
		 * only through its own constant.
		 */
		public static final String bjmgf_sdk_find_bind_email_input_email_faile = "bjmgf_sdk_find_bind_email_input_email_faile";
		public static final String bjmgf_sdk_finish = "bjmgf_sdk_finish";
		public static final String bjmgf_sdk_find_acc_none_choose_warn = "bjmgf_sdk_find_acc_none_choose_warn";
		public static final String bjmgf_sdk_find_acc_guest_warn = "bjmgf_sdk_find_acc_guest_warn";
		public static final String bjmgf_sdk_findidinfo_alert = "bjmgf_sdk_findidinfo_alert";
		
		
		/**
		 * The account-manager keys for the float window start here and run to the end of the
		 * class.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManagerStr       = "bjmgf_sdk_floatWindow_accountManagerStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_info = "bjmgf_sdk_floatWindow_accountManager_info";
		public static final String bjmgf_sdk_floatWindow_accountManager_headiconStr       = "bjmgf_sdk_floatWindow_accountManager_headiconStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_chooseSex       		= "bjmgf_sdk_floatWindow_accountManager_chooseSex";
		public static final String bjmgf_sdk_floatWindow_accountManager_chooseBirthDay = "bjmgf_sdk_floatWindow_accountManager_chooseBirthDay";
		public static final String bjmgf_sdk_floatWindow_accountManager_changeAccountdStr       = "bjmgf_sdk_floatWindow_accountManager_changeAccountdStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_changeAccountdStrWithArrow       = "bjmgf_sdk_floatWindow_accountManager_changeAccountdStrWithArrow";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_msg       		= "bjmgf_sdk_floatWindow_accountManager_dialog_msg";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_title       		= "bjmgf_sdk_floatWindow_accountManager_dialog_title";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_modify       		= "bjmgf_sdk_floatWindow_accountManager_dialog_modify";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_no_saveBtnStr       = "bjmgf_sdk_floatWindow_accountManager_dialog_no_saveBtnStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_sure       		= "bjmgf_sdk_floatWindow_accountManager_dialog_sure";
		public static final String bjmgf_sdk_floatWindow_accountManager_NextStr       = "bjmgf_sdk_floatWindow_accountManager_NextStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_enAuthentStr       = "bjmgf_sdk_floatWindow_accountManager_enAuthentStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputNickName = "bjmgf_sdk_floatWindow_accountManager_inputNickName";
		
		/**
		 * The edit, about, modify-phone and bind-phone keys follow. The long runs of whitespace
		 * before the equals signs are alignment only.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_editStr       = "bjmgf_sdk_floatWindow_accountManager_editStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_aboutStr 		              = "bjmgf_sdk_floatWindow_accountManager_aboutStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhoneStr       		  = "bjmgf_sdk_floatWindow_accountManager_modifyPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhone_CustomPhoneStr  = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_CustomPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhone_VerifyCodeStr       		= "bjmgf_sdk_floatWindow_accountManager_modifyPhone_VerifyCodeStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhoneStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhoneNumberHints = "bjmgf_sdk_floatWindow_accountManager_inputPhoneNumberHints";
		/**
		 * This is the key for the phone-length message. The required length is not stored in this
		 * class.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_length_Str  = "bjmgf_sdk_floatWindow_accountManager_inputPhone_length_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhoneStr	 		  = "bjmgf_sdk_floatWindow_accountManager_checkPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastLeftStr       		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastLeftStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr       		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_messageToastStr       		 = "bjmgf_sdk_floatWindow_accountManager_checkPhone_messageToastStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_inputCheckCodeStr     			  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_inputCheckCodeStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_sureBtnStr 		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_sureBtnStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_inputPhoneStr 		             = "bjmgf_sdk_floatWindow_accountManager_bindPhone_inputPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_oldNumberStr 		  = "bjmgf_sdk_floatWindow_accountManager_bindPhone_oldNumberStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_checkBtnStr 		  = "bjmgf_sdk_floatWindow_accountManager_bindPhone_checkBtnStr";
		/**
		 * This key is separate from the is_null keys further down. One covers input equal to the
		 * existing value, the others cover empty input.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_is_equals_Str 	  = "bjmgf_sdk_floatWindow_accountManager_inputPhone_is_equals_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_topic 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_topic";
		
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_new 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_new";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_new_warn 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_new_warn";
		
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_next_button 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_next_button";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindInvalidateEmailStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindInvalidateEmailStr";
		/**
		 * The email and phone is_null keys are distinct. Using one for the other shows the wrong
		 * field's message.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_inputEmail_is_null_Str 		              	    = "bjmgf_sdk_floatWindow_accountManager_inputEmail_is_null_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_is_null_Str 		              	    = "bjmgf_sdk_floatWindow_accountManager_inputPhone_is_null_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_warn 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_warn";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_nocheck 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_nocheck";
		
		
		/**
		 * This holds the key name, not the set of allowed characters.
		 */
		public static final String bjmgf_sdk_edittext_digits = "bjmgf_sdk_edittext_digits";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_titleStr      = "bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_titleStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_guardianshipofparentsStr      = "bjmgf_sdk_floatWindow_accountManager_guardianshipofparentsStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_contentStr      = "bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_contentStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_CountryNumberStr      = "bjmgf_sdk_floatWindow_accountManager_CountryNumberStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_PhoneStr          = "bjmgf_sdk_floatWindow_accountManager_PhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_UIDStr       = "bjmgf_sdk_floatWindow_accountManager_UIDStr";
		
		/**
		 * The bind-email resend keys are three separate entries: the action, a title and the text.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_title = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_title";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_str = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_str";
		public static final String bjmgf_sdk_floatWindow_accountManager_editEmail_new_warn = "bjmgf_sdk_floatWindow_accountManager_editEmail_new_warn";
		
		/**
		 * The current-password and confirm-password keys are separate. Each needs its own constant
		 * at the call site.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_currentpwd = "bjmgf_sdk_floatWindow_accountManager_currentpwd";
		public static final String bjmgf_sdk_floatWindow_accountManager_confirmpwd = "bjmgf_sdk_floatWindow_accountManager_confirmpwd";
		
		/**
		 * This is the email variant of the dialog title. It is a different key from dialog_title
		 * above.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_title_email = "bjmgf_sdk_floatWindow_accountManager_dialog_title_email";
		public static final String bjmgf_sdk_floatWindow_accountManager_birthdayStr         = "bjmgf_sdk_floatWindow_accountManager_birthdayStr";
		
	}
}
