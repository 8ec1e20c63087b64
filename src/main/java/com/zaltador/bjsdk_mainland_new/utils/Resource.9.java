package com.zaltador.bjsdk_mainland_new.utils;

/**
 * Holder for resource names kept as plain strings, grouped by type in nested classes named like
 * Android's resource types (string, style, styleable). Every value is identical to its field name,
 * so callers look resources up by the string value. Renaming a field alone changes only Java
 * references, while editing a value changes which resource is looked up. All fields are
 * compile-time String constants, so Java copies their values into calling classes when those are
 * compiled. After changing a value, every caller must be recompiled, or it keeps using the old
 * string.
 */
public final class Resource {
    
    /**
     * Names of string resources. The section labels inside group them by screen (customer service,
     * personal info, trial-account switching, registration, welfare). The grouping is only for
     * reading; nothing depends on the order.
     */
    public final static class string {
        public static final String bjmgf_sdk_recharge_consumeStr="bjmgf_sdk_recharge_consumeStr";
        
        /**
         * The value is the whole lookup key, so it must match the defined resource name exactly,
         * including case.
         */
        public static final String bjmgf_sdk_service_name = "bjmgf_sdk_service_name";
        public static final String bjmgf_sdk_version = "bjmgf_sdk_version";
        //客服
        public static final String bjmgf_sdk_question_number="bjmgf_sdk_question_number";
        public static final String bjmgf_sdk_question_number_detail="bjmgf_sdk_question_number_detail";
        public static final String bjmgf_sdk_question_type="bjmgf_sdk_question_type";
        public static final String bjmgf_sdk_question_type_detail="bjmgf_sdk_question_type_detail";
        public static final String bjmgf_sdk_question_list_time="bjmgf_sdk_question_list_time";
        public static final String bjmgf_sdk_question_send_title_null="bjmgf_sdk_question_send_title_null";
        public static final String bjmgf_sdk_question_send_content_null="bjmgf_sdk_question_send_content_null";
        public static final String bjmgf_sdk_questiontitle="bjmgf_sdk_questiontitle";
        public static final String bjmgf_sdk_question_have_role="bjmgf_sdk_question_have_role";
        public static final String bjmgf_sdk_question_have_server="bjmgf_sdk_question_have_server";
        public static final String bjmgf_sdk_selectquestiontype="bjmgf_sdk_selectquestiontype";
        public static final String bjmgf_sdk_question_send_success="bjmgf_sdk_question_send_success";
        public static final String bjmgf_sdk_question_send_one_picture="bjmgf_sdk_question_send_one_picture";
        public static final String bjmgf_sdk_question_file_invalid_format="bjmgf_sdk_question_file_invalid_format";
        public static final String bjmgf_sdk_question_image_pick_error="bjmgf_sdk_question_image_pick_error";
        public static final String bjmgf_sdk_question_image_load_failed="bjmgf_sdk_question_image_load_failed";
        public static final String bjmgf_sdk_question_watch_file="bjmgf_sdk_question_watch_file";
        public static final String bjmgf_sdk_question_edit_send="bjmgf_sdk_question_edit_send";
        public static final String bjmgf_sdk_question_rolename_dialog="bjmgf_sdk_question_rolename_dialog";
        public static final String bjmgf_sdk_question_service_dialog="bjmgf_sdk_question_service_dialog";

        public static final String bjmgf_sdk_submitPhoneNumberStr = "bjmgf_sdk_submitPhoneNumberStr";
        public static final String bjmgf_sdk_submit_questionIsNullStr = "bjmgf_sdk_submit_questionIsNullStr";
        public static final String bjmgf_sdk_sendbutton = "bjmgf_sdk_sendbutton";
        /**
         * bjmgf_sdk_role_name and bjmgf_sdk_rolename below are two distinct keys with different
         * values. Changing which one a caller uses changes which resource it gets.
         */
        public static final String bjmgf_sdk_role_name = "bjmgf_sdk_role_name";
        public static final String  bjmgf_sdk_rolename="bjmgf_sdk_rolename";
        public static final String bjmgf_sdk_service = "bjmgf_sdk_service";
        public static final String bjmgf_sdk_totalnumber = "bjmgf_sdk_totalnumber";
        public static final String bjmgf_sdk_sendfile = "bjmgf_sdk_sendfile";
        public static final String bjmgf_sdk_send = "bjmgf_sdk_send";

