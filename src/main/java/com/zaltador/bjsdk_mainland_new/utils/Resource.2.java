package com.zaltador.bjsdk_mainland_new.utils;

/*
 * Holds the nested id class, which declares string constants that name
 * resource identifiers used by the SDK UI.
 */
public final class Resource {

	/**
	 * Every field below is a static final String set from a literal, which makes it a compile-time
	 * constant. The compiler copies the value into each class that reads it, so a caller built
	 * against an older value keeps that value until it is rebuilt. The same fact lets these fields
	 * serve as case labels in a switch on a String.
	 */
	public static final class id {
		/**
		 * In this class each value spells its field name exactly, including case. Names in a class
		 * are unique, so no two constants share a value. A new entry keeps that rule only if its
		 * value also matches its name. Callers receive the value, not the name: renaming a field
		 * leaves the string unchanged, and editing a value changes the identifier even when the
		 * name stays the same.
		 */
		public static final String bjmgf_sdk_divide_ngandpt = "bjmgf_sdk_divide_ngandpt";
		/**
		 * This entry and the one above share a suffix but are two separate identifiers. Neither
		 * stands in for the other.
		 */
		public static final String bjmgf_sdk_base_dialog_divide_ngandpt = "bjmgf_sdk_base_dialog_divide_ngandpt";
		public static final String bjmgf_sdk_dialog_title = "bjmgf_sdk_dialog_title";
		public static final String bjmgf_sdk_dialog_content = "bjmgf_sdk_dialog_content";
		public static final String bjmgf_sdk_dialog_edit = "bjmgf_sdk_dialog_edit";
		/**
		 * The plain dialog entries here and the dialog-with-input entries further down have
		 * parallel members for buttons, content, title and layouts. Each group is its own set of
		 * strings, so a value from one does not name the matching element of the other.
		 */
		public static final String bjmgf_sdk_dialog_buttons_layout = "bjmgf_sdk_dialog_buttons_layout";
		public static final String bjmgf_sdk_dialog_positive_btn = "bjmgf_sdk_dialog_positive_btn";
		public static final String bjmgf_sdk_dialog_negative_btn = "bjmgf_sdk_dialog_negative_btn";
		public static final String bjmgf_sdk_dialog_content_layout = "bjmgf_sdk_dialog_content_layout";
		public static final String bjmgf_sdk_dialog_root = "bjmgf_sdk_dialog_root";
		public static final String bjmgf_sdk_dialog_no_back_title = "bjmgf_sdk_dialog_no_back_title";
		public static final String bjmgf_sdk_dialog_no_back_content = "bjmgf_sdk_dialog_no_back_content";
		public static final String bjmgf_sdk_dialog_no_back_message = "bjmgf_sdk_dialog_no_back_message";
		public static final String bjmgf_sdk_dialog_no_back_positiveButton = "bjmgf_sdk_dialog_no_back_positiveButton";
		public static final String bjmgf_sdk_dialog_no_back_negativeButton = "bjmgf_sdk_dialog_no_back_negativeButton";
		public static final String bjmgf_sdk_cancel = "bjmgf_sdk_cancel";
		public static final String bjmgf_sdk_add_message_btn = "bjmgf_sdk_add_message_btn";
		/**
		 * The close_rl, close_button and closeLlId entries give three distinct strings. They are
		 * not aliases of one another.
		 */
		public static final String bjmgf_sdk_close_rl = "bjmgf_sdk_close_rl";
		public static final String bjmgf_sdk_close_button = "bjmgf_sdk_close_button";
		public static final String bjmgf_sdk_closeLlId = "bjmgf_sdk_closeLlId";
		public static final String bjmgf_sdk_closeAboutBtnId = "bjmgf_sdk_closeAboutBtnId";
		public static final String bjmgf_sdk_closeWebViewBtnId = "bjmgf_sdk_closeWebViewBtnId";

