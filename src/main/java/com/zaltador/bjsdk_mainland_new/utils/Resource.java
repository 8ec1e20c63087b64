/*
 * Holds string constants sorted by resource kind into the nested classes drawable, id, layout,
 * string, style and styleable. Each field is a public static final String holding text, not an
 * integer resource id, and with one exception in layout each value spells its own field name, so
 * Resource.id.bjmgf_sdk_back yields "bjmgf_sdk_back". The nested classes share no state and need
 * no call order; callers simply read fields. The same field name may appear in several nested
 * classes, because each nested class is its own namespace, and the nested class a caller picks is
 * the only thing that says which kind of resource a value names.
 */
package com.zaltador.bjsdk_mainland_new.utils;

/*
 * Holds nested classes that map drawable and id resource names to string constants.
 */
public final class Resource {
	/**
	 * Names of drawable resources. Each value here starts with bjmgf_sdk_ and uses only lowercase
	 * letters, digits and underscores, so a new entry keeps that form to match its neighbours.
	 * Because the values are plain strings, the compiler does not check that a resource with a
	 * given name exists; a mistyped value compiles without error.
	 */
	public static final class drawable {
	/*
	 * Holds nested classes that map drawable and id resource names to string constants.
	 */
		public static final String bjmgf_sdk_back = "bjmgf_sdk_back";
		/**
		 * The value spells backgroud, as do the edittext and text round-corner entries further
		 * down. Renaming the field leaves the string unchanged, while editing the string changes
		 * the name that every user of this constant receives.
		 */
		public static final String bjmgf_sdk_backgroud_with_roundcorner = "bjmgf_sdk_backgroud_with_roundcorner";
		/**
		 * The _normal_small and _pressed_small values form a pair that differs only in the state
		 * word. The same normal/pressed pairing recurs through this class, and many pairs have a
		 * matching value ending in _selector.
		 */
		public static final String bjmgf_sdk_btn_blue_normal_small = "bjmgf_sdk_btn_blue_normal_small";
		public static final String bjmgf_sdk_btn_blue_pressed_small = "bjmgf_sdk_btn_blue_pressed_small";
		/**
		 * Two center button backgrounds that differ only in normal versus pressed; the left and
		 * right button backgrounds further down follow the same pattern, giving three positions
		 * with two states each.
		 */
		public static final String bjmgf_sdk_button_center_normal_bg = "bjmgf_sdk_button_center_normal_bg";
		public static final String bjmgf_sdk_button_center_pressed_bg = "bjmgf_sdk_button_center_pressed_bg";
		/**
		 * The id class also declares bjmgf_sdk_close_button with an equal string, so this value
		 * names both a drawable and a view id depending on which nested class supplies it.
		 */
		public static final String bjmgf_sdk_close_button = "bjmgf_sdk_close_button";
		/**
		 * The dock about entries come as a normal/pressed pair; a float about selector value
		 * follows a few entries below.
		 */
		public static final String bjmgf_sdk_dock_about_normal = "bjmgf_sdk_dock_about_normal";
		public static final String bjmgf_sdk_dock_about_pressed = "bjmgf_sdk_dock_about_pressed";
		/**
		 * The edittext round-corner background shares the backgroud spelling with the plain
		 * round-corner background above and the text background further down; the three strings
		 * differ only in their leading word.
		 */
		public static final String bjmgf_sdk_edittext_backgroud_with_roundcorner = "bjmgf_sdk_edittext_backgroud_with_roundcorner";
		/**
		 * The float selectors here (about, logo) sit beside other float_*_selector values declared
		 * further down for recharge center, client server, wish, haowan, question, message and
		 * account manager.
		 */
		public static final String bjmgf_sdk_float_about_selector = "bjmgf_sdk_float_about_selector";
		public static final String bjmgf_sdk_float_logo_selector = "bjmgf_sdk_float_logo_selector";
		public static final String bjmgf_sdk_forward = "bjmgf_sdk_forward";
		/**
		 * Two close images with the suffixes _gray and _sel, separate from the close_button and
		 * btn_close values elsewhere in this class.
		 */
		public static final String bjmgf_sdk_close_gray = "bjmgf_sdk_close_gray";
		public static final String bjmgf_sdk_close_sel = "bjmgf_sdk_close_sel";
		/**
		 * hide_pwd and show_pwd are a pair that differ only in their first word.
		 */
		public static final String bjmgf_sdk_hide_pwd = "bjmgf_sdk_hide_pwd";
		public static final String bjmgf_sdk_show_pwd = "bjmgf_sdk_show_pwd";
		/**
		 * Gray close button images as a normal/pressed pair, distinct from the button_gray_close
		 * value further down.
		 */
		public static final String bjmgf_sdk_btn_gray_close_normal = "bjmgf_sdk_btn_gray_close_normal";
		public static final String bjmgf_sdk_btn_gray_close_pressed = "bjmgf_sdk_btn_gray_close_pressed";
		/**
		 * The gray height button entries form a _normal_big/_pressed_big pair, while the gray
		 * normal big entry after them has no pressed value in this class.
		 */
		public static final String bjmgf_sdk_btn_gray_height_normal_big = "bjmgf_sdk_btn_gray_height_normal_big";
		public static final String bjmgf_sdk_btn_gray_height_pressed_big = "bjmgf_sdk_btn_gray_height_pressed_big";
		public static final String bjmgf_sdk_btn_gray_normal_big = "bjmgf_sdk_btn_gray_normal_big";
		/**
		 * The round-corner text value ends in _enable; further down a _selector value and a
		 * _disenable value share the same stem.
		 */
		public static final String bjmgf_sdk_text_with_roundcorner_enable = "bjmgf_sdk_text_with_roundcorner_enable";
		/**
		 * Left and right button backgrounds, each as a normal/pressed pair, matching the center
		 * pair above.
		 */
		public static final String bjmgf_sdk_button_left_normal_bg = "bjmgf_sdk_button_left_normal_bg";
		public static final String bjmgf_sdk_button_left_pressed_bg = "bjmgf_sdk_button_left_pressed_bg";
		public static final String bjmgf_sdk_button_right_normal_bg = "bjmgf_sdk_button_right_normal_bg";
		public static final String bjmgf_sdk_button_right_pressed_bg = "bjmgf_sdk_button_right_pressed_bg";
		/**
		 * This selector shares its stem with the _enable and _disenable round-corner text values.
		 */
		public static final String bjmgf_sdk_text_with_roundcorner_selector = "bjmgf_sdk_text_with_roundcorner_selector";
		/**
		 * Account list icons named by kind: phone, face, then the login list guest icon.
		 */
		public static final String bjmgf_sdk_account_list_phone = "bjmgf_sdk_account_list_phone";
		public static final String bjmgf_sdk_account_list_face = "bjmgf_sdk_account_list_face";
		public static final String bjmgf_sdk_login_list_guest = "bjmgf_sdk_login_list_guest";
		/**
		 * Login screen images named by entry point: forgetpwd, phoneregister, try, registeruser
		 * and other_user; a phonelogin image of the same family appears near the end of this
		 * class.
		 */
		public static final String bjmgf_sdk_login_forgetpwd = "bjmgf_sdk_login_forgetpwd";
		public static final String bjmgf_sdk_login_phoneregister = "bjmgf_sdk_login_phoneregister";
		public static final String bjmgf_sdk_login_try = "bjmgf_sdk_login_try";
		public static final String bjmgf_sdk_login_registeruser = "bjmgf_sdk_login_registeruser";
		public static final String bjmgf_sdk_login_other_user = "bjmgf_sdk_login_other_user";
		/**
		 * A round-corner button selector whose value begins with alipay, kept as written.
		 */
		public static final String bjmgf_sdk_alipay_button_with_roundcorner_selector = "bjmgf_sdk_alipay_button_with_roundcorner_selector";
		/**
		 * The pull_push entries come as two indicators (arrow, rotate) and two indicator
		 * backgrounds (bottom, top). The layout class has pull_push header layouts and the
		 * styleable class has PullToRefresh attributes with related wording.
		 */
		public static final String bjmgf_sdk_pull_push_default_indicator_arrow = "bjmgf_sdk_pull_push_default_indicator_arrow";
		public static final String bjmgf_sdk_pull_push_default_indicator_rotate = "bjmgf_sdk_pull_push_default_indicator_rotate";
		public static final String bjmgf_sdk_pull_push_indicator_bg_bottom = "bjmgf_sdk_pull_push_indicator_bg_bottom";
		public static final String bjmgf_sdk_pull_push_indicator_bg_top = "bjmgf_sdk_pull_push_indicator_bg_top";
		/**
		 * item_bg pressed and normal, then item_selector; the selector value does not repeat the
		 * bg word.
		 */
		public static final String bjmgf_sdk_item_bg_pressed = "bjmgf_sdk_item_bg_pressed";
		public static final String bjmgf_sdk_item_bg_normal = "bjmgf_sdk_item_bg_normal";
		public static final String bjmgf_sdk_item_selector = "bjmgf_sdk_item_selector";
		/**
		 * Single images with no paired state: cup, account_border, share_icon and the float
		 * background.
		 */
		public static final String bjmgf_sdk_cup = "bjmgf_sdk_cup";
		public static final String bjmgf_sdk_account_border = "bjmgf_sdk_account_border";
		public static final String bjmgf_sdk_share_icon = "bjmgf_sdk_share_icon";
		public static final String bjmgf_sdk_float_bg = "bjmgf_sdk_float_bg";
		/**
		 * Four float buttons, each as a _normal/_pressed pair: account_manager, recharge_center,
		 * client_server and wish. Each of these stems also appears in a float_*_selector value
		 * further down.
		 */
		public static final String bjmgf_sdk_float_btn_account_manager_normal = "bjmgf_sdk_float_btn_account_manager_normal";
		public static final String bjmgf_sdk_float_btn_account_manager_pressed = "bjmgf_sdk_float_btn_account_manager_pressed";
		public static final String bjmgf_sdk_float_btn_recharge_center_normal = "bjmgf_sdk_float_btn_recharge_center_normal";
		public static final String bjmgf_sdk_float_btn_recharge_center_pressed = "bjmgf_sdk_float_btn_recharge_center_pressed";
		public static final String bjmgf_sdk_float_btn_client_server_normal = "bjmgf_sdk_float_btn_client_server_normal";
		public static final String bjmgf_sdk_float_btn_client_server_pressed = "bjmgf_sdk_float_btn_client_server_pressed";
		public static final String bjmgf_sdk_float_btn_wish_normal = "bjmgf_sdk_float_btn_wish_normal";
		public static final String bjmgf_sdk_float_btn_wish_pressed = "bjmgf_sdk_float_btn_wish_pressed";
		/**
		 * Recharge item backgrounds: normal, selected, and a normal variant ending in
		 * _transparent.
		 */
		public static final String bjmgf_sdk_recharge_item_normal_bg = "bjmgf_sdk_recharge_item_normal_bg";
		public static final String bjmgf_sdk_recharge_item_selected_bg = "bjmgf_sdk_recharge_item_selected_bg";
		public static final String bjmgf_sdk_recharge_item_normal_bg_transparent = "bjmgf_sdk_recharge_item_normal_bg_transparent";
		/**
		 * The float logo comes in normal and transparent forms; a ring_whole variant appears near
		 * the end of this class.
		 */
		public static final String bjmgf_sdk_float_logo_normal = "bjmgf_sdk_float_logo_normal";
		public static final String bjmgf_sdk_float_logo_transparent = "bjmgf_sdk_float_logo_transparent";
		/**
		 * Red small buttons as a normal/pressed pair; a not_enable value and a
		 * red_button_small_selector follow a few entries below.
		 */
		public static final String bjmgf_sdk_btn_red_normal_small = "bjmgf_sdk_btn_red_normal_small";
		public static final String bjmgf_sdk_btn_red_pressed_small = "bjmgf_sdk_btn_red_pressed_small";
		/**
		 * Send dialog images: two numbered send images, a dialog background, close button
		 * normal/pressed and a send button.
		 */
		public static final String bjmgf_sdk_send_img01 = "bjmgf_sdk_send_img01";
		public static final String bjmgf_sdk_send_img02 = "bjmgf_sdk_send_img02";
		public static final String bjmgf_sdk_bg_dialog_send = "bjmgf_sdk_bg_dialog_send";
		public static final String bjmgf_sdk_btn_close_normal = "bjmgf_sdk_btn_close_normal";
		public static final String bjmgf_sdk_btn_close_pressed = "bjmgf_sdk_btn_close_pressed";
		public static final String bjmgf_sdk_btn_send = "bjmgf_sdk_btn_send";
		public static final String bjmgf_sdk_btn_red_not_enable_small = "bjmgf_sdk_btn_red_not_enable_small";
		/**
		 * Dialog button backgrounds as a normal/pressed pair, with a dialog_button_selector
		 * further down.
		 */
		public static final String bjmgf_sdk_dialog_btn_normal_bg = "bjmgf_sdk_dialog_btn_normal_bg";
		public static final String bjmgf_sdk_dialog_btn_pressed_bg = "bjmgf_sdk_dialog_btn_pressed_bg";
		public static final String bjmgf_sdk_red_button_small_selector = "bjmgf_sdk_red_button_small_selector";
		/**
		 * Checkbox images: a background plus selected and unselected states.
		 */
		public static final String bjmgf_sdk_checkbox_background = "bjmgf_sdk_checkbox_background";
		public static final String bjmgf_sdk_checkbox_bg_selected = "bjmgf_sdk_checkbox_bg_selected";
		public static final String bjmgf_sdk_checkbox_bg_unselected = "bjmgf_sdk_checkbox_bg_unselected";
		/**
		 * Welcome page icon and background; the id class has a welcome_page_icon_Id and the layout
		 * class a welcome_page.
		 */
		public static final String bjmgf_sdk_welcome_page_icon = "bjmgf_sdk_welcome_page_icon";
		/**
		 * A login image named facebook, kept as written.
		 */
		public static final String bjmgf_sdk_facebook_login = "bjmgf_sdk_facebook_login";
		public static final String bjmgf_sdk_welcome_bg = "bjmgf_sdk_welcome_bg";
		/**
		 * The miui_warning image sits beside a miui warn dialog layout and a containing id
		 * declared in the other classes.
		 */
		public static final String bjmgf_sdk_miui_warning = "bjmgf_sdk_miui_warning";
		/**
		 * Float backgrounds for left and right; _half variants of both appear a few entries below.
		 */
		public static final String bjmgf_sdk_float_left_bg = "bjmgf_sdk_float_left_bg";
		public static final String bjmgf_sdk_float_right_bg = "bjmgf_sdk_float_right_bg";
		/**
		 * Dialog left and right images followed by the dialog button selector.
		 */
		public static final String bjmgf_sdk_dialog_left = "bjmgf_sdk_dialog_left";
		public static final String bjmgf_sdk_dialog_right = "bjmgf_sdk_dialog_right";
		public static final String bjmgf_sdk_dialog_button_selector = "bjmgf_sdk_dialog_button_selector";
		/**
		 * Three values containing the letters yhxf, used as written; the same letters appear in a
		 * style name and a string name further down.
		 */
		public static final String bjmgf_sdk_consume1_yhxf = "bjmgf_sdk_consume1_yhxf";
		public static final String bjmgf_sdk_yhxfcolse = "bjmgf_sdk_yhxfcolse";
		public static final String bjmgf_sdk_yhxfv = "bjmgf_sdk_yhxfv";
		/**
		 * Half-width float backgrounds for left and right, paired with the full left and right
		 * backgrounds above.
		 */
		public static final String bjmgf_sdk_float_left_half_bg = "bjmgf_sdk_float_left_half_bg";
		public static final String bjmgf_sdk_float_right_half_bg = "bjmgf_sdk_float_right_half_bg";
		/**
		 * choose_item backgrounds as a normal/pressed pair; a choose_item_button_selector appears
		 * later in this class.
		 */
		public static final String bjmgf_sdk_choose_item_bg_normal = "bjmgf_sdk_choose_item_bg_normal";
		public static final String bjmgf_sdk_choose_item_bg_pressed = "bjmgf_sdk_choose_item_bg_pressed";
		/**
		 * Pay type icons for alipay, sms, unionpay, recharge_card and recharge_wx. The id class
		 * has a recharge pay type id for each of these five, while its non-recharge pay center set
		 * has no wx entry.
		 */
		public static final String bjmgf_sdk_dock_pay_type_alipay = "bjmgf_sdk_dock_pay_type_alipay";
		public static final String bjmgf_sdk_dock_pay_type_sms = "bjmgf_sdk_dock_pay_type_sms";
		public static final String bjmgf_sdk_dock_pay_type_unionpay = "bjmgf_sdk_dock_pay_type_unionpay";
		public static final String bjmgf_sdk_dock_pay_type_recharge_card = "bjmgf_sdk_dock_pay_type_recharge_card";
		public static final String bjmgf_sdk_dock_pay_type_recharge_wx = "bjmgf_sdk_dock_pay_type_recharge_wx";
		/**
		 * The sms pay notice icon, separate from the five pay type icons above.
		 */
		public static final String bjmgf_sdk_sms_pay_notice_icon = "bjmgf_sdk_sms_pay_notice_icon";
		/**
		 * Empty-state and message images: no_message background, float message selector and its
		 * toast.
		 */
		public static final String bjmgf_sdk_no_message_bg = "bjmgf_sdk_no_message_bg";
		public static final String bjmgf_sdk_float_message_selector = "bjmgf_sdk_float_message_selector";
		/**
		 * Default face and user icons; the user icons come as male and female.
		 */
		public static final String bjmgf_sdk_face_icon_default = "bjmgf_sdk_face_icon_default";
		public static final String bjmgf_sdk_user_default_icon_male = "bjmgf_sdk_user_default_icon_male";
		public static final String bjmgf_sdk_user_default_icon_female = "bjmgf_sdk_user_default_icon_female";
		/**
		 * A plain line image and a purple person background.
		 */
		public static final String bjmgf_sdk_line = "bjmgf_sdk_line";
		public static final String bjmgf_sdk_purple_person_background = "bjmgf_sdk_purple_person_background";
		public static final String bjmgf_sdk_float_message_toast = "bjmgf_sdk_float_message_toast";
		/**
		 * These four values spell pubish, while the id, layout and string classes spell publish or
		 * public; each string is used exactly as written, so a search for publish does not find
		 * these.
		 */
		public static final String bjmgf_sdk_dock_pubish_wish_select_disable = "bjmgf_sdk_dock_pubish_wish_select_disable";
		public static final String bjmgf_sdk_dock_pubish_wish_select_no = "bjmgf_sdk_dock_pubish_wish_select_no";
		public static final String bjmgf_sdk_dock_pubish_wish_selected = "bjmgf_sdk_dock_pubish_wish_selected";
		public static final String bjmgf_sdk_dock_pubish_wish_selected_head = "bjmgf_sdk_dock_pubish_wish_selected_head";
		/**
		 * Red big buttons as a pressed/normal pair, then gray, red and blue text selectors; the
		 * red big selector stem matches this pair.
		 */
		public static final String bjmgf_sdk_btn_red_pressed_big = "bjmgf_sdk_btn_red_pressed_big";
		public static final String bjmgf_sdk_btn_red_normal_big = "bjmgf_sdk_btn_red_normal_big";
		public static final String bjmgf_sdk_gray_button_big_selector = "bjmgf_sdk_gray_button_big_selector";
		public static final String bjmgf_sdk_red_button_big_selector = "bjmgf_sdk_red_button_big_selector";
		public static final String bjmgf_sdk_blue_text_button_selector = "bjmgf_sdk_blue_text_button_selector";
		/**
		 * Wish images: the square icon, list item background, three stamps (no_receive,
		 * have_received, unrealized) and the empty wish background.
		 */
		public static final String bjmgf_sdk_wish_to_square = "bjmgf_sdk_wish_to_square";
		public static final String bjmgf_sdk_dock_wishlist_item_bg = "bjmgf_sdk_dock_wishlist_item_bg";
		public static final String bjmgf_sdk_wish_no_receive_stamp = "bjmgf_sdk_wish_no_receive_stamp";
		public static final String bjmgf_sdk_wish_have_received_stamp = "bjmgf_sdk_wish_have_received_stamp";
		public static final String bjmgf_sdk_wish_unrealized_stamp = "bjmgf_sdk_wish_unrealized_stamp";
		public static final String bjmgf_sdk_no_mwish_bg = "bjmgf_sdk_no_mwish_bg";
		/**
		 * The dock back button image and a blue big selector with the _wish_act suffix; its
		 * normal/pressed pair appears a few entries below.
		 */
		public static final String bjmgf_sdk_dock_back_btn = "bjmgf_sdk_dock_back_btn";
		public static final String bjmgf_sdk_blue_button_big_selector_wish_act = "bjmgf_sdk_blue_button_big_selector_wish_act";
		/**
		 * Single images for commend, about icon, generic background and top background.
		 */
		public static final String bjmgf_sdk_btn_commend = "bjmgf_sdk_btn_commend";
		public static final String bjmgf_sdk_about_icon = "bjmgf_sdk_about_icon";
		public static final String bjmgf_sdk_bg = "bjmgf_sdk_bg";
		public static final String bjmgf_sdk_top_bg = "bjmgf_sdk_top_bg";
		/**
		 * Blue big buttons with the _wish_act suffix as a normal/pressed pair; plain blue big
		 * normal/pressed values without the suffix appear near the end of this class.
		 */
		public static final String bjmgf_sdk_btn_blue_normal_big_wish_act = "bjmgf_sdk_btn_blue_normal_big_wish_act";
		public static final String bjmgf_sdk_btn_blue_pressed_big_wish_act = "bjmgf_sdk_btn_blue_pressed_big_wish_act";
		/**
		 * The float question selector, one more of the float_*_selector values in this class.
		 */
		public static final String bjmgf_sdk_float_question_selector = "bjmgf_sdk_float_question_selector";
		/**
		 * Three time-related images: clock, background and flag background.
		 */
		public static final String bjmgf_sdk_time_clock = "bjmgf_sdk_time_clock";
		public static final String bjmgf_sdk_time_bg = "bjmgf_sdk_time_bg";
		public static final String bjmgf_sdk_time_flag_background = "bjmgf_sdk_time_flag_background";
		/**
		 * Selectors for recharge center, client server and wish, whose stems match the float_btn
		 * normal/pressed pairs above; haowan has a selector here but no float_btn pair, and it is
		 * used as written.
		 */
		public static final String bjmgf_sdk_float_recharge_center_selector = "bjmgf_sdk_float_recharge_center_selector";
		public static final String bjmgf_sdk_float_client_server_selector = "bjmgf_sdk_float_client_server_selector";
		public static final String bjmgf_sdk_float_wish_selector = "bjmgf_sdk_float_wish_selector";
		public static final String bjmgf_sdk_float_haowan_selector = "bjmgf_sdk_float_haowan_selector";
		/**
		 * Head images named face_normal, hi and system.
		 */
		public static final String bjmgf_sdk_head_face_normal = "bjmgf_sdk_head_face_normal";
		public static final String bjmgf_sdk_head_hi = "bjmgf_sdk_head_hi";
		public static final String bjmgf_sdk_head_system = "bjmgf_sdk_head_system";
		/**
		 * Price icon for the wish item list.
		 */
		public static final String bjmgf_sdk_dock_wish_item_price_icon = "bjmgf_sdk_dock_wish_item_price_icon";
		/**
		 * The boy images use the suffixes 00, 75, 75_before, 80, 85, 90 and 95; the girl images
		 * below use the same seven suffixes, so each boy value has a girl counterpart that differs
		 * only in that word.
		 */
		public static final String bjmgf_sdk_boy_00 = "bjmgf_sdk_boy_00";
		public static final String bjmgf_sdk_boy_75 = "bjmgf_sdk_boy_75";
		public static final String bjmgf_sdk_boy_75_before = "bjmgf_sdk_boy_75_before";
		public static final String bjmgf_sdk_boy_80 = "bjmgf_sdk_boy_80";
		public static final String bjmgf_sdk_boy_85 = "bjmgf_sdk_boy_85";
		public static final String bjmgf_sdk_boy_90 = "bjmgf_sdk_boy_90";
		public static final String bjmgf_sdk_boy_95 = "bjmgf_sdk_boy_95";
		/**
		 * Girl images with the same seven suffixes as the boy images above.
		 */
		public static final String bjmgf_sdk_girl_00 = "bjmgf_sdk_girl_00";
		public static final String bjmgf_sdk_girl_75 = "bjmgf_sdk_girl_75";
		public static final String bjmgf_sdk_girl_75_before = "bjmgf_sdk_girl_75_before";
		public static final String bjmgf_sdk_girl_80 = "bjmgf_sdk_girl_80";
		public static final String bjmgf_sdk_girl_85 = "bjmgf_sdk_girl_85";
		public static final String bjmgf_sdk_girl_90 = "bjmgf_sdk_girl_90";
		public static final String bjmgf_sdk_girl_95 = "bjmgf_sdk_girl_95";
		/**
		 * Small logo and two text backgrounds; one keeps the backgroud spelling and the other ends
		 * in _disenable, which pairs with the _enable value above.
		 */
		public static final String bjmgf_sdk_logo_small = "bjmgf_sdk_logo_small";
		public static final String bjmgf_sdk_text_backgroud_with_roundcorner = "bjmgf_sdk_text_backgroud_with_roundcorner";
		public static final String bjmgf_sdk_text_with_roundcorner_disenable = "bjmgf_sdk_text_with_roundcorner_disenable";
		/**
		 * The mywish detail person background, which has the same ending as the purple person
		 * background above.
		 */
		public static final String bjmgf_sdk_mywish_detail_person_bg = "bjmgf_sdk_mywish_detail_person_bg";
		/**
		 * Selectors for blue round-corner big, choose item, white background and blue small
		 * buttons.
		 */
		public static final String bjmgf_sdk_blue_button_big_selector_roundcorner = "bjmgf_sdk_blue_button_big_selector_roundcorner";
		public static final String bjmgf_sdk_choose_item_button_selector = "bjmgf_sdk_choose_item_button_selector";
		public static final String bjmgf_sdk_white_background_selector = "bjmgf_sdk_white_background_selector";
		public static final String bjmgf_sdk_blue_button_small_selector = "bjmgf_sdk_blue_button_small_selector";
		/**
		 * The whole ring form of the float logo, next to its normal and transparent forms above.
		 */
		public static final String bjmgf_sdk_float_logo_ring_whole = "bjmgf_sdk_float_logo_ring_whole";
		/**
		 * A gray close button image, separate from the btn_gray_close normal/pressed pair above.
		 */
		public static final String bjmgf_sdk_button_gray_close = "bjmgf_sdk_button_gray_close";
		/**
		 * The blue big selector and its normal/pressed pair, without the _wish_act suffix used by
		 * the similar values above.
		 */
		public static final String bjmgf_sdk_blue_button_big_selector = "bjmgf_sdk_blue_button_big_selector";
		public static final String bjmgf_sdk_btn_blue_normal_big = "bjmgf_sdk_btn_blue_normal_big";
		public static final String bjmgf_sdk_btn_blue_pressed_big = "bjmgf_sdk_btn_blue_pressed_big";
		/**
		 * A down button image and a white button background.
		 */
		public static final String bjmgf_sdk_btn_down = "bjmgf_sdk_btn_down";
		public static final String bjmgf_sdk_button_white_bg = "bjmgf_sdk_button_white_bg";
		/**
		 * Selector for the account manager float button, whose stem matches the float_btn
		 * account_manager normal/pressed pair above.
		 */
		public static final String bjmgf_sdk_float_account_manager_selector = "bjmgf_sdk_float_account_manager_selector";
		/**
		 * Message float button as a normal/pressed pair, matching the float message selector
		 * above.
		 */
		public static final String bjmgf_sdk_float_btn_message_normal = "bjmgf_sdk_float_btn_message_normal";
		public static final String bjmgf_sdk_float_btn_message_pressed = "bjmgf_sdk_float_btn_message_pressed";
		/**
		 * The phonelogin image completes the login entry images listed above.
		 */
		public static final String bjmgf_sdk_login_phonelogin = "bjmgf_sdk_login_phonelogin";
		/**
		 * Two textview shapes, plain and white, and the wish list left button.
		 */
		public static final String bjmgf_sdk_textview_shape = "bjmgf_sdk_textview_shape";
		public static final String bjmgf_sdk_textview_shape_white = "bjmgf_sdk_textview_shape_white";
		public static final String bjmgf_sdk_wishlist_left_btn = "bjmgf_sdk_wishlist_left_btn";

	}

