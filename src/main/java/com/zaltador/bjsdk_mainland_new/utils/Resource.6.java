package com.zaltador.bjsdk_mainland_new.utils;

/**
 * Holds only string constants and a nested group; it is final, so it cannot be subclassed. Every
 * field is a static final String set from a literal, so the compiler copies the text into each
 * class that reads it. After changing a value, recompile every class that uses it, or that class
 * keeps the old text.
 */
public final class Resource {
	
	 /**
	  * The lowercase nested class name lets callers write Resource.string.name. Every value in
	  * this group repeats its field name letter for letter, and that is the rule to keep when
	  * adding an entry.
	  */
	 public static final class string {

		 /**
		  * The value must stay identical to the field name, including case and spelling. Renaming
		  * only the field, or only the literal, breaks that one-to-one match that the rest of this
		  * class keeps.
		  */
		 public static final String bjmgf_sdk_ct_in_acv_check = "bjmgf_sdk_ct_in_acv_check";
		 public static final String bjmgf_sdk_cnt_error_invalid_idnumber = "bjmgf_sdk_cnt_error_invalid_idnumber";
		 public static final String bjmgf_sdk_cnt_error_not_match_idnumber = "bjmgf_sdk_cnt_error_not_match_idnumber";
		 public static final String bjmgf_sdk_check_verify_code_length = "bjmgf_sdk_check_verify_code_length";
		 public static final String bjmgf_sdk_cannot_get_phone = "bjmgf_sdk_cannot_get_phone";
		 /**
		  * This entry and bjmgf_sdk_atleastten further down are two separate constants with
		  * different values. Each needs its own matching name, and one cannot stand in for the
		  * other.
		  */
		 public static final String bjmgf_sdk_at_least_ten ="bjmgf_sdk_at_least_ten";
		 public static final String bjmgf_sdk_auth_id_expired = "bjmgf_sdk_auth_id_expired";
		 public static final String bjmgf_sdk_auth_contact_customer = "bjmgf_sdk_auth_contact_customer";
		 public static final String bjmgf_sdk_auth_not_adult_warn = "bjmgf_sdk_auth_not_adult_warn";
		 public static final String bjmgf_sdk_auth_view_dialog_desc_msg = "bjmgf_sdk_auth_view_dialog_desc_msg";
		 public static final String bjmgf_sdk_auth_view_continue_input = "bjmgf_sdk_auth_view_continue_input";
		 public static final String bjmgf_sdk_auth_view_wrong_idcard_tips = "bjmgf_sdk_auth_view_wrong_idcard_tips";
		 public static final String bjmgf_sdk_auth_sure_copy_tips1 = "bjmgf_sdk_auth_sure_copy_tips1";
		 public static final String bjmgf_sdk_auth_sure_copy_tips2 = "bjmgf_sdk_auth_sure_copy_tips2";
		 /**
		  * There is no space after the equals sign here, unlike the lines around it. This has no
		  * effect on the value, which still equals the field name.
		  */
		 public static final String bjmgf_sdk_chooseoperator ="bjmgf_sdk_chooseoperator";
		 public static final String bjmgf_sdk_atleastten = "bjmgf_sdk_atleastten";
		 public static final String bjmgf_sdk_bind_email_first = "bjmgf_sdk_bind_email_first";
		 public static final String bjmgf_sdk_bind_email_two = "bjmgf_sdk_bind_email_two";
		 public static final String bjmgf_sdk_bind_phone_first = "bjmgf_sdk_bind_phone_first";
		 public static final String bjmgf_sdk_choose_image_wrong = "bjmgf_sdk_choose_image_wrong";
		 public static final String bjmgf_sdk_bind_phone_two = "bjmgf_sdk_bind_phone_two";
		 public static final String bjmgf_sdk_bindphone_checkcode_hintone = "bjmgf_sdk_bindphone_checkcode_hintone";
		 public static final String bjmgf_sdk_bindphone_checkcode_hinttwo = "bjmgf_sdk_bindphone_checkcode_hinttwo";
		 public static final String bjmgf_sdk_bindidcard_go_on = "bjmgf_sdk_bindidcard_go_on";
		 public static final String bjmgf_sdk_aboutCopyRightStr = "bjmgf_sdk_aboutCopyRightStr";
		 public static final String bjmgf_sdk_aboutAllRightStr = "bjmgf_sdk_aboutAllRightStr";
		 public static final String bjmgf_sdk_bindemail_warn_hint = "bjmgf_sdk_bindemail_warn_hint";
		 public static final String bjmgf_sdk_acc_phone_login_resend = "bjmgf_sdk_acc_phone_login_resend";
		 public static final String bjmgf_sdk_account_role_try_name = "bjmgf_sdk_account_role_try_name";
		 public static final String bjmgf_sdk_aboutStr = "bjmgf_sdk_aboutStr";
		 public static final String bjmgf_sdk_aboutCompanyShowStr = "bjmgf_sdk_aboutCompanyShowStr";
		 public static final String bjmgf_sdk_aboutCompanyPopularizeStr = "bjmgf_sdk_aboutCompanyPopularizeStr";
		 public static final String bjmgf_sdk_app_name = "bjmgf_sdk_app_name";
		 public static final String bjmgf_sdk_change = "bjmgf_sdk_change";
		 /**
		  * bjmgf_sdk_change and bjmgf_sdk_changefile are distinct keys. The shorter one is not a
		  * prefix lookup for the longer one.
		  */
		 public static final String bjmgf_sdk_changefile = "bjmgf_sdk_changefile";
		 
