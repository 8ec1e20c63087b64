package com.zaltador.bjsdk_mainland_new.utils;

/*
 * Holds nested classes that map drawable and id resource names to string constants.
 */
public final class Resource {

	/**
	 * Drawable names held as strings rather than the int ids of Android's generated R class, so a
	 * call site that uses one of these names still has to turn it into an id at run time. The
	 * lowercase class name follows the same naming as R's own nested classes.
	 */
	public static final class drawable {
		/**
		 * Every constant in this class holds a string equal to its own field name. A lookup by
		 * name matches character for character and case for case, so the value must stay identical
		 * to the resource's file or id name. Changing the field name and the string separately
		 * breaks that equality.
		 */
		public static final String bjmgf_sdk_back = "bjmgf_sdk_back";
		/**
		 * A misspelled or missing name still compiles, because nothing here checks that a drawable
		 * of that name exists. The mismatch only shows when the name is resolved at run time.
		 */
		public static final String bjmgf_sdk_backgroud_with_roundcorner = "bjmgf_sdk_backgroud_with_roundcorner";
		public static final String bjmgf_sdk_btn_blue_normal_small = "bjmgf_sdk_btn_blue_normal_small";
		public static final String bjmgf_sdk_btn_blue_pressed_small = "bjmgf_sdk_btn_blue_pressed_small";
		public static final String bjmgf_sdk_button_center_normal_bg = "bjmgf_sdk_button_center_normal_bg";
		public static final String bjmgf_sdk_button_center_pressed_bg = "bjmgf_sdk_button_center_pressed_bg";
		public static final String bjmgf_sdk_close_button = "bjmgf_sdk_close_button";
		public static final String bjmgf_sdk_dock_about_normal = "bjmgf_sdk_dock_about_normal";
		public static final String bjmgf_sdk_dock_about_pressed = "bjmgf_sdk_dock_about_pressed";
		public static final String bjmgf_sdk_edittext_backgroud_with_roundcorner = "bjmgf_sdk_edittext_backgroud_with_roundcorner";
		/**
		 * Selector names sit beside their normal and pressed images in this list. The link between
		 * them is kept in the resource files, not here, so removing an image constant does not
		 * show whether a selector still refers to that drawable.
		 */
		public static final String bjmgf_sdk_float_about_selector = "bjmgf_sdk_float_about_selector";
		public static final String bjmgf_sdk_float_logo_selector = "bjmgf_sdk_float_logo_selector";
		public static final String bjmgf_sdk_forward = "bjmgf_sdk_forward";
		public static final String bjmgf_sdk_close_gray = "bjmgf_sdk_close_gray";
		public static final String bjmgf_sdk_close_sel = "bjmgf_sdk_close_sel";
		public static final String bjmgf_sdk_hide_pwd = "bjmgf_sdk_hide_pwd";
		public static final String bjmgf_sdk_show_pwd = "bjmgf_sdk_show_pwd";
		public static final String bjmgf_sdk_btn_gray_close_normal = "bjmgf_sdk_btn_gray_close_normal";
		public static final String bjmgf_sdk_btn_gray_close_pressed = "bjmgf_sdk_btn_gray_close_pressed";
		public static final String bjmgf_sdk_btn_gray_height_normal_big = "bjmgf_sdk_btn_gray_height_normal_big";
		public static final String bjmgf_sdk_btn_gray_height_pressed_big = "bjmgf_sdk_btn_gray_height_pressed_big";
		public static final String bjmgf_sdk_btn_gray_normal_big = "bjmgf_sdk_btn_gray_normal_big";
		public static final String bjmgf_sdk_text_with_roundcorner_enable = "bjmgf_sdk_text_with_roundcorner_enable";
		public static final String bjmgf_sdk_button_left_normal_bg = "bjmgf_sdk_button_left_normal_bg";
		public static final String bjmgf_sdk_button_left_pressed_bg = "bjmgf_sdk_button_left_pressed_bg";
		public static final String bjmgf_sdk_button_right_normal_bg = "bjmgf_sdk_button_right_normal_bg";
		public static final String bjmgf_sdk_button_right_pressed_bg = "bjmgf_sdk_button_right_pressed_bg";
		public static final String bjmgf_sdk_text_with_roundcorner_selector = "bjmgf_sdk_text_with_roundcorner_selector";
		public static final String bjmgf_sdk_account_list_phone = "bjmgf_sdk_account_list_phone";
		public static final String bjmgf_sdk_account_list_face = "bjmgf_sdk_account_list_face";
		public static final String bjmgf_sdk_login_list_guest = "bjmgf_sdk_login_list_guest";
		public static final String bjmgf_sdk_login_forgetpwd = "bjmgf_sdk_login_forgetpwd";
		public static final String bjmgf_sdk_login_phoneregister = "bjmgf_sdk_login_phoneregister";
		public static final String bjmgf_sdk_login_try = "bjmgf_sdk_login_try";
		public static final String bjmgf_sdk_login_registeruser = "bjmgf_sdk_login_registeruser";
		public static final String bjmgf_sdk_login_other_user = "bjmgf_sdk_login_other_user";
		public static final String bjmgf_sdk_alipay_button_with_roundcorner_selector = "bjmgf_sdk_alipay_button_with_roundcorner_selector";
		public static final String bjmgf_sdk_pull_push_default_indicator_arrow = "bjmgf_sdk_pull_push_default_indicator_arrow";
		public static final String bjmgf_sdk_pull_push_default_indicator_rotate = "bjmgf_sdk_pull_push_default_indicator_rotate";
		public static final String bjmgf_sdk_pull_push_indicator_bg_bottom = "bjmgf_sdk_pull_push_indicator_bg_bottom";
		public static final String bjmgf_sdk_pull_push_indicator_bg_top = "bjmgf_sdk_pull_push_indicator_bg_top";
		public static final String bjmgf_sdk_item_bg_pressed = "bjmgf_sdk_item_bg_pressed";
		public static final String bjmgf_sdk_item_bg_normal = "bjmgf_sdk_item_bg_normal";
		public static final String bjmgf_sdk_item_selector = "bjmgf_sdk_item_selector";
		public static final String bjmgf_sdk_cup = "bjmgf_sdk_cup";
		public static final String bjmgf_sdk_account_border = "bjmgf_sdk_account_border";
		public static final String bjmgf_sdk_share_icon = "bjmgf_sdk_share_icon";
		public static final String bjmgf_sdk_float_bg = "bjmgf_sdk_float_bg";
		public static final String bjmgf_sdk_float_btn_account_manager_normal = "bjmgf_sdk_float_btn_account_manager_normal";
		public static final String bjmgf_sdk_float_btn_account_manager_pressed = "bjmgf_sdk_float_btn_account_manager_pressed";
		public static final String bjmgf_sdk_float_btn_recharge_center_normal = "bjmgf_sdk_float_btn_recharge_center_normal";
		public static final String bjmgf_sdk_float_btn_recharge_center_pressed = "bjmgf_sdk_float_btn_recharge_center_pressed";
		public static final String bjmgf_sdk_float_btn_client_server_normal = "bjmgf_sdk_float_btn_client_server_normal";
		public static final String bjmgf_sdk_float_btn_client_server_pressed = "bjmgf_sdk_float_btn_client_server_pressed";
		public static final String bjmgf_sdk_float_btn_wish_normal = "bjmgf_sdk_float_btn_wish_normal";
		public static final String bjmgf_sdk_float_btn_wish_pressed = "bjmgf_sdk_float_btn_wish_pressed";
		public static final String bjmgf_sdk_recharge_item_normal_bg = "bjmgf_sdk_recharge_item_normal_bg";
		public static final String bjmgf_sdk_recharge_item_selected_bg = "bjmgf_sdk_recharge_item_selected_bg";
		public static final String bjmgf_sdk_recharge_item_normal_bg_transparent = "bjmgf_sdk_recharge_item_normal_bg_transparent";
		public static final String bjmgf_sdk_float_logo_normal = "bjmgf_sdk_float_logo_normal";
		public static final String bjmgf_sdk_float_logo_transparent = "bjmgf_sdk_float_logo_transparent";
		public static final String bjmgf_sdk_btn_red_normal_small = "bjmgf_sdk_btn_red_normal_small";
		public static final String bjmgf_sdk_btn_red_pressed_small = "bjmgf_sdk_btn_red_pressed_small";
		/**
		 * These names differ only in their trailing digits. Each one is still a separate literal,
		 * and the class offers no way to build or iterate them, so adding a third image means
		 * adding a third constant.
		 */
		public static final String bjmgf_sdk_send_img01 = "bjmgf_sdk_send_img01";
		public static final String bjmgf_sdk_send_img02 = "bjmgf_sdk_send_img02";
		public static final String bjmgf_sdk_bg_dialog_send = "bjmgf_sdk_bg_dialog_send";
		public static final String bjmgf_sdk_btn_close_normal = "bjmgf_sdk_btn_close_normal";
		public static final String bjmgf_sdk_btn_close_pressed = "bjmgf_sdk_btn_close_pressed";
		public static final String bjmgf_sdk_btn_send = "bjmgf_sdk_btn_send";
		public static final String bjmgf_sdk_btn_red_not_enable_small = "bjmgf_sdk_btn_red_not_enable_small";
		public static final String bjmgf_sdk_dialog_btn_normal_bg = "bjmgf_sdk_dialog_btn_normal_bg";
		public static final String bjmgf_sdk_dialog_btn_pressed_bg = "bjmgf_sdk_dialog_btn_pressed_bg";
		public static final String bjmgf_sdk_red_button_small_selector = "bjmgf_sdk_red_button_small_selector";
		public static final String bjmgf_sdk_checkbox_background = "bjmgf_sdk_checkbox_background";
		public static final String bjmgf_sdk_checkbox_bg_selected = "bjmgf_sdk_checkbox_bg_selected";
		public static final String bjmgf_sdk_checkbox_bg_unselected = "bjmgf_sdk_checkbox_bg_unselected";
		public static final String bjmgf_sdk_welcome_page_icon = "bjmgf_sdk_welcome_page_icon";
		public static final String bjmgf_sdk_facebook_login = "bjmgf_sdk_facebook_login";
		public static final String bjmgf_sdk_welcome_bg = "bjmgf_sdk_welcome_bg";
		public static final String bjmgf_sdk_miui_warning = "bjmgf_sdk_miui_warning";
		public static final String bjmgf_sdk_float_left_bg = "bjmgf_sdk_float_left_bg";
		public static final String bjmgf_sdk_float_right_bg = "bjmgf_sdk_float_right_bg";
		public static final String bjmgf_sdk_dialog_left = "bjmgf_sdk_dialog_left";
		public static final String bjmgf_sdk_dialog_right = "bjmgf_sdk_dialog_right";
		public static final String bjmgf_sdk_dialog_button_selector = "bjmgf_sdk_dialog_button_selector";
		public static final String bjmgf_sdk_consume1_yhxf = "bjmgf_sdk_consume1_yhxf";
		public static final String bjmgf_sdk_yhxfcolse = "bjmgf_sdk_yhxfcolse";
		public static final String bjmgf_sdk_yhxfv = "bjmgf_sdk_yhxfv";
		public static final String bjmgf_sdk_float_left_half_bg = "bjmgf_sdk_float_left_half_bg";
		public static final String bjmgf_sdk_float_right_half_bg = "bjmgf_sdk_float_right_half_bg";
		public static final String bjmgf_sdk_choose_item_bg_normal = "bjmgf_sdk_choose_item_bg_normal";
		public static final String bjmgf_sdk_choose_item_bg_pressed = "bjmgf_sdk_choose_item_bg_pressed";
		public static final String bjmgf_sdk_dock_pay_type_alipay = "bjmgf_sdk_dock_pay_type_alipay";
		public static final String bjmgf_sdk_dock_pay_type_sms = "bjmgf_sdk_dock_pay_type_sms";
		public static final String bjmgf_sdk_dock_pay_type_unionpay = "bjmgf_sdk_dock_pay_type_unionpay";
		public static final String bjmgf_sdk_dock_pay_type_recharge_card = "bjmgf_sdk_dock_pay_type_recharge_card";
		public static final String bjmgf_sdk_dock_pay_type_recharge_wx = "bjmgf_sdk_dock_pay_type_recharge_wx";
		public static final String bjmgf_sdk_sms_pay_notice_icon = "bjmgf_sdk_sms_pay_notice_icon";
		public static final String bjmgf_sdk_no_message_bg = "bjmgf_sdk_no_message_bg";
		public static final String bjmgf_sdk_float_message_selector = "bjmgf_sdk_float_message_selector";
		public static final String bjmgf_sdk_face_icon_default = "bjmgf_sdk_face_icon_default";
		public static final String bjmgf_sdk_user_default_icon_male = "bjmgf_sdk_user_default_icon_male";
		public static final String bjmgf_sdk_user_default_icon_female = "bjmgf_sdk_user_default_icon_female";
		public static final String bjmgf_sdk_line = "bjmgf_sdk_line";
		public static final String bjmgf_sdk_purple_person_background = "bjmgf_sdk_purple_person_background";
		public static final String bjmgf_sdk_float_message_toast = "bjmgf_sdk_float_message_toast";
		public static final String bjmgf_sdk_dock_pubish_wish_select_disable = "bjmgf_sdk_dock_pubish_wish_select_disable";
		public static final String bjmgf_sdk_dock_pubish_wish_select_no = "bjmgf_sdk_dock_pubish_wish_select_no";
		public static final String bjmgf_sdk_dock_pubish_wish_selected = "bjmgf_sdk_dock_pubish_wish_selected";
		public static final String bjmgf_sdk_dock_pubish_wish_selected_head = "bjmgf_sdk_dock_pubish_wish_selected_head";
		public static final String bjmgf_sdk_btn_red_pressed_big = "bjmgf_sdk_btn_red_pressed_big";
		public static final String bjmgf_sdk_btn_red_normal_big = "bjmgf_sdk_btn_red_normal_big";
		public static final String bjmgf_sdk_gray_button_big_selector = "bjmgf_sdk_gray_button_big_selector";
		public static final String bjmgf_sdk_red_button_big_selector = "bjmgf_sdk_red_button_big_selector";
		public static final String bjmgf_sdk_blue_text_button_selector = "bjmgf_sdk_blue_text_button_selector";
		public static final String bjmgf_sdk_wish_to_square = "bjmgf_sdk_wish_to_square";
		public static final String bjmgf_sdk_dock_wishlist_item_bg = "bjmgf_sdk_dock_wishlist_item_bg";
		public static final String bjmgf_sdk_wish_no_receive_stamp = "bjmgf_sdk_wish_no_receive_stamp";
		public static final String bjmgf_sdk_wish_have_received_stamp = "bjmgf_sdk_wish_have_received_stamp";
		public static final String bjmgf_sdk_wish_unrealized_stamp = "bjmgf_sdk_wish_unrealized_stamp";
		public static final String bjmgf_sdk_no_mwish_bg = "bjmgf_sdk_no_mwish_bg";
		public static final String bjmgf_sdk_dock_back_btn = "bjmgf_sdk_dock_back_btn";
		public static final String bjmgf_sdk_blue_button_big_selector_wish_act = "bjmgf_sdk_blue_button_big_selector_wish_act";
		public static final String bjmgf_sdk_btn_commend = "bjmgf_sdk_btn_commend";
		public static final String bjmgf_sdk_about_icon = "bjmgf_sdk_about_icon";
		public static final String bjmgf_sdk_bg = "bjmgf_sdk_bg";
		public static final String bjmgf_sdk_top_bg = "bjmgf_sdk_top_bg";
		public static final String bjmgf_sdk_btn_blue_normal_big_wish_act = "bjmgf_sdk_btn_blue_normal_big_wish_act";
		public static final String bjmgf_sdk_btn_blue_pressed_big_wish_act = "bjmgf_sdk_btn_blue_pressed_big_wish_act";
		public static final String bjmgf_sdk_float_question_selector = "bjmgf_sdk_float_question_selector";
		public static final String bjmgf_sdk_time_clock = "bjmgf_sdk_time_clock";
		public static final String bjmgf_sdk_time_bg = "bjmgf_sdk_time_bg";
		public static final String bjmgf_sdk_time_flag_background = "bjmgf_sdk_time_flag_background";
		public static final String bjmgf_sdk_float_recharge_center_selector = "bjmgf_sdk_float_recharge_center_selector";
		public static final String bjmgf_sdk_float_client_server_selector = "bjmgf_sdk_float_client_server_selector";
		public static final String bjmgf_sdk_float_wish_selector = "bjmgf_sdk_float_wish_selector";
		public static final String bjmgf_sdk_float_haowan_selector = "bjmgf_sdk_float_haowan_selector";
		public static final String bjmgf_sdk_head_face_normal = "bjmgf_sdk_head_face_normal";
		public static final String bjmgf_sdk_head_hi = "bjmgf_sdk_head_hi";
		public static final String bjmgf_sdk_head_system = "bjmgf_sdk_head_system";
		public static final String bjmgf_sdk_dock_wish_item_price_icon = "bjmgf_sdk_dock_wish_item_price_icon";
		/**
		 * The boy and girl entries form matching series with the same suffixes. Any code that
		 * forms one of these names from a suffix relies on both series keeping the same set of
		 * suffixes.
		 */
		public static final String bjmgf_sdk_boy_00 = "bjmgf_sdk_boy_00";
		public static final String bjmgf_sdk_boy_75 = "bjmgf_sdk_boy_75";
		public static final String bjmgf_sdk_boy_75_before = "bjmgf_sdk_boy_75_before";
		public static final String bjmgf_sdk_boy_80 = "bjmgf_sdk_boy_80";
		public static final String bjmgf_sdk_boy_85 = "bjmgf_sdk_boy_85";
		public static final String bjmgf_sdk_boy_90 = "bjmgf_sdk_boy_90";
		public static final String bjmgf_sdk_boy_95 = "bjmgf_sdk_boy_95";
		public static final String bjmgf_sdk_girl_00 = "bjmgf_sdk_girl_00";
		public static final String bjmgf_sdk_girl_75 = "bjmgf_sdk_girl_75";
		public static final String bjmgf_sdk_girl_75_before = "bjmgf_sdk_girl_75_before";
		public static final String bjmgf_sdk_girl_80 = "bjmgf_sdk_girl_80";
		public static final String bjmgf_sdk_girl_85 = "bjmgf_sdk_girl_85";
		public static final String bjmgf_sdk_girl_90 = "bjmgf_sdk_girl_90";
		public static final String bjmgf_sdk_girl_95 = "bjmgf_sdk_girl_95";
		public static final String bjmgf_sdk_logo_small = "bjmgf_sdk_logo_small";
		public static final String bjmgf_sdk_text_backgroud_with_roundcorner = "bjmgf_sdk_text_backgroud_with_roundcorner";
		public static final String bjmgf_sdk_text_with_roundcorner_disenable = "bjmgf_sdk_text_with_roundcorner_disenable";
		public static final String bjmgf_sdk_mywish_detail_person_bg = "bjmgf_sdk_mywish_detail_person_bg";
		public static final String bjmgf_sdk_blue_button_big_selector_roundcorner = "bjmgf_sdk_blue_button_big_selector_roundcorner";
		public static final String bjmgf_sdk_choose_item_button_selector = "bjmgf_sdk_choose_item_button_selector";
		public static final String bjmgf_sdk_white_background_selector = "bjmgf_sdk_white_background_selector";
		public static final String bjmgf_sdk_blue_button_small_selector = "bjmgf_sdk_blue_button_small_selector";
		public static final String bjmgf_sdk_float_logo_ring_whole = "bjmgf_sdk_float_logo_ring_whole";
		public static final String bjmgf_sdk_button_gray_close = "bjmgf_sdk_button_gray_close";
		public static final String bjmgf_sdk_blue_button_big_selector = "bjmgf_sdk_blue_button_big_selector";
		public static final String bjmgf_sdk_btn_blue_normal_big = "bjmgf_sdk_btn_blue_normal_big";
		public static final String bjmgf_sdk_btn_blue_pressed_big = "bjmgf_sdk_btn_blue_pressed_big";
		public static final String bjmgf_sdk_btn_down = "bjmgf_sdk_btn_down";
		public static final String bjmgf_sdk_button_white_bg = "bjmgf_sdk_button_white_bg";
		public static final String bjmgf_sdk_float_account_manager_selector = "bjmgf_sdk_float_account_manager_selector";
		public static final String bjmgf_sdk_float_btn_message_normal = "bjmgf_sdk_float_btn_message_normal";
		public static final String bjmgf_sdk_float_btn_message_pressed = "bjmgf_sdk_float_btn_message_pressed";
		public static final String bjmgf_sdk_login_phonelogin = "bjmgf_sdk_login_phonelogin";
		public static final String bjmgf_sdk_textview_shape = "bjmgf_sdk_textview_shape";
		public static final String bjmgf_sdk_textview_shape_white = "bjmgf_sdk_textview_shape_white";
		public static final String bjmgf_sdk_wishlist_left_btn = "bjmgf_sdk_wishlist_left_btn";

	}