	/**
	 * Names of view ids. Unlike the drawable values, many of these mix upper and lower case
	 * (easyLogin, LlId, TextViewId). Java compares strings case-sensitively, so two constants that
	 * differ only in case hold different strings.
	 */
	public static final class id {
		/**
		 * About screen ids use mixed suffixes such as LlId, ShowId and logoId; each value keeps
		 * its case exactly as written.
		 */
		public static final String bjmgf_sdk_about_popularize = "bjmgf_sdk_about_popularize";
		/**
		 * The easyLogin ids (phoneNumber, commitButton) keep their camelCase words inside the
		 * value.
		 */
		public static final String bjmgf_sdk_account_easyLogin_phoneNumber = "bjmgf_sdk_account_easyLogin_phoneNumber";
		public static final String bjmgf_sdk_about_closeLlId = "bjmgf_sdk_about_closeLlId";
		public static final String bjmgf_sdk_aboutAllRightShowId = "bjmgf_sdk_aboutAllRightShowId";
		public static final String bjmgf_sdk_aboutLlId = "bjmgf_sdk_aboutLlId";
		public static final String bjmgf_sdk_aboutCopyRightShowId = "bjmgf_sdk_aboutCopyRightShowId";
		public static final String bjmgf_sdk_about_copyRightllId = "bjmgf_sdk_about_copyRightllId";
		public static final String bjmgf_sdk_account_easyLogin_commitButton = "bjmgf_sdk_account_easyLogin_commitButton";
		public static final String bjmgf_sdk_about_logoId = "bjmgf_sdk_about_logoId";
		/**
		 * Account ids for the list icon and login page; the account_list_icon value further down
		 * differs from account_imgaccountlisticon here.
		 */
		public static final String bjmgf_sdk_account_id = "bjmgf_sdk_account_id";
		public static final String bjmgf_sdk_account_imgaccountlisticon = "bjmgf_sdk_account_imgaccountlisticon";
		/**
		 * Login page ids come in the shape account_login_<part>, where the parts include applogin,
		 * buttonId, byPhoneId, nameEditTextId, passwordEditTextId and tryTextViewId; the register
		 * page ids further down reuse several of these parts.
		 */
		public static final String bjmgf_sdk_account_login_applogin = "bjmgf_sdk_account_login_applogin";
		public static final String bjmgf_sdk_account_login_buttonId = "bjmgf_sdk_account_login_buttonId";
		public static final String bjmgf_sdk_account_login_byPhoneId = "bjmgf_sdk_account_login_byPhoneId";
		/**
		 * Two forget ids, forgetPasswordTextViewId and forgetTextViewId, are separate strings.
		 */
		public static final String bjmgf_sdk_account_login_forgetPasswordTextViewId = "bjmgf_sdk_account_login_forgetPasswordTextViewId";
		public static final String bjmgf_sdk_account_login_forgetTextViewId = "bjmgf_sdk_account_login_forgetTextViewId";
		public static final String bjmgf_sdk_account_login_nameEditTextId = "bjmgf_sdk_account_login_nameEditTextId";
		public static final String bjmgf_sdk_account_login_other_userId = "bjmgf_sdk_account_login_other_userId";
		public static final String bjmgf_sdk_account_login_passwordEditTextId = "bjmgf_sdk_account_login_passwordEditTextId";
		public static final String bjmgf_sdk_account_login_tryTextViewId = "bjmgf_sdk_account_login_tryTextViewId";
		public static final String bjmgf_sdk_account_list_icon = "bjmgf_sdk_account_list_icon";
	/*
	 * Holds the nested id class, which declares string constants that name
	 * resource identifiers used by the SDK UI.
	 */
		public static final String bjmgf_sdk_divide_ngandpt = "bjmgf_sdk_divide_ngandpt";
		/**
		 * The divide_ngandpt suffix is shared with the entry above; the base_dialog_ prefix makes
		 * a separate string.
		 */
		public static final String bjmgf_sdk_base_dialog_divide_ngandpt = "bjmgf_sdk_base_dialog_divide_ngandpt";
		/**
		 * Dialog part ids: title, content, edit, buttons layout, positive and negative buttons,
		 * content layout and root. The dialog_with_input ids further down name parts of the same
		 * kind under their own prefix.
		 */
		public static final String bjmgf_sdk_dialog_title = "bjmgf_sdk_dialog_title";
		public static final String bjmgf_sdk_dialog_content = "bjmgf_sdk_dialog_content";
		public static final String bjmgf_sdk_dialog_edit = "bjmgf_sdk_dialog_edit";
		public static final String bjmgf_sdk_dialog_buttons_layout = "bjmgf_sdk_dialog_buttons_layout";
		public static final String bjmgf_sdk_dialog_positive_btn = "bjmgf_sdk_dialog_positive_btn";
		public static final String bjmgf_sdk_dialog_negative_btn = "bjmgf_sdk_dialog_negative_btn";
		public static final String bjmgf_sdk_dialog_content_layout = "bjmgf_sdk_dialog_content_layout";
		public static final String bjmgf_sdk_dialog_root = "bjmgf_sdk_dialog_root";
		/**
		 * The no_back dialog ids name title, content, message and two buttons; the buttons use
		 * positiveButton and negativeButton rather than the _btn ending above.
		 */
		public static final String bjmgf_sdk_dialog_no_back_title = "bjmgf_sdk_dialog_no_back_title";
		public static final String bjmgf_sdk_dialog_no_back_content = "bjmgf_sdk_dialog_no_back_content";
		public static final String bjmgf_sdk_dialog_no_back_message = "bjmgf_sdk_dialog_no_back_message";
		public static final String bjmgf_sdk_dialog_no_back_positiveButton = "bjmgf_sdk_dialog_no_back_positiveButton";
		public static final String bjmgf_sdk_dialog_no_back_negativeButton = "bjmgf_sdk_dialog_no_back_negativeButton";
		/**
		 * Cancel, add message and close ids; the close_button value equals the drawable class's
		 * close_button value.
		 */
		public static final String bjmgf_sdk_cancel = "bjmgf_sdk_cancel";
		public static final String bjmgf_sdk_add_message_btn = "bjmgf_sdk_add_message_btn";
		public static final String bjmgf_sdk_close_rl = "bjmgf_sdk_close_rl";
		public static final String bjmgf_sdk_close_button = "bjmgf_sdk_close_button";
		/**
		 * Close ids for the container, the about button and the web view button, each with its own
		 * suffix.
		 */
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
		/**
		 * The bind phone checkCode ids end in mhintone and mhinttwo, while the string class has
		 * bindphone_checkcode_hintone and hinttwo; the id and string values are different strings
		 * and cannot stand in for each other.
		 */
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

		/**
		 * Auth view ids: root layout, name warning, id card input and divider. divider_view and
		 * dividerview are two different strings.
		 */
		public static final String bjmgf_sdk_auth_view_root_layout = "bjmgf_sdk_auth_view_root_layout";
		public static final String bjmgf_sdk_auth_name_warn = "bjmgf_sdk_auth_name_warn";
		public static final String bjmgf_sdk_auth_view_input_id_card = "bjmgf_sdk_auth_view_input_id_card";
		public static final String bjmgf_sdk_auth_view_divide = "bjmgf_sdk_auth_view_divide";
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

		/**
		 * Bindidcard ids: quit, closeld, completeId and changeAccontId; closeld ends in a
		 * lowercase l followed by d, unlike the LlId endings elsewhere.
		 */
		public static final String bjmgf_sdk_bindidcard_quit = "bjmgf_sdk_bindidcard_quit";
		public static final String bjmgf_sdk_bindidcard_closeld = "bjmgf_sdk_bindidcard_closeld";
		public static final String bjmgf_sdk_bindidcard_completeId = "bjmgf_sdk_bindidcard_completeId";
		public static final String bjmgf_sdk_bindidcard_changeAccontId = "bjmgf_sdk_bindidcard_changeAccontId";
		//公共顶部文字提示--有无网/玩家操作不合法
		public static final String bjmgf_sdk_check_pasta_info_one = "bjmgf_sdk_check_pasta_info_one";
		public static final String bjmgf_sdk_check_pasta_info_two = "bjmgf_sdk_check_pasta_info_two";
		public static final String bjmgf_sdk_check_net_work_btn = "bjmgf_sdk_check_net_work_btn";

		// 手机登录界面
		public static final String bjmgf_sdk_change_verifycode_for_login = "bjmgf_sdk_change_verifycode_for_login";
		public static final String bjmgf_sdk_check_verfiy_code_for_login = "bjmgf_sdk_check_verfiy_code_for_login";
		public static final String bjmgf_sdk_comeBack_login_dialog_textViewId = "bjmgf_sdk_comeBack_login_dialog_textViewId";

		/**
		 * The pay center buy button id, separate from the recharge buy button ids further down.
		 */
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
		public static final String bjmgf_sdk_dock_closeMessage_backLlId = "bjmgf_sdk_dock_closeMessage_backLlId";
		/**
		 * 客户中心(自由窗口模式) 窗口
		 */	
		//客户中心常见问题关闭按钮
		public static final String bjmgf_sdk_closeCustomerCenterBtnId = "bjmgf_sdk_closeCustomerCenterBtnId";
		public static final String bjmgf_sdk_customerCenterLlId = "bjmgf_sdk_customerCenterLlId";
		public static final String bjmgf_sdk_customerCenter_closeLlId = "bjmgf_sdk_customerCenter_closeLlId";
		public static final String bjmgf_sdk_customerCenterTextViewId = "bjmgf_sdk_customerCenterTextViewId";
		public static final String bjmgf_sdk_custom_questionLlId = "bjmgf_sdk_custom_questionLlId";
		public static final String bjmgf_sdk_custom_myquestionLlId = "bjmgf_sdk_custom_myquestionLlId";
		public static final String bjmgf_sdk_common_question_list_view = "bjmgf_sdk_common_question_list_view";
		public static final String bjmgf_sdk_common_text_answer = "bjmgf_sdk_common_text_answer";
		public static final String bjmgf_sdk_common_text_title = "bjmgf_sdk_common_text_title";
		public static final String bjmgf_sdk_common_question_is_null_id = "bjmgf_sdk_common_question_is_null_id";

		/**
		 * Dock icon and icon layout ids, then hint ids for the left and right sides.
		 */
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
		public static final String bjmgf_sdk_dock_beta_drawer_left_half = "bjmgf_sdk_dock_beta_drawer_left_half";
		public static final String bjmgf_sdk_dock_beta_drawer_left_pad = "bjmgf_sdk_dock_beta_drawer_left_pad";
		public static final String bjmgf_sdk_dock_beta_drawer_left_margin = "bjmgf_sdk_dock_beta_drawer_left_margin";
		
		public static final String bjmgf_sdk_dock_beta_drawer_right_half = "bjmgf_sdk_dock_beta_drawer_right_half";
		public static final String bjmgf_sdk_dock_beta_drawer_right_pad = "bjmgf_sdk_dock_beta_drawer_right_pad";
		public static final String bjmgf_sdk_dock_beta_drawer_right_margin = "bjmgf_sdk_dock_beta_drawer_right_margin";
		/**
		 * Close ids for the account nick panel: a button and a container.
		 */
		public static final String bjmgf_sdk_dock_account_nick_closeBtnId = "bjmgf_sdk_dock_account_nick_closeBtnId";	
		public static final String bjmgf_sdk_dock_account_nick_closeLlId = "bjmgf_sdk_dock_account_nick_closeLlId";	
		
		//dockView id
		public static final String bjmgf_sdk_dock_my_wish_detail_share_btnllId="bjmgf_sdk_dock_my_wish_detail_share_btnllId";
		public static final String bjmgf_sdk_dock_good_detail_item_textId = "bjmgf_sdk_dock_good_detail_item_textId";
		/**
		 * Dock entry ids for custom service, adgiftbag and message; each also has _image and _hint
		 * ids further down.
		 */
		public static final String bjmgf_sdk_dock_custom_service = "bjmgf_sdk_dock_custom_service";
		public static final String bjmgf_sdk_dock_adgiftbag = "bjmgf_sdk_dock_adgiftbag";
		public static final String bjmgf_sdk_dock_message = "bjmgf_sdk_dock_message";
		/**
		 * My wish detail ids: gap and item icon.
		 */
		public static final String bjmgf_sdk_dock_mywish_detail_gap = "bjmgf_sdk_dock_mywish_detail_gap";
		public static final String bjmgf_sdk_dock_mywish_detail_item_iconId = "bjmgf_sdk_dock_mywish_detail_item_iconId";
		/**
		 * My wish item ids: done button and its touch area, game name, icon, icon background,
		 * name, price text and time.
		 */
		public static final String bjmgf_sdk_dock_my_wish_item_done_btnId = "bjmgf_sdk_dock_my_wish_item_done_btnId";
		public static final String bjmgf_sdk_dock_my_wish_item_done_btnTouchId = "bjmgf_sdk_dock_my_wish_item_done_btnTouchId";
		public static final String bjmgf_sdk_dock_my_wish_item_game_nameId = "bjmgf_sdk_dock_my_wish_item_game_nameId";
		public static final String bjmgf_sdk_dock_my_wish_item_iconId = "bjmgf_sdk_dock_my_wish_item_iconId";
		public static final String bjmgf_sdk_dock_my_wish_item_iconbgId = "bjmgf_sdk_dock_my_wish_item_iconbgId";
		public static final String bjmgf_sdk_dock_my_wish_item_nameId = "bjmgf_sdk_dock_my_wish_item_nameId";
		public static final String bjmgf_sdk_dock_my_wish_item_price_textId = "bjmgf_sdk_dock_my_wish_item_price_textId";
		public static final String bjmgf_sdk_dock_my_wish_item_timeId = "bjmgf_sdk_dock_my_wish_item_timeId";
		/**
		 * My wish list ids: back image, back container, list item, navigation container, title
		 * text view and pull list view.
		 */
		public static final String bjmgf_sdk_dock_my_wish_list_backImageViewId = "bjmgf_sdk_dock_my_wish_list_backImageViewId";
		public static final String bjmgf_sdk_dock_my_wish_list_backLlId = "bjmgf_sdk_dock_my_wish_list_backLlId";
		public static final String bjmgf_sdk_dock_my_wish_list_item = "bjmgf_sdk_dock_my_wish_list_item";
		public static final String bjmgf_sdk_dock_my_wish_list_navigationLlId = "bjmgf_sdk_dock_my_wish_list_navigationLlId";
		public static final String bjmgf_sdk_dock_my_wish_list_titleTextViewId = "bjmgf_sdk_dock_my_wish_list_titleTextViewId";
		public static final String bjmgf_sdk_dock_my_wish_pullListViewId = "bjmgf_sdk_dock_my_wish_pullListViewId";
		/**
		 * Pay center ids. The choosePayType_LayoutId and choosePayType_layoutId entries differ
		 * only in the case of one letter and are separate strings, so picking the wrong one yields
		 * a different name.
		 */
		public static final String bjmgf_sdk_dock_pay_center_balanceId = "bjmgf_sdk_dock_pay_center_balanceId";
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_LayoutId = "bjmgf_sdk_dock_pay_center_choosePayType_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_layoutId = "bjmgf_sdk_dock_pay_center_choosePayType_layoutId";
		public static final String bjmgf_sdk_dock_pay_center_choosePayType_titleId = "bjmgf_sdk_dock_pay_center_choosePayType_titleId";
		public static final String bjmgf_sdk_dock_pay_center_closeLlId = "bjmgf_sdk_dock_pay_center_closeLlId";
		public static final String bjmgf_sdk_dock_pay_center_myBalanceId = "bjmgf_sdk_dock_pay_center_myBalanceId";
		/**
		 * Pay center pay type ids exist for unionpay, rechargeCard, sms and alipay; the recharge
		 * set further down adds rechargeWx.
		 */
		public static final String bjmgf_sdk_dock_pay_center_pay_type_unionpayId = "bjmgf_sdk_dock_pay_center_pay_type_unionpayId";
		public static final String bjmgf_sdk_dock_pay_center_priceLayoutId = "bjmgf_sdk_dock_pay_center_priceLayoutId";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_rechargeCardPayId = "bjmgf_sdk_dock_pay_center_pay_type_rechargeCardPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_balanceId = "bjmgf_sdk_dock_pay_center_recharge_balanceId";
		public static final String bjmgf_sdk_dock_pay_center_id = "bjmgf_sdk_dock_pay_center_id";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_smsPayId = "bjmgf_sdk_dock_pay_center_pay_type_smsPayId";
		public static final String bjmgf_sdk_dock_pay_center_pay_type_alipayId = "bjmgf_sdk_dock_pay_center_pay_type_alipayId";
		public static final String bjmgf_sdk_dock_pay_center_pay_balance = "bjmgf_sdk_dock_pay_center_pay_balance";
		/**
		 * Dock entry image and hint ids. custom_service, adgiftbag, message and account_manager
		 * each have a base id, an _image id and a _hint id.
		 */
		public static final String bjmgf_sdk_dock_custom_service_image = "bjmgf_sdk_dock_custom_service_image";
		public static final String bjmgf_sdk_dock_custom_service_hint = "bjmgf_sdk_dock_custom_service_hint";
		public static final String bjmgf_sdk_dock_adgiftbag_image = "bjmgf_sdk_dock_adgiftbag_image";
		public static final String bjmgf_sdk_dock_adgiftbag_hint = "bjmgf_sdk_dock_adgiftbag_hint";
		public static final String bjmgf_sdk_dock_message_image = "bjmgf_sdk_dock_message_image";
		public static final String bjmgf_sdk_dock_message_hint = "bjmgf_sdk_dock_message_hint";
		public static final String bjmgf_sdk_dock_account_manager = "bjmgf_sdk_dock_account_manager";
		public static final String bjmgf_sdk_dock_account_manager_image = "bjmgf_sdk_dock_account_manager_image";
		public static final String bjmgf_sdk_dock_account_manager_hint = "bjmgf_sdk_dock_account_manager_hint";
		/**
		 * Ad ids: a frame, an image content and an image close; both image entries spell iamge in
		 * the value.
		 */
		public static final String bjmgf_sdk_ad_fl = "bjmgf_sdk_ad_fl";
		public static final String bjmgf_sdk_ad_iamge_content = "bjmgf_sdk_ad_iamge_content";
		public static final String bjmgf_sdk_ad_iamge_close = "bjmgf_sdk_ad_iamge_close";
		
