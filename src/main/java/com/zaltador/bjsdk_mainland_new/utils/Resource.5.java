package com.zaltador.bjsdk_mainland_new.utils;

/**
 * Holds name strings only. Every field is a static final String set from a literal, so each is a
 * compile-time constant and javac copies its value into every class that reads it. A changed value
 * reaches a caller only once that caller is recompiled. The class is final but keeps the default
 * constructor, and an instance carries no state.
 */
public final class Resource
{
    /**
     * Layout names. Every value here equals its field name except
     * bjmgf_sdk_activity_base_web_view, whose value is another layout's name.
     */
    public final static class layout
    {
    	public final static String bjmgf_sdk_include_titlefix = "bjmgf_sdk_include_titlefix";
    	public final static String bjmgf_sdk_activity = "bjmgf_sdk_activity";
    	
        public final static String bjmgf_sdk_account_login_page = "bjmgf_sdk_account_login_page";
        public final static String bjmgf_sdk_account_register_page = "bjmgf_sdk_account_register_page";
        /**
         * The plain and _fullscreen forms are two separate strings. Adding, renaming or removing
         * one leaves the other as it is.
         */
        public static final String bjmgf_sdk_account_forget_pwd_splash = "bjmgf_sdk_account_forget_pwd_splash";
        public static final String bjmgf_sdk_account_forget_pwd_splash_fullscreen = "bjmgf_sdk_account_forget_pwd_splash_fullscreen";
        public static final String bjmgf_sdk_check_pasta_info_dialog = "bjmgf_sdk_check_pasta_info_dialog";
        public static final String bjmgf_sdk_check_net_work_page = "bjmgf_sdk_check_net_work_page";
        
        public static final String bjmgf_sdk_account_login_list_item = "bjmgf_sdk_account_login_list_item";
        public static final String bjmgf_sdk_account_login_list_page = "bjmgf_sdk_account_login_list_page";
        public static final String bjmgf_sdk_account_try_user_modifypp_page = "bjmgf_sdk_account_try_user_modifypp_page";
        
        public static final String bjmgf_sdk_ask_verify_code_page = "bjmgf_sdk_ask_verify_code_page"; 
        public static final String bjmgf_sdk_image_viewer_page = "bjmgf_sdk_image_viewer_page";
        
        public static final String bjmgf_sdk_with_close_dialog_page = "bjmgf_sdk_with_close_dialog_page";
        
        
        public static final String bjmgf_sdk_dock_account_showidinfo = "bjmgf_sdk_dock_account_showidinfo";
        public static final String bjmgf_sdk_dock_drawer = "bjmgf_sdk_dock_drawer";
        public static final String bjmgf_sdk_dock_header = "bjmgf_sdk_dock_header";
        public static final String bjmgf_sdk_dock_account_page = "bjmgf_sdk_dock_account_page";
        public static final String bjmgf_sdk_dock_about_page = "bjmgf_sdk_dock_about_page";
        
        public static final String bjmgf_sdk_dock_account_nick = "bjmgf_sdk_dock_account_nick";
        public static final String bjmgf_sdk_dock_account_modifypwd = "bjmgf_sdk_dock_account_modifypwd";
        
        public static final String bjmgf_sdk_dock_account_bindphone = "bjmgf_sdk_dock_account_bindphone";
        public static final String bjmgf_sdk_dock_account_modifyphone = "bjmgf_sdk_dock_account_modifyphone";
        public static final String bjmgf_sdk_dock_account_setpwd = "bjmgf_sdk_dock_account_setpwd";
        public static final String bjmgf_sdk_dock_forget_pwd = "bjmgf_sdk_dock_forget_pwd";
        public static final String bjmgf_sdk_dock_reset_pwd_fullscreen = "bjmgf_sdk_dock_reset_pwd_fullscreen";
        /**
         * The field name and the value share this spelling. Renaming only the field keeps the old
         * string for every caller.
         */
        public static final String bjmgf_sdk_dock_sex_selecor = "bjmgf_sdk_dock_sex_selecor";
        
        public static final String bjmgf_sdk_dock_ad_dialog = "bjmgf_sdk_dock_ad_dialog";
        