		 /**
		  * The numbered suffixes 1 to 3 are part of each key's text, not an index. Reordering
		  * these lines changes nothing, but renumbering a suffix changes the key it names.
		  */
		 public static final String bjmgf_sdk_charge_big_money_warn1 = "bjmgf_sdk_charge_big_money_warn1";
		 public static final String bjmgf_sdk_charge_big_money_warn2 = "bjmgf_sdk_charge_big_money_warn2";
		 public static final String bjmgf_sdk_charge_big_money_warn3 = "bjmgf_sdk_charge_big_money_warn3";
		 public static final String bjmgf_sdk_charge_nct_warn1 = "bjmgf_sdk_charge_nct_warn1";
		 public static final String bjmgf_sdk_charge_nct_warn2 = "bjmgf_sdk_charge_nct_warn2";
		 public static final String bjmgf_sdk_charge_tourist_warn1 = "bjmgf_sdk_charge_tourist_warn1";
		 public static final String bjmgf_sdk_charge_tourist_warn2 = "bjmgf_sdk_charge_tourist_warn2";
		 public static final String bjmgf_sdk_close = "bjmgf_sdk_close"; 
		 /**
		  * The spelling isuodate is carried unchanged into the value. Correcting it in the field
		  * alone would make the field and value differ.
		  */
		 public static final String bjmgf_sdk_commonquestion_isuodate = "bjmgf_sdk_commonquestion_isuodate";
		 public static final String bjmgf_sdk_common_question_error = "bjmgf_sdk_common_question_error";
		 /**
		  * Mixed-case names such as UnBindPhone are kept with their exact case in the value. Java
		  * and the stored string are both case-sensitive, so changing case makes a different key.
		  */
		 public static final String bjmgf_sdk_UnBindPhoneSendVerifyCodeStr = "bjmgf_sdk_UnBindPhoneSendVerifyCodeStr";
		 public static final String bjmgf_sdk_UnBindPhoneSuccessedTips = "bjmgf_sdk_UnBindPhoneSuccessedTips";
		 public static final String bjmgf_sdk_UnBindPhoneSuccessedStr = "bjmgf_sdk_UnBindPhoneSuccessedStr";
		 public static final String bjmgf_sdk_PswModifySuccessedStr = "bjmgf_sdk_PswModifySuccessedStr";
		 
