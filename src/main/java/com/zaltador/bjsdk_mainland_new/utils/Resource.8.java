package com.zaltador.bjsdk_mainland_new.utils;

/**
 * Holds resource names as String constants, grouped by resource kind in nested classes; only the
 * string group is present. Every value is the exact text of its field name, so the name a caller
 * writes and the key it passes are the same word. The nested class is lower-case so call sites
 * read Resource.string.name, the same shape as Android's generated R.string.
 */
public final class Resource {
	/**
	*
	* @Desciption 字符串相关
	*
	*/
	public final static class string {
		/**
		 * Each field is a compile-time constant (a static final String set from a literal). Java
		 * copies the value into every class that reads it, so changing a value takes effect in a
		 * caller only once that caller is recompiled; a stale class keeps passing the old text.
		 * Keep the value and the field name identical when adding or renaming an entry. If only
		 * one is edited, the key no longer matches its name and a reader of the call site sees a
		 * different key from the one actually passed.
		 */
		public static final  String bjmgf_sdk_new_text="bjmgf_sdk_new_text";
		public static final  String bjmgf_sdk_new_phone_id_login_in="bjmgf_sdk_new_phone_id_login_in";
		public static final  String bjmgf_sdk_new_phone_register_resend="bjmgf_sdk_new_phone_register_resend";
		public static final  String bjmgf_sdk_normal_auth_force="bjmgf_sdk_normal_auth_force";
		public static final  String bjmgf_sdk_normal_try_force="bjmgf_sdk_normal_try_force";
		public static final  String bjmgf_sdk_normal_auth_not_force="bjmgf_sdk_normal_auth_not_force";
		public static final  String bjmgf_sdk_normal_try_not_force="bjmgf_sdk_normal_try_not_force";
		public static final  String bjmgf_sdk_not_auth_from_game_warn="bjmgf_sdk_not_auth_from_game_warn";
		public static final  String bjmgf_sdk_new_confirm_text="bjmgf_sdk_new_confirm_text";
		public static final  String bjmgf_sdk_input_faceUrl = "bjmgf_sdk_input_faceUrl";
		public static final  String bjmgf_sdk_image_loading = "bjmgf_sdk_image_loading";
		public static final  String bjmgf_sdk_photo_exception_hint = "bjmgf_sdk_photo_exception_hint";
		public static final  String bjmgf_sdk_no = "bjmgf_sdk_no";
		public static final  String bjmgf_sdk_number = "bjmgf_sdk_number";
		public static final  String bjmgf_sdk_largestnumber = "bjmgf_sdk_largestnumber";
		public static final  String bjmgf_sdk_please_wrong_input_date = "bjmgf_sdk_please_wrong_input_date";
		public static final  String bjmgf_sdk_please_input_date = "bjmgf_sdk_please_input_date";
		public static final  String bjmgf_sdk_pay_warn_go_on = "bjmgf_sdk_pay_warn_go_on";
		public static final  String bjmgf_sdk_none = "bjmgf_sdk_none";
		public static final  String bjmgf_sdk_inputphone_wrong = "bjmgf_sdk_inputphone_wrong";
		public static final  String bjmgf_sdk_login_input_verifycode_null = "bjmgf_sdk_login_input_verifycode_null";
		public static final  String bjmgf_sdk_hint_pwd = "bjmgf_sdk_hint_pwd";
		public static final  String bjmgf_sdk_hint_acc = "bjmgf_sdk_hint_acc";
		public static final  String bjmgf_sdk_hint_null_acc = "bjmgf_sdk_hint_null_acc";
		public static final  String bjmgf_sdk_input_sex_title = "bjmgf_sdk_input_sex_title";
		public static final  String bjmgf_sdk_input_nick_title = "bjmgf_sdk_input_nick_title";
		public static final  String bjmgf_sdk_please_input_modify_code = "bjmgf_sdk_please_input_modify_code";
		public static final  String bjmgf_sdk_input_sex_only_modify = "bjmgf_sdk_input_sex_only_modify";
		public static final  String bjmgf_sdk_get_verify_code_failed = "bjmgf_sdk_get_verify_code_failed";
		public static final  String bjmgf_sdk_get_verify_code_quick = "bjmgf_sdk_get_verify_code_quick";
		public static final  String bjmgf_sdk_input_birthday = "bjmgf_sdk_input_birthday";
		public static final  String bjmgf_sdk_login_error_phone_warn = "bjmgf_sdk_login_error_phone_warn";
		public static final  String bjmgf_sdk_pay_success = "bjmgf_sdk_pay_success";
		public static final  String bjmgf_sdk_please_login_first="bjmgf_sdk_please_login_first";
		public static final  String bjmgf_sdk_pay_balance = "bjmgf_sdk_pay_balance";
		public static final  String bjmgf_sdk_pay_unit = "bjmgf_sdk_pay_unit";
		public static final  String bjmgf_sdk_login_dialog_accountNameContentTextViewStr="bjmgf_sdk_login_dialog_accountNameContentTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountPasswordContentTextViewStr="bjmgf_sdk_login_dialog_accountPasswordContentTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_forgetPasswordTextViewStr="bjmgf_sdk_login_dialog_forgetPasswordTextViewStr";
		public static final  String bjmgf_sdk_netWorkErrorStr="bjmgf_sdk_netWorkErrorStr";
		public static final  String bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr="bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountNameContentTextViewStrHint="bjmgf_sdk_login_dialog_accountNameContentTextViewStrHint";
		public static final  String bjmgf_sdk_login_dialog_loginBtnStr="bjmgf_sdk_login_dialog_loginBtnStr";
		public static final  String bjmgf_sdk_login_dialog_newAccountRegisterTextViewStr="bjmgf_sdk_login_dialog_newAccountRegisterTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_welcomeAgainTextViewStr="bjmgf_sdk_login_dialog_welcomeAgainTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_oneKeyLoginTextViewStr="bjmgf_sdk_login_dialog_oneKeyLoginTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_useAccountLoginTextViewStr="bjmgf_sdk_login_dialog_useAccountLoginTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountInputHintStr="bjmgf_sdk_login_dialog_accountInputHintStr";
		public static final  String bjmgf_sdk_login_dialog_passwordInputHintStr="bjmgf_sdk_login_dialog_passwordInputHintStr";
		public static final  String bjmgf_sdk_login_dialog_usePhoneLoginStr="bjmgf_sdk_login_dialog_usePhoneLoginStr";
		public static final  String bjmgf_sdk_login_list_other="bjmgf_sdk_login_list_other";
		public static final  String bjmgf_sdk_login_delete_account_warn="bjmgf_sdk_login_delete_account_warn";
		public static final  String bjmgf_sdk_login_tips_page_warn="bjmgf_sdk_login_tips_page_warn";
		public static final  String bjmgf_sdk_login_tips_warn_content="bjmgf_sdk_login_tips_warn_content";
		public static final  String bjmgf_sdk_login_dialog_invalid_account  ="bjmgf_sdk_login_dialog_invalid_account";
		public static final  String bjmgf_sdk_login_dialog_account_unequal_password  ="bjmgf_sdk_login_dialog_account_unequal_password";
		public static final  String bjmgf_sdk_login_dialog_invalid_password  ="bjmgf_sdk_login_dialog_invalid_password";
		public static final  String bjmgf_sdk_login_dialog_invalid_old_password  ="bjmgf_sdk_login_dialog_invalid_old_password";
		public static final  String bjmgf_sdk_login_dialog_new_password_unequal  ="bjmgf_sdk_login_dialog_new_password_unequal";
		public static final  String bjmgf_sdk_forgot_account_warn  ="bjmgf_sdk_forgot_account_warn";
		public static final  String bjmgf_sdk_forgot_pwd_check_email  ="bjmgf_sdk_forgot_pwd_check_email";
		public static final  String bjmgf_sdk_get_verifycode  ="bjmgf_sdk_get_verifycode";
		public static final  String bjmgf_sdk_getemail_verifycode_success  ="bjmgf_sdk_getemail_verifycode_success";
		public static final  String bjmgf_sdk_login_dialog_confirm_password_unequal  ="bjmgf_sdk_login_dialog_confirm_password_unequal";//两次密码不一致，请重新输入
		public static final  String bjmgf_sdk_login_dialog_invalid_password_length = "bjmgf_sdk_login_dialog_invalid_password_length";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_special_symbol = "bjmgf_sdk_login_dialog_invalid_password_special_symbol";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_same_letter = "bjmgf_sdk_login_dialog_invalid_password_same_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_simple = "bjmgf_sdk_login_dialog_invalid_password_simple";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_length = "bjmgf_sdk_login_dialog_invalid_account_length";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_special_symbol = "bjmgf_sdk_login_dialog_invalid_account_special_symbol";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_same_letter = "bjmgf_sdk_login_dialog_invalid_account_same_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_no_letter = "bjmgf_sdk_login_dialog_invalid_account_no_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_simple = "bjmgf_sdk_login_dialog_invalid_account_simple";
		public static final  String bjmgf_sdk_inputyourquestion = "bjmgf_sdk_inputyourquestion";
		public static final  String bjmgf_sdk_messageStr = "bjmgf_sdk_messageStr";
		public static final  String bjmgf_sdk_login_dialog_invalid_findPassword_account_prompt = "bjmgf_sdk_login_dialog_invalid_findPassword_account_prompt";
		public static final  String bjmgf_sdk_login_successful = "bjmgf_sdk_login_successful";
		public static final  String bjmgf_sdk_get_sdcard_error_tips_str = "bjmgf_sdk_get_sdcard_error_tips_str";
		public static final  String bjmgf_sdk_open_webview = "bjmgf_sdk_open_webview";
		public static final  String bjmgf_sdk_open_browser = "bjmgf_sdk_open_browser";
		