        public static final String bjmgf_sdk_questions_is_null = "bjmgf_sdk_questions_is_null";
        
        
        public static final String bjmgf_sdk_dock_pay_center_page = "bjmgf_sdk_dock_pay_center_page";
        public static final String bjmgf_sdk_dock_pay_center_recharge_page = "bjmgf_sdk_dock_pay_center_recharge_page";
        /**
         * Each _land constant is a distinct value from its non-land partner, not a derived one.
         * When a page gains or loses a _land form, both constants have to be kept in step by hand.
         */
        public static final String bjmgf_sdk_dock_recharge_ali_page = "bjmgf_sdk_dock_recharge_ali_page";
        public static final String bjmgf_sdk_dock_recharge_ali_page_land = "bjmgf_sdk_dock_recharge_ali_page_land";
        
        public static final String bjmgf_sdk_dock_recharge_cardpay_card_item = "bjmgf_sdk_dock_recharge_cardpay_card_item";
        public static final String bjmgf_sdk_dock_recharge_cardpay_page = "bjmgf_sdk_dock_recharge_cardpay_page";
        public static final String bjmgf_sdk_dock_recharge_cardpay_page_land = "bjmgf_sdk_dock_recharge_cardpay_page_land";
        public static final String bjmgf_sdk_dock_recharge_sms_page = "bjmgf_sdk_dock_recharge_sms_page";
        public static final String bjmgf_sdk_dock_recharge_sms_page_land = "bjmgf_sdk_dock_recharge_sms_page_land";
        public static final String bjmgf_sdk_dock_recharge_cardpay_next_page = "bjmgf_sdk_dock_recharge_cardpay_next_page";
        public static final String bjmgf_sdk_bindphone_new = "bjmgf_sdk_bindphone_new";
        public static final String bjmgf_sdk_protocol_page = "bjmgf_sdk_protocol_page";
        public static final String bjmgf_sdk_recharge_webview = "bjmgf_sdk_recharge_webview";
        
        
        
        public static final String bjmgf_sdk_init_page = "bjmgf_sdk_init_page";
        public static final String bjmgf_sdk_splash_page = "bjmgf_sdk_splash_page";
        public static final String bjmgf_sdk_account_easylogin_page = "bjmgf_sdk_account_easylogin_page";
        public static final String bjmgf_sdk_login_out_page = "bjmgf_sdk_login_out_page";
        public static final String bjmgf_sdk_login_problem_page = "bjmgf_sdk_login_problem_page";
        public static final String bjmgf_sdk_miui_warn_dialog = "bjmgf_sdk_miui_warn_dialog";
        public static final String bjmgf_sdk_permissions = "bjmgf_sdk_permissions";
        
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header = "bjmgf_sdk_pull_push_pull_to_refresh_header";
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header_vertical = "bjmgf_sdk_pull_push_pull_to_refresh_header_vertical";
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header_horizontal = "bjmgf_sdk_pull_push_pull_to_refresh_header_horizontal";
        public static final String bjmgf_sdk_popupwindow_tips = "bjmgf_sdk_popupwindow_tips";
        
        
        public static final String bjmgf_sdk_bindidcard_page = "bjmgf_sdk_bindidcard_page";
        
        /**
         * This value is not the field's own name. It is the same string as
         * bjmgf_sdk_welfare_view_layout, so both constants refer to one layout. Editing either
         * literal splits them apart, and the other keeps the old name.
         */
        public static final String bjmgf_sdk_activity_base_web_view = "bjmgf_sdk_welfare_view_layout";
        