		 /**
		  * 客服中心相关
		  */
		 public static final String bjmgf_sdk_customerCenterStr = "bjmgf_sdk_customerCenterStr";
		 public static final String bjmgf_sdk_customerCenterPhoneNumerHitStr = "bjmgf_sdk_customerCenterPhoneNumerHitStr";
		 public static final String bjmgf_sdk_customerCenterPhoneNumerStr = "bjmgf_sdk_customerCenterPhoneNumerStr";
		 public static final String bjmgf_sdk_customerCenterSendQuestionStr = "bjmgf_sdk_customerCenterSendQuestionStr";
		 public static final String bjmgf_sdk_customerCenterMyQuestionStr = "bjmgf_sdk_customerCenterMyQuestionStr";
		 public static final String bjmgf_sdk_customerCenterFAQStr = "bjmgf_sdk_customerCenterFAQStr";
		 public static final String bjmgf_sdk_default_public_number = "bjmgf_sdk_default_public_number";
		 public static final String bjmgf_sdk_dataSubmitingStr = "bjmgf_sdk_dataSubmitingStr";
		 public static final String bjmgf_sdk_BindPhoneSuccessedStr = "bjmgf_sdk_BindPhoneSuccessedStr";
		 public static final String bjmgf_sdk_ClickRetryStr = "bjmgf_sdk_ClickRetryStr";
		 public static final String bjmgf_sdk_InputPhoneNumberNullStr = "bjmgf_sdk_InputPhoneNumberNullStr";
		 public static final String bjmgf_sdk_InputPhoneNumberErrorStr = "bjmgf_sdk_InputPhoneNumberErrorStr";
		 public static final String bjmgf_sdk_InputEmailNullStr = "bjmgf_sdk_InputEmailNullStr";
		 public static final String bjmgf_sdk_InputEmailErrorStr = "bjmgf_sdk_InputEmailErrorStr";
		 
		 public static final String bjmgf_sdk_date_today = "bjmgf_sdk_date_today";
		 public static final String bjmgf_sdk_date_tomorrow = "bjmgf_sdk_date_tomorrow";
		 /**
		  * yestoday is spelled the same in the field and the value. Both must be edited together
		  * if it is ever changed.
		  */
		 public static final String bjmgf_sdk_date_yestoday = "bjmgf_sdk_date_yestoday";
		 