		/**
		 * The activity root id, the only activity_ id in this class.
		 */
		public static final String bjmgf_sdk_activity_root="bjmgf_sdk_activity_root";
		
		//日志添加附件相关dialog
		public static final String bjmgf_sdk_dialog_addfile = "bjmgf_sdk_dialog_addfile";
		public static final String bjmgf_sdk_dialog_send = "bjmgf_sdk_dialog_send";
		public static final String bjmgf_sdk_change_file = "bjmgf_sdk_change_file";
		public static final String bjmgf_sdk_attachment_clear = "bjmgf_sdk_attachment_clear";
		public static final String bjmgf_sdk_attachment_hint_layout = "bjmgf_sdk_attachment_hint_layout";
		public static final String bjmgf_sdk_attachment_hint_text = "bjmgf_sdk_attachment_hint_text";
		public static final String bjmgf_sdk_attachment_image = "bjmgf_sdk_attachment_image";
	// The nested id class holds string constants that name layout and view identifiers
	// for the SDK dock's pay, recharge, personal and wish screens.
		public static final String bjmgf_sdk_dock_pay_center_recharge_choosePayType_LayoutId = "bjmgf_sdk_dock_pay_center_recharge_choosePayType_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_alipayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_alipayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_unionpayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_unionpayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeWxPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeWxPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeCardPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeCardPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_smsPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_smsPayId";

		/**
		 * Recharge page ids: title layout, close container, balance, unit, gap line, prompt and
		 * button ids.
		 */
		public static final String bjmgf_sdk_dock_pay_center_recharge_title_LayoutId = "bjmgf_sdk_dock_pay_center_recharge_title_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_closeLlId = "bjmgf_sdk_dock_pay_center_recharge_closeLlId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_myBalanceId = "bjmgf_sdk_dock_pay_center_recharge_myBalanceId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_unitId = "bjmgf_sdk_dock_pay_center_recharge_unitId";

		public static final String bjmgf_sdk_dock_pay_center_recharge_gap_line = "bjmgf_sdk_dock_pay_center_recharge_gap_line";

		public static final String bjmgf_sdk_dock_pay_center_recharge_promptId = "bjmgf_sdk_dock_pay_center_recharge_promptId";

		public static final String bjmgf_sdk_dock_pay_center_recharge_btnId = "bjmgf_sdk_dock_pay_center_recharge_btnId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_btnllId = "bjmgf_sdk_dock_pay_center_recharge_btnllId";

		/**
		 * Ali recharge ids start with layout, title and close, then a prompt.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_layoutId = "bjmgf_sdk_dock_recharge_ali_layoutId";

		public static final String bjmgf_sdk_dock_recharge_ali_title_LayoutId = "bjmgf_sdk_dock_recharge_ali_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_ali_closeLlId = "bjmgf_sdk_dock_recharge_ali_closeLlId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_promptId = "bjmgf_sdk_dock_recharge_ali_recharge_promptId";

		/**
		 * Ali price ids use the amounts 10, 20, 30, 50, 100, 200, 300 and 500, in rising order,
		 * each followed by _Id.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_price_10_Id = "bjmgf_sdk_dock_recharge_ali_price_10_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_20_Id = "bjmgf_sdk_dock_recharge_ali_price_20_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_30_Id = "bjmgf_sdk_dock_recharge_ali_price_30_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_50_Id = "bjmgf_sdk_dock_recharge_ali_price_50_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_100_Id = "bjmgf_sdk_dock_recharge_ali_price_100_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_200_Id = "bjmgf_sdk_dock_recharge_ali_price_200_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_300_Id = "bjmgf_sdk_dock_recharge_ali_price_300_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_500_Id = "bjmgf_sdk_dock_recharge_ali_price_500_Id";

		/**
		 * Ali ratio layout, choose money and input money ids, then goods and unit strings and the
		 * buy button.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_ratio_layoutId = "bjmgf_sdk_dock_recharge_ali_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_choose_moneyId = "bjmgf_sdk_dock_recharge_ali_recharge_choose_moneyId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_input_moneyLayoutId = "bjmgf_sdk_dock_recharge_ali_recharge_input_moneyLayoutId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_input_moneyId = "bjmgf_sdk_dock_recharge_ali_recharge_input_moneyId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_ali_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_ali_recharge_goods_unitStrId";
		public static final String bjmgf_sdk_dock_recharge_ali_buybtnId = "bjmgf_sdk_dock_recharge_ali_buybtnId";

		/**
		 * Card pay ids come in two sets, one plain and one with _next_ after cardPay; for example
		 * nextStepbtnId exists as cardPay_nextStepbtnId and cardPay_next_nextStepbtnId.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_title_LayoutId = "bjmgf_sdk_dock_recharge_cardPay_title_LayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_closeLlId = "bjmgf_sdk_dock_recharge_cardPay_closeLlId";

		/**
		 * The card pay grid view, type choose layout, goods string and card type string ids.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_chooseMoney_gridviewId = "bjmgf_sdk_dock_recharge_cardPay_chooseMoney_gridviewId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_typeChooseLayoutId = "bjmgf_sdk_dock_recharge_cardPay_typeChooseLayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_cardPay_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_chooseCardTypeStrId = "bjmgf_sdk_dock_recharge_cardPay_chooseCardTypeStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_nextStepbtnId = "bjmgf_sdk_dock_recharge_cardPay_nextStepbtnId";

		/**
		 * Next-step card pay ids: title layout, layout, close container and next step button.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_title_LayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_layoutId = "bjmgf_sdk_dock_recharge_cardPay_next_layoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_closeLlId = "bjmgf_sdk_dock_recharge_cardPay_next_closeLlId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_nextStepbtnId = "bjmgf_sdk_dock_recharge_cardPay_next_nextStepbtnId";

		/**
		 * Card number and card password ids come as value and title pairs: cardNoValueId with
		 * cardNoTitleId, cardPWValueId with cardPWTitleId.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardNoValueId = "bjmgf_sdk_dock_recharge_cardPay_next_cardNoValueId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardPWValueId = "bjmgf_sdk_dock_recharge_cardPay_next_cardPWValueId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardNoTitleId = "bjmgf_sdk_dock_recharge_cardPay_next_cardNoTitleId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardPWTitleId = "bjmgf_sdk_dock_recharge_cardPay_next_cardPWTitleId";

		/**
		 * Next-step type choose, goods string and result string ids.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_typeChooseLayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_typeChooseLayoutId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_chooseResultStrId = "bjmgf_sdk_dock_recharge_cardPay_next_chooseResultStrId";

		/**
		 * Card pay corp and card button ids, ratio layout, price and prompt ids.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_corp_BtnId = "bjmgf_sdk_dock_recharge_cardPay_corp_BtnId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_card_BtnId = "bjmgf_sdk_dock_recharge_cardPay_card_BtnId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_ratio_layoutId = "bjmgf_sdk_dock_recharge_cardPay_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_price_Id = "bjmgf_sdk_dock_recharge_cardPay_price_Id";
		public static final String bjmgf_sdk_dock_recharge_cardPay_promptStrId = "bjmgf_sdk_dock_recharge_cardPay_promptStrId";

		/**
		 * Goods string layout ids for the plain and next-step card pay screens.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_goodStrLayoutId = "bjmgf_sdk_dock_recharge_cardPay_goodStrLayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_goodStrLayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_goodStrLayoutId";

		/**
		 * Next-step prompt, unit string and scroll view ids.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_promptId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_promptId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_goods_unitStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_scrollview = "bjmgf_sdk_dock_recharge_cardPay_next_scrollview";

		/**
		 * Sms recharge ids: title layout, close container and prompt ids; the prompt string id has
		 * variants ending in _one, _two and _three.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_title_LayoutId = "bjmgf_sdk_dock_recharge_sms_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_sms_closeLlId = "bjmgf_sdk_dock_recharge_sms_closeLlId";

		public static final String bjmgf_sdk_dock_recharge_sms_recharge_promptId = "bjmgf_sdk_dock_recharge_sms_recharge_promptId";

		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId = "bjmgf_sdk_dock_recharge_sms_promptStrId";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_one = "bjmgf_sdk_dock_recharge_sms_promptStrId_one";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_two = "bjmgf_sdk_dock_recharge_sms_promptStrId_two";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_three = "bjmgf_sdk_dock_recharge_sms_promptStrId_three";

		/**
		 * The sms choose money layout id.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_chooseMoneyLayoutId = "bjmgf_sdk_dock_recharge_sms_chooseMoneyLayoutId";

		/**
		 * Sms price ids are declared in the order 10, 5, 15, 6, 20, 8, 30, not sorted by amount;
		 * any code that walks these in declaration order sees that order.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_price_10_Id = "bjmgf_sdk_dock_recharge_sms_price_10_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_5_Id = "bjmgf_sdk_dock_recharge_sms_price_5_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_15_Id = "bjmgf_sdk_dock_recharge_sms_price_15_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_6_Id = "bjmgf_sdk_dock_recharge_sms_price_6_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_20_Id = "bjmgf_sdk_dock_recharge_sms_price_20_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_8_Id = "bjmgf_sdk_dock_recharge_sms_price_8_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_30_Id = "bjmgf_sdk_dock_recharge_sms_price_30_Id";
		/**
		 * Sms goods, ratio, goods layout, buy button, content, notice layout and unit ids.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_sms_recharge_goodsStrId";

		public static final String bjmgf_sdk_dock_recharge_sms_ratio_layoutId = "bjmgf_sdk_dock_recharge_sms_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_goodStrLayoutId = "bjmgf_sdk_dock_recharge_sms_goodStrLayoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_buybtnId = "bjmgf_sdk_dock_recharge_sms_buybtnId";

		public static final String bjmgf_sdk_dock_recharge_sms_content = "bjmgf_sdk_dock_recharge_sms_content";

		public static final String bjmgf_sdk_dock_recharge_sms_notice_layoutId = "bjmgf_sdk_dock_recharge_sms_notice_layoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_sms_recharge_goods_unitStrId";

		/**
		 * Pay center title and unit ids; unitIda and unitId are two separate strings.
		 */
		public static final String bjmgf_sdk_dock_pay_center_title_LayoutId = "bjmgf_sdk_dock_pay_center_title_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_unitIda = "bjmgf_sdk_dock_pay_center_unitIda";
		public static final String bjmgf_sdk_dock_pay_center_unitId = "bjmgf_sdk_dock_pay_center_unitId";
		
		/**
		 * The recharge center price layout, named pay_recharge_center rather than
		 * pay_center_recharge.
		 */
		public static final String bjmgf_sdk_dock_pay_recharge_center_priceLayoutId = "bjmgf_sdk_dock_pay_recharge_center_priceLayoutId";
		
		/**
		 * Personal item ids: age item top, sign and name.
		 */
		public static final String bjmgf_sdk_dock_personal_age_item_topId = "bjmgf_sdk_dock_personal_age_item_topId";
		
		public static final String bjmgf_sdk_dock_personal_item_sign = "bjmgf_sdk_dock_personal_item_sign";
		public static final String bjmgf_sdk_dock_personal_item_nameId = "bjmgf_sdk_dock_personal_item_nameId";
		
		//personal_detail_item
		public static final String bjmgf_sdk_dock_personal_detail_item_topId = "bjmgf_sdk_dock_personal_detail_item_topId";
		public static final String bjmgf_sdk_dock_personal_detail_item_iconId = "bjmgf_sdk_dock_personal_detail_item_iconId";
		
		/**
		 * Dock entry ids for wish and welfare; vip, welfare and scan each have a _hint id and an
		 * _image id in the lines that follow.
		 */
		public static final String bjmgf_sdk_dock_wish = "bjmgf_sdk_dock_wish";
		public static final String bjmgf_sdk_dock_welfare = "bjmgf_sdk_dock_welfare";
		public static final String bjmgf_sdk_dock_vip_hint = "bjmgf_sdk_dock_vip_hint";
		public static final String bjmgf_sdk_dock_welfare_hint = "bjmgf_sdk_dock_welfare_hint";
		public static final String bjmgf_sdk_dock_scan_hint = "bjmgf_sdk_dock_scan_hint";
		
		public static final String bjmgf_sdk_dock_vip_image = "bjmgf_sdk_dock_vip_image";
		public static final String bjmgf_sdk_dock_welfare_image = "bjmgf_sdk_dock_welfare_image";
		public static final String bjmgf_sdk_dock_scan_image = "bjmgf_sdk_dock_scan_image";
		
		//wish_detail_layout
		public static final String bjmgf_sdk_dock_wish_detail_attentionId = "bjmgf_sdk_dock_wish_detail_attentionId";
		public static final String bjmgf_sdk_dock_wish_detail_attention_partialId = "bjmgf_sdk_dock_wish_detail_attention_partialId";
		
		public static final String bjmgf_sdk_dock_wish_detail_attention_role_nameStrId = "bjmgf_sdk_dock_wish_detail_attention_role_nameStrId";
		public static final String bjmgf_sdk_dock_wish_detail_attention_role_level_titleId = "bjmgf_sdk_dock_wish_detail_attention_role_level_titleId";
		public static final String bjmgf_sdk_dock_wish_detail_attention_role_level_valueId = "bjmgf_sdk_dock_wish_detail_attention_role_level_valueId";
		
		//public wish layout
		public static final String bjmgf_sdk_dock_public_wish_to_navigationLlId = "bjmgf_sdk_dock_public_wish_to_navigationLlId";
		public static final String bjmgf_sdk_dock_public_wish_to_backLlId = "bjmgf_sdk_dock_public_wish_to_backLlId";
		public static final String bjmgf_sdk_dock_public_wish_to_backImageViewId = "bjmgf_sdk_dock_public_wish_to_backImageViewId";
		public static final String bjmgf_sdk_dock_public_wish_to_titleTextViewId = "bjmgf_sdk_dock_public_wish_to_titleTextViewId";
		public static final String bjmgf_sdk_dock_public_wish_to_toprightId = "bjmgf_sdk_dock_public_wish_to_toprightId";
		