        public static final String bjmgf_sdk_send_question = "bjmgf_sdk_send_question";
        public static final String bjmgf_sdk_send_question_title = "bjmgf_sdk_send_question_title";
        public static final String bjmgf_sdk_send_question_selecttype = "bjmgf_sdk_send_question_selecttype";
        public static final String bjmgf_sdk_send_question_inputrolename = "bjmgf_sdk_send_question_inputrolename";
        public static final String bjmgf_sdk_send_question_inputservice = "bjmgf_sdk_send_question_inputservice";
        public static final String bjmgf_sdk_send_question_type_one = "bjmgf_sdk_send_question_type_one";
        public static final String bjmgf_sdk_send_question_detailtext = "bjmgf_sdk_send_question_detailtext";
        public static final String bjmgf_sdk_question_detail_header = "bjmgf_sdk_question_detail_header";
        public static final String bjmgf_sdk_question_detail_content = "bjmgf_sdk_question_detail_content";
        public static final String bjmgf_sdk_question_detail_dialog_you = "bjmgf_sdk_question_detail_dialog_you";
        public static final String bjmgf_sdk_question_detail_dialog_me = "bjmgf_sdk_question_detail_dialog_me";
        public static final String bjmgf_sdk_question_footer = "bjmgf_sdk_question_footer";
        public static final String bjmgf_sdk_common_question_page = "bjmgf_sdk_common_question_page";
        public static final String bjmgf_sdk_common_questions_item = "bjmgf_sdk_common_questions_item";
        
        
        public static final String bjmgf_sdk_login_verifycode_check_page = "bjmgf_sdk_login_verifycode_check_page";
        
        
        public static final String bjmgf_sdk_dock_customer_my_questions_item = "bjmgf_sdk_dock_customer_my_questions_item";
        public static final String bjmgf_sdk_dock_customer_my_questions_page = "bjmgf_sdk_dock_customer_my_questions_page";
        public static final String bjmgf_sdk_dock_customer_service_center_page = "bjmgf_sdk_dock_customer_service_center_page";
        
        public static final String bjmgf_sdk_activity_password_appeals_web_view = "bjmgf_sdk_activity_password_appeals_web_view";
        
        public static final String bjmgf_sdk_dialog = "bjmgf_sdk_dialog";
        public static final String bjmgf_sdk_dock_account_page_info = "bjmgf_sdk_dock_account_page_info";
        public static final String bjmgf_sdk_dock_publish_wish_to_who = "bjmgf_sdk_dock_publish_wish_to_who";
        public static final String bjmgf_sdk_dock_publish_wish_to_who_list_header = "bjmgf_sdk_dock_publish_wish_to_who_list_header";
        public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item = "bjmgf_sdk_dock_publish_wish_to_who_list_item";
        public static final String bjmgf_sdk_dock_wish_good_detail = "bjmgf_sdk_dock_wish_good_detail";
        public static final String bjmgf_sdk_dock_message_page = "bjmgf_sdk_dock_message_page";
        public static final String bjmgf_sdk_dock_message_item = "bjmgf_sdk_dock_message_item";
        public static final String bjmgf_sdk_dock_wish_goods_list = "bjmgf_sdk_dock_wish_goods_list";
        public static final String bjmgf_sdk_dock_wish_goods_list_item = "bjmgf_sdk_dock_wish_goods_list_item";
        public static final String bjmgf_sdk_dock_publish_wish_confirm = "bjmgf_sdk_dock_publish_wish_confirm";
        public static final String bjmgf_sdk_forgot_account_byphone = "bjmgf_sdk_forgot_account_byphone";
        
        
        public static final String bjmgf_sdk_forgotacc_by_email = "bjmgf_sdk_forgotacc_by_email";
        public static final String bjmgf_sdk_forgotacc_by_email_checkcode = "bjmgf_sdk_forgotacc_by_email_checkcode";
        
        
        public static final String bjmgf_sdk_dock_account_checkphone = "bjmgf_sdk_dock_account_checkphone";
        public static final String bjmgf_sdk_dock_account_bindidcard = "bjmgf_sdk_dock_account_bindidcard";
        public static final String bjmgf_sdk_dock_account_bindidcard_dialog = "bjmgf_sdk_dock_account_bindidcard_dialog";
        
        
        
        public static final String bjmgf_sdk_dock_recharge_other_page = "bjmgf_sdk_dock_recharge_other_page";
        
        
        public static final String bjmgf_sdk_dock_account_noverified_email = "bjmgf_sdk_dock_account_noverified_email";
        public static final String bjmgf_sdk_dock_account_bindemail = "bjmgf_sdk_dock_account_bindemail";
        public static final String bjmgf_sdk_dock_account_getbindemailcode = "bjmgf_sdk_dock_account_getbindemailcode";
        public static final String bjmgf_sdk_dock_account_email_checkcode = "bjmgf_sdk_dock_account_email_checkcode";
        
        
        public static final String bjmgf_sdk_dock_account_modifyemail = "bjmgf_sdk_dock_account_modifyemail";
        
        
        