		 public static final String bjmgf_sdk_dock_account_nick_title = "bjmgf_sdk_dock_account_nick_title";// 钱包昵称 title
		 public static final String bjmgf_sdk_dock_forget_pwd_title = "bjmgf_sdk_dock_forget_pwd_title";//忘记密码 title
		 public static final String bjmgf_sdk_dock_public_wish_confirm_Str = "bjmgf_sdk_dock_public_wish_confirm_Str";// 确认标题
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_publish_btn_Str = "bjmgf_sdk_dock_public_wish_confirm_message_publish_btn_Str";//确认发布
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_left_Str = "bjmgf_sdk_dock_public_wish_confirm_message_left_Str";// 内容区域 top_left
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_Str = "bjmgf_sdk_dock_public_wish_confirm_message_right_Str";// 内容区域 top_right
		 /**
		  * The two time_limit entries form a numbered pair with separate keys. The note on the
		  * second describes its text as speaking of N days, a count that is not part of this
		  * class.
		  */
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_time_limit_1_Str = "bjmgf_sdk_dock_public_wish_confirm_message_time_limit_1_Str";// 通过时限
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_time_limit_2_Str = "bjmgf_sdk_dock_public_wish_confirm_message_time_limit_2_Str";// 超过N天未通过，视为无效，请重新发布
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_sendto_Str = "bjmgf_sdk_dock_public_wish_confirm_message_sendto_Str";// 投递通道
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_level_limit_1_Str = "bjmgf_sdk_dock_public_wish_confirm_message_level_limit_1_Str";// 意愿发布者等级门槛
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_level_limit_2_Str = "bjmgf_sdk_dock_public_wish_confirm_message_level_limit_2_Str";// 完成意愿的等级要求
		 /**
		  * Unlike its neighbours this key has no note, and its name alone marks it as tied to a
		  * length limit. The limit itself is not stored here; this field holds only the key text.
		  */
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_maxlength = "bjmgf_sdk_dock_public_wish_confirm_message_maxlength";
		 public static final String bjmgf_sdk_dock_public_wish_confirm_success_share_str = "bjmgf_sdk_dock_public_wish_confirm_success_share_str";// 确认发布成功资讯
		 public static final String bjmgf_sdk_dock_public_wish_confirm_success_share_str_title = "bjmgf_sdk_dock_public_wish_confirm_success_share_str_title";//确认发布成功标题
		 public static final String bjmgf_sdk_dock_public_wish_share_title = "bjmgf_sdk_dock_public_wish_share_title"; //分享意愿的的标题
		 public static final String bjmgf_sdk_dock_public_wish_mywish_id_str = "bjmgf_sdk_dock_public_wish_mywish_id_str";
		 
		 
		 public static final String bjmgf_sdk_dock_public_wish_prompt_str = "bjmgf_sdk_dock_public_wish_prompt_str";
		 public static final String bjmgf_sdk_dock_public_wish_to_Str ="bjmgf_sdk_dock_public_wish_to_Str";// 发布游戏意愿
		 public static final String bjmgf_sdk_dock_my_wishlist_unrealized_Str = "bjmgf_sdk_dock_my_wishlist_unrealized_Str";
		 public static final String bjmgf_sdk_dock_my_wishlist_receive_now_Str = "bjmgf_sdk_dock_my_wishlist_receive_now_Str"; //立即领取
	     /**
	      * The indentation changes from here on, but the block stays inside the same nested class.
	      * All entries below follow the same value-equals-name rule.
	      */
	     public static final String bjmgf_sdk_dock_my_wishlist_had_receive_Str = "bjmgf_sdk_dock_my_wishlist_had_receive_Str"; // 已领取
	     public static final String bjmgf_sdk_dock_my_wishlist_thankshim_Str = "bjmgf_sdk_dock_my_wishlist_thankshim_Str"; // 感谢ta
	     public static final String bjmgf_sdk_dock_mywishDetailTipsStr = "bjmgf_sdk_dock_mywishDetailTipsStr";
	     public static final String bjmgf_sdk_dock_mywishDetailUnrealizedTipsStr = "bjmgf_sdk_dock_mywishDetailUnrealizedTipsStr";
	     public static final String bjmgf_sdk_dock_dialog_sure_download_btn_str = "bjmgf_sdk_dock_dialog_sure_download_btn_str";
	     public static final String bjmgf_sdk_dock_dialog_to_download_app_str = "bjmgf_sdk_dock_dialog_to_download_app_str";
	     public static final String bjmgf_sdk_dock_dialog_to_download_weixin_app_str = "bjmgf_sdk_dock_dialog_to_download_weixin_app_str";
	     public static final String bjmgf_sdk_dock_message_to_hi = "bjmgf_sdk_dock_message_to_hi"; //立即回复
	     /**
	      * There is no space before the equals sign on this and several following lines. The value
	      * still matches the field name exactly.
	      */
	     public static final String bjmgf_sdk_dock_message_null= "bjmgf_sdk_dock_message_null";
	     public static final String bjmgf_sdk_dock_message_game_part1= "bjmgf_sdk_dock_message_game_part1";  //给
	     public static final String bjmgf_sdk_dock_message_game_part2= "bjmgf_sdk_dock_message_game_part2";
	     public static final String bjmgf_sdk_dock_message_game_system_user= "bjmgf_sdk_dock_message_game_system_user";  //系统管理员
	     public static final String bjmgf_sdk_dock_message_game_notify_update_user_title= "bjmgf_sdk_dock_message_game_notify_update_user_title";  //消息中心通知玩家完善信息标题
	     public static final String bjmgf_sdk_dock_message_game_notify_update_user_content= "bjmgf_sdk_dock_message_game_notify_update_user_content";  //消息中心通知玩家完善信息内容
	     /**
	      * The type_three and type_four suffixes are spelled-out words inside the key, not
	      * numbers. A lookup built from a numeric type would not produce these names by itself.
	      */
	     public static final String bjmgf_sdk_dock_message_game_notify_type_three= "bjmgf_sdk_dock_message_game_notify_type_three";
	     public static final String bjmgf_sdk_dock_message_game_notify_type_four= "bjmgf_sdk_dock_message_game_notify_type_four";
		 public static final String bjmgf_sdk_dock_no_message= "bjmgf_sdk_dock_no_message";  //暂时没有消息的提示语
		 public static final String bjmgf_sdk_dock_no_message_is_hi= "bjmgf_sdk_dock_no_message_is_hi";
		 public static final String bjmgf_sdk_data_loading = "bjmgf_sdk_data_loading";
		 public static final String bjmgf_sdk_dock_load_more_message = "bjmgf_sdk_dock_load_more_message";
	     public static final String bjmgf_sdk_dock_dialog_btn_cancel_str = "bjmgf_sdk_dock_dialog_btn_cancel_str";
	     public static final String bjmgf_sdk_dock_dialog_btn_ok_str = "bjmgf_sdk_dock_dialog_btn_ok_str";
	     public static final String bjmgf_sdk_dock_dialog_btn_continue_str = "bjmgf_sdk_dock_dialog_btn_continue_str";
	     public static final String bjmgf_sdk_dock_dialog_message_open_Wish_str = "bjmgf_sdk_dock_dialog_message_open_Wish_str";   //是否打开意愿中心
	     public static final String bjmgf_sdk_dock_dialog_message_open_Wish_str_no_account = "bjmgf_sdk_dock_dialog_message_open_Wish_str_no_account"; 
	     public static final String bjmgf_sdk_dock_dialog_message_publish_wish_str = "bjmgf_sdk_dock_dialog_message_publish_wish_str"; 
	     public static final String bjmgf_sdk_dock_dialog_to_download_weixin_title = "bjmgf_sdk_dock_dialog_to_download_weixin_title"; 
	     public static final String bjmgf_sdk_dock_dialog_upload_face_success = "bjmgf_sdk_dock_dialog_upload_face_success"; 
	     public static final String bjmgf_sdk_dock_dialog_modify_userinfo_success = "bjmgf_sdk_dock_dialog_modify_userinfo_success";
	     public static final String bjmgf_sdk_dock_delete_wishlistStr = "bjmgf_sdk_dock_delete_wishlistStr"; //删除申请
	     public static final String bjmgf_sdk_dock_dialog_btn_login_str = "bjmgf_sdk_dock_dialog_btn_login_str"; // 立即登录
	     public static final String bjmgf_sdk_dock_my_wishlistStr = "bjmgf_sdk_dock_my_wishlistStr";  //我的意愿
	     public static final String bjmgf_sdk_dock_date_wishlistStr = "bjmgf_sdk_dock_date_wishlistStr";  // 您的意愿
	     public static final String bjmgf_sdk_dock_dialog_btn_return_str = "bjmgf_sdk_dock_dialog_btn_return_str";  // 返回
	     public static final String bjmgf_sdk_dock_help_wishlistStr = "bjmgf_sdk_dock_help_wishlistStr";  //帮助
	     public static final String bjmgf_sdk_dock_dialog_btn_share_str = "bjmgf_sdk_dock_dialog_btn_share_str";   //分享
	     public static final String bjmgf_sdk_dock_dialog_btn_fillInfo_str = "bjmgf_sdk_dock_dialog_btn_fillInfo_str";
		 public static final String bjmgf_sdk_dock_public_wish_disable_publish = "bjmgf_sdk_dock_public_wish_disable_publish";
		 public static final String bjmgf_sdk_dock_public_wish_to_publish_squareStr = "bjmgf_sdk_dock_public_wish_to_publish_squareStr"; // 投递到意愿广场
		 public static final String bjmgf_sdk_dock_public_wish_to_publish_gamedoyenStr = "bjmgf_sdk_dock_public_wish_to_publish_gamedoyenStr";// 专属玩家
		 public static final String bjmgf_sdk_dock_public_wish_to_publish_max_person_countStr = "bjmgf_sdk_dock_public_wish_to_publish_max_person_countStr";
	     public static final String bjmgf_sdk_dock_bind_idcard_hint = "bjmgf_sdk_dock_bind_idcard_hint"; // 绑定身份证
	     public static final String bjmgf_sdk_dock_bind_idcard_warn_nullidcadr = "bjmgf_sdk_dock_bind_idcard_warn_nullidcadr";   //身份证号码不能为空
	     public static final String bjmgf_sdk_dock_bind_idcard_warn_numberinv = "bjmgf_sdk_dock_bind_idcard_warn_numberinv";//身份证号码无效
	     public static final String bjmgf_sdk_dock_bind_idcard_warn_nullname = "bjmgf_sdk_dock_bind_idcard_warn_nullname"; //姓名不能为空
	     public static final String bjmgf_sdk_dock_bind_idcard_warn_name_wrong = "bjmgf_sdk_dock_bind_idcard_warn_name_wrong";// 姓名不符
	     public static final String bjmgf_sdk_dock_pay_center_titleStr = "bjmgf_sdk_dock_pay_center_titleStr";// '充值中心'
	     public static final String bjmgf_sdk_dock_pay_center_dialog_title_str = "bjmgf_sdk_dock_pay_center_dialog_title_str";// '确认支付'
	     public static final String bjmgf_sdk_dock_pay_center_blanceStr = "bjmgf_sdk_dock_pay_center_blanceStr";// 钱包余额
	     public static final String bjmgf_sdk_dock_pay_center_prompt = "bjmgf_sdk_dock_pay_center_prompt";// '提示'
	     public static final String bjmgf_sdk_dock_pay_center_query_balance_fail_str = "bjmgf_sdk_dock_pay_center_query_balance_fail_str";// '(查询余额失败)'
	     public static final String bjmgf_sdk_dock_pay_center_choosePayTypeStr = "bjmgf_sdk_dock_pay_center_choosePayTypeStr";// 请选择支付方式
	     public static final String bjmgf_sdk_dock_pay_center_rechargeBtnStr = "bjmgf_sdk_dock_pay_center_rechargeBtnStr";// 充值或兑换
	     public static final String bjmgf_sdk_dock_pay_center_rechargeCardPayStr = "bjmgf_sdk_dock_pay_center_rechargeCardPayStr"; //充值卡支付
	     public static final String bjmgf_sdk_dock_pay_center_unionPayStr = "bjmgf_sdk_dock_pay_center_unionPayStr";// 银联支付
	     public static final String bjmgf_sdk_dock_pay_center_smsPayStr = "bjmgf_sdk_dock_pay_center_smsPayStr";// 短信支付
	     public static final String bjmgf_sdk_dock_pay_center_rechargeWxPayStr = "bjmgf_sdk_dock_pay_center_rechargeWxPayStr"; // 微信支付
	