		public static final String bjmgf_sdk_dock_public_wish_to_select_countId = "bjmgf_sdk_dock_public_wish_to_select_countId";
		public static final String bjmgf_sdk_dock_public_wish_to_pullListViewId = "bjmgf_sdk_dock_public_wish_to_pullListViewId";
		public static final String bjmgf_sdk_dock_public_wish_to_has_select_layoutId = "bjmgf_sdk_dock_public_wish_to_has_select_layoutId";
		public static final String bjmgf_sdk_dock_public_wish_to_has_select_listId = "bjmgf_sdk_dock_public_wish_to_has_select_listId";
		public static final String bjmgf_sdk_dock_public_wish_to_squareId = "bjmgf_sdk_dock_public_wish_to_squareId";
		public static final String bjmgf_sdk_dock_public_wish_to_gap_firstId = "bjmgf_sdk_dock_public_wish_to_gap_firstId";
		
		
		/**
		 * publish_wish_to ids for gap, list item, string and item nickname, head and select. The
		 * list item id here equals the layout class's publish_wish_to_who_list_item value, since
		 * both spell the same words.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_to_gapId = "bjmgf_sdk_dock_publish_wish_to_gapId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item = "bjmgf_sdk_dock_publish_wish_to_who_list_item";
		public static final String bjmgf_sdk_dock_publish_wish_to_str = "bjmgf_sdk_dock_publish_wish_to_str";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_nicknameId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_nicknameId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_headId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_headId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_selectId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_selectId";
		
		
		/**
		 * publish_wish_confirm ids, except two entries whose values start with
		 * dock_public_wish_confirm; those two do not share the publish_ prefix of their
		 * neighbours.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_confirm_navigationLlId = "bjmgf_sdk_dock_publish_wish_confirm_navigationLlId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_backLlId = "bjmgf_sdk_dock_publish_wish_confirm_backLlId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_backImageViewId = "bjmgf_sdk_dock_publish_wish_confirm_backImageViewId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_titleTextViewId = "bjmgf_sdk_dock_publish_wish_confirm_titleTextViewId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_goodsInfoId = "bjmgf_sdk_dock_publish_wish_confirm_goodsInfoId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_iconId = "bjmgf_sdk_dock_publish_wish_confirm_iconId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_nameId = "bjmgf_sdk_dock_publish_wish_confirm_nameId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_send_textId = "bjmgf_sdk_dock_publish_wish_confirm_send_textId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_message_LayoutId = "bjmgf_sdk_dock_publish_wish_confirm_message_LayoutId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_message_promptId = "bjmgf_sdk_dock_publish_wish_confirm_message_promptId";
		public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_StrId = "bjmgf_sdk_dock_public_wish_confirm_message_right_StrId";
		public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_Str_layoutId = "bjmgf_sdk_dock_public_wish_confirm_message_right_Str_layoutId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageEditTextLayoutId = "bjmgf_sdk_dock_publish_wish_confirm_messageEditTextLayoutId";
		/**
		 * Message edit text and its character count ids, then price and game name ids.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageEditTextId = "bjmgf_sdk_dock_publish_wish_confirm_messageEditTextId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageStrCountId = "bjmgf_sdk_dock_publish_wish_confirm_messageStrCountId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_price_textId = "bjmgf_sdk_dock_publish_wish_confirm_price_textId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_game_nameId = "bjmgf_sdk_dock_publish_wish_confirm_game_nameId";
		
		/**
		 * Selected layout and list ids for the confirm screen, parallel to the public_wish_to
		 * has_select ids above.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_confirm_has_select_layoutId = "bjmgf_sdk_dock_publish_wish_confirm_has_select_layoutId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_has_select_listId = "bjmgf_sdk_dock_publish_wish_confirm_has_select_listId";
	
		
		
	/**
	 * String constants naming the SDK's view and resource identifiers.
	 */
	/**
	 * resource id
	 */
		public static final String bjmgf_sdk_image_viewer_id = "bjmgf_sdk_image_viewer_id";
		/**
		 * Image viewer ids: the viewer and its failed hint.
		 */
		public static final String bjmgf_sdk_image_viewer_failed_hint_id = "bjmgf_sdk_image_viewer_failed_hint_id";
		/**
		 * Logo, recharge, message, list view and my question container ids, plus my question
		 * evaluate button, evaluated text and state text.
		 */
		public static final String bjmgf_sdk_logoId = "bjmgf_sdk_logoId";
		public static final String bjmgf_sdk_rechargeLlId = "bjmgf_sdk_rechargeLlId";
		public static final String bjmgf_sdk_messageLlId = "bjmgf_sdk_messageLlId";
		public static final String bjmgf_sdk_listView_LlId = "bjmgf_sdk_listView_LlId";
		public static final String bjmgf_sdk_myquestion_LlId = "bjmgf_sdk_myquestion_LlId";
		public static final String bjmgf_sdk_myquestion_evaluateBtnId = "bjmgf_sdk_myquestion_evaluateBtnId";
		public static final String bjmgf_sdk_myquestion_evaluatedTvId = "bjmgf_sdk_myquestion_evaluatedTvId";
		public static final String bjmgf_sdk_myquestion_stateTvId = "bjmgf_sdk_myquestion_stateTvId";
		/**
		 * Init dialog container and send verify code button ids.
		 */
		public static final String bjmgf_sdk_initDialogLlId = "bjmgf_sdk_initDialogLlId";
		public static final String bjmgf_sdk_send_verifyCodeBtnId = "bjmgf_sdk_send_verifyCodeBtnId";
		/**
		 * oneKey register, phone register and oneKey login ids; oneKey and phone register both
		 * have a buttonId.
		 */
		public static final String bjmgf_sdk_oneKey_register_buttonId = "bjmgf_sdk_oneKey_register_buttonId";
		public static final String bjmgf_sdk_oneKey_register_describeId = "bjmgf_sdk_oneKey_register_describeId";
		public static final String bjmgf_sdk_phone_register_buttonId = "bjmgf_sdk_phone_register_buttonId";
		public static final String bjmgf_sdk_phone_register_nameEditTextId = "bjmgf_sdk_phone_register_nameEditTextId";
		public static final String bjmgf_sdk_phone_register_passwordEditTextId = "bjmgf_sdk_phone_register_passwordEditTextId";
		public static final String bjmgf_sdk_oneKey_register_protocolTextViewId = "bjmgf_sdk_oneKey_register_protocolTextViewId";
		public static final String bjmgf_sdk_oneKey_login_buttonId = "bjmgf_sdk_oneKey_login_buttonId";
		public static final String bjmgf_sdk_oneKey_login_describeTextViewId = "bjmgf_sdk_oneKey_login_describeTextViewId";
		/**
		 * Protocol close id followed by question detail and title ids; the questiontitle value
		 * equals a field of the same name in the string class.
		 */
		public static final String bjmgf_sdk_protocolCloseImageViewId = "bjmgf_sdk_protocolCloseImageViewId";
		public static final String bjmgf_sdk_questiondetail = "bjmgf_sdk_questiondetail";
		public static final String bjmgf_sdk_questiontitle = "bjmgf_sdk_questiontitle";
		/**
		 * Ids for the question form inputs: pet, send button, name, question, service and file.
		 * The inputservice value here equals the string class's inputservice value.
		 */
		public static final String bjmgf_sdk_selectpettwo = "bjmgf_sdk_selectpettwo";
		public static final String bjmgf_sdk_sendQuestionBtnId = "bjmgf_sdk_sendQuestionBtnId";
		public static final String bjmgf_sdk_inputname = "bjmgf_sdk_inputname";
		public static final String bjmgf_sdk_inputquestion = "bjmgf_sdk_inputquestion";
		public static final String bjmgf_sdk_selectservice = "bjmgf_sdk_selectservice";
		public static final String bjmgf_sdk_sendfile = "bjmgf_sdk_sendfile";
		public static final String bjmgf_sdk_inputservice = "bjmgf_sdk_inputservice";
		public static final String bjmgf_sdk_idfilechanged = "bjmgf_sdk_idfilechanged";
		public static final String bjmgf_sdk_image_forward = "bjmgf_sdk_image_forward";
		/**
		 * Recharge and message text and web view ids.
		 */
		public static final String bjmgf_sdk_rechargeTextViewId = "bjmgf_sdk_rechargeTextViewId";
		public static final String bjmgf_sdk_rechargeWebViewId = "bjmgf_sdk_rechargeWebViewId";
		public static final String bjmgf_sdk_messageTextViewId = "bjmgf_sdk_messageTextViewId";
		/**
		 * Login out ids: quit button, quit game button, close image and description.
		 */
		public static final String bjmgf_sdk_loginOut_quitButtonId = "bjmgf_sdk_loginOut_quitButtonId";
		public static final String bjmgf_sdk_loginOut_quitGameButtonId = "bjmgf_sdk_loginOut_quitGameButtonId";
		public static final String bjmgf_sdk_loginOut_quitCurrentPageImageViewId = "bjmgf_sdk_loginOut_quitCurrentPageImageViewId";
		public static final String bjmgf_sdk_loginOut_describeTextViewId = "bjmgf_sdk_loginOut_describeTextViewId";
		/**
		 * Sex selector ids: male and female images, male and female layouts, title and ok button.
		 */
		public static final String bjmgf_sdk_sex_male_image = "bjmgf_sdk_sex_male_image";
		public static final String bjmgf_sdk_sex_female_image = "bjmgf_sdk_sex_female_image";
		public static final String bjmgf_sdk_sex_selector_male_LayoutId = "bjmgf_sdk_sex_selector_male_LayoutId";
		public static final String bjmgf_sdk_sex_selector_female_LayoutId = "bjmgf_sdk_sex_selector_female_LayoutId";
		public static final String bjmgf_sdk_sex_title = "bjmgf_sdk_sex_title";
		public static final String bjmgf_sdk_sex_ok_button = "bjmgf_sdk_sex_ok_button";
		/**
		 * File, title, two web views and two scroll views; the grandship and protocalp web views
		 * are used as written.
		 */
		public static final String bjmgf_sdk_getfile = "bjmgf_sdk_getfile";
		public static final String bjmgf_sdk_inputtitle = "bjmgf_sdk_inputtitle";
		public static final String bjmgf_sdk_grandshipwebview = "bjmgf_sdk_grandshipwebview";
		public static final String bjmgf_sdk_protocalpwebview = "bjmgf_sdk_protocalpwebview";
		public static final String bjmgf_sdk_question_scrollview = "bjmgf_sdk_question_scrollview";
		public static final String bjmgf_sdk_scrollview = "bjmgf_sdk_scrollview";
		/**
		 * Message row ids: head, time and item containers, head image, time, title, content text
		 * views and content layout.
		 */
		public static final String bjmgf_sdk_message_headRl = "bjmgf_sdk_message_headRl";
		public static final String bjmgf_sdk_message_timeRl = "bjmgf_sdk_message_timeRl";
		public static final String bjmgf_sdk_message_itemRl = "bjmgf_sdk_message_itemRl";
		public static final String bjmgf_sdk_message_headImg = "bjmgf_sdk_message_headImg";
		public static final String bjmgf_sdk_message_timeTv = "bjmgf_sdk_message_timeTv";
		public static final String bjmgf_sdk_message_titleTv = "bjmgf_sdk_message_titleTv";
		public static final String bjmgf_sdk_message_contentTv = "bjmgf_sdk_message_contentTv";
		public static final String bjmgf_sdk_message_contentLayoutId = "bjmgf_sdk_message_contentLayoutId";
		/**
		 * Question dialog list and its container, spelled linner in the value.
		 */
		public static final String bjmgf_sdk_question_dialog_list = "bjmgf_sdk_question_dialog_list";
		public static final String bjmgf_sdk_question_dialog_linner = "bjmgf_sdk_question_dialog_linner";
		/**
		 * Pay ids for app info, user info and price, then pay center price, unit and prop count
		 * ids.
		 */
		public static final String bjmgf_sdk_pay_appinfo = "bjmgf_sdk_pay_appinfo";
		public static final String bjmgf_sdk_pay_userinfo = "bjmgf_sdk_pay_userinfo";
		public static final String bjmgf_sdk_pay_price = "bjmgf_sdk_pay_price";
		public static final String bjmgf_sdk_pay_center_priceId = "bjmgf_sdk_pay_center_priceId";
		public static final String bjmgf_sdk_pay_center_price_unitId = "bjmgf_sdk_pay_center_price_unitId";
		public static final String bjmgf_sdk_pay_center_prop_count = "bjmgf_sdk_pay_center_prop_count";
		/**
		 * Recharge center ids repeat the pay center price, unit and prop count parts with
		 * pay_recharge_center in place of pay_center, plus an order detail title.
		 */
		public static final String bjmgf_sdk_pay_recharge_center_priceId = "bjmgf_sdk_pay_recharge_center_priceId";
		public static final String bjmgf_sdk_pay_recharge_center_price_unitId = "bjmgf_sdk_pay_recharge_center_price_unitId";
		public static final String bjmgf_sdk_pay_recharge_center_prop_count = "bjmgf_sdk_pay_recharge_center_prop_count";
		public static final String bjmgf_sdk_pay_recharge_center_prop_orderdetail_titleId = "bjmgf_sdk_pay_recharge_center_prop_orderdetail_titleId";
		/**
		 * Login list ids: first account, first close container, use other account, list view,
		 * problem page close and help.
		 */
		public static final String bjmgf_sdk_login_list_first_account = "bjmgf_sdk_login_list_first_account";
		public static final String bjmgf_sdk_login_list_first_close_rl = "bjmgf_sdk_login_list_first_close_rl";
		public static final String bjmgf_sdk_login_use_other_account = "bjmgf_sdk_login_use_other_account";
		public static final String bjmgf_sdk_login_list_lv = "bjmgf_sdk_login_list_lv";
		public static final String bjmgf_sdk_login_problem_page_close_button = "bjmgf_sdk_login_problem_page_close_button";
		public static final String bjmgf_sdk_login_help = "bjmgf_sdk_login_help";
		/**
		 * Login list item ids: account, time, container and close.
		 */
		public static final String bjmgf_sdk_login_list_item_account = "bjmgf_sdk_login_list_item_account";
		public static final String bjmgf_sdk_login_list_item_time = "bjmgf_sdk_login_list_item_time";
		public static final String bjmgf_sdk_login_list_item_ll = "bjmgf_sdk_login_list_item_ll";
		public static final String bjmgf_sdk_login_list_item_close = "bjmgf_sdk_login_list_item_close";
		/**
		 * Register checkbox; mobile_register and try_register checkbox ids appear further down
		 * under their own prefixes.
		 */
		public static final String bjmgf_sdk_register_acc_checkBox = "bjmgf_sdk_register_acc_checkBox";
		/**
		 * Send file, send question container, release and grid view ids.
		 */
		public static final String bjmgf_sdk_send_file = "bjmgf_sdk_send_file";
		public static final String bjmgf_sdk_send_question_linear = "bjmgf_sdk_send_question_linear";
		public static final String bjmgf_sdk_release = "bjmgf_sdk_release";
		public static final String bjmgf_sdk_gridview = "bjmgf_sdk_gridview";
		/**
		 * Pull to refresh ids: text, sub text, image and progress.
		 */
		public static final String bjmgf_sdk_pull_to_refresh_text = "bjmgf_sdk_pull_to_refresh_text";
		public static final String bjmgf_sdk_pull_to_refresh_sub_text = "bjmgf_sdk_pull_to_refresh_sub_text";
		public static final String bjmgf_sdk_pull_to_refresh_image = "bjmgf_sdk_pull_to_refresh_image";
		public static final String bjmgf_sdk_pull_to_refresh_progress = "bjmgf_sdk_pull_to_refresh_progress";
		/**
		 * Empty message text, message list and empty message icon ids.
		 */
		public static final String bjmgf_sdk_no_message_tv = "bjmgf_sdk_no_message_tv";
		public static final String bjmgf_sdk_messageNotify_listview = "bjmgf_sdk_messageNotify_listview";
		public static final String bjmgf_sdk_message_no_message_icon = "bjmgf_sdk_message_no_message_icon";
		/**
		 * Wish square icon and empty wish image ids.
		 */
		public static final String bjmgf_sdk_publish_wish_to_square_icon = "bjmgf_sdk_publish_wish_to_square_icon";
		public static final String bjmgf_sdk_no_wish_image = "bjmgf_sdk_no_wish_image";
		/**
		 * Role and player name ids. The string class also declares rolename, none, number,
		 * largestnumber, service and question_detail with the same values, so each of these names
		 * is shared by an id and a string.
		 */
		public static final String bjmgf_sdk_rolename = "bjmgf_sdk_rolename";
		public static final String bjmgf_sdk_playername = "bjmgf_sdk_playername";
		public static final String bjmgf_sdk_none = "bjmgf_sdk_none";
		/**
		 * Question form total ids for role name, type, service and number;
		 * question_role_name_total and question_rolename_total are two separate strings.
		 */
		public static final String bjmgf_sdk_question_role_name_total = "bjmgf_sdk_question_role_name_total";
		/**
		 * Input ids for role name, nick, service and question title; these use an input_ prefix,
		 * while the string class uses input without an underscore for its similar names.
		 */
		public static final String bjmgf_sdk_input_rolename = "bjmgf_sdk_input_rolename";
		public static final String bjmgf_sdk_input_nick = "bjmgf_sdk_input_nick";
		public static final String bjmgf_sdk_input_service = "bjmgf_sdk_input_service";
		public static final String bjmgf_sdk_question_rolename_total = "bjmgf_sdk_question_rolename_total";
		public static final String bjmgf_sdk_input_questiontitle = "bjmgf_sdk_input_questiontitle";
		public static final String bjmgf_sdk_question_type_total = "bjmgf_sdk_question_type_total";
		public static final String bjmgf_sdk_question_type_one_content = "bjmgf_sdk_question_type_one_content";
		public static final String bjmgf_sdk_question_service_total = "bjmgf_sdk_question_service_total";
		/**
		 * service_totala and responda add a trailing a to an existing name, giving separate
		 * strings from service_total and respond.
		 */
		public static final String bjmgf_sdk_question_service_totala = "bjmgf_sdk_question_service_totala";
		public static final String bjmgf_sdk_responda = "bjmgf_sdk_responda";
		public static final String bjmgf_sdk_respond = "bjmgf_sdk_respond";
		/**
		 * Respond time ids come as a _total container and its value.
		 */
		public static final String bjmgf_sdk_respond_time_total = "bjmgf_sdk_respond_time_total";
		public static final String bjmgf_sdk_respond_time = "bjmgf_sdk_respond_time";
		public static final String bjmgf_sdk_question_number_total = "bjmgf_sdk_question_number_total";
		public static final String bjmgf_sdk_service = "bjmgf_sdk_service";
		public static final String bjmgf_sdk_number = "bjmgf_sdk_number";
		public static final String bjmgf_sdk_largestnumber = "bjmgf_sdk_largestnumber";
		/**
		 * Question detail ids: title, created time, content, bottom, carousel layout,
		 * questiondetails, detail and its content container.
		 */
		public static final String bjmgf_sdk_question_title = "bjmgf_sdk_question_title";
		public static final String bjmgf_sdk_question_create_time = "bjmgf_sdk_question_create_time";
		public static final String bjmgf_sdk_question_content = "bjmgf_sdk_question_content";
		public static final String bjmgf_sdk_question_bottom = "bjmgf_sdk_question_bottom";
		public static final String bjmgf_sdk_question_carousel_layout = "bjmgf_sdk_question_carousel_layout";
		public static final String bjmgf_sdk_questiondetails = "bjmgf_sdk_questiondetails";
		public static final String bjmgf_sdk_question_detail = "bjmgf_sdk_question_detail";
		public static final String bjmgf_sdk_question_detail_context_rela = "bjmgf_sdk_question_detail_context_rela";
		/**
		 * Gray line id for the question pages.
		 */
		public static final String bjmgf_sdk_questions_gray_line = "bjmgf_sdk_questions_gray_line";
		/**
		 * Ids that start with bjmgf_sdk_id_: close, send, common and my question entries, each
		 * with layout, text view and line parts; the my question group adds a server flag, title
		 * and created time.
		 */
		public static final String bjmgf_sdk_id_close_customer_center_image_view = "bjmgf_sdk_id_close_customer_center_image_view";
		public static final String bjmgf_sdk_id_send_question_layout = "bjmgf_sdk_id_send_question_layout";
		public static final String bjmgf_sdk_id_send_question_text_view = "bjmgf_sdk_id_send_question_text_view";
		public static final String bjmgf_sdk_id_send_question_line = "bjmgf_sdk_id_send_question_line";
		public static final String bjmgf_sdk_id_common_question_layout = "bjmgf_sdk_id_common_question_layout";
		public static final String bjmgf_sdk_id_common_question_text_view = "bjmgf_sdk_id_common_question_text_view";
		public static final String bjmgf_sdk_id_common_question_line = "bjmgf_sdk_id_common_question_line";
		public static final String bjmgf_sdk_id_my_question_layout = "bjmgf_sdk_id_my_question_layout";
		public static final String bjmgf_sdk_id_my_question_text_view = "bjmgf_sdk_id_my_question_text_view";
		public static final String bjmgf_sdk_id_my_question_server_flag = "bjmgf_sdk_id_my_question_server_flag";
        public static final String bjmgf_sdk_id_my_question_title_text_view = "bjmgf_sdk_id_my_question_title_text_view";
        public static final String bjmgf_sdk_id_my_question_created_time_text_view = "bjmgf_sdk_id_my_question_created_time_text_view";
        public static final String bjmgf_sdk_id_my_question_line = "bjmgf_sdk_id_my_question_line";
		/**
		 * List and pager container ids, all with the bjmgf_sdk_id_ prefix.
		 */
		public static final String bjmgf_sdk_id_common_question_list_view_linear_layout = "bjmgf_sdk_id_common_question_list_view_linear_layout";
		public static final String bjmgf_sdk_id_about_question_content_linear_layout = "bjmgf_sdk_id_about_question_content_linear_layout";
		public static final String bjmgf_sdk_id_about_question_content_view_pager = "bjmgf_sdk_id_about_question_content_view_pager";
		public static final String bjmgf_sdk_id_questions_title_layout = "bjmgf_sdk_id_questions_title_layout";
		public static final String bjmgf_sdk_id_my_question_list_view = "bjmgf_sdk_id_my_question_list_view";
		/**
		 * Id card description, id info name and number, empty my question and authentication gap
		 * line ids.
		 */
		public static final String bjmgf_sdk_idcard_des_with_part = "bjmgf_sdk_idcard_des_with_part";
		public static final String bjmgf_sdk_idinfo_name = "bjmgf_sdk_idinfo_name";
		public static final String bjmgf_sdk_my_question_is_null_id = "bjmgf_sdk_my_question_is_null_id";
		public static final String bjmgf_sdk_gap_line_authentication = "bjmgf_sdk_gap_line_authentication";
		public static final String bjmgf_sdk_idinfo_number = "bjmgf_sdk_idinfo_number";
		/**
		 * gap_passport and gap_passporta are separate strings; the trailing a marks the second.
		 */
		public static final String bjmgf_sdk_gap_passport = "bjmgf_sdk_gap_passport";
		public static final String bjmgf_sdk_gap_passporta = "bjmgf_sdk_gap_passporta";
		/**
		 * oneKey login sms warning and init dialog ids. The update buttons come as updateBtn with
		 * notUpdateBtn and update2Btn with notUpdate2Btn, followed by layout, new version,
		 * progress bar, text view and tips ids.
		 */
		public static final String bjmgf_sdk_oneKey_login_smsWarn = "bjmgf_sdk_oneKey_login_smsWarn";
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
		/**
		 * Login tips warning content, questions put down, not received verify code and havesend
		 * ids.
		 */
		public static final String bjmgf_sdk_login_tips_warn_content_tv = "bjmgf_sdk_login_tips_warn_content_tv";
		public static final String bjmgf_sdk_questions_put_down = "bjmgf_sdk_questions_put_down";
		public static final String bjmgf_sdk_not_receive_verifyCode = "bjmgf_sdk_not_receive_verifyCode";
		public static final String bjmgf_sdk_havesend = "bjmgf_sdk_havesend";
		/**
		 * Verify code input and phone warning ids.
		 */
		public static final String bjmgf_sdk_get_verify_code_input = "bjmgf_sdk_get_verify_code_input";
		public static final String bjmgf_sdk_get_verify_code_warn_with_phone = "bjmgf_sdk_get_verify_code_warn_with_phone";
		/**
		 * Gap line ids. Several add a trailing letter to a base name: gap_line_account has a, b
		 * and c variants, gap_line_changeAccount has a, b and c, gap_headicon has a and b, and
		 * gap_line_about has a, c and d; each variant is its own string.
		 */
		public static final String bjmgf_sdk_gap_guardianship = "bjmgf_sdk_gap_guardianship";
		public static final String bjmgf_sdk_gap_line_account = "bjmgf_sdk_gap_line_account";
		public static final String bjmgf_sdk_gap_line_accounta = "bjmgf_sdk_gap_line_accounta";
		public static final String bjmgf_sdk_gap_line_accountb = "bjmgf_sdk_gap_line_accountb";
		public static final String bjmgf_sdk_gap_line_accountc = "bjmgf_sdk_gap_line_accountc";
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
		/**
		 * Gap lines for birthday, modify email and modify password, and gaps for sex and vip.
		 */
		public static final String bjmgf_sdk_gap_line_birthday = "bjmgf_sdk_gap_line_birthday";
		public static final String bjmgf_sdk_gap_line_modifyEmail = "bjmgf_sdk_gap_line_modifyEmail";
		public static final String bjmgf_sdk_gap_line_modifyPwd = "bjmgf_sdk_gap_line_modifyPwd";
		public static final String bjmgf_sdk_gap_sex = "bjmgf_sdk_gap_sex";
		public static final String bjmgf_sdk_gap_vip = "bjmgf_sdk_gap_vip";
		/**
		 * Modify email description id.
		 */
		public static final String bjmgf_sdk_modify_email_desc = "bjmgf_sdk_modify_email_desc";
		/**
		 * The mobile register checkbox, alongside the plain and try register checkbox ids.
		 */
		public static final String bjmgf_sdk_mobile_register_acc_checkBox = "bjmgf_sdk_mobile_register_acc_checkBox";
		/**
		 * Question list dialog, image verify code and its failed state, and the miui warn dialog
		 * container ids.
		 */
		public static final String bjmgf_sdk_question_list_dialog = "bjmgf_sdk_question_list_dialog";
		public static final String bjmgf_sdk_load_img_verify_code = "bjmgf_sdk_load_img_verify_code";
        public static final String bjmgf_sdk_load_img_verify_code_failed = "bjmgf_sdk_load_img_verify_code_failed";
        public static final String bjmgf_sdk_miui_warn_dialog_containId = "bjmgf_sdk_miui_warn_dialog_containId";

        /**
         * Money for pay, not received code text and new phone register ids for phone number, code,
         * send message button and login button.
         */
        public static final String bjmgf_sdk_money_for_pay = "bjmgf_sdk_money_for_pay";
        public static final String bjmgf_sdk_modify_code_not_receiver_tv = "bjmgf_sdk_modify_code_not_receiver_tv";
        public static final String bjmgf_sdk_new_phone_register_phone_number = "bjmgf_sdk_new_phone_register_phone_number";
        public static final String bjmgf_sdk_new_phone_register_modify_code = "bjmgf_sdk_new_phone_register_modify_code";
        public static final String bjmgf_sdk_new_phone_register_send_msg_btn = "bjmgf_sdk_new_phone_register_send_msg_btn";
        public static final String bjmgf_sdk_new_phone_register_page_login_in_btn = "bjmgf_sdk_new_phone_register_page_login_in_btn";