        public static final String bjmgf_sdk_check_phone_page = "bjmgf_sdk_check_phone_page";
        public static final String bjmgf_sdk_check_phone_view_fullscreen = "bjmgf_sdk_check_phone_view_fullscreen";
        
        public static final String bjmgf_sdk_find_password_page = "bjmgf_sdk_find_password_page";
        public static final String bjmgf_sdk_find_password_reset_page = "bjmgf_sdk_find_password_reset_page";
        public static final String bjmgf_sdk_find_password_reset_page_fullscreen = "bjmgf_sdk_find_password_reset_page_fullscreen";
        public static final String bjmgf_sdk_find_password_check_page = "bjmgf_sdk_find_password_check_page";
        public static final String bjmgf_sdk_find_password_check_page_fullscreen = "bjmgf_sdk_find_password_check_page_fullscreen";
        
        public static final String bjmgf_sdk_find_password_forgotaccount = "bjmgf_sdk_find_password_forgotaccount";
        public static final String bjmgf_sdk_find_password_by_input_phonenum_fullscreen = "bjmgf_sdk_find_password_by_input_phonenum_fullscreen";
        public static final String bjmgf_sdk_find_password_email_check_page = "bjmgf_sdk_find_password_email_check_page";
        public static final String bjmgf_sdk_find_pwd_email_fullscreen = "bjmgf_sdk_find_pwd_email_fullscreen";
        
        public static final String bjmgf_sdk_find_pwd_email_confirm_fullscreen = "bjmgf_sdk_find_pwd_email_confirm_fullscreen";
        
        public static final String bjmgf_sdk_find_pwd_email = "bjmgf_sdk_find_pwd_email";
        public static final String bjmgf_sdk_find_pwd_email_confirm = "bjmgf_sdk_find_pwd_email_confirm";
        
        
        public static final String bjmgf_sdk_base_dialog_onekey = "bjmgf_sdk_base_dialog_onekey";
        public static final String bjmgf_sdk_inner_base_dialog = "bjmgf_sdk_inner_base_dialog";
        public static final String bjmgf_sdk_warn_base_dialog = "bjmgf_sdk_warn_base_dialog";
        public static final String bjmgf_sdk_smart_dialog = "bjmgf_sdk_smart_dialog";
        public static final String bjmgf_sdk_real_dialog =  "bjmgf_sdk_real_dialog";
        public static final String bjmgf_sdk_real_dialog_with_edittext = "bjmgf_sdk_real_dialog_with_edittext";
        
        /**
         * A base page plus two variants, each with its own string. The field name and the value
         * carry the same suffixes, so renaming one side alone makes them differ.
         */
        public static final String bjmgf_sdk_dock_recharge_sms_sk_dx_lt_page = "bjmgf_sdk_dock_recharge_sms_sk_dx_lt_page";
        public static final String bjmgf_sdk_dock_recharge_sms_sk_yd_page = "bjmgf_sdk_dock_recharge_sms_sk_yd_page";
        public static final String bjmgf_sdk_dock_recharge_sms_sk_base_page = "bjmgf_sdk_dock_recharge_sms_sk_base_page";
        
        public static final String bjmgf_sdk_phone_register_page = "bjmgf_sdk_phone_register_page";
        public static final String bjmgf_sdk_one_key_register_page = "bjmgf_sdk_one_key_register_page";
        public static final String bjmgf_sdk_one_key_login_page = "bjmgf_sdk_one_key_login_page";
        public static final String bjmgf_sdk_modify_msg_not_received = "bjmgf_sdk_modify_msg_not_received";
        public static final String bjmgf_sdk_new_phone_register_page = "bjmgf_sdk_new_phone_register_page";
        
        public static final String bjmgf_sdk_new_phone_register_send_msg_page = "bjmgf_sdk_new_phone_register_send_msg_page";
        public static final String bjmgf_sdk_new_phone_bind_send_msg_page = "bjmgf_sdk_new_phone_bind_send_msg_page";
        
        /**
         * This has the same value as bjmgf_sdk_activity_base_web_view above. Both constants stay
         * equal only while both literals are edited together.
         */
        public static final String bjmgf_sdk_welfare_view_layout = "bjmgf_sdk_welfare_view_layout";
        public static final String bjmgf_sdk_welfare_view_error_layout = "bjmgf_sdk_welfare_view_error_layout";
        public static final String bjmgf_sdk_welcome_page = "bjmgf_sdk_welcome_page";
        public static final String bjmgf_sdk_guardianshipofparent_view = "bjmgf_sdk_guardianshipofparent_view";
        