		/**
		 * 账户管理
		 */
		/**
		 * 账户管理--游戏绑定手机
		 */
		public static final String bjmgf_sdk_account_manager_bindphone_nextId = "bjmgf_sdk_account_manager_bindphone_nextId";
        public static final String bjmgf_sdk_account_manager_Bind_Mobile_Old_Number_Id = "bjmgf_sdk_account_manager_Bind_Mobile_Old_Number_Id";
        public static final String bjmgf_sdk_account_manager_Bind_Mobile_bindPhone_oldNumber_Id = "bjmgf_sdk_account_manager_Bind_Mobile_bindPhone_oldNumber_Id";
        public static final String bjmgf_sdk_account_manager_Tips_To_Old_Number_Id = "bjmgf_sdk_account_manager_Tips_To_Old_Number_Id";
		public static final String bjmgf_sdk_bind_phone_checkCode_mhintone = "bjmgf_sdk_bind_phone_checkCode_mhintone";
		public static final String bjmgf_sdk_bind_phone_checkCode_mhinttwo = "bjmgf_sdk_bind_phone_checkCode_mhinttwo";
		/**
		 * 账户管理--游戏绑定邮箱
		 */
		public static final String bjmgf_sdk_account_manager_bindemail_nextId = "bjmgf_sdk_account_manager_bindemail_nextId";
		public static final String bjmgf_sdk_account_manager_bindemail_backLlId = "bjmgf_sdk_account_manager_bindemail_backLlId";
		public static final String bjmgf_sdk_bind_email_desc = "bjmgf_sdk_bind_email_desc";
		
		/**
		 * 账户管理--游戏实名认证
		 */
		public static final String bjmgf_sdk_account_manager_bindidcard_completeId = "bjmgf_sdk_account_manager_bindidcard_completeId";

		/**
		 * 账户管理--游戏修改绑定手机/邮箱
		 */
		public static final String bjmgf_sdk_account_manager_modifyphone_verifyCode_nextId = "bjmgf_sdk_account_manager_modifyphone_verifyCode_nextId";
		public static final String bjmgf_sdk_account_manager_checkphone_completeId = "bjmgf_sdk_account_manager_checkphone_completeId";
		/**
		 * 账户管理--游玩转正
		 */
        //游玩转正 输入昵称
		public static final String bjmgf_sdk_account_nickname = "bjmgf_sdk_account_nickname";
        public static final String bjmgf_sdk_account_other_line = "bjmgf_sdk_account_other_line";

		public static final String bjmgf_sdk_auth_view_root_layout = "bjmgf_sdk_auth_view_root_layout";
		public static final String bjmgf_sdk_auth_name_warn = "bjmgf_sdk_auth_name_warn";
		public static final String bjmgf_sdk_auth_view_input_id_card = "bjmgf_sdk_auth_view_input_id_card";
		public static final String bjmgf_sdk_auth_view_divide = "bjmgf_sdk_auth_view_divide";
		/**
		 * This entry and the next differ only by one underscore. Both exist as separate values, so
		 * a caller gets whichever spelling it names, and changing either spelling changes which
		 * identifier it refers to.
		 */
		public static final String bjmgf_sdk_divider_view = "bjmgf_sdk_divider_view";
		public static final String bjmgf_sdk_dividerview = "bjmgf_sdk_dividerview";
	
		/**
		 * 账号注册界面
		 */
		public static final String bjmgf_sdk_account_register_nameEditTextId = "bjmgf_sdk_account_register_nameEditTextId";
		public static final String bjmgf_sdk_account_register_passwordEditTextId = "bjmgf_sdk_account_register_passwordEditTextId";
		public static final String bjmgf_sdk_account_register_buttonId = "bjmgf_sdk_account_register_buttonId";
		public static final String bjmgf_sdk_account_register_protocolTextViewId = "bjmgf_sdk_account_register_protocolTextViewId";
		public static final String bjmgf_sdk_account_register_byPhoneId = "bjmgf_sdk_account_register_byPhoneId";
		public static final String bjmgf_sdk_account_register_tryTextViewId = "bjmgf_sdk_account_register_tryTextViewId";
		/**
		 * 试玩转正界面
		 */
		public static final String bjmgf_sdk_account_try_user_modifypp_changeAccontId = "bjmgf_sdk_account_try_user_modifypp_changeAccontId";
		public static final String bjmgf_sdk_account_try_user_modifypp_nameEditTextId = "bjmgf_sdk_account_try_user_modifypp_nameEditTextId";
		public static final String bjmgf_sdk_account_try_user_modifypp_passwordEditTextId = "bjmgf_sdk_account_try_user_modifypp_passwordEditTextId";
		public static final String bjmgf_sdk_account_try_user_modifypp_buttonId = "bjmgf_sdk_account_try_user_modifypp_buttonId";
		public static final String bjmgf_sdk_account_try_user_modifypp_promptId = "bjmgf_sdk_account_try_user_modifypp_promptId";
		//设置密码
		public static final String bjmgf_sdk_account_setpwd_fullsc = "bjmgf_sdk_account_setpwd_fullsc";
		public static final String bjmgf_sdk_account_setpwd_sure_fullsc = "bjmgf_sdk_account_setpwd_sure_fullsc";