    	/**
    	 * Title and watch file ids.
    	 */
    	public static final String bjmgf_sdk_title_lc = "bjmgf_sdk_title_lc";
    	public static final String bjmgf_sdk_watch_file = "bjmgf_sdk_watch_file";
    	
    	/**
    	 * Try change ids. tv_acchint and tv_pwdhint are the only two here without the bjmgf_sdk_
    	 * prefix; their values keep the same bare form.
    	 */
    	public final static String bjmgf_sdk_try_register_acc_checkBox = "bjmgf_sdk_try_register_acc_checkBox";
    	public final static String tv_acchint = "tv_acchint";
    	public final static String tv_pwdhint = "tv_pwdhint";
    	public final static String bjmgf_sdk_try_change_close_button = "bjmgf_sdk_try_change_close_button";
    	public final static String bjmgf_sdk_try_change_root_view = "bjmgf_sdk_try_change_root_view";
    	/**
    	 * Try change password inputs, with _old marking the second.
    	 */
    	public final static String bjmgf_sdk_try_change_input_pwd = "bjmgf_sdk_try_change_input_pwd";
    	public final static String bjmgf_sdk_try_change_input_pwd_old = "bjmgf_sdk_try_change_input_pwd_old";
    	
    	/**
    	 * totalnumber also appears in the string class with the same value; the sms pay gap line
    	 * layout id follows.
    	 */
    	public final static String bjmgf_sdk_totalnumber = "bjmgf_sdk_totalnumber";
    	public static final String bjmgf_sdk_smspaygaplineLayoutId = "bjmgf_sdk_smspaygaplineLayoutId";    	
    	
		/**
		 * The plain webview id, separate from the web_view ids that follow.
		 */
		public final static String bjmgf_sdk_webview = "bjmgf_sdk_webview";
		
		//------------------------------------ webview     ------------------------------------
		public static final String bjmgf_sdk_web_view_title_back = "bjmgf_sdk_web_view_title_back";
		public static final String bjmgf_sdk_web_view_title = "bjmgf_sdk_web_view_title";
		
		public static final String bjmgf_sdk_web_view_content_layout = "bjmgf_sdk_web_view_content_layout";
		public static final String bjmgf_sdk_web_view_load_error_btn = "bjmgf_sdk_web_view_load_error_btn";
		//------------------------------------end-------------------------------------------------
		
		public static final String pp_computer = "pp_computer";
		
		/**
		 * The id info description text view id.
		 */
		public static final String bjmgf_sdk_show_id_info_desc = "bjmgf_sdk_show_id_info_desc";
		
		/**
		 * Sms pay tag ids for dx, lt and yd, each in a bare form, a _line form and a _str form;
		 * the layout class has sms_sk pages named with the same short letters.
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
		
		/**
		 * Splash ids for register, haved and other buttons, followed by the user service web view,
		 * its progress and its back button.
		 */
		public static final String bjmgf_sdk_splash_register_btn = "bjmgf_sdk_splash_register_btn";
		public static final String bjmgf_sdk_splash_haved_btn = "bjmgf_sdk_splash_haved_btn";
		public static final String bjmgf_sdk_splash_other = "bjmgf_sdk_splash_other";
		public static final String bjmgf_sdk_user_service_web_view_progress = "bjmgf_sdk_user_service_web_view_progress";
		public static final String bjmgf_sdk_user_service_web_view = "bjmgf_sdk_user_service_web_view";
		public static final String bjmgf_sdk_user_service_web_view_title_back = "bjmgf_sdk_user_service_web_view_title_back";
		
		/**
		 * Smart dialog ids: title, positive and negative; the layout class has a matching
		 * smart_dialog.
		 */
		public static final String bjmgf_sdk_smart_dialog_title = "bjmgf_sdk_smart_dialog_title";
		public static final String bjmgf_sdk_smart_dialog_positive = "bjmgf_sdk_smart_dialog_positive";
		public static final String bjmgf_sdk_smart_dialog_negative = "bjmgf_sdk_smart_dialog_negative";
		/**
		 * Welcome icon, version text and forced-bind switch account ids.
		 */
		public static final String bjmgf_sdk_welcome_page_icon_Id = "bjmgf_sdk_welcome_page_icon_Id";
		public static final String bjmgf_sdk_version_TvId = "bjmgf_sdk_version_TvId";
		public static final String bjmgf_sdk_switchacc_for_force_bind = "bjmgf_sdk_switchacc_for_force_bind";
		
		/**
		 * The warn close image id.
		 */
		public static final String bjmgf_sdk_warnCloseImageViewId = "bjmgf_sdk_warnCloseImageViewId";
		
		/**
		 * Login verify code picture and submit question ids. ln_lg has no prefix and also appears
		 * in the layout class with the same value.
		 */
		public static final String bjmgf_sdk_verifycode_for_login_pic = "bjmgf_sdk_verifycode_for_login_pic";
		public static final String bjmgf_sdk_submitQuestion_isNullImgId = "bjmgf_sdk_submitQuestion_isNullImgId";
		public static final String ln_lg = "ln_lg";
		public static final String bjmgf_sdk_submit_questionNullId = "bjmgf_sdk_submit_questionNullId";
		public static final String bjmgf_sdk_submit_group = "bjmgf_sdk_submit_group";
		
		/**
		 * Young warn dialog content and sure button ids.
		 */
		public static final String bjmgf_sdk_young_warn_dialog_content = "bjmgf_sdk_young_warn_dialog_content";
		public static final String bjmgf_sdk_sure = "bjmgf_sdk_sure";
		
		/**
		 * Welfare ids: web view, close, progress, error layout and loading layout; the layout
		 * class has welfare view layouts.
		 */
		public static final String bjmgf_sdk_welfare_web_view = "bjmgf_sdk_welfare_web_view";
		public static final String bjmgf_sdk_welfare_close = "bjmgf_sdk_welfare_close";
		public static final String bjmgf_sdk_welfare_web_view_progress = "bjmgf_sdk_welfare_web_view_progress";
		public static final String bjmgf_sdk_welfare_web_view_error_layout = "bjmgf_sdk_welfare_web_view_error_layout";
		public static final String bjmgf_sdk_welfare_web_view_loading_layout = "bjmgf_sdk_welfare_web_view_loading_layout";
		
		/**
		 * This value starts with ft_foundation_sdk rather than bjmgf_sdk, so a search on the usual
		 * prefix does not find it.
		 */
		public static final String ft_foundation_sdk_float_account_manager_titleTextViewId = "ft_foundation_sdk_float_account_manager_titleTextViewId";
	}

    /**
     * Names of layouts. Each value is lowercase, and each except ln_lg starts with bjmgf_sdk_.
     */
    public final static class layout {
    	/**
    	 * A fixed title include and the base activity layout.
    	 */
    	public final static String bjmgf_sdk_include_titlefix = "bjmgf_sdk_include_titlefix";
    	public final static String bjmgf_sdk_activity = "bjmgf_sdk_activity";
    	
        /**
         * Login, register, forget password splash and network check layouts; the forget password
         * splash has a _fullscreen variant.
         */
        public final static String bjmgf_sdk_account_login_page = "bjmgf_sdk_account_login_page";
        public final static String bjmgf_sdk_account_register_page = "bjmgf_sdk_account_register_page";
        public static final String bjmgf_sdk_account_forget_pwd_splash = "bjmgf_sdk_account_forget_pwd_splash";
        public static final String bjmgf_sdk_account_forget_pwd_splash_fullscreen = "bjmgf_sdk_account_forget_pwd_splash_fullscreen";
        public static final String bjmgf_sdk_check_pasta_info_dialog = "bjmgf_sdk_check_pasta_info_dialog";
        public static final String bjmgf_sdk_check_net_work_page = "bjmgf_sdk_check_net_work_page";
        
        /**
         * Login list item and page, try user page, verify code page, image viewer and close dialog
         * layouts.
         */
        public static final String bjmgf_sdk_account_login_list_item = "bjmgf_sdk_account_login_list_item";
        public static final String bjmgf_sdk_account_login_list_page = "bjmgf_sdk_account_login_list_page";
        public static final String bjmgf_sdk_account_try_user_modifypp_page = "bjmgf_sdk_account_try_user_modifypp_page";
        
        public static final String bjmgf_sdk_ask_verify_code_page = "bjmgf_sdk_ask_verify_code_page"; 
        public static final String bjmgf_sdk_image_viewer_page = "bjmgf_sdk_image_viewer_page";
        
        public static final String bjmgf_sdk_with_close_dialog_page = "bjmgf_sdk_with_close_dialog_page";
        
        
        /**
         * Dock account layouts: id info, drawer, header, account page and about page.
         */
        public static final String bjmgf_sdk_dock_account_showidinfo = "bjmgf_sdk_dock_account_showidinfo";
        public static final String bjmgf_sdk_dock_drawer = "bjmgf_sdk_dock_drawer";
        public static final String bjmgf_sdk_dock_header = "bjmgf_sdk_dock_header";
        public static final String bjmgf_sdk_dock_account_page = "bjmgf_sdk_dock_account_page";
        public static final String bjmgf_sdk_dock_about_page = "bjmgf_sdk_dock_about_page";
        
        /**
         * Account nick, modify password, bind phone, modify phone, set password, forget password,
         * reset password fullscreen and sex selector layouts; the sex value spells selecor.
         */
        public static final String bjmgf_sdk_dock_account_nick = "bjmgf_sdk_dock_account_nick";
        public static final String bjmgf_sdk_dock_account_modifypwd = "bjmgf_sdk_dock_account_modifypwd";
        
        public static final String bjmgf_sdk_dock_account_bindphone = "bjmgf_sdk_dock_account_bindphone";
        public static final String bjmgf_sdk_dock_account_modifyphone = "bjmgf_sdk_dock_account_modifyphone";
        public static final String bjmgf_sdk_dock_account_setpwd = "bjmgf_sdk_dock_account_setpwd";
        public static final String bjmgf_sdk_dock_forget_pwd = "bjmgf_sdk_dock_forget_pwd";
        public static final String bjmgf_sdk_dock_reset_pwd_fullscreen = "bjmgf_sdk_dock_reset_pwd_fullscreen";
        public static final String bjmgf_sdk_dock_sex_selecor = "bjmgf_sdk_dock_sex_selecor";
        
        /**
         * Ad dialog and empty questions layouts.
         */
        public static final String bjmgf_sdk_dock_ad_dialog = "bjmgf_sdk_dock_ad_dialog";
        
        public static final String bjmgf_sdk_questions_is_null = "bjmgf_sdk_questions_is_null";
        
        
        /**
         * Pay and recharge layouts. The ali, cardpay and sms recharge pages each have a _land
         * variant, while cardpay_next_page has none.
         */
        public static final String bjmgf_sdk_dock_pay_center_page = "bjmgf_sdk_dock_pay_center_page";
        public static final String bjmgf_sdk_dock_pay_center_recharge_page = "bjmgf_sdk_dock_pay_center_recharge_page";
        public static final String bjmgf_sdk_dock_recharge_ali_page = "bjmgf_sdk_dock_recharge_ali_page";
        public static final String bjmgf_sdk_dock_recharge_ali_page_land = "bjmgf_sdk_dock_recharge_ali_page_land";
        
        public static final String bjmgf_sdk_dock_recharge_cardpay_card_item = "bjmgf_sdk_dock_recharge_cardpay_card_item";
        public static final String bjmgf_sdk_dock_recharge_cardpay_page = "bjmgf_sdk_dock_recharge_cardpay_page";
        public static final String bjmgf_sdk_dock_recharge_cardpay_page_land = "bjmgf_sdk_dock_recharge_cardpay_page_land";
        public static final String bjmgf_sdk_dock_recharge_sms_page = "bjmgf_sdk_dock_recharge_sms_page";
        public static final String bjmgf_sdk_dock_recharge_sms_page_land = "bjmgf_sdk_dock_recharge_sms_page_land";
        public static final String bjmgf_sdk_dock_recharge_cardpay_next_page = "bjmgf_sdk_dock_recharge_cardpay_next_page";
        /**
         * New bind phone, protocol and recharge web view layouts.
         */
        public static final String bjmgf_sdk_bindphone_new = "bjmgf_sdk_bindphone_new";
        public static final String bjmgf_sdk_protocol_page = "bjmgf_sdk_protocol_page";
        public static final String bjmgf_sdk_recharge_webview = "bjmgf_sdk_recharge_webview";
        
        
        
        /**
         * Init, splash, easy login, login out, login problem, miui warn and permissions layouts.
         */
        public static final String bjmgf_sdk_init_page = "bjmgf_sdk_init_page";
        public static final String bjmgf_sdk_splash_page = "bjmgf_sdk_splash_page";
        public static final String bjmgf_sdk_account_easylogin_page = "bjmgf_sdk_account_easylogin_page";
        public static final String bjmgf_sdk_login_out_page = "bjmgf_sdk_login_out_page";
        public static final String bjmgf_sdk_login_problem_page = "bjmgf_sdk_login_problem_page";
        public static final String bjmgf_sdk_miui_warn_dialog = "bjmgf_sdk_miui_warn_dialog";
        public static final String bjmgf_sdk_permissions = "bjmgf_sdk_permissions";
        
        /**
         * Pull push header layouts: a base one plus _vertical and _horizontal variants.
         */
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header = "bjmgf_sdk_pull_push_pull_to_refresh_header";
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header_vertical = "bjmgf_sdk_pull_push_pull_to_refresh_header_vertical";
        public static final String bjmgf_sdk_pull_push_pull_to_refresh_header_horizontal = "bjmgf_sdk_pull_push_pull_to_refresh_header_horizontal";
        public static final String bjmgf_sdk_popupwindow_tips = "bjmgf_sdk_popupwindow_tips";
        
        
        /**
         * Id card binding page layout.
         */
        public static final String bjmgf_sdk_bindidcard_page = "bjmgf_sdk_bindidcard_page";
        
        /**
         * Unlike its neighbours, this value is not its field name: it equals the value of
         * bjmgf_sdk_welfare_view_layout further down, so both constants yield the same layout name
         * and changing one string does not change the other.
         */
        public static final String bjmgf_sdk_activity_base_web_view = "bjmgf_sdk_welfare_view_layout";
        
        /**
         * Question layouts: the send question pieces (title, type, role name, service, type one,
         * detail text) and the detail header, content, two dialog rows named you and me, and
         * footer.
         */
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
        /**
         * Common question page and item layouts.
         */
        public static final String bjmgf_sdk_common_question_page = "bjmgf_sdk_common_question_page";
        public static final String bjmgf_sdk_common_questions_item = "bjmgf_sdk_common_questions_item";
        
        
        /**
         * Login verify code check page layout.
         */
        public static final String bjmgf_sdk_login_verifycode_check_page = "bjmgf_sdk_login_verifycode_check_page";
        
        
        /**
         * Customer my questions item and page, and the service center page.
         */
        public static final String bjmgf_sdk_dock_customer_my_questions_item = "bjmgf_sdk_dock_customer_my_questions_item";
        public static final String bjmgf_sdk_dock_customer_my_questions_page = "bjmgf_sdk_dock_customer_my_questions_page";
        public static final String bjmgf_sdk_dock_customer_service_center_page = "bjmgf_sdk_dock_customer_service_center_page";
        
        /**
         * Password appeals web view layout.
         */
        public static final String bjmgf_sdk_activity_password_appeals_web_view = "bjmgf_sdk_activity_password_appeals_web_view";
        
        /**
         * Dialog, account page info and publish wish to_who layouts, including its list header and
         * item; the item value equals the id class's to_who list item value.
         */
        public static final String bjmgf_sdk_dialog = "bjmgf_sdk_dialog";
        public static final String bjmgf_sdk_dock_account_page_info = "bjmgf_sdk_dock_account_page_info";
        public static final String bjmgf_sdk_dock_publish_wish_to_who = "bjmgf_sdk_dock_publish_wish_to_who";
        public static final String bjmgf_sdk_dock_publish_wish_to_who_list_header = "bjmgf_sdk_dock_publish_wish_to_who_list_header";
        public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item = "bjmgf_sdk_dock_publish_wish_to_who_list_item";
        /**
         * Wish goods detail, message page and item, goods list and item, publish confirm and
         * forgot account by phone layouts.
         */
        public static final String bjmgf_sdk_dock_wish_good_detail = "bjmgf_sdk_dock_wish_good_detail";
        public static final String bjmgf_sdk_dock_message_page = "bjmgf_sdk_dock_message_page";
        public static final String bjmgf_sdk_dock_message_item = "bjmgf_sdk_dock_message_item";
        public static final String bjmgf_sdk_dock_wish_goods_list = "bjmgf_sdk_dock_wish_goods_list";
        public static final String bjmgf_sdk_dock_wish_goods_list_item = "bjmgf_sdk_dock_wish_goods_list_item";
        public static final String bjmgf_sdk_dock_publish_wish_confirm = "bjmgf_sdk_dock_publish_wish_confirm";
        public static final String bjmgf_sdk_forgot_account_byphone = "bjmgf_sdk_forgot_account_byphone";
        
        
        /**
         * Forgot account by email layouts, plain and with check code.
         */
        public static final String bjmgf_sdk_forgotacc_by_email = "bjmgf_sdk_forgotacc_by_email";
        public static final String bjmgf_sdk_forgotacc_by_email_checkcode = "bjmgf_sdk_forgotacc_by_email_checkcode";
        
        
        /**
         * Check phone and id card binding layouts, the latter also as a dialog.
         */
        public static final String bjmgf_sdk_dock_account_checkphone = "bjmgf_sdk_dock_account_checkphone";
        public static final String bjmgf_sdk_dock_account_bindidcard = "bjmgf_sdk_dock_account_bindidcard";
        public static final String bjmgf_sdk_dock_account_bindidcard_dialog = "bjmgf_sdk_dock_account_bindidcard_dialog";
        
        
        
        /**
         * The other recharge page layout.
         */
        public static final String bjmgf_sdk_dock_recharge_other_page = "bjmgf_sdk_dock_recharge_other_page";
        
        
        /**
         * Email layouts: not verified, bind, get bind code, check code and modify.
         */
        public static final String bjmgf_sdk_dock_account_noverified_email = "bjmgf_sdk_dock_account_noverified_email";
        public static final String bjmgf_sdk_dock_account_bindemail = "bjmgf_sdk_dock_account_bindemail";
        public static final String bjmgf_sdk_dock_account_getbindemailcode = "bjmgf_sdk_dock_account_getbindemailcode";
        public static final String bjmgf_sdk_dock_account_email_checkcode = "bjmgf_sdk_dock_account_email_checkcode";
        
        
        public static final String bjmgf_sdk_dock_account_modifyemail = "bjmgf_sdk_dock_account_modifyemail";
        
        
        
        /**
         * Check phone page and fullscreen view layouts.
         */
        public static final String bjmgf_sdk_check_phone_page = "bjmgf_sdk_check_phone_page";
        public static final String bjmgf_sdk_check_phone_view_fullscreen = "bjmgf_sdk_check_phone_view_fullscreen";
        
        /**
         * Find password layouts. The reset and check pages each have a _fullscreen variant, and
         * the email pages have fullscreen forms under a find_pwd_ prefix.
         */
        public static final String bjmgf_sdk_find_password_page = "bjmgf_sdk_find_password_page";
        public static final String bjmgf_sdk_find_password_reset_page = "bjmgf_sdk_find_password_reset_page";
        public static final String bjmgf_sdk_find_password_reset_page_fullscreen = "bjmgf_sdk_find_password_reset_page_fullscreen";
        public static final String bjmgf_sdk_find_password_check_page = "bjmgf_sdk_find_password_check_page";
        public static final String bjmgf_sdk_find_password_check_page_fullscreen = "bjmgf_sdk_find_password_check_page_fullscreen";
        
        /**
         * Forgotten account, phone number input fullscreen and email check page layouts.
         */
        public static final String bjmgf_sdk_find_password_forgotaccount = "bjmgf_sdk_find_password_forgotaccount";
        public static final String bjmgf_sdk_find_password_by_input_phonenum_fullscreen = "bjmgf_sdk_find_password_by_input_phonenum_fullscreen";
        public static final String bjmgf_sdk_find_password_email_check_page = "bjmgf_sdk_find_password_email_check_page";
        public static final String bjmgf_sdk_find_pwd_email_fullscreen = "bjmgf_sdk_find_pwd_email_fullscreen";
        
        /**
         * Fullscreen and plain email confirm layouts; the plain forms of find_pwd_email follow.
         */
        public static final String bjmgf_sdk_find_pwd_email_confirm_fullscreen = "bjmgf_sdk_find_pwd_email_confirm_fullscreen";
        
        public static final String bjmgf_sdk_find_pwd_email = "bjmgf_sdk_find_pwd_email";
        public static final String bjmgf_sdk_find_pwd_email_confirm = "bjmgf_sdk_find_pwd_email_confirm";
        
        
        /**
         * Dialog layouts: onekey base, inner base, warn base, smart, real, and real with an edit
         * text.
         */
        public static final String bjmgf_sdk_base_dialog_onekey = "bjmgf_sdk_base_dialog_onekey";
        public static final String bjmgf_sdk_inner_base_dialog = "bjmgf_sdk_inner_base_dialog";
        public static final String bjmgf_sdk_warn_base_dialog = "bjmgf_sdk_warn_base_dialog";
        public static final String bjmgf_sdk_smart_dialog = "bjmgf_sdk_smart_dialog";
        public static final String bjmgf_sdk_real_dialog =  "bjmgf_sdk_real_dialog";
        public static final String bjmgf_sdk_real_dialog_with_edittext = "bjmgf_sdk_real_dialog_with_edittext";
        