	     /**
	      * The two ratio keys differ only by the sms segment. Each must stay distinct, or two
	      * lookups would reach the same entry.
	      */
	     public static final String bjmgf_sdk_dock_pay_ratio_str = "bjmgf_sdk_dock_pay_ratio_str";
	     public static final String bjmgf_sdk_dock_pay_ratio_sms_str = "bjmgf_sdk_dock_pay_ratio_sms_str";
	     
	     /**
	      * The yd, lt and dx suffixes distinguish three parallel SMS billing keys, as the notes on
	      * each line say. They follow the same pattern and must not share a value.
	      */
	     public static final String bjmgf_sdk_dock_pay_sms_yd = "bjmgf_sdk_dock_pay_sms_yd";// "移动短信计费"
		 public static final String bjmgf_sdk_dock_pay_sms_lt = "bjmgf_sdk_dock_pay_sms_lt";// "联通短信计费"
		 public static final String bjmgf_sdk_dock_pay_sms_dx = "bjmgf_sdk_dock_pay_sms_dx";// "电信短信计费"
		 public static final String bjmgf_sdk_dock_pay_center_goods = "bjmgf_sdk_dock_pay_center_goods";// 商品
		 public static final String bjmgf_sdk_dock_pay_center_price = "bjmgf_sdk_dock_pay_center_price";// 价格
		 public static final String bjmgf_sdk_dock_pay_center_my_balance = "bjmgf_sdk_dock_pay_center_my_balance";// "我的余额："
		 public static final String bjmgf_sdk_dock_pay_center_balance_pay = "bjmgf_sdk_dock_pay_center_balance_pay";// 余额不足
		 /**
		  * The note records a %meta1 placeholder in the text behind this key. The constant holds
		  * only the key name and does no substitution.
		  */
		 public static final String bjmgf_sdk_dock_pay_center_balance_pay_need = "bjmgf_sdk_dock_pay_center_balance_pay_need";// 请充值%meta1元
		 public static final String bjmgf_sdk_dock_pay_center_buyNow = "bjmgf_sdk_dock_pay_center_buyNow";// 立即购买
		 public static final String bjmgf_sdk_dock_pay_center_productNameUnitStr = "bjmgf_sdk_dock_pay_center_productNameUnitStr";
		 public static final String bjmgf_sdk_dock_pay_center_unitStr = "bjmgf_sdk_dock_pay_center_unitStr";// "元"
		 public static final String bjmgf_sdk_dock_pay_center_ordertail = "bjmgf_sdk_dock_pay_center_ordertail";// "订单详情"
		 public static final String bjmgf_sdk_dock_pay_center_install_weixin_before = "bjmgf_sdk_dock_pay_center_install_weixin_before";
		 