        //个人信息
        public static final String bjmgf_sdk_sex_man="bjmgf_sdk_sex_man";
        /**
         * The profile section pairs sex_man with sex_women. A separate pair, sex_male and
         * sex_female, appears further down with different values, so the two pairs are not
         * interchangeable.
         */
        public static final String bjmgf_sdk_sex_women="bjmgf_sdk_sex_women";
        public static final String bjmgf_sdk_yes="bjmgf_sdk_yes";
        public static final String bjmgf_sdk_warn_title="bjmgf_sdk_warn_title";
        public static final String bjmgf_sdk_warn_content_bind="bjmgf_sdk_warn_content_bind";
        public static final String bjmgf_sdk_warn_content_try="bjmgf_sdk_warn_content_try";
        public static final String bjmgf_sdk_warn_content_authent="bjmgf_sdk_warn_content_authent";
        public static final String bjmgf_sdk_warn_cancel="bjmgf_sdk_warn_cancel";
        public static final String bjmgf_sdk_warn_ok_bind="bjmgf_sdk_warn_ok_bind";
        public static final String  bjmgf_sdk_warn_ok_try="bjmgf_sdk_warn_ok_try";
        public static final String bjmgf_sdk_warn_ok_authent="bjmgf_sdk_warn_ok_authent";
        public static final String bjmgf_sdk_warn_ok_authenta="bjmgf_sdk_warn_ok_authenta";
        public static final String bjmgf_sdk_warn_time_content="bjmgf_sdk_warn_time_content";
        public static final String bjmgf_sdk_warn_time_content_more="bjmgf_sdk_warn_time_content_more";
        public static final String bjmgf_sdk_trychange_restart="bjmgf_sdk_trychange_restart";
        public static final String bjmgf_sdk_trychange_message_warn="bjmgf_sdk_trychange_message_warn";
        public static final String bjmgf_sdk_tryplayer_charge_warn="bjmgf_sdk_tryplayer_charge_warn";
        public static final String bjmgf_sdk_update_url_is_fail="bjmgf_sdk_update_url_is_fail";
        public static final String bjmgf_sdk_request_firstpre_not_found_or_file_error="bjmgf_sdk_request_firstpre_not_found_or_file_error";
        public static final String bjmgf_sdk_wrong_idcard_form="bjmgf_sdk_wrong_idcard_form";
        public static final String bjmgf_sdk_wrong_name_for_auth="bjmgf_sdk_wrong_name_for_auth";
        public static final String bjmgf_sdk_switch_account_success="bjmgf_sdk_switch_account_success";
        public static final String bjmgf_sdk_setpwd_success="bjmgf_sdk_setpwd_success";
        public static final String bjmgf_sdk_setpwd_warn_one_fulls="bjmgf_sdk_setpwd_warn_one_fulls";
        public static final String bjmgf_sdk_setpwd_warn_two_fulls="bjmgf_sdk_setpwd_warn_two_fulls";


        //试玩切换账号界面
        public static final String bjmgf_sdk_try_change_Success_MsgStr="bjmgf_sdk_try_change_Success_MsgStr";

        public static final String bjmgf_sdk_share_login_content ="bjmgf_sdk_share_login_content";
        public static final String bjmgf_sdk_share_login_negative="bjmgf_sdk_share_login_negative";
        public static final String bjmgf_sdk_share_login_positive="bjmgf_sdk_share_login_positive";

        //试玩绑定时候的提示
        public static final String bjmgf_sdk_try_login_promptStr = "bjmgf_sdk_try_login_promptStr";

        //注册界面
        public static final String bjmgf_sdk_register_pro_agree_warn = "bjmgf_sdk_register_pro_agree_warn";
        public static final String bjmgf_sdk_register_tips_warn_need = "bjmgf_sdk_register_tips_warn_need";
        public static final String bjmgf_sdk_register_tips_warn_do_not_need = "bjmgf_sdk_register_tips_warn_do_not_need";
        public static final String bjmgf_sdk_register_tips_warn_content = "bjmgf_sdk_register_tips_warn_content";
        public static final String bjmgf_sdk_register_tips_warn_acc_already_exist = "bjmgf_sdk_register_tips_warn_acc_already_exist";
        public static final String bjmgf_sdk_register_success_warn = "bjmgf_sdk_register_success_warn";
        public static final String bjmgf_sdk_register_cache_warn = "bjmgf_sdk_register_cache_warn";
        public static final String bjmgf_sdk_register_screenshot_tips_str = "bjmgf_sdk_register_screenshot_tips_str";
        public static final String bjmgf_sdk_register_invalid_account_same_letter = "bjmgf_sdk_register_invalid_account_same_letter";