        /**
         * Sms sk pages: one for dx and lt together, one for yd, and a base page.
         */
        public static final String bjmgf_sdk_dock_recharge_sms_sk_dx_lt_page = "bjmgf_sdk_dock_recharge_sms_sk_dx_lt_page";
        public static final String bjmgf_sdk_dock_recharge_sms_sk_yd_page = "bjmgf_sdk_dock_recharge_sms_sk_yd_page";
        public static final String bjmgf_sdk_dock_recharge_sms_sk_base_page = "bjmgf_sdk_dock_recharge_sms_sk_base_page";
        
        /**
         * Register and login layouts for phone and one key, the not-received message page and the
         * new phone register page.
         */
        public static final String bjmgf_sdk_phone_register_page = "bjmgf_sdk_phone_register_page";
        public static final String bjmgf_sdk_one_key_register_page = "bjmgf_sdk_one_key_register_page";
        public static final String bjmgf_sdk_one_key_login_page = "bjmgf_sdk_one_key_login_page";
        public static final String bjmgf_sdk_modify_msg_not_received = "bjmgf_sdk_modify_msg_not_received";
        public static final String bjmgf_sdk_new_phone_register_page = "bjmgf_sdk_new_phone_register_page";
        
        /**
         * New phone send message pages, one for register and one for bind.
         */
        public static final String bjmgf_sdk_new_phone_register_send_msg_page = "bjmgf_sdk_new_phone_register_send_msg_page";
        public static final String bjmgf_sdk_new_phone_bind_send_msg_page = "bjmgf_sdk_new_phone_bind_send_msg_page";
        
        /**
         * Welfare view and error layouts, welcome page and guardianship layout. The welfare view
         * value here equals the value of bjmgf_sdk_activity_base_web_view above.
         */
        public static final String bjmgf_sdk_welfare_view_layout = "bjmgf_sdk_welfare_view_layout";
        public static final String bjmgf_sdk_welfare_view_error_layout = "bjmgf_sdk_welfare_view_error_layout";
        public static final String bjmgf_sdk_welcome_page = "bjmgf_sdk_welcome_page";
        public static final String bjmgf_sdk_guardianshipofparent_view = "bjmgf_sdk_guardianshipofparent_view";
        
        /**
         * My wish detail with a _land variant, and my wish list with its item.
         */
        public static final String bjmgf_sdk_dock_wish_mywish_detail = "bjmgf_sdk_dock_wish_mywish_detail";
        public static final String bjmgf_sdk_dock_wish_mywish_detail_land = "bjmgf_sdk_dock_wish_mywish_detail_land";
        public static final String bjmgf_sdk_dock_my_wish_list = "bjmgf_sdk_dock_my_wish_list";
        public static final String bjmgf_sdk_dock_my_wish_list_item = "bjmgf_sdk_dock_my_wish_list_item";
        
        /**
         * A one dp gray gap line layout.
         */
        public static final String bjmgf_sdk_gray_gap_line_1dp = "bjmgf_sdk_gray_gap_line_1dp";
        
        
        /**
         * ln_lg has no prefix and matches the id class's ln_lg value; the dock beta layout
         * follows.
         */
        public static final String ln_lg  = "ln_lg";
        public static final String bjmgf_sdk_dock_beta = "bjmgf_sdk_dock_beta";
	}

	 /**
	  * Names of string resources. Several names also appear in the id class with equal values,
	  * such as rolename, service, number, largestnumber, none, totalnumber, sendfile,
	  * questiontitle, question_detail and inputservice; the nested class is what separates them.
	  */
	 public static final class string {

		 /**
		  * Auth and id number strings: check, invalid id number, id number mismatch, verify code
		  * length, phone unavailable and at least ten. at_least_ten and atleastten appear as two
		  * separate strings.
		  */
		 public static final String bjmgf_sdk_ct_in_acv_check = "bjmgf_sdk_ct_in_acv_check";
		 public static final String bjmgf_sdk_cnt_error_invalid_idnumber = "bjmgf_sdk_cnt_error_invalid_idnumber";
		 public static final String bjmgf_sdk_cnt_error_not_match_idnumber = "bjmgf_sdk_cnt_error_not_match_idnumber";
		 public static final String bjmgf_sdk_check_verify_code_length = "bjmgf_sdk_check_verify_code_length";
		 public static final String bjmgf_sdk_cannot_get_phone = "bjmgf_sdk_cannot_get_phone";
		 public static final String bjmgf_sdk_at_least_ten ="bjmgf_sdk_at_least_ten";
		 /**
		  * Auth strings for expired id, contact customer, not adult warning, dialog description,
		  * continue input, wrong id card tips and two numbered copy tips.
		  */
		 public static final String bjmgf_sdk_auth_id_expired = "bjmgf_sdk_auth_id_expired";
		 public static final String bjmgf_sdk_auth_contact_customer = "bjmgf_sdk_auth_contact_customer";
		 public static final String bjmgf_sdk_auth_not_adult_warn = "bjmgf_sdk_auth_not_adult_warn";
		 public static final String bjmgf_sdk_auth_view_dialog_desc_msg = "bjmgf_sdk_auth_view_dialog_desc_msg";
		 public static final String bjmgf_sdk_auth_view_continue_input = "bjmgf_sdk_auth_view_continue_input";
		 public static final String bjmgf_sdk_auth_view_wrong_idcard_tips = "bjmgf_sdk_auth_view_wrong_idcard_tips";
		 public static final String bjmgf_sdk_auth_sure_copy_tips1 = "bjmgf_sdk_auth_sure_copy_tips1";
		 public static final String bjmgf_sdk_auth_sure_copy_tips2 = "bjmgf_sdk_auth_sure_copy_tips2";
		 /**
		  * Operator choice, bind email and bind phone steps (first and two), image choice error
		  * and bind phone check code hints.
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
		 /**
		  * App name, change and change file strings.
		  */
		 public static final String bjmgf_sdk_app_name = "bjmgf_sdk_app_name";
		 public static final String bjmgf_sdk_change = "bjmgf_sdk_change";
		 public static final String bjmgf_sdk_changefile = "bjmgf_sdk_changefile";
		 
		 /**
		  * Charge warnings in three numbered sets: big_money with 1 to 3, nct with 1 and 2, and
		  * tourist with 1 and 2.
		  */
		 public static final String bjmgf_sdk_charge_big_money_warn1 = "bjmgf_sdk_charge_big_money_warn1";
		 public static final String bjmgf_sdk_charge_big_money_warn2 = "bjmgf_sdk_charge_big_money_warn2";
		 public static final String bjmgf_sdk_charge_big_money_warn3 = "bjmgf_sdk_charge_big_money_warn3";
		 public static final String bjmgf_sdk_charge_nct_warn1 = "bjmgf_sdk_charge_nct_warn1";
		 public static final String bjmgf_sdk_charge_nct_warn2 = "bjmgf_sdk_charge_nct_warn2";
		 public static final String bjmgf_sdk_charge_tourist_warn1 = "bjmgf_sdk_charge_tourist_warn1";
		 public static final String bjmgf_sdk_charge_tourist_warn2 = "bjmgf_sdk_charge_tourist_warn2";
		 /**
		  * Close and common question strings; the isuodate spelling is part of the value.
		  */
		 public static final String bjmgf_sdk_close = "bjmgf_sdk_close"; 
		 public static final String bjmgf_sdk_commonquestion_isuodate = "bjmgf_sdk_commonquestion_isuodate";
		 public static final String bjmgf_sdk_common_question_error = "bjmgf_sdk_common_question_error";
		 /**
		  * Phone and password result strings whose names start with capital letters (UnBindPhone,
		  * PswModify); the capitals are part of each value.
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
		 /**
		  * Default public number, submitting, bind success and retry strings.
		  */
		 public static final String bjmgf_sdk_default_public_number = "bjmgf_sdk_default_public_number";
		 public static final String bjmgf_sdk_dataSubmitingStr = "bjmgf_sdk_dataSubmitingStr";
		 public static final String bjmgf_sdk_BindPhoneSuccessedStr = "bjmgf_sdk_BindPhoneSuccessedStr";
		 public static final String bjmgf_sdk_ClickRetryStr = "bjmgf_sdk_ClickRetryStr";
		 /**
		  * Input null and error strings for phone number and email, one of each per field.
		  */
		 public static final String bjmgf_sdk_InputPhoneNumberNullStr = "bjmgf_sdk_InputPhoneNumberNullStr";
		 public static final String bjmgf_sdk_InputPhoneNumberErrorStr = "bjmgf_sdk_InputPhoneNumberErrorStr";
		 public static final String bjmgf_sdk_InputEmailNullStr = "bjmgf_sdk_InputEmailNullStr";
		 public static final String bjmgf_sdk_InputEmailErrorStr = "bjmgf_sdk_InputEmailErrorStr";
		 
		 /**
		  * Date words for today, tomorrow and yestoday, kept as written.
		  */
		 public static final String bjmgf_sdk_date_today = "bjmgf_sdk_date_today";
		 public static final String bjmgf_sdk_date_tomorrow = "bjmgf_sdk_date_tomorrow";
		 public static final String bjmgf_sdk_date_yestoday = "bjmgf_sdk_date_yestoday";
		 
		 public static final String bjmgf_sdk_dock_account_nick_title = "bjmgf_sdk_dock_account_nick_title";// 钱包昵称 title
		 public static final String bjmgf_sdk_dock_forget_pwd_title = "bjmgf_sdk_dock_forget_pwd_title";//忘记密码 title
		 public static final String bjmgf_sdk_dock_public_wish_confirm_Str = "bjmgf_sdk_dock_public_wish_confirm_Str";// 确认标题
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_publish_btn_Str = "bjmgf_sdk_dock_public_wish_confirm_message_publish_btn_Str";//确认发布
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_left_Str = "bjmgf_sdk_dock_public_wish_confirm_message_left_Str";// 内容区域 top_left
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_Str = "bjmgf_sdk_dock_public_wish_confirm_message_right_Str";// 内容区域 top_right
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_time_limit_1_Str = "bjmgf_sdk_dock_public_wish_confirm_message_time_limit_1_Str";// 通过时限
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_time_limit_2_Str = "bjmgf_sdk_dock_public_wish_confirm_message_time_limit_2_Str";// 超过N天未通过，视为无效，请重新发布
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_sendto_Str = "bjmgf_sdk_dock_public_wish_confirm_message_sendto_Str";// 投递通道
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_level_limit_1_Str = "bjmgf_sdk_dock_public_wish_confirm_message_level_limit_1_Str";// 意愿发布者等级门槛
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_level_limit_2_Str = "bjmgf_sdk_dock_public_wish_confirm_message_level_limit_2_Str";// 完成意愿的等级要求
		 public static final String bjmgf_sdk_dock_public_wish_confirm_message_maxlength = "bjmgf_sdk_dock_public_wish_confirm_message_maxlength";
		 public static final String bjmgf_sdk_dock_public_wish_confirm_success_share_str = "bjmgf_sdk_dock_public_wish_confirm_success_share_str";// 确认发布成功资讯
		 public static final String bjmgf_sdk_dock_public_wish_confirm_success_share_str_title = "bjmgf_sdk_dock_public_wish_confirm_success_share_str_title";//确认发布成功标题
		 public static final String bjmgf_sdk_dock_public_wish_share_title = "bjmgf_sdk_dock_public_wish_share_title"; //分享意愿的的标题
		 public static final String bjmgf_sdk_dock_public_wish_mywish_id_str = "bjmgf_sdk_dock_public_wish_mywish_id_str";
		 
		 
		 public static final String bjmgf_sdk_dock_public_wish_prompt_str = "bjmgf_sdk_dock_public_wish_prompt_str";
		 public static final String bjmgf_sdk_dock_public_wish_to_Str ="bjmgf_sdk_dock_public_wish_to_Str";// 发布游戏意愿
		 public static final String bjmgf_sdk_dock_my_wishlist_unrealized_Str = "bjmgf_sdk_dock_my_wishlist_unrealized_Str";
		 public static final String bjmgf_sdk_dock_my_wishlist_receive_now_Str = "bjmgf_sdk_dock_my_wishlist_receive_now_Str"; //立即领取
	     public static final String bjmgf_sdk_dock_my_wishlist_had_receive_Str = "bjmgf_sdk_dock_my_wishlist_had_receive_Str"; // 已领取
	     public static final String bjmgf_sdk_dock_my_wishlist_thankshim_Str = "bjmgf_sdk_dock_my_wishlist_thankshim_Str"; // 感谢ta
	     public static final String bjmgf_sdk_dock_mywishDetailTipsStr = "bjmgf_sdk_dock_mywishDetailTipsStr";
	     public static final String bjmgf_sdk_dock_mywishDetailUnrealizedTipsStr = "bjmgf_sdk_dock_mywishDetailUnrealizedTipsStr";
	     public static final String bjmgf_sdk_dock_dialog_sure_download_btn_str = "bjmgf_sdk_dock_dialog_sure_download_btn_str";
	     public static final String bjmgf_sdk_dock_dialog_to_download_app_str = "bjmgf_sdk_dock_dialog_to_download_app_str";
	     public static final String bjmgf_sdk_dock_dialog_to_download_weixin_app_str = "bjmgf_sdk_dock_dialog_to_download_weixin_app_str";
	     public static final String bjmgf_sdk_dock_message_to_hi = "bjmgf_sdk_dock_message_to_hi"; //立即回复
	     public static final String bjmgf_sdk_dock_message_null= "bjmgf_sdk_dock_message_null";
	     public static final String bjmgf_sdk_dock_message_game_part1= "bjmgf_sdk_dock_message_game_part1";  //给
	     public static final String bjmgf_sdk_dock_message_game_part2= "bjmgf_sdk_dock_message_game_part2";
	     public static final String bjmgf_sdk_dock_message_game_system_user= "bjmgf_sdk_dock_message_game_system_user";  //系统管理员
	     public static final String bjmgf_sdk_dock_message_game_notify_update_user_title= "bjmgf_sdk_dock_message_game_notify_update_user_title";  //消息中心通知玩家完善信息标题
	     public static final String bjmgf_sdk_dock_message_game_notify_update_user_content= "bjmgf_sdk_dock_message_game_notify_update_user_content";  //消息中心通知玩家完善信息内容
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
	      * Pay ratio strings, a general one and one for sms.
	      */
	     public static final String bjmgf_sdk_dock_pay_ratio_str = "bjmgf_sdk_dock_pay_ratio_str";
	     public static final String bjmgf_sdk_dock_pay_ratio_sms_str = "bjmgf_sdk_dock_pay_ratio_sms_str";
	     
	     public static final String bjmgf_sdk_dock_pay_sms_yd = "bjmgf_sdk_dock_pay_sms_yd";// "移动短信计费"
		 public static final String bjmgf_sdk_dock_pay_sms_lt = "bjmgf_sdk_dock_pay_sms_lt";// "联通短信计费"
		 public static final String bjmgf_sdk_dock_pay_sms_dx = "bjmgf_sdk_dock_pay_sms_dx";// "电信短信计费"
		 public static final String bjmgf_sdk_dock_pay_center_goods = "bjmgf_sdk_dock_pay_center_goods";// 商品
		 public static final String bjmgf_sdk_dock_pay_center_price = "bjmgf_sdk_dock_pay_center_price";// 价格
		 public static final String bjmgf_sdk_dock_pay_center_my_balance = "bjmgf_sdk_dock_pay_center_my_balance";// "我的余额："
		 public static final String bjmgf_sdk_dock_pay_center_balance_pay = "bjmgf_sdk_dock_pay_center_balance_pay";// 余额不足
		 public static final String bjmgf_sdk_dock_pay_center_balance_pay_need = "bjmgf_sdk_dock_pay_center_balance_pay_need";// 请充值%meta1元
		 public static final String bjmgf_sdk_dock_pay_center_buyNow = "bjmgf_sdk_dock_pay_center_buyNow";// 立即购买
		 /**
		  * Product name unit string; unlike its neighbours it carries no trailing comment.
		  */
		 public static final String bjmgf_sdk_dock_pay_center_productNameUnitStr = "bjmgf_sdk_dock_pay_center_productNameUnitStr";
		 public static final String bjmgf_sdk_dock_pay_center_unitStr = "bjmgf_sdk_dock_pay_center_unitStr";// "元"
		 public static final String bjmgf_sdk_dock_pay_center_ordertail = "bjmgf_sdk_dock_pay_center_ordertail";// "订单详情"
		 /**
		  * The pay center string shown before installing weixin.
		  */
		 public static final String bjmgf_sdk_dock_pay_center_install_weixin_before = "bjmgf_sdk_dock_pay_center_install_weixin_before";
		 
		 /**
		  * Ali recharge strings: other money, order confirming and order failed.
		  */
		 public static final String bjmgf_sdk_dock_recharge_ali_goods_otherMoneyStr = "bjmgf_sdk_dock_recharge_ali_goods_otherMoneyStr";
		 public static final String bjmgf_sdk_dock_recharge_ali_pay_order_comfirming = "bjmgf_sdk_dock_recharge_ali_pay_order_comfirming";
		 public static final String bjmgf_sdk_dock_recharge_ali_pay_order_fail= "bjmgf_sdk_dock_recharge_ali_pay_order_fail";
		 
		 /**
		  * Download dialog titles: the base title, delete, gonow, gonow delete and gonow get.
		  */
		 public static final String bjmgf_sdk_dock_dialog_to_download_app_title = "bjmgf_sdk_dock_dialog_to_download_app_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_delete_title ="bjmgf_sdk_dock_dialog_to_download_delete_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_title ="bjmgf_sdk_dock_dialog_to_download_gonow_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_delete_title ="bjmgf_sdk_dock_dialog_to_download_gonow_delete_title";
		 public static final String bjmgf_sdk_dock_dialog_to_download_gonow_get_title ="bjmgf_sdk_dock_dialog_to_download_gonow_get_title";
	 
	/**
	 * All members are public static final String fields set to literals, so they are compile-time
	 * constants. Java copies their values into every class that uses them, so a changed value only
	 * reaches callers that are recompiled.
	 */
	// String resource name constants for recharge, wish, find-password and account-manager screens.

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_dialog_prompt_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_dialog_prompt_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardno_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardno_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardpw_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_input_prompt_cardpw_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_server_msg_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_server_msg_str";
		/**
		 * Card pay button and choose strings: choose, choose card type, choose operators and the
		 * next-step chose.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_nextStepbtnStr = "bjmgf_sdk_dock_recharge_cardPay_nextStepbtnStr";
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_str= "bjmgf_sdk_dock_recharge_cardPay_choose_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_cardtype_str= "bjmgf_sdk_dock_recharge_cardPay_choose_cardtype_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_choose_operators_str= "bjmgf_sdk_dock_recharge_cardPay_choose_operators_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_chose_str= "bjmgf_sdk_dock_recharge_cardPay_next_chose_str";
		/**
		 * Card number and card password strings come as label and value pairs, like the cardNo and
		 * cardPW ids in the id class.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNo_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNo_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNoValue_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardNoValue_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPW_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPW_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPWValue_str = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_cardPWValue_str";
		/**
		 * Yuan unit strings, plain and with a leading space as noted on the second.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_yuan_unit_str = "bjmgf_sdk_dock_recharge_cardPay_yuan_unit_str";
		public static final String bjmgf_sdk_dock_recharge_cardPay_yuan_space_unit_str = "bjmgf_sdk_dock_recharge_cardPay_yuan_space_unit_str";//空格元
		/**
		 * Sms pay prompt with three numbered warnings, and the sms app name.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_pay_promptStr = "bjmgf_sdk_dock_recharge_sms_pay_promptStr";
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_one = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_one";
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_two = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_two";
		public static final String bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_three = "bjmgf_sdk_dock_recharge_sms_pay_prompt_warn_three";
		public static final String bjmgf_sdk_dock_recharge_sms_app_name_yhxfpay = "bjmgf_sdk_dock_recharge_sms_app_name_yhxfpay";
		/**
		 * Ali recharge title, input money prompt and order success strings, then the goods count
		 * string.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_titleStr = "bjmgf_sdk_dock_recharge_ali_titleStr";
		public static final String bjmgf_sdk_dock_recharge_ali_pleaseInputMoney = "bjmgf_sdk_dock_recharge_ali_pleaseInputMoney";
		public static final String bjmgf_sdk_dock_recharge_ali_pay_order_success = "bjmgf_sdk_dock_recharge_ali_pay_order_success";
		public static final String bjmgf_sdk_dock_recharge_goods_countStr = "bjmgf_sdk_dock_recharge_goods_countStr";
		/**
		 * Price strings for 5, 6, 8, 10, 12, 15, 20, 30, 50, 100, 200, 300 and 500 in rising
		 * order. They cover the sms price ids (5, 6, 8, 10, 15, 20, 30) and the ali price ids (10
		 * to 500), and add 12, which neither id set has.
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
		/**
		 * Choose money and recharge-and-buy strings.
		 */
		public static final String bjmgf_sdk_dock_recharge_pleaseChooseMoney = "bjmgf_sdk_dock_recharge_pleaseChooseMoney";
		public static final String bjmgf_sdk_dock_recharge_rechargeAndbuy = "bjmgf_sdk_dock_recharge_rechargeAndbuy";
		
		/**
		 * Wish list and detail strings, including tips, role title, goods description and the
		 * attention role level title.
		 */
		public static final String bjmgf_sdk_dock_wishlistStr = "bjmgf_sdk_dock_wishlistStr";
		public static final String bjmgf_sdk_dock_wishDetailStr = "bjmgf_sdk_dock_wishDetailStr";
		public static final String bjmgf_sdk_dock_wishDetailTipsStr = "bjmgf_sdk_dock_wishDetailTipsStr";
		public static final String bjmgf_sdk_dock_wishDetailRoleTitleStr = "bjmgf_sdk_dock_wishDetailRoleTitleStr";
		public static final String bjmgf_sdk_dock_wish_goods_description_Str = "bjmgf_sdk_dock_wish_goods_description_Str";
		public static final String bjmgf_sdk_dock_wish_detail_attention_role_level_title_str = "bjmgf_sdk_dock_wish_detail_attention_role_level_title_str";
		