		 public static final String bjmgf_sdk_dock_recharge_ali_goods_otherMoneyStr = "bjmgf_sdk_dock_recharge_ali_goods_otherMoneyStr";
		 /**
		  * comfirming is spelled the same in field and value, and the two must change together.
		  */
		 public static final String bjmgf_sdk_dock_recharge_ali_pay_order_comfirming = "bjmgf_sdk_dock_recharge_ali_pay_order_comfirming";
		 public static final String bjmgf_sdk_dock_recharge_ali_pay_order_fail= "bjmgf_sdk_dock_recharge_ali_pay_order_fail";
		 
		 public static final String bjmgf_sdk_dock_dialog_to_download_app_title = "bjmgf_sdk_dock_dialog_to_download_app_title";
		 /**
		  * The download dialog title keys share one prefix and differ only at the end. Copying a
		  * line to add a new one means changing both the field name and the literal.
		  */
		 public static final String bjmgf_sdk_dock_dialog_to_download_delete_title ="bjmgf_sdk_dock_dialog_to_download_delete_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_title ="bjmgf_sdk_dock_dialog_to_download_gonow_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_delete_title ="bjmgf_sdk_dock_dialog_to_download_gonow_delete_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_get_title ="bjmgf_sdk_dock_dialog_to_download_gonow_get_title";
	 
	 }

}