        public static final String bjmgf_sdk_dock_wish_mywish_detail = "bjmgf_sdk_dock_wish_mywish_detail";
        public static final String bjmgf_sdk_dock_wish_mywish_detail_land = "bjmgf_sdk_dock_wish_mywish_detail_land";
        public static final String bjmgf_sdk_dock_my_wish_list = "bjmgf_sdk_dock_my_wish_list";
        public static final String bjmgf_sdk_dock_my_wish_list_item = "bjmgf_sdk_dock_my_wish_list_item";
        
        public static final String bjmgf_sdk_gray_gap_line_1dp = "bjmgf_sdk_gray_gap_line_1dp";
        
        
        /**
         * ln_lg is also declared in id with the same value. The nested classes are separate
         * scopes, so Resource.layout.ln_lg and Resource.id.ln_lg do not clash, and a change to one
         * does not touch the other.
         */
        public static final String ln_lg  = "ln_lg";
        public static final String bjmgf_sdk_dock_beta = "bjmgf_sdk_dock_beta";
    }
    
    
    /**
     * View id names. Every value equals its field name, including the mixed-case ones.
     */
    public final static class id
    {
    	public static final String bjmgf_sdk_title_lc = "bjmgf_sdk_title_lc";
    	public static final String bjmgf_sdk_watch_file = "bjmgf_sdk_watch_file";
    	
    	/**
    	 * The capital B in checkBox is part of the value. Java strings are case-sensitive, so
    	 * "checkBox" and "checkbox" are two different names.
    	 */
    	public final static String bjmgf_sdk_try_register_acc_checkBox = "bjmgf_sdk_try_register_acc_checkBox";
    	public final static String tv_acchint = "tv_acchint";
    	public final static String tv_pwdhint = "tv_pwdhint";
    	public final static String bjmgf_sdk_try_change_close_button = "bjmgf_sdk_try_change_close_button";
    	public final static String bjmgf_sdk_try_change_root_view = "bjmgf_sdk_try_change_root_view";
    	public final static String bjmgf_sdk_try_change_input_pwd = "bjmgf_sdk_try_change_input_pwd";
    	public final static String bjmgf_sdk_try_change_input_pwd_old = "bjmgf_sdk_try_change_input_pwd_old";
    	
    	public final static String bjmgf_sdk_totalnumber = "bjmgf_sdk_totalnumber";
    	/**
    	 * The mixed case here is part of the string, as it also is for the icon_Id, TvId,
    	 * warnCloseImageViewId, isNullImgId and questionNullId constants below. Normalising the
    	 * case of a field name without also changing its literal, or the reverse, breaks the match
    	 * between them.
    	 */
    	public static final String bjmgf_sdk_smspaygaplineLayoutId = "bjmgf_sdk_smspaygaplineLayoutId";    	
    	
		public final static String bjmgf_sdk_webview = "bjmgf_sdk_webview";
		
		//------------------------------------ webview     ------------------------------------
		public static final String bjmgf_sdk_web_view_title_back = "bjmgf_sdk_web_view_title_back";
		public static final String bjmgf_sdk_web_view_title = "bjmgf_sdk_web_view_title";
		
		public static final String bjmgf_sdk_web_view_content_layout = "bjmgf_sdk_web_view_content_layout";
		public static final String bjmgf_sdk_web_view_load_error_btn = "bjmgf_sdk_web_view_load_error_btn";
		//------------------------------------end-------------------------------------------------
		
		public static final String pp_computer = "pp_computer";
		
		public static final String bjmgf_sdk_show_id_info_desc = "bjmgf_sdk_show_id_info_desc";
		
