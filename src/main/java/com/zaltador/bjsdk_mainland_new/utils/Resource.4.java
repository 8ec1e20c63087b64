package com.zaltador.bjsdk_mainland_new.utils;

/**
 * String constants naming the SDK's view and resource identifiers.
 */
public final class Resource {
	/**
	 * resource id
	 */
	public final static class id {
		/**
		 * Each value repeats its field name character for character, case included (for example
		 * "bjmgf_sdk_logoId" keeps its capital I). The string is what callers receive, not the
		 * field name, so renaming a field leaves the lookup key unchanged, and editing a value
		 * changes the key even if the field name stays. String comparison in Java is
		 * case-sensitive, so changing only the case already gives a different key.
		 */
		public static final String bjmgf_sdk_image_viewer_id = "bjmgf_sdk_image_viewer_id";
		/**
		 * These fields are compile-time constants, so javac copies their values into every class
		 * that reads them. Changing a value here has no effect on such a class until it is
		 * compiled again.
		 */
		public static final String bjmgf_sdk_image_viewer_failed_hint_id = "bjmgf_sdk_image_viewer_failed_hint_id";
		public static final String bjmgf_sdk_logoId = "bjmgf_sdk_logoId";
		public static final String bjmgf_sdk_rechargeLlId = "bjmgf_sdk_rechargeLlId";
		public static final String bjmgf_sdk_messageLlId = "bjmgf_sdk_messageLlId";
		public static final String bjmgf_sdk_listView_LlId = "bjmgf_sdk_listView_LlId";
		public static final String bjmgf_sdk_myquestion_LlId = "bjmgf_sdk_myquestion_LlId";
		public static final String bjmgf_sdk_myquestion_evaluateBtnId = "bjmgf_sdk_myquestion_evaluateBtnId";
		public static final String bjmgf_sdk_myquestion_evaluatedTvId = "bjmgf_sdk_myquestion_evaluatedTvId";
		public static final String bjmgf_sdk_myquestion_stateTvId = "bjmgf_sdk_myquestion_stateTvId";
		public static final String bjmgf_sdk_initDialogLlId = "bjmgf_sdk_initDialogLlId";
		public static final String bjmgf_sdk_send_verifyCodeBtnId = "bjmgf_sdk_send_verifyCodeBtnId";
		public static final String bjmgf_sdk_oneKey_register_buttonId = "bjmgf_sdk_oneKey_register_buttonId";
		public static final String bjmgf_sdk_oneKey_register_describeId = "bjmgf_sdk_oneKey_register_describeId";
		public static final String bjmgf_sdk_phone_register_buttonId = "bjmgf_sdk_phone_register_buttonId";
		public static final String bjmgf_sdk_phone_register_nameEditTextId = "bjmgf_sdk_phone_register_nameEditTextId";
		public static final String bjmgf_sdk_phone_register_passwordEditTextId = "bjmgf_sdk_phone_register_passwordEditTextId";
		public static final String bjmgf_sdk_oneKey_register_protocolTextViewId = "bjmgf_sdk_oneKey_register_protocolTextViewId";
		public static final String bjmgf_sdk_oneKey_login_buttonId = "bjmgf_sdk_oneKey_login_buttonId";
		public static final String bjmgf_sdk_oneKey_login_describeTextViewId = "bjmgf_sdk_oneKey_login_describeTextViewId";
		public static final String bjmgf_sdk_protocolCloseImageViewId = "bjmgf_sdk_protocolCloseImageViewId";
		/**
		 * This value, "bjmgf_sdk_questiondetails" below and "bjmgf_sdk_question_detail" are three
		 * different strings. Merging or swapping them changes which identifier a caller gets.
		 */
		public static final String bjmgf_sdk_questiondetail = "bjmgf_sdk_questiondetail";
		public static final String bjmgf_sdk_questiontitle = "bjmgf_sdk_questiontitle";
		public static final String bjmgf_sdk_selectpettwo = "bjmgf_sdk_selectpettwo";
		public static final String bjmgf_sdk_sendQuestionBtnId = "bjmgf_sdk_sendQuestionBtnId";
		public static final String bjmgf_sdk_inputname = "bjmgf_sdk_inputname";
		public static final String bjmgf_sdk_inputquestion = "bjmgf_sdk_inputquestion";
		public static final String bjmgf_sdk_selectservice = "bjmgf_sdk_selectservice";
		/**
		 * This value and "bjmgf_sdk_send_file" further down are separate keys, not aliases of one
		 * another.
		 */
		public static final String bjmgf_sdk_sendfile = "bjmgf_sdk_sendfile";
		/**
		 * This value differs from "bjmgf_sdk_input_service" only by an underscore. The two must
		 * not be treated as interchangeable.
		 */
		public static final String bjmgf_sdk_inputservice = "bjmgf_sdk_inputservice";
		public static final String bjmgf_sdk_idfilechanged = "bjmgf_sdk_idfilechanged";
		public static final String bjmgf_sdk_image_forward = "bjmgf_sdk_image_forward";
		public static final String bjmgf_sdk_rechargeTextViewId = "bjmgf_sdk_rechargeTextViewId";
		public static final String bjmgf_sdk_rechargeWebViewId = "bjmgf_sdk_rechargeWebViewId";
		public static final String bjmgf_sdk_messageTextViewId = "bjmgf_sdk_messageTextViewId";
		public static final String bjmgf_sdk_loginOut_quitButtonId = "bjmgf_sdk_loginOut_quitButtonId";
		public static final String bjmgf_sdk_loginOut_quitGameButtonId = "bjmgf_sdk_loginOut_quitGameButtonId";
		public static final String bjmgf_sdk_loginOut_quitCurrentPageImageViewId = "bjmgf_sdk_loginOut_quitCurrentPageImageViewId";
		public static final String bjmgf_sdk_loginOut_describeTextViewId = "bjmgf_sdk_loginOut_describeTextViewId";
		public static final String bjmgf_sdk_sex_male_image = "bjmgf_sdk_sex_male_image";
		public static final String bjmgf_sdk_sex_female_image = "bjmgf_sdk_sex_female_image";
		public static final String bjmgf_sdk_sex_selector_male_LayoutId = "bjmgf_sdk_sex_selector_male_LayoutId";
		public static final String bjmgf_sdk_sex_selector_female_LayoutId = "bjmgf_sdk_sex_selector_female_LayoutId";
		public static final String bjmgf_sdk_sex_title = "bjmgf_sdk_sex_title";
		public static final String bjmgf_sdk_sex_ok_button = "bjmgf_sdk_sex_ok_button";
		public static final String bjmgf_sdk_getfile = "bjmgf_sdk_getfile";
		public static final String bjmgf_sdk_inputtitle = "bjmgf_sdk_inputtitle";
		public static final String bjmgf_sdk_grandshipwebview = "bjmgf_sdk_grandshipwebview";
		public static final String bjmgf_sdk_protocalpwebview = "bjmgf_sdk_protocalpwebview";
		public static final String bjmgf_sdk_question_scrollview = "bjmgf_sdk_question_scrollview";
		public static final String bjmgf_sdk_scrollview = "bjmgf_sdk_scrollview";
		public static final String bjmgf_sdk_message_headRl = "bjmgf_sdk_message_headRl";
		public static final String bjmgf_sdk_message_timeRl = "bjmgf_sdk_message_timeRl";
		public static final String bjmgf_sdk_message_itemRl = "bjmgf_sdk_message_itemRl";
		public static final String bjmgf_sdk_message_headImg = "bjmgf_sdk_message_headImg";
		public static final String bjmgf_sdk_message_timeTv = "bjmgf_sdk_message_timeTv";
		public static final String bjmgf_sdk_message_titleTv = "bjmgf_sdk_message_titleTv";
		public static final String bjmgf_sdk_message_contentTv = "bjmgf_sdk_message_contentTv";
		public static final String bjmgf_sdk_message_contentLayoutId = "bjmgf_sdk_message_contentLayoutId";
		public static final String bjmgf_sdk_question_dialog_list = "bjmgf_sdk_question_dialog_list";
		public static final String bjmgf_sdk_question_dialog_linner = "bjmgf_sdk_question_dialog_linner";
		public static final String bjmgf_sdk_pay_appinfo = "bjmgf_sdk_pay_appinfo";
		public static final String bjmgf_sdk_pay_userinfo = "bjmgf_sdk_pay_userinfo";
		public static final String bjmgf_sdk_pay_price = "bjmgf_sdk_pay_price";
		/**
		 * The pay center fields and the recharge center fields below form two parallel sets with
		 * distinct values. Each set's price, unit and count keys need to stay paired within the
		 * same set.
		 */
		public static final String bjmgf_sdk_pay_center_priceId = "bjmgf_sdk_pay_center_priceId";
		public static final String bjmgf_sdk_pay_center_price_unitId = "bjmgf_sdk_pay_center_price_unitId";
		public static final String bjmgf_sdk_pay_center_prop_count = "bjmgf_sdk_pay_center_prop_count";
		public static final String bjmgf_sdk_pay_recharge_center_priceId = "bjmgf_sdk_pay_recharge_center_priceId";
		public static final String bjmgf_sdk_pay_recharge_center_price_unitId = "bjmgf_sdk_pay_recharge_center_price_unitId";
		public static final String bjmgf_sdk_pay_recharge_center_prop_count = "bjmgf_sdk_pay_recharge_center_prop_count";
		public static final String bjmgf_sdk_pay_recharge_center_prop_orderdetail_titleId = "bjmgf_sdk_pay_recharge_center_prop_orderdetail_titleId";
		public static final String bjmgf_sdk_login_list_first_account = "bjmgf_sdk_login_list_first_account";
		public static final String bjmgf_sdk_login_list_first_close_rl = "bjmgf_sdk_login_list_first_close_rl";
		public static final String bjmgf_sdk_login_use_other_account = "bjmgf_sdk_login_use_other_account";
		public static final String bjmgf_sdk_login_list_lv = "bjmgf_sdk_login_list_lv";
		public static final String bjmgf_sdk_login_problem_page_close_button = "bjmgf_sdk_login_problem_page_close_button";
		public static final String bjmgf_sdk_login_help = "bjmgf_sdk_login_help";
		public static final String bjmgf_sdk_login_list_item_account = "bjmgf_sdk_login_list_item_account";
		public static final String bjmgf_sdk_login_list_item_time = "bjmgf_sdk_login_list_item_time";
		public static final String bjmgf_sdk_login_list_item_ll = "bjmgf_sdk_login_list_item_ll";
		public static final String bjmgf_sdk_login_list_item_close = "bjmgf_sdk_login_list_item_close";
		/**
		 * This value and "bjmgf_sdk_mobile_register_acc_checkBox" are distinct keys for two
		 * separate check boxes.
		 */
		public static final String bjmgf_sdk_register_acc_checkBox = "bjmgf_sdk_register_acc_checkBox";
		public static final String bjmgf_sdk_send_file = "bjmgf_sdk_send_file";
		public static final String bjmgf_sdk_send_question_linear = "bjmgf_sdk_send_question_linear";
		public static final String bjmgf_sdk_release = "bjmgf_sdk_release";
		public static final String bjmgf_sdk_gridview = "bjmgf_sdk_gridview";
		/**
		 * Text, sub text, image and progress for the pull-to-refresh header are four separate
		 * keys. None of them stands for another.
		 */
		public static final String bjmgf_sdk_pull_to_refresh_text = "bjmgf_sdk_pull_to_refresh_text";
		public static final String bjmgf_sdk_pull_to_refresh_sub_text = "bjmgf_sdk_pull_to_refresh_sub_text";
		public static final String bjmgf_sdk_pull_to_refresh_image = "bjmgf_sdk_pull_to_refresh_image";
		public static final String bjmgf_sdk_pull_to_refresh_progress = "bjmgf_sdk_pull_to_refresh_progress";
		public static final String bjmgf_sdk_no_message_tv = "bjmgf_sdk_no_message_tv";
		public static final String bjmgf_sdk_messageNotify_listview = "bjmgf_sdk_messageNotify_listview";
		public static final String bjmgf_sdk_message_no_message_icon = "bjmgf_sdk_message_no_message_icon";
		public static final String bjmgf_sdk_publish_wish_to_square_icon = "bjmgf_sdk_publish_wish_to_square_icon";
		public static final String bjmgf_sdk_no_wish_image = "bjmgf_sdk_no_wish_image";
		public static final String bjmgf_sdk_rolename = "bjmgf_sdk_rolename";
		public static final String bjmgf_sdk_playername = "bjmgf_sdk_playername";
		public static final String bjmgf_sdk_none = "bjmgf_sdk_none";
		/**
		 * This value and "bjmgf_sdk_question_rolename_total" differ only in the underscore inside
		 * "role_name". Both exist as separate keys, so neither can be dropped in favour of the
		 * other.
		 */
		public static final String bjmgf_sdk_question_role_name_total = "bjmgf_sdk_question_role_name_total";
		public static final String bjmgf_sdk_input_rolename = "bjmgf_sdk_input_rolename";
		public static final String bjmgf_sdk_input_nick = "bjmgf_sdk_input_nick";
		public static final String bjmgf_sdk_input_service = "bjmgf_sdk_input_service";
		public static final String bjmgf_sdk_question_rolename_total = "bjmgf_sdk_question_rolename_total";
		public static final String bjmgf_sdk_input_questiontitle = "bjmgf_sdk_input_questiontitle";
		public static final String bjmgf_sdk_question_type_total = "bjmgf_sdk_question_type_total";
		public static final String bjmgf_sdk_question_type_one_content = "bjmgf_sdk_question_type_one_content";
		public static final String bjmgf_sdk_question_service_total = "bjmgf_sdk_question_service_total";
		/**
		 * The trailing "a" makes this a different string from "bjmgf_sdk_question_service_total".
		 * The same holds for "bjmgf_sdk_responda" against "bjmgf_sdk_respond".
		 */
		public static final String bjmgf_sdk_question_service_totala = "bjmgf_sdk_question_service_totala";
		public static final String bjmgf_sdk_responda = "bjmgf_sdk_responda";
		public static final String bjmgf_sdk_respond = "bjmgf_sdk_respond";
		public static final String bjmgf_sdk_respond_time_total = "bjmgf_sdk_respond_time_total";
		public static final String bjmgf_sdk_respond_time = "bjmgf_sdk_respond_time";
		public static final String bjmgf_sdk_question_number_total = "bjmgf_sdk_question_number_total";
		public static final String bjmgf_sdk_service = "bjmgf_sdk_service";
		public static final String bjmgf_sdk_number = "bjmgf_sdk_number";
		public static final String bjmgf_sdk_largestnumber = "bjmgf_sdk_largestnumber";
		public static final String bjmgf_sdk_question_title = "bjmgf_sdk_question_title";
		public static final String bjmgf_sdk_question_create_time = "bjmgf_sdk_question_create_time";
		public static final String bjmgf_sdk_question_content = "bjmgf_sdk_question_content";
		public static final String bjmgf_sdk_question_bottom = "bjmgf_sdk_question_bottom";
		public static final String bjmgf_sdk_question_carousel_layout = "bjmgf_sdk_question_carousel_layout";
		public static final String bjmgf_sdk_questiondetails = "bjmgf_sdk_questiondetails";
		public static final String bjmgf_sdk_question_detail = "bjmgf_sdk_question_detail";
		public static final String bjmgf_sdk_question_detail_context_rela = "bjmgf_sdk_question_detail_context_rela";
		public static final String bjmgf_sdk_questions_gray_line = "bjmgf_sdk_questions_gray_line";
		public static final String bjmgf_sdk_id_close_customer_center_image_view = "bjmgf_sdk_id_close_customer_center_image_view";
		public static final String bjmgf_sdk_id_send_question_layout = "bjmgf_sdk_id_send_question_layout";
		public static final String bjmgf_sdk_id_send_question_text_view = "bjmgf_sdk_id_send_question_text_view";
		public static final String bjmgf_sdk_id_send_question_line = "bjmgf_sdk_id_send_question_line";
		public static final String bjmgf_sdk_id_common_question_layout = "bjmgf_sdk_id_common_question_layout";
		public static final String bjmgf_sdk_id_common_question_text_view = "bjmgf_sdk_id_common_question_text_view";
		public static final String bjmgf_sdk_id_common_question_line = "bjmgf_sdk_id_common_question_line";
		public static final String bjmgf_sdk_id_my_question_layout = "bjmgf_sdk_id_my_question_layout";
		public static final String bjmgf_sdk_id_my_question_text_view = "bjmgf_sdk_id_my_question_text_view";
		/**
		 * The next three fields are indented differently, but they are ordinary members of this
		 * same nested class.
		 */
		public static final String bjmgf_sdk_id_my_question_server_flag = "bjmgf_sdk_id_my_question_server_flag";
        public static final String bjmgf_sdk_id_my_question_title_text_view = "bjmgf_sdk_id_my_question_title_text_view";
        public static final String bjmgf_sdk_id_my_question_created_time_text_view = "bjmgf_sdk_id_my_question_created_time_text_view";
        public static final String bjmgf_sdk_id_my_question_line = "bjmgf_sdk_id_my_question_line";
		public static final String bjmgf_sdk_id_common_question_list_view_linear_layout = "bjmgf_sdk_id_common_question_list_view_linear_layout";
		public static final String bjmgf_sdk_id_about_question_content_linear_layout = "bjmgf_sdk_id_about_question_content_linear_layout";
		public static final String bjmgf_sdk_id_about_question_content_view_pager = "bjmgf_sdk_id_about_question_content_view_pager";
		public static final String bjmgf_sdk_id_questions_title_layout = "bjmgf_sdk_id_questions_title_layout";
		public static final String bjmgf_sdk_id_my_question_list_view = "bjmgf_sdk_id_my_question_list_view";
		public static final String bjmgf_sdk_idcard_des_with_part = "bjmgf_sdk_idcard_des_with_part";
		public static final String bjmgf_sdk_idinfo_name = "bjmgf_sdk_idinfo_name";
		public static final String bjmgf_sdk_my_question_is_null_id = "bjmgf_sdk_my_question_is_null_id";
		public static final String bjmgf_sdk_gap_line_authentication = "bjmgf_sdk_gap_line_authentication";
		public static final String bjmgf_sdk_idinfo_number = "bjmgf_sdk_idinfo_number";
		public static final String bjmgf_sdk_gap_passport = "bjmgf_sdk_gap_passport";
		/**
		 * Single-letter suffixes here and in the gap line series below (a, b, c, d) each produce
		 * an independent key. A suffix is part of the value, so removing or reordering one changes
		 * which key a caller holds.
		 */
		public static final String bjmgf_sdk_gap_passporta = "bjmgf_sdk_gap_passporta";
		public static final String bjmgf_sdk_oneKey_login_smsWarn = "bjmgf_sdk_oneKey_login_smsWarn";
		/**
		 * The update dialog has two update buttons and two not-update buttons, with and without
		 * the "2". Each of the four values is a separate key.
		 */
		public static final String bjmgf_sdk_init_dialog_BtnByone = "bjmgf_sdk_init_dialog_BtnByone";
		public static final String bjmgf_sdk_init_dialog_updateBtn = "bjmgf_sdk_init_dialog_updateBtn";
		public static final String bjmgf_sdk_init_dialog_notUpdate2Btn = "bjmgf_sdk_init_dialog_notUpdate2Btn";
		public static final String bjmgf_sdk_init_dialog_update2Btn = "bjmgf_sdk_init_dialog_update2Btn";
		public static final String bjmgf_sdk_init_dialog_notUpdateBtn = "bjmgf_sdk_init_dialog_notUpdateBtn";
		public static final String bjmgf_sdk_init_dialog_updateLinearLayout = "bjmgf_sdk_init_dialog_updateLinearLayout";
		public static final String bjmgf_sdk_init_dialog_find_new_version = "bjmgf_sdk_init_dialog_find_new_version";
		public static final String bjmgf_sdk_init_dialog_progressBar = "bjmgf_sdk_init_dialog_progressBar";
		public static final String bjmgf_sdk_init_dialog_textView = "bjmgf_sdk_init_dialog_textView";
		public static final String bjmgf_sdk_init_dialog_tips = "bjmgf_sdk_init_dialog_tips";
		public static final String bjmgf_sdk_login_tips_warn_content_tv = "bjmgf_sdk_login_tips_warn_content_tv";
		public static final String bjmgf_sdk_questions_put_down = "bjmgf_sdk_questions_put_down";
		public static final String bjmgf_sdk_not_receive_verifyCode = "bjmgf_sdk_not_receive_verifyCode";
		public static final String bjmgf_sdk_havesend = "bjmgf_sdk_havesend";
		public static final String bjmgf_sdk_get_verify_code_input = "bjmgf_sdk_get_verify_code_input";
		public static final String bjmgf_sdk_get_verify_code_warn_with_phone = "bjmgf_sdk_get_verify_code_warn_with_phone";
		public static final String bjmgf_sdk_gap_guardianship = "bjmgf_sdk_gap_guardianship";
		public static final String bjmgf_sdk_gap_line_account = "bjmgf_sdk_gap_line_account";
		public static final String bjmgf_sdk_gap_line_accounta = "bjmgf_sdk_gap_line_accounta";
		public static final String bjmgf_sdk_gap_line_accountb = "bjmgf_sdk_gap_line_accountb";
		public static final String bjmgf_sdk_gap_line_accountc = "bjmgf_sdk_gap_line_accountc";
		/**
		 * "changeAccount" keeps its capital A inside the value. Lowercasing it would produce a
		 * different key.
		 */
		public static final String bjmgf_sdk_gap_line_changeAccount = "bjmgf_sdk_gap_line_changeAccount";
		public static final String bjmgf_sdk_gap_line_changeAccounta = "bjmgf_sdk_gap_line_changeAccounta";
		public static final String bjmgf_sdk_gap_line_changeAccountb = "bjmgf_sdk_gap_line_changeAccountb";
		public static final String bjmgf_sdk_gap_line_changeAccountc = "bjmgf_sdk_gap_line_changeAccountc";
		public static final String bjmgf_sdk_gap_headicon = "bjmgf_sdk_gap_headicon";
		public static final String bjmgf_sdk_gap_headicona = "bjmgf_sdk_gap_headicona";
		public static final String bjmgf_sdk_gap_headiconb = "bjmgf_sdk_gap_headiconb";
		public static final String bjmgf_sdk_gap_line = "bjmgf_sdk_gap_line";
		public static final String bjmgf_sdk_gap_line_abouta = "bjmgf_sdk_gap_line_abouta";
		public static final String bjmgf_sdk_gap_line_aboutc = "bjmgf_sdk_gap_line_aboutc";
		public static final String bjmgf_sdk_gap_line_aboutd = "bjmgf_sdk_gap_line_aboutd";
		public static final String bjmgf_sdk_gap_line_birthday = "bjmgf_sdk_gap_line_birthday";
		public static final String bjmgf_sdk_gap_line_modifyEmail = "bjmgf_sdk_gap_line_modifyEmail";
		public static final String bjmgf_sdk_gap_line_modifyPwd = "bjmgf_sdk_gap_line_modifyPwd";
		public static final String bjmgf_sdk_gap_sex = "bjmgf_sdk_gap_sex";
		public static final String bjmgf_sdk_gap_vip = "bjmgf_sdk_gap_vip";
		public static final String bjmgf_sdk_modify_email_desc = "bjmgf_sdk_modify_email_desc";
		public static final String bjmgf_sdk_mobile_register_acc_checkBox = "bjmgf_sdk_mobile_register_acc_checkBox";
		public static final String bjmgf_sdk_question_list_dialog = "bjmgf_sdk_question_list_dialog";
		public static final String bjmgf_sdk_load_img_verify_code = "bjmgf_sdk_load_img_verify_code";
        public static final String bjmgf_sdk_load_img_verify_code_failed = "bjmgf_sdk_load_img_verify_code_failed";
        /**
         * The blank line after this field does not end the class. The fields that follow are still
         * members of it.
         */
        public static final String bjmgf_sdk_miui_warn_dialog_containId = "bjmgf_sdk_miui_warn_dialog_containId";

        public static final String bjmgf_sdk_money_for_pay = "bjmgf_sdk_money_for_pay";
        public static final String bjmgf_sdk_modify_code_not_receiver_tv = "bjmgf_sdk_modify_code_not_receiver_tv";
        public static final String bjmgf_sdk_new_phone_register_phone_number = "bjmgf_sdk_new_phone_register_phone_number";
        public static final String bjmgf_sdk_new_phone_register_modify_code = "bjmgf_sdk_new_phone_register_modify_code";
        public static final String bjmgf_sdk_new_phone_register_send_msg_btn = "bjmgf_sdk_new_phone_register_send_msg_btn";
        public static final String bjmgf_sdk_new_phone_register_page_login_in_btn = "bjmgf_sdk_new_phone_register_page_login_in_btn";

	}

}