		public static final String bjmgf_sdk_bindidcard_quit = "bjmgf_sdk_bindidcard_quit";
		public static final String bjmgf_sdk_bindidcard_closeld = "bjmgf_sdk_bindidcard_closeld";
		/**
		 * This value is distinct from the account manager entry whose name also ends in
		 * bindidcard_completeId. The two names and their strings are separate identifiers.
		 */
		public static final String bjmgf_sdk_bindidcard_completeId = "bjmgf_sdk_bindidcard_completeId";
		public static final String bjmgf_sdk_bindidcard_changeAccontId = "bjmgf_sdk_bindidcard_changeAccontId";
		//公共顶部文字提示--有无网/玩家操作不合法
		public static final String bjmgf_sdk_check_pasta_info_one = "bjmgf_sdk_check_pasta_info_one";
		public static final String bjmgf_sdk_check_pasta_info_two = "bjmgf_sdk_check_pasta_info_two";
		public static final String bjmgf_sdk_check_net_work_btn = "bjmgf_sdk_check_net_work_btn";

		// 手机登录界面
		public static final String bjmgf_sdk_change_verifycode_for_login = "bjmgf_sdk_change_verifycode_for_login";
		/**
		 * Each value has to stay character for character as written here, because only the exact
		 * string identifies the element. Matching its spelling or word order to the entry above
		 * would produce a different identifier.
		 */
		public static final String bjmgf_sdk_check_verfiy_code_for_login = "bjmgf_sdk_check_verfiy_code_for_login";
		public static final String bjmgf_sdk_comeBack_login_dialog_textViewId = "bjmgf_sdk_comeBack_login_dialog_textViewId";

		public static final String bjmgf_sdk_dock_pay_center_buybtnId = "bjmgf_sdk_dock_pay_center_buybtnId";
		/**
		 * 重置密码-验证手机/邮箱
		 */
		public static final String bjmgf_sdk_check_phone_resetButtonId = "bjmgf_sdk_check_phone_resetButtonId";
		public static final String bjmgf_sdk_check_phone_sureButtonId = "bjmgf_sdk_check_phone_sureButtonId";
		public static final String bjmgf_sdk_check_verifyCode_contentEditTextId = "bjmgf_sdk_check_verifyCode_contentEditTextId";
		public static final String bjmgf_sdk_check_phone_verifyCodeEditTextId = "bjmgf_sdk_check_phone_verifyCodeEditTextId";
		public static final String bjmgf_sdk_check_phone_getVerifyCodeBtnId = "bjmgf_sdk_check_phone_getVerifyCodeBtnId";
		public static final String bjmgf_sdk_check_bindemail_getVerifyCodeBtnId = "bjmgf_sdk_check_bindemail_getVerifyCodeBtnId";
		//手机重置密码-》输入邮箱/手机
		public static final String bjmgf_sdk_check_phone_nameEditTextId = "bjmgf_sdk_check_phone_nameEditTextId";
		/**
		 * 重置密码第一步
		 */
		//alertDialog-->重置密码
		public static final String bjmgf_sdk_checkCode_resetButtonId = "bjmgf_sdk_checkCode_resetButtonId";
		//指向输入邮箱
		public static final String bjmgf_sdk_checkCode_sendEmailTextViewId = "bjmgf_sdk_checkCode_sendEmailTextViewId";
		//指向输入手机
		public static final String bjmgf_sdk_checkCode_sendPhoneTextViewId = "bjmgf_sdk_checkCode_sendPhoneTextViewId";
		public static final String bjmgf_sdk_checkCode_getBtnId = "bjmgf_sdk_checkCode_getBtnId";
		public static final String bjmgf_sdk_checkCode_nextStepBtnId = "bjmgf_sdk_checkCode_nextStepBtnId";
		
		/**
		 * 重置密码-邮箱重置
		 */
		public static final String bjmgf_sdk_checkCode_register_nameEditTextId = "bjmgf_sdk_checkCode_register_nameEditTextId";
		public static final String bjmgf_sdk_checkCode_register_buttonId = "bjmgf_sdk_checkCode_register_buttonId";
		public static final String bjmgf_sdk_checkCode_register_describeId = "bjmgf_sdk_checkCode_register_describeId";
	