		public static final  String bjmgf_sdk_http_laoding = "bjmgf_sdk_http_laoding";
		public static final String bjmgf_sdk_gift_load_image_fail = "bjmgf_sdk_gift_load_image_fail";
		public static final String bjmgf_sdk_gift_timeout = "bjmgf_sdk_gift_timeout";
		public static final String bjmgf_sdk_sydaTecUserProtocolStr = "bjmgf_sdk_sydaTecUserProtocolStr";
		public static final String bjmgf_sdk_init_dialog_autologin = "bjmgf_sdk_init_dialog_autologin";
		public static final String bjmgf_sdk_init_dialog_closeAppStr = "bjmgf_sdk_init_dialog_closeAppStr";
		public static final String bjmgf_sdk_init_dialog_connect_customer_serverStr = "bjmgf_sdk_init_dialog_connect_customer_serverStr";
		/**
		 * This entry and the one above are two separate keys; the trailing "a" is part of both the
		 * name and the value. Folding them into one would send two sets of callers to the same
		 * text.
		 */
		public static final String bjmgf_sdk_init_dialog_connect_customer_serverStra = "bjmgf_sdk_init_dialog_connect_customer_serverStra";
		public static final String bjmgf_sdk_init_dialog_initStr = "bjmgf_sdk_init_dialog_initStr";
		public static final String bjmgf_sdk_init_dialog_updateVersion_btnStr = "bjmgf_sdk_init_dialog_updateVersion_btnStr";
		public static final String bjmgf_sdk_init_dialog_updateVersionStr = "bjmgf_sdk_init_dialog_updateVersionStr";
		public static final String bjmgf_sdk_init_dialog_updateVersion_TxtViewStr = "bjmgf_sdk_init_dialog_updateVersion_TxtViewStr";
		public static final String bjmgf_sdk_init_dialog_continue_updateVersion_btnStr = "bjmgf_sdk_init_dialog_continue_updateVersion_btnStr";
		public static final String bjmgf_sdk_init_dialog_restart_TxtViewStr = "bjmgf_sdk_init_dialog_restart_TxtViewStr";
		public static final String bjmgf_sdk_init_dialog_isNotWifiNet_TxtViewStr = "bjmgf_sdk_init_dialog_isNotWifiNet_TxtViewStr";
		public static final String bjmgf_sdk_init_dialog_notUpdateVersion_btnStr = "bjmgf_sdk_init_dialog_notUpdateVersion_btnStr";
		public static final String bjmgf_sdk_init_dialog_checknet_btnStr = "bjmgf_sdk_init_dialog_checknet_btnStr";
		public static final String bjmgf_sdk_init_dialog_restart_btnStr = "bjmgf_sdk_init_dialog_restart_btnStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_unbindPhoneStr = "bjmgf_sdk_floatWindow_accountManager_unbindPhoneStr";//解绑
		/**
		 * pwdhinta, pwdhintb and pwdhintc are three distinct keys, told apart only by their final
		 * letter, which the values keep as well.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhinta = "bjmgf_sdk_floatWindow_accountManager_pwdhinta";
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhintb = "bjmgf_sdk_floatWindow_accountManager_pwdhintb";
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhintc = "bjmgf_sdk_floatWindow_accountManager_pwdhintc";
		public static final  String bjmgf_sdk_floatWindow_accountManager_verifycode_length_less_than_six_Str = "bjmgf_sdk_floatWindow_accountManager_verifycode_length_less_than_six_Str";//验证码不足六位
		public static final  String bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin = "bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin";
		public static final  String bjmgf_sdk_floatWindow_accountManager_unBindPhone_messageToastStr = "bjmgf_sdk_floatWindow_accountManager_unBindPhone_messageToastStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_inputNewPhoneStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_inputNewPhoneStr";//请输入绑定的新手机号码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_checkBtnStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_checkBtnStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_sendVerifyCodeToOldPhoneStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_sendVerifyCodeToOldPhoneStr";//验证码将发至当前绑定手机
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_linkCustomStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_linkCustomStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStr";
		/**
		 * As with the customer-server pair, sureBtnStr and sureBtnStra are separate keys that
		 * differ only by the trailing letter.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStra = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStra";
		public static final  String bjmgf_sdk_floatWindow_accountManager_resendStr = "bjmgf_sdk_floatWindow_accountManager_resendStr";//重新发送
		public static final  String bjmgf_sdk_floatWindow_accountManager_setPwdStr = "bjmgf_sdk_floatWindow_accountManager_setPwdStr";//设置新密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_newPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_newPwdStr";//输入新密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_oldPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_oldPwdStr";//输入旧密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStrForget = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStrForget";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwdStr";//修改密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_titleModifyPwdStr = "bjmgf_sdk_floatWindow_accountManager_titleModifyPwdStr";//安全设置－修改密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_titleModifyPhoneStr = "bjmgf_sdk_floatWindow_accountManager_titleModifyPhoneStr";//修改手机
		public static final  String bjmgf_sdk_floatWindow_accountManager_nicknameStr = "bjmgf_sdk_floatWindow_accountManager_nicknameStr";// 昵称
		public static final  String bjmgf_sdk_floatWindow_accountManager_sexStr = "bjmgf_sdk_floatWindow_accountManager_sexStr";//性别
		public static final  String bjmgf_sdk_input_nick_len_hint = "bjmgf_sdk_input_nick_len_hint";
		public static final  String bjmgf_sdk_havenotsendfile = "bjmgf_sdk_havenotsendfile";
		public static final  String bjmgf_sdk_havesendfile = "bjmgf_sdk_havesendfile";
		public static final  String bjmgf_sdk_getcurrent_account = "bjmgf_sdk_getcurrent_account";
		public static final  String bjmgf_sdk_hwynumber = "bjmgf_sdk_hwynumber";
		public static final  String bjmgf_sdk_get_firstpre_file_format_error = "bjmgf_sdk_get_firstpre_file_format_error";
		public static final  String bjmgf_sdk_login_out_describeTextViewStr = "bjmgf_sdk_login_out_describeTextViewStr";
		public static final  String bjmgf_sdk_login_out_quitBtnStr = "bjmgf_sdk_login_out_quitBtnStr";
		public static final  String bjmgf_sdk_login_out_quitGameBtnStr = "bjmgf_sdk_login_out_quitGameBtnStr";
		public static final  String bjmgf_sdk_login_out_quitGameBtnStrMsg = "bjmgf_sdk_login_out_quitGameBtnStrMsg";
		public static final  String bjmgf_sdk_network_notconnect_check_please = "bjmgf_sdk_network_notconnect_check_please";
		public static final  String bjmgf_sdk_permission = "bjmgf_sdk_permission";
		public static final  String bjmgf_sdk_permission_send_sms_reject = "bjmgf_sdk_permission_send_sms_reject";
		public static final  String bjmgf_sdk_no_sim_card = "bjmgf_sdk_no_sim_card";
		public static final  String bjmgf_sdk_permission_help = "bjmgf_sdk_permission_help";
		public static final  String bjmgf_sdk_permission_no_permissions = "bjmgf_sdk_permission_no_permissions";
		public static final  String bjmgf_sdk_permission_settings = "bjmgf_sdk_permission_settings";
		public static final  String bjmgf_sdk_permission_quit = "bjmgf_sdk_permission_quit";
		public static final  String bjmgf_sdk_permission_help_text = "bjmgf_sdk_permission_help_text";
		public static final  String bjmgf_sdk_floatWindow_accountManager_passportStr = "bjmgf_sdk_floatWindow_accountManager_passportStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_vipStr = "bjmgf_sdk_floatWindow_accountManager_vipStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_unAuthentStr = "bjmgf_sdk_floatWindow_accountManager_unAuthentStr";
		public static final  String bjmgf_sdk_floatWindow_findpwd_title = "bjmgf_sdk_floatWindow_findpwd_title";//找回密码
		public static final  String bjmgf_sdk_login_by_phone = "bjmgf_sdk_login_by_phone";
		public static final  String bjmgf_sdk_no_bind_email_and_mobile = "bjmgf_sdk_no_bind_email_and_mobile";
		public static final  String bjmgf_sdk_inputquestiontitle = "bjmgf_sdk_inputquestiontitle";
		public static final  String bjmgf_sdk_inputrolename = "bjmgf_sdk_inputrolename";
		public static final  String bjmgf_sdk_inputservice = "bjmgf_sdk_inputservice";
		public static final  String bjmgf_sdk_question_detail= "bjmgf_sdk_question_detail";
		/**
		 * question_detail and question_details are one letter apart and are distinct keys. Neither
		 * can be renamed to the other without a duplicate-field compile error.
		 */
		public static final  String bjmgf_sdk_question_details = "bjmgf_sdk_question_details";
				//我的提问类型：未处理、已处理、已评价
				public static final String bjmgf_sdk_myQuestionDealingStr="bjmgf_sdk_myQuestionDealingStr";
				public static final String bjmgf_sdk_myQuestionDealedStr="bjmgf_sdk_myQuestionDealedStr";
				public static final String bjmgf_sdk_myQuestionEvaluatedStr="bjmgf_sdk_myQuestionEvaluatedStr";
				/**
				 * stateStr here and statedStr below differ by one letter and are separate keys.
				 */
				public static final  String bjmgf_sdk_myquestion_stateStr= "bjmgf_sdk_myquestion_stateStr";
				/**
				 * This key and the next differ only in letter case: myquestion_evaluateStr and
				 * myQuestionEvaluateStr. Java identifiers are case-sensitive, so both compile as
				 * separate fields, and their values differ in case too. Renaming either to match
				 * the other would collide at compile time, and merging them changes the text its
				 * callers get.
				 */
				public static final  String bjmgf_sdk_myquestion_evaluateStr = "bjmgf_sdk_myquestion_evaluateStr";
				public static final String bjmgf_sdk_myQuestionEvaluateStr="bjmgf_sdk_myQuestionEvaluateStr";
				public static final  String bjmgf_sdk_myquestion_statedStr= "bjmgf_sdk_myquestion_statedStr";
				public static final  String bjmgf_sdk_myquestion_emptyStr = "bjmgf_sdk_myquestion_emptyStr";
				public static final  String bjmgf_sdk_question_append_hint = "bjmgf_sdk_question_append_hint";
				public static final  String bjmgf_sdk_question_attach_one_picture= "bjmgf_sdk_question_attach_one_picture";
				public static final  String bjmgf_sdk_question_append_content_null= "bjmgf_sdk_question_append_content_null";
				/**
				 * The six pull-to-refresh keys come in two sets of three: pull, release and
				 * refreshing. The first set carries no direction in its names, and the from_bottom
				 * set mirrors it one for one. A label added to one set has no counterpart in the
				 * other unless both are added.
				 */
				public static final  String bjmgf_sdk_pull_to_refresh_pull_label = "bjmgf_sdk_pull_to_refresh_pull_label";
				public static final  String bjmgf_sdk_pull_to_refresh_release_label = "bjmgf_sdk_pull_to_refresh_release_label";
				public static final  String bjmgf_sdk_pull_to_refresh_refreshing_label = "bjmgf_sdk_pull_to_refresh_refreshing_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_pull_label = "bjmgf_sdk_pull_to_refresh_from_bottom_pull_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_release_label = "bjmgf_sdk_pull_to_refresh_from_bottom_release_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_refreshing_label = "bjmgf_sdk_pull_to_refresh_from_bottom_refreshing_label";
	}
}