        //注册界面的fragment
        public static final String bjmgf_sdk_register_dialog_getCheckCodeBtnStr ="bjmgf_sdk_register_dialog_getCheckCodeBtnStr";
        public static final String bjmgf_sdk_register_dialog_haveAcountLoginStr ="bjmgf_sdk_register_dialog_haveAcountLoginStr";
        public static final String bjmgf_sdk_register_dialog_getCheckCodeTextViewStr ="bjmgf_sdk_register_dialog_getCheckCodeTextViewStr";
        public static final String bjmgf_sdk_register_dialog_getCheckCodeEditTextStr ="bjmgf_sdk_register_dialog_getCheckCodeEditTextStr";
        public static final String bjmgf_sdk_register_dialog_accountNameContentTextViewStr ="bjmgf_sdk_register_dialog_accountNameContentTextViewStr";
        public static final String bjmgf_sdk_register_dialog_accountPasswordContentTextViewStr ="bjmgf_sdk_register_dialog_accountPasswordContentTextViewStr";
        public static final String bjmgf_sdk_register_dialog_agreeStr ="bjmgf_sdk_register_dialog_agreeStr";
        public static final String bjmgf_sdk_register_dialog_protocolStr ="bjmgf_sdk_register_dialog_protocolStr";
        public static final String bjmgf_sdk_register_dialog_checkCodeReSendBtnStr ="bjmgf_sdk_register_dialog_checkCodeReSendBtnStr";
        public static final String bjmgf_sdk_register_dialog_checkCodeReSetBtnStr ="bjmgf_sdk_register_dialog_checkCodeReSetBtnStr";
        public static final String bjmgf_sdk_register_dialog_checkCodeContentEditTextStr ="bjmgf_sdk_register_dialog_checkCodeContentEditTextStr";
        public static final String bjmgf_sdk_register_dialog_checkPhoneBtnStr ="bjmgf_sdk_register_dialog_checkPhoneBtnStr";
        public static final String bjmgf_sdk_register_dialog_oneKeyRegisterBtnStr ="bjmgf_sdk_register_dialog_oneKeyRegisterBtnStr";
        public static final String bjmgf_sdk_register_dialog_oneKeyTextViewStr ="bjmgf_sdk_register_dialog_oneKeyTextViewStr";
        public static final String bjmgf_sdk_register_dialog_useAccountRegisterStr ="bjmgf_sdk_register_dialog_useAccountRegisterStr";
        public static final String bjmgf_sdk_register_dialog_usePhoneRegisterStr ="bjmgf_sdk_register_dialog_usePhoneRegisterStr";
        public static final String bjmgf_sdk_register_dialog_registerBtnStr ="bjmgf_sdk_register_dialog_registerBtnStr";
        public static final String bjmgf_sdk_register_dialog_checkVerifyCode_null_ErrorStr="bjmgf_sdk_register_dialog_checkVerifyCode_null_ErrorStr";
        public static final String bjmgf_sdk_register_dialog_checkVerifyCode_length_ErrorStr="bjmgf_sdk_register_dialog_checkVerifyCode_length_ErrorStr";
        public static final String bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr="bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr";
        public static final String bjmgf_sdk_verify_code_login="bjmgf_sdk_verify_code_login";
        public static final String bjmgf_sdk_register_dialog_change_phone_number="bjmgf_sdk_register_dialog_change_phone_number";
        public static final String bjmgf_sdk_register_dialog_input_password="bjmgf_sdk_register_dialog_input_password";
        public static final String bjmgf_sdk_register_dialog_please_agreeStr ="bjmgf_sdk_register_dialog_please_agreeStr";
        public static final String bjmgf_sdk_resendVerifyCodeStr ="bjmgf_sdk_resendVerifyCodeStr";



        //welfare界面
        public static final String bjmgf_sdk_welfare_web_view_web_leave="bjmgf_sdk_welfare_web_view_web_leave";
        public static final String bjmgf_sdk_welfare_web_view_web_error="bjmgf_sdk_welfare_web_view_web_error";

        /**
         * Distinct from bjmgf_sdk_sex_man and bjmgf_sdk_sex_women above. Each pair resolves its
         * own key.
         */
        public static final String bjmgf_sdk_sex_male ="bjmgf_sdk_sex_male";
        public static final String bjmgf_sdk_sex_female ="bjmgf_sdk_sex_female";

        public static final String bjmgf_sdk_spb_default_speed="bjmgf_sdk_spb_default_speed";

        public static final String bjmgf_sdk_try_dialog_account="bjmgf_sdk_try_dialog_account";
        public static final String bjmgf_sdk_try_dialog_pwd="bjmgf_sdk_try_dialog_pwd";
        public static final String bjmgf_sdk_try_login_btnStr="bjmgf_sdk_try_login_btnStr";