		/**
		 * 悬浮窗口
		 */

		//消息类型
		public static final String bjmgf_sdk_changetype = "bjmgf_sdk_changetype";
		public static final String bjmgf_sdk_back = "bjmgf_sdk_back";
		
		//Message
		//消息关闭按钮
		public static final String bjmgf_sdk_closeMessageBtnId = "bjmgf_sdk_closeMessageBtnId";
		/**
		 * This entry and the backLlId entry in the bind email group are different strings even
		 * though both end in backLlId. The prefix is part of the value.
		 */
		public static final String bjmgf_sdk_dock_closeMessage_backLlId = "bjmgf_sdk_dock_closeMessage_backLlId";
		/**
		 * 客户中心(自由窗口模式) 窗口
		 */	
		//客户中心常见问题关闭按钮
		public static final String bjmgf_sdk_closeCustomerCenterBtnId = "bjmgf_sdk_closeCustomerCenterBtnId";
		/**
		 * customerCenterLlId and customerCenter_closeLlId differ by the close segment and an
		 * underscore. They are two identifiers, not one written two ways.
		 */
		public static final String bjmgf_sdk_customerCenterLlId = "bjmgf_sdk_customerCenterLlId";
		public static final String bjmgf_sdk_customerCenter_closeLlId = "bjmgf_sdk_customerCenter_closeLlId";
		public static final String bjmgf_sdk_customerCenterTextViewId = "bjmgf_sdk_customerCenterTextViewId";
		public static final String bjmgf_sdk_custom_questionLlId = "bjmgf_sdk_custom_questionLlId";
		public static final String bjmgf_sdk_custom_myquestionLlId = "bjmgf_sdk_custom_myquestionLlId";
		public static final String bjmgf_sdk_common_question_list_view = "bjmgf_sdk_common_question_list_view";
		public static final String bjmgf_sdk_common_text_answer = "bjmgf_sdk_common_text_answer";
		public static final String bjmgf_sdk_common_text_title = "bjmgf_sdk_common_text_title";
		public static final String bjmgf_sdk_common_question_is_null_id = "bjmgf_sdk_common_question_is_null_id";

		public static final String bjmgf_sdk_dock_icon = "bjmgf_sdk_dock_icon";
		public static final String bjmgf_sdk_dock_icon_layout = "bjmgf_sdk_dock_icon_layout";
		public static final String bjmgf_sdk_dock_hint_left = "bjmgf_sdk_dock_hint_left";
		public static final String bjmgf_sdk_dock_hint_right = "bjmgf_sdk_dock_hint_right";
	
		
		//带输入框的对话框
		public static final String bjmgf_sdk_dialog_with_input_positive_btn = "bjmgf_sdk_dialog_with_input_positive_btn";
		public static final String bjmgf_sdk_dialog_with_input_divider = "bjmgf_sdk_dialog_with_input_divider";
		public static final String bjmgf_sdk_dialog_with_input_negative_btn = "bjmgf_sdk_dialog_with_input_negative_btn";
		public static final String bjmgf_sdk_dialog_with_input_negative_btn_layout = "bjmgf_sdk_dialog_with_input_negative_btn_layout";
		public static final String bjmgf_sdk_dialog_with_input_positive_btn_layout = "bjmgf_sdk_dialog_with_input_positive_btn_layout";
		public static final String bjmgf_sdk_dialog_with_input_buttons_layout = "bjmgf_sdk_dialog_with_input_buttons_layout";
		public static final String bjmgf_sdk_dialog_with_input_content_layout = "bjmgf_sdk_dialog_with_input_content_layout";
		public static final String bjmgf_sdk_dialog_with_input_content = "bjmgf_sdk_dialog_with_input_content";
		public static final String bjmgf_sdk_dialog_with_input_title = "bjmgf_sdk_dialog_with_input_title";
		public static final String bjmgf_sdk_dialog_with_input_inputId = "bjmgf_sdk_dialog_with_input_inputId";
		