		/**
		 * Each of the three suffixes has a tag, a _line and a _str constant, nine in all. Adding
		 * or dropping a suffix means editing three fields to keep the groups parallel.
		 */
		public static final String bjmgf_sdk_sms_pay_tag_dx = "bjmgf_sdk_sms_pay_tag_dx";
		public static final String bjmgf_sdk_sms_pay_tag_lt = "bjmgf_sdk_sms_pay_tag_lt";
		public static final String bjmgf_sdk_sms_pay_tag_yd = "bjmgf_sdk_sms_pay_tag_yd";
		public static final String bjmgf_sdk_sms_pay_tag_dx_line = "bjmgf_sdk_sms_pay_tag_dx_line";
		public static final String bjmgf_sdk_sms_pay_tag_lt_line = "bjmgf_sdk_sms_pay_tag_lt_line";
		public static final String bjmgf_sdk_sms_pay_tag_yd_line = "bjmgf_sdk_sms_pay_tag_yd_line";
		public static final String bjmgf_sdk_sms_pay_tag_dx_str = "bjmgf_sdk_sms_pay_tag_dx_str";
		public static final String bjmgf_sdk_sms_pay_tag_lt_str = "bjmgf_sdk_sms_pay_tag_lt_str";
		public static final String bjmgf_sdk_sms_pay_tag_yd_str = "bjmgf_sdk_sms_pay_tag_yd_str";
		
		public static final String bjmgf_sdk_splash_register_btn = "bjmgf_sdk_splash_register_btn";
		public static final String bjmgf_sdk_splash_haved_btn = "bjmgf_sdk_splash_haved_btn";
		public static final String bjmgf_sdk_splash_other = "bjmgf_sdk_splash_other";
		public static final String bjmgf_sdk_user_service_web_view_progress = "bjmgf_sdk_user_service_web_view_progress";
		public static final String bjmgf_sdk_user_service_web_view = "bjmgf_sdk_user_service_web_view";
		public static final String bjmgf_sdk_user_service_web_view_title_back = "bjmgf_sdk_user_service_web_view_title_back";
		
		public static final String bjmgf_sdk_smart_dialog_title = "bjmgf_sdk_smart_dialog_title";
		public static final String bjmgf_sdk_smart_dialog_positive = "bjmgf_sdk_smart_dialog_positive";
		public static final String bjmgf_sdk_smart_dialog_negative = "bjmgf_sdk_smart_dialog_negative";
		public static final String bjmgf_sdk_welcome_page_icon_Id = "bjmgf_sdk_welcome_page_icon_Id";
		public static final String bjmgf_sdk_version_TvId = "bjmgf_sdk_version_TvId";
		public static final String bjmgf_sdk_switchacc_for_force_bind = "bjmgf_sdk_switchacc_for_force_bind";
		
		public static final String bjmgf_sdk_warnCloseImageViewId = "bjmgf_sdk_warnCloseImageViewId";
		
		public static final String bjmgf_sdk_verifycode_for_login_pic = "bjmgf_sdk_verifycode_for_login_pic";
		public static final String bjmgf_sdk_submitQuestion_isNullImgId = "bjmgf_sdk_submitQuestion_isNullImgId";
		/**
		 * This is the same string as layout.ln_lg, but the two fields are separate constants.
		 * Neither one follows edits made to the other.
		 */
		public static final String ln_lg = "ln_lg";
		public static final String bjmgf_sdk_submit_questionNullId = "bjmgf_sdk_submit_questionNullId";
		public static final String bjmgf_sdk_submit_group = "bjmgf_sdk_submit_group";
		
		public static final String bjmgf_sdk_young_warn_dialog_content = "bjmgf_sdk_young_warn_dialog_content";
		public static final String bjmgf_sdk_sure = "bjmgf_sdk_sure";
		
		public static final String bjmgf_sdk_welfare_web_view = "bjmgf_sdk_welfare_web_view";
		public static final String bjmgf_sdk_welfare_close = "bjmgf_sdk_welfare_close";
		public static final String bjmgf_sdk_welfare_web_view_progress = "bjmgf_sdk_welfare_web_view_progress";
		public static final String bjmgf_sdk_welfare_web_view_error_layout = "bjmgf_sdk_welfare_web_view_error_layout";
		public static final String bjmgf_sdk_welfare_web_view_loading_layout = "bjmgf_sdk_welfare_web_view_loading_layout";
		
		/**
		 * This is the only name here without the bjmgf_sdk prefix. The prefix is simply part of
		 * each literal and is not added anywhere in this class, so this value is used exactly as
		 * written.
		 */
		public static final String ft_foundation_sdk_float_account_manager_titleTextViewId = "ft_foundation_sdk_float_account_manager_titleTextViewId";
    }
}