        public static final String bjmgf_sdk_receiveMessageFailStr="bjmgf_sdk_receiveMessageFailStr";
        public static final String  bjmgf_sdk_sendMessageFailStr="bjmgf_sdk_sendMessageFailStr";
        public static final String bjmgf_sdk_receiveMessageSuccessedStr="bjmgf_sdk_receiveMessageSuccessedStr";
        public static final String bjmgf_sdk_sendMessageSuccessedStr="bjmgf_sdk_sendMessageSuccessedStr";
        public static final String bjmgf_sdk_web_view_web_error_web_cannot_find ="bjmgf_sdk_web_view_web_error_web_cannot_find";
    }
    
    /**
     * Names of style resources. Kept apart from styleable because the same string can name both a
     * style and a styleable; see bjmgf_sdk_SmoothProgressBar here and in styleable.
     */
    public final static class style {
        public static final String bjmgf_sdk_Dialog = "bjmgf_sdk_Dialog";
        /**
         * This value has no bjmgf_sdk_ prefix, so the lookup key is exactly "DialogTwo".
         */
        public static final String DialogTwo = "DialogTwo";
        /**
         * Same string as styleable.bjmgf_sdk_SmoothProgressBar. Only the enclosing class tells the
         * two apart, so a lookup must also carry the resource type.
         */
        public static final String  bjmgf_sdk_SmoothProgressBar="bjmgf_sdk_SmoothProgressBar";
        public static final String bjmgf_sdk_AdDialogStyle = "bjmgf_sdk_AdDialogStyle";
        public static final String bjmgf_sdk_WelfareDialogStyle = "bjmgf_sdk_WelfareDialogStyle";
        public static final String bjmgf_sdk_transcutestyle_yhxf = "bjmgf_sdk_transcutestyle_yhxf";
        
    }

    
    
    
    
    
    /**
     * Names of styleable groups and their attributes. Android names a styleable attribute by
     * joining the group name and the attribute name with an underscore. That gives
     * bjmgf_sdk_SmoothProgressBar_spb_color for the attribute spb_color in the group
     * bjmgf_sdk_SmoothProgressBar. These values follow that form, so a renamed attribute or group
     * needs a matching value here.
     */
    public final static class styleable {
        /**
         * Group name. The entries below that start with this prefix and an underscore are its
         * attributes.
         */
        public static final String  bjmgf_sdk_SmoothProgressBar="bjmgf_sdk_SmoothProgressBar";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_sections_count="bjmgf_sdk_SmoothProgressBar_spb_sections_count";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_color="bjmgf_sdk_SmoothProgressBar_spb_color";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_stroke_separator_length="bjmgf_sdk_SmoothProgressBar_spb_stroke_separator_length";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_stroke_width="bjmgf_sdk_SmoothProgressBar_spb_stroke_width";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_speed="bjmgf_sdk_SmoothProgressBar_spb_speed";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_reversed="bjmgf_sdk_SmoothProgressBar_spb_reversed";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_mirror_mode="bjmgf_sdk_SmoothProgressBar_spb_mirror_mode";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_background="bjmgf_sdk_SmoothProgressBar_spb_background";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_progressiveStart_activated="bjmgf_sdk_SmoothProgressBar_spb_progressiveStart_activated";
        public static final String  bjmgf_sdk_SmoothProgressBar_spb_generate_background_with_colors="bjmgf_sdk_SmoothProgressBar_spb_generate_background_with_colors";
                