		//用于用户菜单界面显示用
		public static final String bjmgf_sdk_dock_beta_drawer_layout = "bjmgf_sdk_dock_beta_drawer_layout";
		public static final String bjmgf_sdk_dock_beta_drawer = "bjmgf_sdk_dock_beta_drawer";
		public static final String bjmgf_sdk_dock_account_nick_layout = "bjmgf_sdk_dock_account_nick_layout";	
		public static final String bjmgf_sdk_dock_beta_drawer_parent = "bjmgf_sdk_dock_beta_drawer_parent";
		/**
		 * The left_half, left_pad and left_margin entries here have counterparts below with right
		 * in place of left. All six are separate identifiers, and a change on one side does not
		 * alter the other side.
		 */
		public static final String bjmgf_sdk_dock_beta_drawer_left_half = "bjmgf_sdk_dock_beta_drawer_left_half";
		public static final String bjmgf_sdk_dock_beta_drawer_left_pad = "bjmgf_sdk_dock_beta_drawer_left_pad";
		public static final String bjmgf_sdk_dock_beta_drawer_left_margin = "bjmgf_sdk_dock_beta_drawer_left_margin";
		
		public static final String bjmgf_sdk_dock_beta_drawer_right_half = "bjmgf_sdk_dock_beta_drawer_right_half";
		public static final String bjmgf_sdk_dock_beta_drawer_right_pad = "bjmgf_sdk_dock_beta_drawer_right_pad";
		public static final String bjmgf_sdk_dock_beta_drawer_right_margin = "bjmgf_sdk_dock_beta_drawer_right_margin";
		public static final String bjmgf_sdk_dock_account_nick_closeBtnId = "bjmgf_sdk_dock_account_nick_closeBtnId";	
		public static final String bjmgf_sdk_dock_account_nick_closeLlId = "bjmgf_sdk_dock_account_nick_closeLlId";	
		