		/**
		 * Easy register agree warning, card pay prompt, split sign and easy login switch code
		 * strings.
		 */
		public static final String bjmgf_sdk_easy_register_pro_agree_warn = "bjmgf_sdk_easy_register_pro_agree_warn";
		public static final String bjmgf_sdk_dock_recharge_card_pay_promptStr = "bjmgf_sdk_dock_recharge_card_pay_promptStr";
		public static final String bjmgf_sdk_dock_split_sign = "bjmgf_sdk_dock_split_sign";
		public static final String bjmgf_sdk_easy_login_switch_code = "bjmgf_sdk_easy_login_switch_code";
	
		/**
		 * Sms dialog strings for the phone number message and input prompt; the second has extra
		 * spaces before its equals sign, which do not change the value.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_input_phone_number_dialog_message = "bjmgf_sdk_dock_recharge_sms_input_phone_number_dialog_message";
		public static final String bjmgf_sdk_dock_recharge_sms_please_input_phone_number        = "bjmgf_sdk_dock_recharge_sms_please_input_phone_number"; 
		/**
		 * Unionpay recharge title.
		 */
		public static final String bjmgf_sdk_dock_recharge_unionpay_titleStr = "bjmgf_sdk_dock_recharge_unionpay_titleStr";		
		
		/**
		 * Recharge order action and pay less or pay more prompt strings.
		 */
		public static final String bjmgf_sdk_dock_recharge_rechargeOrderActionStr = "bjmgf_sdk_dock_recharge_rechargeOrderActionStr";
		public static final String bjmgf_sdk_dock_recharge_prompt_paylessStr = "bjmgf_sdk_dock_recharge_prompt_paylessStr";
		public static final String bjmgf_sdk_dock_recharge_prompt_paymoreStr = "bjmgf_sdk_dock_recharge_prompt_paymoreStr";
		
		
		/**
		 * Find password strings: forgotten account title, email input content, passport and email.
		 */
		public static final String bjmgf_sdk_find_password_forgetAccount_title = "bjmgf_sdk_find_password_forgetAccount_title";
		public static final String bjmgf_sdk_find_password_email_input_content 	= "bjmgf_sdk_find_password_email_input_content";
		public static final String bjmgf_sdk_find_password_email_input_passport = "bjmgf_sdk_find_password_email_input_passport";
		public static final String bjmgf_sdk_find_password_email_input_email 	= "bjmgf_sdk_find_password_email_input_email";
		/**
		 * Splash strings for title, content, email and phone; the tab and space padding before the
		 * equals sign does not change the values.
		 */
		public static final String bjmgf_sdk_find_password_splash_title        		= "bjmgf_sdk_find_password_splash_title";
		public static final String bjmgf_sdk_find_password_splash_content       = "bjmgf_sdk_find_password_splash_content";
		public static final String bjmgf_sdk_find_password_splash_email         = "bjmgf_sdk_find_password_splash_email";
		public static final String bjmgf_sdk_find_password_splash_phone         = "bjmgf_sdk_find_password_splash_phone";
		/**
		 * Find password strings for connect client server, input content (plain and New variants),
		 * next step, send to phone, check code input and resend, reset button, password input,
		 * reset success, back to login (button and plain) and reset hint.
		 */
		public static final String bjmgf_sdk_find_password_connectClientServerTextViewStr = "bjmgf_sdk_find_password_connectClientServerTextViewStr";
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
		 * Bind email failure, finish, find account warnings and id info alert strings.
		 */
		public static final String bjmgf_sdk_find_bind_email_input_email_faile = "bjmgf_sdk_find_bind_email_input_email_faile";
		public static final String bjmgf_sdk_finish = "bjmgf_sdk_finish";
		public static final String bjmgf_sdk_find_acc_none_choose_warn = "bjmgf_sdk_find_acc_none_choose_warn";
		public static final String bjmgf_sdk_find_acc_guest_warn = "bjmgf_sdk_find_acc_guest_warn";
		public static final String bjmgf_sdk_findidinfo_alert = "bjmgf_sdk_findidinfo_alert";
		
		
		/**
		 * Float window account manager strings: title, info, head icon, sex and birthday choice,
		 * change account with and without arrow.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManagerStr       = "bjmgf_sdk_floatWindow_accountManagerStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_info = "bjmgf_sdk_floatWindow_accountManager_info";
		public static final String bjmgf_sdk_floatWindow_accountManager_headiconStr       = "bjmgf_sdk_floatWindow_accountManager_headiconStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_chooseSex       		= "bjmgf_sdk_floatWindow_accountManager_chooseSex";
		public static final String bjmgf_sdk_floatWindow_accountManager_chooseBirthDay = "bjmgf_sdk_floatWindow_accountManager_chooseBirthDay";
		public static final String bjmgf_sdk_floatWindow_accountManager_changeAccountdStr       = "bjmgf_sdk_floatWindow_accountManager_changeAccountdStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_changeAccountdStrWithArrow       = "bjmgf_sdk_floatWindow_accountManager_changeAccountdStrWithArrow";
		/**
		 * Account manager dialog strings: message, title, modify, no save and sure.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_msg       		= "bjmgf_sdk_floatWindow_accountManager_dialog_msg";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_title       		= "bjmgf_sdk_floatWindow_accountManager_dialog_title";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_modify       		= "bjmgf_sdk_floatWindow_accountManager_dialog_modify";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_no_saveBtnStr       = "bjmgf_sdk_floatWindow_accountManager_dialog_no_saveBtnStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_sure       		= "bjmgf_sdk_floatWindow_accountManager_dialog_sure";
		/**
		 * Next, authenticated and nickname input strings.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_NextStr       = "bjmgf_sdk_floatWindow_accountManager_NextStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_enAuthentStr       = "bjmgf_sdk_floatWindow_accountManager_enAuthentStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputNickName = "bjmgf_sdk_floatWindow_accountManager_inputNickName";
		
		/**
		 * Edit, about and modify phone strings, with custom phone and verify code variants.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_editStr       = "bjmgf_sdk_floatWindow_accountManager_editStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_aboutStr 		              = "bjmgf_sdk_floatWindow_accountManager_aboutStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhoneStr       		  = "bjmgf_sdk_floatWindow_accountManager_modifyPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhone_CustomPhoneStr  = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_CustomPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_modifyPhone_VerifyCodeStr       		= "bjmgf_sdk_floatWindow_accountManager_modifyPhone_VerifyCodeStr";
		/**
		 * Bind phone strings: title, input hints, length and check phone strings, with the
		 * received-code toast split into a left and a right part.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhoneStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhoneNumberHints = "bjmgf_sdk_floatWindow_accountManager_inputPhoneNumberHints";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_length_Str  = "bjmgf_sdk_floatWindow_accountManager_inputPhone_length_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhoneStr	 		  = "bjmgf_sdk_floatWindow_accountManager_checkPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastLeftStr       		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastLeftStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr       		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_messageToastStr       		 = "bjmgf_sdk_floatWindow_accountManager_checkPhone_messageToastStr";
		/**
		 * Check code input, sure button and the bind phone input, old number and check button
		 * strings.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_inputCheckCodeStr     			  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_inputCheckCodeStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_checkPhone_sureBtnStr 		  = "bjmgf_sdk_floatWindow_accountManager_checkPhone_sureBtnStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_inputPhoneStr 		             = "bjmgf_sdk_floatWindow_accountManager_bindPhone_inputPhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_oldNumberStr 		  = "bjmgf_sdk_floatWindow_accountManager_bindPhone_oldNumberStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindPhone_checkBtnStr 		  = "bjmgf_sdk_floatWindow_accountManager_bindPhone_checkBtnStr";
		/**
		 * The string shown when an input phone equals the bound one.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_is_equals_Str 	  = "bjmgf_sdk_floatWindow_accountManager_inputPhone_is_equals_Str";
		/**
		 * Bind email strings: title and topic, new email and its warning, next button, invalid
		 * email and null input strings for email and phone, warning and not checked.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_topic 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_topic";
		
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_new 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_new";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_new_warn 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_new_warn";
		
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_next_button 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmail_next_button";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindInvalidateEmailStr 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindInvalidateEmailStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputEmail_is_null_Str 		              	    = "bjmgf_sdk_floatWindow_accountManager_inputEmail_is_null_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_inputPhone_is_null_Str 		              	    = "bjmgf_sdk_floatWindow_accountManager_inputPhone_is_null_Str";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_warn 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_warn";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmailStr_nocheck 		              	    = "bjmgf_sdk_floatWindow_accountManager_bindEmailStr_nocheck";
		
		
		/**
		 * Edit text digits string and edited account info dialog title and content, with the
		 * guardianship string between them.
		 */
		public static final String bjmgf_sdk_edittext_digits = "bjmgf_sdk_edittext_digits";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_titleStr      = "bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_titleStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_guardianshipofparentsStr      = "bjmgf_sdk_floatWindow_accountManager_guardianshipofparentsStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_contentStr      = "bjmgf_sdk_floatWindow_accountManager_dialog_editedAccountInfo_contentStr";
		/**
		 * Country number, phone and UID label strings; UIDStr keeps its capitals in the value.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_CountryNumberStr      = "bjmgf_sdk_floatWindow_accountManager_CountryNumberStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_PhoneStr          = "bjmgf_sdk_floatWindow_accountManager_PhoneStr";
		public static final String bjmgf_sdk_floatWindow_accountManager_UIDStr       = "bjmgf_sdk_floatWindow_accountManager_UIDStr";
		
		/**
		 * Bind email resend strings: label, title and text, plus the edit email warning.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_title = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_title";
		public static final String bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_str = "bjmgf_sdk_floatWindow_accountManager_bindEmail_resend_str";
		public static final String bjmgf_sdk_floatWindow_accountManager_editEmail_new_warn = "bjmgf_sdk_floatWindow_accountManager_editEmail_new_warn";
		
		/**
		 * Current and confirm password strings.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_currentpwd = "bjmgf_sdk_floatWindow_accountManager_currentpwd";
		public static final String bjmgf_sdk_floatWindow_accountManager_confirmpwd = "bjmgf_sdk_floatWindow_accountManager_confirmpwd";
		
		/**
		 * Email dialog title and birthday strings.
		 */
		public static final String bjmgf_sdk_floatWindow_accountManager_dialog_title_email = "bjmgf_sdk_floatWindow_accountManager_dialog_title_email";
		public static final String bjmgf_sdk_floatWindow_accountManager_birthdayStr         = "bjmgf_sdk_floatWindow_accountManager_birthdayStr";
		
	/**
	*
	* @Desciption 字符串相关
	*
	*/
		public static final  String bjmgf_sdk_new_text="bjmgf_sdk_new_text";
		public static final  String bjmgf_sdk_new_phone_id_login_in="bjmgf_sdk_new_phone_id_login_in";
		public static final  String bjmgf_sdk_new_phone_register_resend="bjmgf_sdk_new_phone_register_resend";
		/**
		 * Four normal_ strings cross auth or try with force or not_force; each of the four
		 * combinations has one string.
		 */
		public static final  String bjmgf_sdk_normal_auth_force="bjmgf_sdk_normal_auth_force";
		public static final  String bjmgf_sdk_normal_try_force="bjmgf_sdk_normal_try_force";
		public static final  String bjmgf_sdk_normal_auth_not_force="bjmgf_sdk_normal_auth_not_force";
		public static final  String bjmgf_sdk_normal_try_not_force="bjmgf_sdk_normal_try_not_force";
		/**
		 * Game warning, confirm text, face url input, image loading and photo exception strings.
		 */
		public static final  String bjmgf_sdk_not_auth_from_game_warn="bjmgf_sdk_not_auth_from_game_warn";
		public static final  String bjmgf_sdk_new_confirm_text="bjmgf_sdk_new_confirm_text";
		public static final  String bjmgf_sdk_input_faceUrl = "bjmgf_sdk_input_faceUrl";
		public static final  String bjmgf_sdk_image_loading = "bjmgf_sdk_image_loading";
		public static final  String bjmgf_sdk_photo_exception_hint = "bjmgf_sdk_photo_exception_hint";
		/**
		 * no, number, largestnumber, none and date input strings; number, largestnumber and none
		 * equal the id class values of the same names.
		 */
		public static final  String bjmgf_sdk_no = "bjmgf_sdk_no";
		public static final  String bjmgf_sdk_number = "bjmgf_sdk_number";
		public static final  String bjmgf_sdk_largestnumber = "bjmgf_sdk_largestnumber";
		public static final  String bjmgf_sdk_please_wrong_input_date = "bjmgf_sdk_please_wrong_input_date";
		public static final  String bjmgf_sdk_please_input_date = "bjmgf_sdk_please_input_date";
		/**
		 * Pay continue warning and phone or verify code input errors.
		 */
		public static final  String bjmgf_sdk_pay_warn_go_on = "bjmgf_sdk_pay_warn_go_on";
		public static final  String bjmgf_sdk_none = "bjmgf_sdk_none";
		public static final  String bjmgf_sdk_inputphone_wrong = "bjmgf_sdk_inputphone_wrong";
		public static final  String bjmgf_sdk_login_input_verifycode_null = "bjmgf_sdk_login_input_verifycode_null";
		/**
		 * Hint strings for password and account, and for an empty account.
		 */
		public static final  String bjmgf_sdk_hint_pwd = "bjmgf_sdk_hint_pwd";
		public static final  String bjmgf_sdk_hint_acc = "bjmgf_sdk_hint_acc";
		public static final  String bjmgf_sdk_hint_null_acc = "bjmgf_sdk_hint_null_acc";
		/**
		 * Sex and nick input titles, modify code prompt and sex modify-once strings.
		 */
		public static final  String bjmgf_sdk_input_sex_title = "bjmgf_sdk_input_sex_title";
		public static final  String bjmgf_sdk_input_nick_title = "bjmgf_sdk_input_nick_title";
		public static final  String bjmgf_sdk_please_input_modify_code = "bjmgf_sdk_please_input_modify_code";
		public static final  String bjmgf_sdk_input_sex_only_modify = "bjmgf_sdk_input_sex_only_modify";
		/**
		 * Verify code failure and too-quick strings, birthday input and phone error warning.
		 */
		public static final  String bjmgf_sdk_get_verify_code_failed = "bjmgf_sdk_get_verify_code_failed";
		public static final  String bjmgf_sdk_get_verify_code_quick = "bjmgf_sdk_get_verify_code_quick";
		public static final  String bjmgf_sdk_input_birthday = "bjmgf_sdk_input_birthday";
		public static final  String bjmgf_sdk_login_error_phone_warn = "bjmgf_sdk_login_error_phone_warn";
		/**
		 * Pay success, login first, balance and unit strings.
		 */
		public static final  String bjmgf_sdk_pay_success = "bjmgf_sdk_pay_success";
		public static final  String bjmgf_sdk_please_login_first="bjmgf_sdk_please_login_first";
		public static final  String bjmgf_sdk_pay_balance = "bjmgf_sdk_pay_balance";
		public static final  String bjmgf_sdk_pay_unit = "bjmgf_sdk_pay_unit";
		/**
		 * Login dialog strings for account name and password labels, forget password, network
		 * error, welcome register and the account name hint.
		 */
		public static final  String bjmgf_sdk_login_dialog_accountNameContentTextViewStr="bjmgf_sdk_login_dialog_accountNameContentTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountPasswordContentTextViewStr="bjmgf_sdk_login_dialog_accountPasswordContentTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_forgetPasswordTextViewStr="bjmgf_sdk_login_dialog_forgetPasswordTextViewStr";
		public static final  String bjmgf_sdk_netWorkErrorStr="bjmgf_sdk_netWorkErrorStr";
		public static final  String bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr="bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountNameContentTextViewStrHint="bjmgf_sdk_login_dialog_accountNameContentTextViewStrHint";
		/**
		 * Login dialog button and entry strings: login, new account, welcome again, one key,
		 * account login, input hints and phone login.
		 */
		public static final  String bjmgf_sdk_login_dialog_loginBtnStr="bjmgf_sdk_login_dialog_loginBtnStr";
		public static final  String bjmgf_sdk_login_dialog_newAccountRegisterTextViewStr="bjmgf_sdk_login_dialog_newAccountRegisterTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_welcomeAgainTextViewStr="bjmgf_sdk_login_dialog_welcomeAgainTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_oneKeyLoginTextViewStr="bjmgf_sdk_login_dialog_oneKeyLoginTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_useAccountLoginTextViewStr="bjmgf_sdk_login_dialog_useAccountLoginTextViewStr";
		public static final  String bjmgf_sdk_login_dialog_accountInputHintStr="bjmgf_sdk_login_dialog_accountInputHintStr";
		public static final  String bjmgf_sdk_login_dialog_passwordInputHintStr="bjmgf_sdk_login_dialog_passwordInputHintStr";
		public static final  String bjmgf_sdk_login_dialog_usePhoneLoginStr="bjmgf_sdk_login_dialog_usePhoneLoginStr";
		/**
		 * Login list other account, delete account warning and tips strings.
		 */
		public static final  String bjmgf_sdk_login_list_other="bjmgf_sdk_login_list_other";
		public static final  String bjmgf_sdk_login_delete_account_warn="bjmgf_sdk_login_delete_account_warn";
		public static final  String bjmgf_sdk_login_tips_page_warn="bjmgf_sdk_login_tips_page_warn";
		public static final  String bjmgf_sdk_login_tips_warn_content="bjmgf_sdk_login_tips_warn_content";
		/**
		 * Login validation strings for invalid account and password, account/password mismatch,
		 * invalid old password and unequal new passwords.
		 */
		public static final  String bjmgf_sdk_login_dialog_invalid_account  ="bjmgf_sdk_login_dialog_invalid_account";
		public static final  String bjmgf_sdk_login_dialog_account_unequal_password  ="bjmgf_sdk_login_dialog_account_unequal_password";
		public static final  String bjmgf_sdk_login_dialog_invalid_password  ="bjmgf_sdk_login_dialog_invalid_password";
		public static final  String bjmgf_sdk_login_dialog_invalid_old_password  ="bjmgf_sdk_login_dialog_invalid_old_password";
		public static final  String bjmgf_sdk_login_dialog_new_password_unequal  ="bjmgf_sdk_login_dialog_new_password_unequal";
		/**
		 * Forgot account and password strings, get verify code and email code success.
		 */
		public static final  String bjmgf_sdk_forgot_account_warn  ="bjmgf_sdk_forgot_account_warn";
		public static final  String bjmgf_sdk_forgot_pwd_check_email  ="bjmgf_sdk_forgot_pwd_check_email";
		public static final  String bjmgf_sdk_get_verifycode  ="bjmgf_sdk_get_verifycode";
		public static final  String bjmgf_sdk_getemail_verifycode_success  ="bjmgf_sdk_getemail_verifycode_success";
		public static final  String bjmgf_sdk_login_dialog_confirm_password_unequal  ="bjmgf_sdk_login_dialog_confirm_password_unequal";//两次密码不一致，请重新输入
		/**
		 * Password validation strings for length, special symbol, same letter and too simple.
		 */
		public static final  String bjmgf_sdk_login_dialog_invalid_password_length = "bjmgf_sdk_login_dialog_invalid_password_length";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_special_symbol = "bjmgf_sdk_login_dialog_invalid_password_special_symbol";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_same_letter = "bjmgf_sdk_login_dialog_invalid_password_same_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_password_simple = "bjmgf_sdk_login_dialog_invalid_password_simple";
		/**
		 * Account validation strings for length, special symbol, same letter, no letter and too
		 * simple; register has its own same-letter string further down.
		 */
		public static final  String bjmgf_sdk_login_dialog_invalid_account_length = "bjmgf_sdk_login_dialog_invalid_account_length";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_special_symbol = "bjmgf_sdk_login_dialog_invalid_account_special_symbol";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_same_letter = "bjmgf_sdk_login_dialog_invalid_account_same_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_no_letter = "bjmgf_sdk_login_dialog_invalid_account_no_letter";
		public static final  String bjmgf_sdk_login_dialog_invalid_account_simple = "bjmgf_sdk_login_dialog_invalid_account_simple";
		/**
		 * Question, message, find password prompt and login success strings.
		 */
		public static final  String bjmgf_sdk_inputyourquestion = "bjmgf_sdk_inputyourquestion";
		public static final  String bjmgf_sdk_messageStr = "bjmgf_sdk_messageStr";
		public static final  String bjmgf_sdk_login_dialog_invalid_findPassword_account_prompt = "bjmgf_sdk_login_dialog_invalid_findPassword_account_prompt";
		public static final  String bjmgf_sdk_login_successful = "bjmgf_sdk_login_successful";
		/**
		 * Sdcard error and open web view or browser strings.
		 */
		public static final  String bjmgf_sdk_get_sdcard_error_tips_str = "bjmgf_sdk_get_sdcard_error_tips_str";
		public static final  String bjmgf_sdk_open_webview = "bjmgf_sdk_open_webview";
		public static final  String bjmgf_sdk_open_browser = "bjmgf_sdk_open_browser";
		