	/**
	 * View id names, used the same way as the drawable names above. The same rule applies here:
	 * each string must equal both its field name and the id declared in the layout. Ids live in
	 * their own namespace, so an id name here may match a drawable name without clashing.
	 */
	public static final class id {
		/**
		 * As in the drawable list, every value here repeats its field name exactly, mixed case
		 * included. A lookup by name is case-sensitive, so an id whose name differs from the
		 * layout only by letter case will not be found.
		 */
		public static final String bjmgf_sdk_about_popularize = "bjmgf_sdk_about_popularize";
		public static final String bjmgf_sdk_account_easyLogin_phoneNumber = "bjmgf_sdk_account_easyLogin_phoneNumber";
		public static final String bjmgf_sdk_about_closeLlId = "bjmgf_sdk_about_closeLlId";
		public static final String bjmgf_sdk_aboutAllRightShowId = "bjmgf_sdk_aboutAllRightShowId";
		public static final String bjmgf_sdk_aboutLlId = "bjmgf_sdk_aboutLlId";
		public static final String bjmgf_sdk_aboutCopyRightShowId = "bjmgf_sdk_aboutCopyRightShowId";
		public static final String bjmgf_sdk_about_copyRightllId = "bjmgf_sdk_about_copyRightllId";
		public static final String bjmgf_sdk_account_easyLogin_commitButton = "bjmgf_sdk_account_easyLogin_commitButton";
		public static final String bjmgf_sdk_about_logoId = "bjmgf_sdk_about_logoId";
		public static final String bjmgf_sdk_account_id = "bjmgf_sdk_account_id";
		public static final String bjmgf_sdk_account_imgaccountlisticon = "bjmgf_sdk_account_imgaccountlisticon";
		public static final String bjmgf_sdk_account_login_applogin = "bjmgf_sdk_account_login_applogin";
		public static final String bjmgf_sdk_account_login_buttonId = "bjmgf_sdk_account_login_buttonId";
		public static final String bjmgf_sdk_account_login_byPhoneId = "bjmgf_sdk_account_login_byPhoneId";
		public static final String bjmgf_sdk_account_login_forgetPasswordTextViewId = "bjmgf_sdk_account_login_forgetPasswordTextViewId";
		public static final String bjmgf_sdk_account_login_forgetTextViewId = "bjmgf_sdk_account_login_forgetTextViewId";
		public static final String bjmgf_sdk_account_login_nameEditTextId = "bjmgf_sdk_account_login_nameEditTextId";
		public static final String bjmgf_sdk_account_login_other_userId = "bjmgf_sdk_account_login_other_userId";
		public static final String bjmgf_sdk_account_login_passwordEditTextId = "bjmgf_sdk_account_login_passwordEditTextId";
		public static final String bjmgf_sdk_account_login_tryTextViewId = "bjmgf_sdk_account_login_tryTextViewId";
		/**
		 * The list is kept in no particular order. A new entry can go anywhere, but a duplicate
		 * field name in the same nested class will not compile.
		 */
		public static final String bjmgf_sdk_account_list_icon = "bjmgf_sdk_account_list_icon";
	}
}