        /**
         * Group name for the PullToRefresh attributes that follow, all named
         * bjmgf_sdk_PullToRefresh_<attribute>.
         */
        public static final String  bjmgf_sdk_PullToRefresh="bjmgf_sdk_PullToRefresh";
        public static final String  bjmgf_sdk_PullToRefresh_ptrRefreshableViewBackground="bjmgf_sdk_PullToRefresh_ptrRefreshableViewBackground";
        public static final String  bjmgf_sdk_PullToRefresh_ptrHeaderBackground="bjmgf_sdk_PullToRefresh_ptrHeaderBackground";
        public static final String  bjmgf_sdk_PullToRefresh_ptrHeaderTextColor="bjmgf_sdk_PullToRefresh_ptrHeaderTextColor";
        public static final String  bjmgf_sdk_PullToRefresh_ptrHeaderSubTextColor="bjmgf_sdk_PullToRefresh_ptrHeaderSubTextColor";
        public static final String  bjmgf_sdk_PullToRefresh_ptrMode="bjmgf_sdk_PullToRefresh_ptrMode";
        public static final String  bjmgf_sdk_PullToRefresh_ptrShowIndicator="bjmgf_sdk_PullToRefresh_ptrShowIndicator";
        public static final String  bjmgf_sdk_PullToRefresh_ptrDrawable="bjmgf_sdk_PullToRefresh_ptrDrawable";
        public static final String  bjmgf_sdk_PullToRefresh_ptrDrawableStart="bjmgf_sdk_PullToRefresh_ptrDrawableStart";
        public static final String  bjmgf_sdk_PullToRefresh_ptrDrawableEnd="bjmgf_sdk_PullToRefresh_ptrDrawableEnd";
        public static final String  bjmgf_sdk_PullToRefresh_ptrOverScroll="bjmgf_sdk_PullToRefresh_ptrOverScroll";
        public static final String  bjmgf_sdk_PullToRefresh_ptrHeaderTextAppearance="bjmgf_sdk_PullToRefresh_ptrHeaderTextAppearance";
        public static final String  bjmgf_sdk_PullToRefresh_ptrSubHeaderTextAppearance="bjmgf_sdk_PullToRefresh_ptrSubHeaderTextAppearance";
        public static final String  bjmgf_sdk_PullToRefresh_ptrAnimationStyle="bjmgf_sdk_PullToRefresh_ptrAnimationStyle";
        public static final String  bjmgf_sdk_PullToRefresh_ptrScrollingWhileRefreshingEnabled="bjmgf_sdk_PullToRefresh_ptrScrollingWhileRefreshingEnabled";
        public static final String  bjmgf_sdk_PullToRefresh_ptrListViewExtrasEnabled="bjmgf_sdk_PullToRefresh_ptrListViewExtrasEnabled";
        public static final String  bjmgf_sdk_PullToRefresh_ptrRotateDrawableWhilePulling="bjmgf_sdk_PullToRefresh_ptrRotateDrawableWhilePulling";
        public static final String  bjmgf_sdk_PullToRefresh_ptrAdapterViewBackground="bjmgf_sdk_PullToRefresh_ptrAdapterViewBackground";
        public static final String  bjmgf_sdk_PullToRefresh_ptrDrawableTop="bjmgf_sdk_PullToRefresh_ptrDrawableTop";
        public static final String  bjmgf_sdk_PullToRefresh_ptrDrawableBottom="bjmgf_sdk_PullToRefresh_ptrDrawableBottom";


        /**
         * Group name. The imageHeight and imageWidth entries after it carry this prefix plus an
         * underscore.
         */
        public static final String  bjmgf_sdk_VerticalCarouselLayout="bjmgf_sdk_VerticalCarouselLayout";
        public static final String  bjmgf_sdk_VerticalCarouselLayout_imageHeight="bjmgf_sdk_VerticalCarouselLayout_imageHeight";
        public static final String  bjmgf_sdk_VerticalCarouselLayout_imageWidth="bjmgf_sdk_VerticalCarouselLayout_imageWidth";

        /**
         * The entries from here to the end do not start with any group name listed above. Each
         * value is used as written, with no prefix added.
         */
        public static final String bjmgf_sdk_id_input_codetextsize = "bjmgf_sdk_id_input_codetextsize";
        public static final String bjmgf_sdk_id_input_bordercolor = "bjmgf_sdk_id_input_bordercolor";
        public static final String bjmgf_sdk_id_input_codetextlength = "bjmgf_sdk_id_input_codetextlength";
        public static final String bjmgf_sdk_id_input_codetextcolor = "bjmgf_sdk_id_input_codetextcolor";
        public static final String bjmgf_sdk_id_input_style = "bjmgf_sdk_id_input_style";
        public static final String bjmgf_sdk_id_input_borderradius = "bjmgf_sdk_id_input_borderradius";
        public static final String bjmgf_sdk_id_input_borderwidth = "bjmgf_sdk_id_input_borderwidth";
        public static final String bjmgf_sdk_tabButton_selected_background = "bjmgf_sdk_tabButton_selected_background";
        public static final String bjmgf_sdk_tabButton_unselected_background = "bjmgf_sdk_tabButton_unselected_background";
        public static final String bjmgf_sdk_tabButton = "bjmgf_sdk_tabButton";
        public static final String bjmgf_sdk_tabButton_selected_font_color = "bjmgf_sdk_tabButton_selected_font_color";
        public static final String bjmgf_sdk_tabButton_selected = "bjmgf_sdk_tabButton_selected";
        public static final String bjmgf_sdk_tabButton_unselected_font_color = "bjmgf_sdk_tabButton_unselected_font_color";
    }

}