		/**
		 * The loading string spells laoding in its value.
		 */
		public static final  String bjmgf_sdk_http_laoding = "bjmgf_sdk_http_laoding";
		/**
		 * Gift image failure and timeout, user protocol and init dialog autologin strings.
		 */
		public static final String bjmgf_sdk_gift_load_image_fail = "bjmgf_sdk_gift_load_image_fail";
		public static final String bjmgf_sdk_gift_timeout = "bjmgf_sdk_gift_timeout";
		public static final String bjmgf_sdk_sydaTecUserProtocolStr = "bjmgf_sdk_sydaTecUserProtocolStr";
		public static final String bjmgf_sdk_init_dialog_autologin = "bjmgf_sdk_init_dialog_autologin";
		/**
		 * Init dialog strings for closing the app, contact customer server (plain and Stra), init,
		 * update version button, text and view, continue update, restart, not wifi, not update,
		 * check net and restart button.
		 */
		public static final String bjmgf_sdk_init_dialog_closeAppStr = "bjmgf_sdk_init_dialog_closeAppStr";
		public static final String bjmgf_sdk_init_dialog_connect_customer_serverStr = "bjmgf_sdk_init_dialog_connect_customer_serverStr";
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
		/**
		 * Unbind phone string and three password hints with the suffixes a, b and c.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_unbindPhoneStr = "bjmgf_sdk_floatWindow_accountManager_unbindPhoneStr";//解绑
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhinta = "bjmgf_sdk_floatWindow_accountManager_pwdhinta";
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhintb = "bjmgf_sdk_floatWindow_accountManager_pwdhintb";
		public static final  String bjmgf_sdk_floatWindow_accountManager_pwdhintc = "bjmgf_sdk_floatWindow_accountManager_pwdhintc";
		/**
		 * Verify code length and modify password success strings.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_verifycode_length_less_than_six_Str = "bjmgf_sdk_floatWindow_accountManager_verifycode_length_less_than_six_Str";//验证码不足六位
		public static final  String bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin = "bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin";
		/**
		 * Unbind toast, new phone input, modify phone check button and old phone verify code
		 * strings.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_unBindPhone_messageToastStr = "bjmgf_sdk_floatWindow_accountManager_unBindPhone_messageToastStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_inputNewPhoneStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_inputNewPhoneStr";//请输入绑定的新手机号码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_checkBtnStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_checkBtnStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_sendVerifyCodeToOldPhoneStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_sendVerifyCodeToOldPhoneStr";//验证码将发至当前绑定手机
		/**
		 * Modify phone link and modify password sure button strings; sureBtnStr and sureBtnStra
		 * are separate strings.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPhone_linkCustomStr = "bjmgf_sdk_floatWindow_accountManager_modifyPhone_linkCustomStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStra = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_sureBtnStra";
		/**
		 * Resend, set password and modify password strings for new and old password, description
		 * (plain and Forget), modify password and its titles.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_resendStr = "bjmgf_sdk_floatWindow_accountManager_resendStr";//重新发送
		public static final  String bjmgf_sdk_floatWindow_accountManager_setPwdStr = "bjmgf_sdk_floatWindow_accountManager_setPwdStr";//设置新密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_newPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_newPwdStr";//输入新密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_oldPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_oldPwdStr";//输入旧密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStrForget = "bjmgf_sdk_floatWindow_accountManager_modifyPwd_pwdDescribeStrForget";
		public static final  String bjmgf_sdk_floatWindow_accountManager_modifyPwdStr = "bjmgf_sdk_floatWindow_accountManager_modifyPwdStr";//修改密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_titleModifyPwdStr = "bjmgf_sdk_floatWindow_accountManager_titleModifyPwdStr";//安全设置－修改密码
		public static final  String bjmgf_sdk_floatWindow_accountManager_titleModifyPhoneStr = "bjmgf_sdk_floatWindow_accountManager_titleModifyPhoneStr";//修改手机
		/**
		 * Nickname and sex labels, nick length hint and send file states.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_nicknameStr = "bjmgf_sdk_floatWindow_accountManager_nicknameStr";// 昵称
		public static final  String bjmgf_sdk_floatWindow_accountManager_sexStr = "bjmgf_sdk_floatWindow_accountManager_sexStr";//性别
		public static final  String bjmgf_sdk_input_nick_len_hint = "bjmgf_sdk_input_nick_len_hint";
		public static final  String bjmgf_sdk_havenotsendfile = "bjmgf_sdk_havenotsendfile";
		public static final  String bjmgf_sdk_havesendfile = "bjmgf_sdk_havesendfile";
		/**
		 * Current account, hwynumber and file format error strings.
		 */
		public static final  String bjmgf_sdk_getcurrent_account = "bjmgf_sdk_getcurrent_account";
		public static final  String bjmgf_sdk_hwynumber = "bjmgf_sdk_hwynumber";
		public static final  String bjmgf_sdk_get_firstpre_file_format_error = "bjmgf_sdk_get_firstpre_file_format_error";
		/**
		 * Login out strings: description, quit, quit game and its message.
		 */
		public static final  String bjmgf_sdk_login_out_describeTextViewStr = "bjmgf_sdk_login_out_describeTextViewStr";
		public static final  String bjmgf_sdk_login_out_quitBtnStr = "bjmgf_sdk_login_out_quitBtnStr";
		public static final  String bjmgf_sdk_login_out_quitGameBtnStr = "bjmgf_sdk_login_out_quitGameBtnStr";
		public static final  String bjmgf_sdk_login_out_quitGameBtnStrMsg = "bjmgf_sdk_login_out_quitGameBtnStrMsg";
		/**
		 * Network and permission strings: not connected, permission, sms send rejected, no sim
		 * card, help, none granted, settings, quit and help text.
		 */
		public static final  String bjmgf_sdk_network_notconnect_check_please = "bjmgf_sdk_network_notconnect_check_please";
		public static final  String bjmgf_sdk_permission = "bjmgf_sdk_permission";
		public static final  String bjmgf_sdk_permission_send_sms_reject = "bjmgf_sdk_permission_send_sms_reject";
		public static final  String bjmgf_sdk_no_sim_card = "bjmgf_sdk_no_sim_card";
		public static final  String bjmgf_sdk_permission_help = "bjmgf_sdk_permission_help";
		public static final  String bjmgf_sdk_permission_no_permissions = "bjmgf_sdk_permission_no_permissions";
		public static final  String bjmgf_sdk_permission_settings = "bjmgf_sdk_permission_settings";
		public static final  String bjmgf_sdk_permission_quit = "bjmgf_sdk_permission_quit";
		public static final  String bjmgf_sdk_permission_help_text = "bjmgf_sdk_permission_help_text";
		/**
		 * Passport, vip, not authenticated and find password title strings.
		 */
		public static final  String bjmgf_sdk_floatWindow_accountManager_passportStr = "bjmgf_sdk_floatWindow_accountManager_passportStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_vipStr = "bjmgf_sdk_floatWindow_accountManager_vipStr";
		public static final  String bjmgf_sdk_floatWindow_accountManager_unAuthentStr = "bjmgf_sdk_floatWindow_accountManager_unAuthentStr";
		public static final  String bjmgf_sdk_floatWindow_findpwd_title = "bjmgf_sdk_floatWindow_findpwd_title";//找回密码
		/**
		 * Phone login and no-binding strings, then question input strings; inputservice and
		 * question_detail equal the id class values of the same names.
		 */
		public static final  String bjmgf_sdk_login_by_phone = "bjmgf_sdk_login_by_phone";
		public static final  String bjmgf_sdk_no_bind_email_and_mobile = "bjmgf_sdk_no_bind_email_and_mobile";
		public static final  String bjmgf_sdk_inputquestiontitle = "bjmgf_sdk_inputquestiontitle";
		public static final  String bjmgf_sdk_inputrolename = "bjmgf_sdk_inputrolename";
		public static final  String bjmgf_sdk_inputservice = "bjmgf_sdk_inputservice";
		public static final  String bjmgf_sdk_question_detail= "bjmgf_sdk_question_detail";
		/**
		 * question_details is a separate string from question_detail above.
		 */
		public static final  String bjmgf_sdk_question_details = "bjmgf_sdk_question_details";
				//我的提问类型：未处理、已处理、已评价
				public static final String bjmgf_sdk_myQuestionDealingStr="bjmgf_sdk_myQuestionDealingStr";
				public static final String bjmgf_sdk_myQuestionDealedStr="bjmgf_sdk_myQuestionDealedStr";
				public static final String bjmgf_sdk_myQuestionEvaluatedStr="bjmgf_sdk_myQuestionEvaluatedStr";
				public static final  String bjmgf_sdk_myquestion_stateStr= "bjmgf_sdk_myquestion_stateStr";
				public static final  String bjmgf_sdk_myquestion_evaluateStr = "bjmgf_sdk_myquestion_evaluateStr";
				public static final String bjmgf_sdk_myQuestionEvaluateStr="bjmgf_sdk_myQuestionEvaluateStr";
				public static final  String bjmgf_sdk_myquestion_statedStr= "bjmgf_sdk_myquestion_statedStr";
				/**
				 * My question empty state and question append strings.
				 */
				public static final  String bjmgf_sdk_myquestion_emptyStr = "bjmgf_sdk_myquestion_emptyStr";
				public static final  String bjmgf_sdk_question_append_hint = "bjmgf_sdk_question_append_hint";
				public static final  String bjmgf_sdk_question_attach_one_picture= "bjmgf_sdk_question_attach_one_picture";
				public static final  String bjmgf_sdk_question_append_content_null= "bjmgf_sdk_question_append_content_null";
				/**
				 * Pull to refresh labels for pull, release and refreshing, each also with a
				 * from_bottom_ variant.
				 */
				public static final  String bjmgf_sdk_pull_to_refresh_pull_label = "bjmgf_sdk_pull_to_refresh_pull_label";
				public static final  String bjmgf_sdk_pull_to_refresh_release_label = "bjmgf_sdk_pull_to_refresh_release_label";
				public static final  String bjmgf_sdk_pull_to_refresh_refreshing_label = "bjmgf_sdk_pull_to_refresh_refreshing_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_pull_label = "bjmgf_sdk_pull_to_refresh_from_bottom_pull_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_release_label = "bjmgf_sdk_pull_to_refresh_from_bottom_release_label";
				public static final  String bjmgf_sdk_pull_to_refresh_from_bottom_refreshing_label = "bjmgf_sdk_pull_to_refresh_from_bottom_refreshing_label";
        /**
         * Recharge consume, service name and version strings.
         */
        public static final String bjmgf_sdk_recharge_consumeStr="bjmgf_sdk_recharge_consumeStr";
        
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
        /**
         * Question type choice, send success, single picture, invalid file, image pick and load
         * errors, watch file, edit send and the role name and service dialog strings.
         */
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

        /**
         * Submit phone number and empty question strings, send button, role name and rolename.
         * role_name and rolename are two separate strings; rolename also matches the id class.
         */
        public static final String bjmgf_sdk_submitPhoneNumberStr = "bjmgf_sdk_submitPhoneNumberStr";
        public static final String bjmgf_sdk_submit_questionIsNullStr = "bjmgf_sdk_submit_questionIsNullStr";
        public static final String bjmgf_sdk_sendbutton = "bjmgf_sdk_sendbutton";
        public static final String bjmgf_sdk_role_name = "bjmgf_sdk_role_name";
        public static final String  bjmgf_sdk_rolename="bjmgf_sdk_rolename";
        /**
         * service, totalnumber and sendfile equal the id class values of the same names; send is
         * separate from sendbutton above.
         */
        public static final String bjmgf_sdk_service = "bjmgf_sdk_service";
        public static final String bjmgf_sdk_totalnumber = "bjmgf_sdk_totalnumber";
        public static final String bjmgf_sdk_sendfile = "bjmgf_sdk_sendfile";
        public static final String bjmgf_sdk_send = "bjmgf_sdk_send";

        //个人信息
        public static final String bjmgf_sdk_sex_man="bjmgf_sdk_sex_man";
        public static final String bjmgf_sdk_sex_women="bjmgf_sdk_sex_women";
        public static final String bjmgf_sdk_yes="bjmgf_sdk_yes";
        public static final String bjmgf_sdk_warn_title="bjmgf_sdk_warn_title";
        public static final String bjmgf_sdk_warn_content_bind="bjmgf_sdk_warn_content_bind";
        public static final String bjmgf_sdk_warn_content_try="bjmgf_sdk_warn_content_try";
        public static final String bjmgf_sdk_warn_content_authent="bjmgf_sdk_warn_content_authent";
        /**
         * Warning buttons for cancel, bind, try and authent; ok_authent and ok_authenta are
         * separate strings.
         */
        public static final String bjmgf_sdk_warn_cancel="bjmgf_sdk_warn_cancel";
        public static final String bjmgf_sdk_warn_ok_bind="bjmgf_sdk_warn_ok_bind";
        public static final String  bjmgf_sdk_warn_ok_try="bjmgf_sdk_warn_ok_try";
        public static final String bjmgf_sdk_warn_ok_authent="bjmgf_sdk_warn_ok_authent";
        public static final String bjmgf_sdk_warn_ok_authenta="bjmgf_sdk_warn_ok_authenta";
        /**
         * Time warnings, plain and more, try change restart and message warnings and the try
         * player charge warning.
         */
        public static final String bjmgf_sdk_warn_time_content="bjmgf_sdk_warn_time_content";
        public static final String bjmgf_sdk_warn_time_content_more="bjmgf_sdk_warn_time_content_more";
        public static final String bjmgf_sdk_trychange_restart="bjmgf_sdk_trychange_restart";
        public static final String bjmgf_sdk_trychange_message_warn="bjmgf_sdk_trychange_message_warn";
        public static final String bjmgf_sdk_tryplayer_charge_warn="bjmgf_sdk_tryplayer_charge_warn";
        /**
         * Update url failure, firstpre error, id card form and auth name errors.
         */
        public static final String bjmgf_sdk_update_url_is_fail="bjmgf_sdk_update_url_is_fail";
        public static final String bjmgf_sdk_request_firstpre_not_found_or_file_error="bjmgf_sdk_request_firstpre_not_found_or_file_error";
        public static final String bjmgf_sdk_wrong_idcard_form="bjmgf_sdk_wrong_idcard_form";
        public static final String bjmgf_sdk_wrong_name_for_auth="bjmgf_sdk_wrong_name_for_auth";
        /**
         * Switch account and set password success strings, with fullscreen warnings numbered one
         * and two.
         */
        public static final String bjmgf_sdk_switch_account_success="bjmgf_sdk_switch_account_success";
        public static final String bjmgf_sdk_setpwd_success="bjmgf_sdk_setpwd_success";
        public static final String bjmgf_sdk_setpwd_warn_one_fulls="bjmgf_sdk_setpwd_warn_one_fulls";
        public static final String bjmgf_sdk_setpwd_warn_two_fulls="bjmgf_sdk_setpwd_warn_two_fulls";


        //试玩切换账号界面
        public static final String bjmgf_sdk_try_change_Success_MsgStr="bjmgf_sdk_try_change_Success_MsgStr";

        /**
         * Share login content and negative and positive button strings.
         */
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
        /**
         * Check code resend and reset buttons, content, check phone, one key register and its
         * text, account and phone register and register button.
         */
        public static final String bjmgf_sdk_register_dialog_checkCodeReSendBtnStr ="bjmgf_sdk_register_dialog_checkCodeReSendBtnStr";
        public static final String bjmgf_sdk_register_dialog_checkCodeReSetBtnStr ="bjmgf_sdk_register_dialog_checkCodeReSetBtnStr";
        public static final String bjmgf_sdk_register_dialog_checkCodeContentEditTextStr ="bjmgf_sdk_register_dialog_checkCodeContentEditTextStr";
        public static final String bjmgf_sdk_register_dialog_checkPhoneBtnStr ="bjmgf_sdk_register_dialog_checkPhoneBtnStr";
        public static final String bjmgf_sdk_register_dialog_oneKeyRegisterBtnStr ="bjmgf_sdk_register_dialog_oneKeyRegisterBtnStr";
        public static final String bjmgf_sdk_register_dialog_oneKeyTextViewStr ="bjmgf_sdk_register_dialog_oneKeyTextViewStr";
        public static final String bjmgf_sdk_register_dialog_useAccountRegisterStr ="bjmgf_sdk_register_dialog_useAccountRegisterStr";
        public static final String bjmgf_sdk_register_dialog_usePhoneRegisterStr ="bjmgf_sdk_register_dialog_usePhoneRegisterStr";
        public static final String bjmgf_sdk_register_dialog_registerBtnStr ="bjmgf_sdk_register_dialog_registerBtnStr";
        /**
         * Verify code errors for null and length plus the general check code error, verify code
         * login, change phone number and password input.
         */
        public static final String bjmgf_sdk_register_dialog_checkVerifyCode_null_ErrorStr="bjmgf_sdk_register_dialog_checkVerifyCode_null_ErrorStr";
        public static final String bjmgf_sdk_register_dialog_checkVerifyCode_length_ErrorStr="bjmgf_sdk_register_dialog_checkVerifyCode_length_ErrorStr";
        public static final String bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr="bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr";
        public static final String bjmgf_sdk_verify_code_login="bjmgf_sdk_verify_code_login";
        public static final String bjmgf_sdk_register_dialog_change_phone_number="bjmgf_sdk_register_dialog_change_phone_number";
        public static final String bjmgf_sdk_register_dialog_input_password="bjmgf_sdk_register_dialog_input_password";
        /**
         * Please agree and resend verify code strings.
         */
        public static final String bjmgf_sdk_register_dialog_please_agreeStr ="bjmgf_sdk_register_dialog_please_agreeStr";
        public static final String bjmgf_sdk_resendVerifyCodeStr ="bjmgf_sdk_resendVerifyCodeStr";



        //welfare界面
        public static final String bjmgf_sdk_welfare_web_view_web_leave="bjmgf_sdk_welfare_web_view_web_leave";
        public static final String bjmgf_sdk_welfare_web_view_web_error="bjmgf_sdk_welfare_web_view_web_error";

        /**
         * Sex male and female strings, separate from sex_man and sex_women above.
         */
        public static final String bjmgf_sdk_sex_male ="bjmgf_sdk_sex_male";
        public static final String bjmgf_sdk_sex_female ="bjmgf_sdk_sex_female";

        /**
         * Default speed string; the styleable class has a SmoothProgressBar spb_speed entry with
         * similar wording.
         */
        public static final String bjmgf_sdk_spb_default_speed="bjmgf_sdk_spb_default_speed";

        /**
         * Try dialog account and password strings and try login button.
         */
        public static final String bjmgf_sdk_try_dialog_account="bjmgf_sdk_try_dialog_account";
        public static final String bjmgf_sdk_try_dialog_pwd="bjmgf_sdk_try_dialog_pwd";
        public static final String bjmgf_sdk_try_login_btnStr="bjmgf_sdk_try_login_btnStr";

        /**
         * Message send and receive results, fail and success for each, and web view page not
         * found.
         */
        public static final String bjmgf_sdk_receiveMessageFailStr="bjmgf_sdk_receiveMessageFailStr";
        public static final String  bjmgf_sdk_sendMessageFailStr="bjmgf_sdk_sendMessageFailStr";
        public static final String bjmgf_sdk_receiveMessageSuccessedStr="bjmgf_sdk_receiveMessageSuccessedStr";
        public static final String bjmgf_sdk_sendMessageSuccessedStr="bjmgf_sdk_sendMessageSuccessedStr";
        public static final String bjmgf_sdk_web_view_web_error_web_cannot_find ="bjmgf_sdk_web_view_web_error_web_cannot_find";
	}

    /**
     * Names of styles. DialogTwo is the only value here without the bjmgf_sdk_ prefix.
     * bjmgf_sdk_SmoothProgressBar also appears in the styleable class with the same value.
     */
    public final static class style {
        public static final String bjmgf_sdk_Dialog = "bjmgf_sdk_Dialog";
        /**
         * Progress bar, ad dialog, welfare dialog and yhxf transcute styles; each value keeps its
         * capitals.
         */
        public static final String DialogTwo = "DialogTwo";
        public static final String  bjmgf_sdk_SmoothProgressBar="bjmgf_sdk_SmoothProgressBar";
        public static final String bjmgf_sdk_AdDialogStyle = "bjmgf_sdk_AdDialogStyle";
        public static final String bjmgf_sdk_WelfareDialogStyle = "bjmgf_sdk_WelfareDialogStyle";
        public static final String bjmgf_sdk_transcutestyle_yhxf = "bjmgf_sdk_transcutestyle_yhxf";
        
	}

    /**
     * Names of styleable groups and their attributes. Each group name is followed by entries
     * formed from the group name, an underscore and an attribute name, such as
     * bjmgf_sdk_SmoothProgressBar_spb_color.
     */
    public final static class styleable {
        /**
         * SmoothProgressBar entries, all with the spb_ attribute prefix: sections count, color,
         * separator length, stroke width, speed, reversed, mirror mode, background, progressive
         * start and color background.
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
         * PullToRefresh entries, all with the ptr prefix, covering backgrounds, header text and
         * colors, mode, indicator, drawables (start, end, top, bottom), over scroll, animation,
         * scrolling while refreshing, list extras and rotation.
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
         * VerticalCarouselLayout group with image height and width entries.
         */
        public static final String  bjmgf_sdk_VerticalCarouselLayout="bjmgf_sdk_VerticalCarouselLayout";
        public static final String  bjmgf_sdk_VerticalCarouselLayout_imageHeight="bjmgf_sdk_VerticalCarouselLayout_imageHeight";
        public static final String  bjmgf_sdk_VerticalCarouselLayout_imageWidth="bjmgf_sdk_VerticalCarouselLayout_imageWidth";

        /**
         * The id_input entries have no group name entry before them in this class; they name text
         * size, border color, text length, text color, style, border radius and border width.
         */
        public static final String bjmgf_sdk_id_input_codetextsize = "bjmgf_sdk_id_input_codetextsize";
        public static final String bjmgf_sdk_id_input_bordercolor = "bjmgf_sdk_id_input_bordercolor";
        public static final String bjmgf_sdk_id_input_codetextlength = "bjmgf_sdk_id_input_codetextlength";
        public static final String bjmgf_sdk_id_input_codetextcolor = "bjmgf_sdk_id_input_codetextcolor";
        public static final String bjmgf_sdk_id_input_style = "bjmgf_sdk_id_input_style";
        public static final String bjmgf_sdk_id_input_borderradius = "bjmgf_sdk_id_input_borderradius";
        public static final String bjmgf_sdk_id_input_borderwidth = "bjmgf_sdk_id_input_borderwidth";
        /**
         * tabButton entries: a group entry, selected and unselected backgrounds and font colors,
         * and selected.
         */
        public static final String bjmgf_sdk_tabButton_selected_background = "bjmgf_sdk_tabButton_selected_background";
        public static final String bjmgf_sdk_tabButton_unselected_background = "bjmgf_sdk_tabButton_unselected_background";
        public static final String bjmgf_sdk_tabButton = "bjmgf_sdk_tabButton";
        public static final String bjmgf_sdk_tabButton_selected_font_color = "bjmgf_sdk_tabButton_selected_font_color";
        public static final String bjmgf_sdk_tabButton_selected = "bjmgf_sdk_tabButton_selected";
        public static final String bjmgf_sdk_tabButton_unselected_font_color = "bjmgf_sdk_tabButton_unselected_font_color";
	}

}