		//dockView id
		public static final String bjmgf_sdk_dock_my_wish_detail_share_btnllId="bjmgf_sdk_dock_my_wish_detail_share_btnllId";
		public static final String bjmgf_sdk_dock_good_detail_item_textId = "bjmgf_sdk_dock_good_detail_item_textId";
		public static final String bjmgf_sdk_dock_custom_service = "bjmgf_sdk_dock_custom_service";
		public static final String bjmgf_sdk_dock_adgiftbag = "bjmgf_sdk_dock_adgiftbag";
		public static final String bjmgf_sdk_dock_message = "bjmgf_sdk_dock_message";
		public static final String bjmgf_sdk_dock_mywish_detail_gap = "bjmgf_sdk_dock_mywish_detail_gap";
		public static final String bjmgf_sdk_dock_mywish_detail_item_iconId = "bjmgf_sdk_dock_mywish_detail_item_iconId";
		public static final String bjmgf_sdk_dock_my_wish_item_done_btnId = "bjmgf_sdk_dock_my_wish_item_done_btnId";
		public static final String bjmgf_sdk_dock_my_wish_item_done_btnTouchId = "bjmgf_sdk_dock_my_wish_item_done_btnTouchId";
		public static final String bjmgf_sdk_dock_my_wish_item_game_nameId = "bjmgf_sdk_dock_my_wish_item_game_nameId";
		public static final String bjmgf_sdk_dock_my_wish_item_iconId = "bjmgf_sdk_dock_my_wish_item_iconId";
		public static final String bjmgf_sdk_dock_my_wish_item_iconbgId = "bjmgf_sdk_dock_my_wish_item_iconbgId";
		public static final String bjmgf_sdk_dock_my_wish_item_nameId = "bjmgf_sdk_dock_my_wish_item_nameId";
		public static final String bjmgf_sdk_dock_my_wish_item_price_textId = "bjmgf_sdk_dock_my_wish_item_price_textId";
		public static final String bjmgf_sdk_dock_my_wish_item_timeId = "bjmgf_sdk_dock_my_wish_item_timeId";
		public static final String bjmgf_sdk_dock_my_wish_list_backImageViewId = "bjmgf_sdk_dock_my_wish_list_backImageViewId";
		public static final String bjmgf_sdk_dock_my_wish_list_backLlId = "bjmgf_sdk_dock_my_wish_list_backLlId";
		public static final String bjmgf_sdk_dock_my_wish_list_item = "bjmgf_sdk_dock_my_wish_list_item";
		public static final String bjmgf_sdk_dock_my_wish_list_navigationLlId = "bjmgf_sdk_dock_my_wish_list_navigationLlId";
		public static final String bjmgf_sdk_dock_my_wish_list_titleTextViewId = "bjmgf_sdk_dock_my_wish_list_titleTextViewId";
		public static final String bjmgf_sdk_dock_my_wish_pullListViewId = "bjmgf_sdk_dock_my_wish_pullListViewId";
		public static final String bjmgf_sdk_dock_pay_center_balanceId = "bjmgf_sdk_dock_pay_center_balanceId";
		/**
		 * This entry and the next differ only in the case of one letter. Java names and string
		 * comparisons are case sensitive, so these are two distinct constants with two distinct
		 * values. Merging them or changing the case of either one changes which identifier a
		 * caller receives.
		 */
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_LayoutId = "bjmgf_sdk_dock_pay_center_choosePayType_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_layoutId = "bjmgf_sdk_dock_pay_center_choosePayType_layoutId";
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_titleId = "bjmgf_sdk_dock_pay_center_choosePayType_titleId";
		public static final String bjmgf_sdk_dock_pay_center_closeLlId = "bjmgf_sdk_dock_pay_center_closeLlId";
		public static final String bjmgf_sdk_dock_pay_center_myBalanceId = "bjmgf_sdk_dock_pay_center_myBalanceId";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_unionpayId = "bjmgf_sdk_dock_pay_center_pay_type_unionpayId";
		public static final String bjmgf_sdk_dock_pay_center_priceLayoutId = "bjmgf_sdk_dock_pay_center_priceLayoutId";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_rechargeCardPayId = "bjmgf_sdk_dock_pay_center_pay_type_rechargeCardPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_balanceId = "bjmgf_sdk_dock_pay_center_recharge_balanceId";
		/**
		 * The trailing _id is part of the string itself, as in the field name. It is not added by
		 * any code in this class.
		 */
		public static final String bjmgf_sdk_dock_pay_center_id = "bjmgf_sdk_dock_pay_center_id";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_smsPayId = "bjmgf_sdk_dock_pay_center_pay_type_smsPayId";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_alipayId = "bjmgf_sdk_dock_pay_center_pay_type_alipayId";
		public static final String bjmgf_sdk_dock_pay_center_pay_balance = "bjmgf_sdk_dock_pay_center_pay_balance";
		public static final String bjmgf_sdk_dock_custom_service_image = "bjmgf_sdk_dock_custom_service_image";
		public static final String bjmgf_sdk_dock_custom_service_hint = "bjmgf_sdk_dock_custom_service_hint";
		public static final String bjmgf_sdk_dock_adgiftbag_image = "bjmgf_sdk_dock_adgiftbag_image";
		public static final String bjmgf_sdk_dock_adgiftbag_hint = "bjmgf_sdk_dock_adgiftbag_hint";
		public static final String bjmgf_sdk_dock_message_image = "bjmgf_sdk_dock_message_image";
		public static final String bjmgf_sdk_dock_message_hint = "bjmgf_sdk_dock_message_hint";
		public static final String bjmgf_sdk_dock_account_manager = "bjmgf_sdk_dock_account_manager";
		public static final String bjmgf_sdk_dock_account_manager_image = "bjmgf_sdk_dock_account_manager_image";
		public static final String bjmgf_sdk_dock_account_manager_hint = "bjmgf_sdk_dock_account_manager_hint";
		public static final String bjmgf_sdk_ad_fl = "bjmgf_sdk_ad_fl";
		/**
		 * The value is used with exactly the spelling shown, and every caller gets that spelling.
		 * The next entry uses the same spelling, so the two have to stay consistent with each
		 * other as written.
		 */
		public static final String bjmgf_sdk_ad_iamge_content = "bjmgf_sdk_ad_iamge_content";
		public static final String bjmgf_sdk_ad_iamge_close = "bjmgf_sdk_ad_iamge_close";
		
		public static final String bjmgf_sdk_activity_root="bjmgf_sdk_activity_root";
		
		//日志添加附件相关dialog
		public static final String bjmgf_sdk_dialog_addfile = "bjmgf_sdk_dialog_addfile";
		public static final String bjmgf_sdk_dialog_send = "bjmgf_sdk_dialog_send";
		public static final String bjmgf_sdk_change_file = "bjmgf_sdk_change_file";
		public static final String bjmgf_sdk_attachment_clear = "bjmgf_sdk_attachment_clear";
		public static final String bjmgf_sdk_attachment_hint_layout = "bjmgf_sdk_attachment_hint_layout";
		public static final String bjmgf_sdk_attachment_hint_text = "bjmgf_sdk_attachment_hint_text";
		public static final String bjmgf_sdk_attachment_image = "bjmgf_sdk_attachment_image";
	}

}
