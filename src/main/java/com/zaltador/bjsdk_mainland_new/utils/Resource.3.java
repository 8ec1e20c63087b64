package com.zaltador.bjsdk_mainland_new.utils;

// The nested id class holds string constants that name layout and view identifiers
// for the SDK dock's pay, recharge, personal and wish screens.
public final class Resource {

	/**
	 * Every field in this class is a compile-time constant whose value is the exact text of its
	 * own name, character for character. Because each is a static final String set from a literal,
	 * the Java compiler copies the value into every class that reads it. A changed value is seen
	 * only by callers that are compiled again.
	 */
	public static final class id {
		/**
		 * Renaming a field here does not change its value, and editing a value does not rename the
		 * field. Keep the two identical, as every entry here does, so that the name a caller
		 * writes is the key it gets.
		 */
		public static final String bjmgf_sdk_dock_pay_center_recharge_choosePayType_LayoutId = "bjmgf_sdk_dock_pay_center_recharge_choosePayType_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_alipayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_alipayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_unionpayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_unionpayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeWxPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeWxPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeCardPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_rechargeCardPayId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_pay_type_smsPayId = "bjmgf_sdk_dock_pay_center_recharge_pay_type_smsPayId";

		public static final String bjmgf_sdk_dock_pay_center_recharge_title_LayoutId = "bjmgf_sdk_dock_pay_center_recharge_title_LayoutId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_closeLlId = "bjmgf_sdk_dock_pay_center_recharge_closeLlId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_myBalanceId = "bjmgf_sdk_dock_pay_center_recharge_myBalanceId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_unitId = "bjmgf_sdk_dock_pay_center_recharge_unitId";

		public static final String bjmgf_sdk_dock_pay_center_recharge_gap_line = "bjmgf_sdk_dock_pay_center_recharge_gap_line";

		public static final String bjmgf_sdk_dock_pay_center_recharge_promptId = "bjmgf_sdk_dock_pay_center_recharge_promptId";

		public static final String bjmgf_sdk_dock_pay_center_recharge_btnId = "bjmgf_sdk_dock_pay_center_recharge_btnId";
		public static final String bjmgf_sdk_dock_pay_center_recharge_btnllId = "bjmgf_sdk_dock_pay_center_recharge_btnllId";

		/**
		 * This key ends in "layoutId" with a lower-case l, while the key below ends in "LayoutId".
		 * Case is part of the text, so the two spellings are distinct keys and must stay as
		 * written.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_layoutId = "bjmgf_sdk_dock_recharge_ali_layoutId";

		public static final String bjmgf_sdk_dock_recharge_ali_title_LayoutId = "bjmgf_sdk_dock_recharge_ali_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_ali_closeLlId = "bjmgf_sdk_dock_recharge_ali_closeLlId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_promptId = "bjmgf_sdk_dock_recharge_ali_recharge_promptId";

		/**
		 * The number in each of these names is only part of the key text. The fields are
		 * independent. Adding another amount means adding one more field whose value repeats its
		 * name, for example bjmgf_sdk_dock_recharge_ali_price_1000_Id.
		 */
		public static final String bjmgf_sdk_dock_recharge_ali_price_10_Id = "bjmgf_sdk_dock_recharge_ali_price_10_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_20_Id = "bjmgf_sdk_dock_recharge_ali_price_20_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_30_Id = "bjmgf_sdk_dock_recharge_ali_price_30_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_50_Id = "bjmgf_sdk_dock_recharge_ali_price_50_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_100_Id = "bjmgf_sdk_dock_recharge_ali_price_100_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_200_Id = "bjmgf_sdk_dock_recharge_ali_price_200_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_300_Id = "bjmgf_sdk_dock_recharge_ali_price_300_Id";
		public static final String bjmgf_sdk_dock_recharge_ali_price_500_Id = "bjmgf_sdk_dock_recharge_ali_price_500_Id";

		public static final String bjmgf_sdk_dock_recharge_ali_ratio_layoutId = "bjmgf_sdk_dock_recharge_ali_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_choose_moneyId = "bjmgf_sdk_dock_recharge_ali_recharge_choose_moneyId";

		public static final String bjmgf_sdk_dock_recharge_ali_recharge_input_moneyLayoutId = "bjmgf_sdk_dock_recharge_ali_recharge_input_moneyLayoutId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_input_moneyId = "bjmgf_sdk_dock_recharge_ali_recharge_input_moneyId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_ali_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_ali_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_ali_recharge_goods_unitStrId";
		public static final String bjmgf_sdk_dock_recharge_ali_buybtnId = "bjmgf_sdk_dock_recharge_ali_buybtnId";

		/**
		 * The cardPay keys come in two families, with and without "_next_". The two sets differ
		 * only by that segment, so each field in one family has a counterpart in the other with a
		 * separate key.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_title_LayoutId = "bjmgf_sdk_dock_recharge_cardPay_title_LayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_closeLlId = "bjmgf_sdk_dock_recharge_cardPay_closeLlId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_chooseMoney_gridviewId = "bjmgf_sdk_dock_recharge_cardPay_chooseMoney_gridviewId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_typeChooseLayoutId = "bjmgf_sdk_dock_recharge_cardPay_typeChooseLayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_cardPay_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_chooseCardTypeStrId = "bjmgf_sdk_dock_recharge_cardPay_chooseCardTypeStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_nextStepbtnId = "bjmgf_sdk_dock_recharge_cardPay_nextStepbtnId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_title_LayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_layoutId = "bjmgf_sdk_dock_recharge_cardPay_next_layoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_closeLlId = "bjmgf_sdk_dock_recharge_cardPay_next_closeLlId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_nextStepbtnId = "bjmgf_sdk_dock_recharge_cardPay_next_nextStepbtnId";

		/**
		 * The ValueId and TitleId pairs below share every segment except that final suffix. A typo
		 * in the suffix yields a different key rather than an error here.
		 */
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardNoValueId = "bjmgf_sdk_dock_recharge_cardPay_next_cardNoValueId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardPWValueId = "bjmgf_sdk_dock_recharge_cardPay_next_cardPWValueId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardNoTitleId = "bjmgf_sdk_dock_recharge_cardPay_next_cardNoTitleId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_cardPWTitleId = "bjmgf_sdk_dock_recharge_cardPay_next_cardPWTitleId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_typeChooseLayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_typeChooseLayoutId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_goodsStrId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_chooseResultStrId = "bjmgf_sdk_dock_recharge_cardPay_next_chooseResultStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_corp_BtnId = "bjmgf_sdk_dock_recharge_cardPay_corp_BtnId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_card_BtnId = "bjmgf_sdk_dock_recharge_cardPay_card_BtnId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_ratio_layoutId = "bjmgf_sdk_dock_recharge_cardPay_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_price_Id = "bjmgf_sdk_dock_recharge_cardPay_price_Id";
		public static final String bjmgf_sdk_dock_recharge_cardPay_promptStrId = "bjmgf_sdk_dock_recharge_cardPay_promptStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_goodStrLayoutId = "bjmgf_sdk_dock_recharge_cardPay_goodStrLayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_goodStrLayoutId = "bjmgf_sdk_dock_recharge_cardPay_next_goodStrLayoutId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_promptId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_promptId";
		public static final String bjmgf_sdk_dock_recharge_cardPay_next_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_cardPay_next_recharge_goods_unitStrId";

		public static final String bjmgf_sdk_dock_recharge_cardPay_next_scrollview = "bjmgf_sdk_dock_recharge_cardPay_next_scrollview";

		public static final String bjmgf_sdk_dock_recharge_sms_title_LayoutId = "bjmgf_sdk_dock_recharge_sms_title_LayoutId";
		public static final String bjmgf_sdk_dock_recharge_sms_closeLlId = "bjmgf_sdk_dock_recharge_sms_closeLlId";

		public static final String bjmgf_sdk_dock_recharge_sms_recharge_promptId = "bjmgf_sdk_dock_recharge_sms_recharge_promptId";

		/**
		 * The base promptStrId and its _one, _two and _three variants are four separate keys. The
		 * suffixes are words, not indexes, and nothing here ties them together.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId = "bjmgf_sdk_dock_recharge_sms_promptStrId";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_one = "bjmgf_sdk_dock_recharge_sms_promptStrId_one";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_two = "bjmgf_sdk_dock_recharge_sms_promptStrId_two";
		public static final String bjmgf_sdk_dock_recharge_sms_promptStrId_three = "bjmgf_sdk_dock_recharge_sms_promptStrId_three";

		public static final String bjmgf_sdk_dock_recharge_sms_chooseMoneyLayoutId = "bjmgf_sdk_dock_recharge_sms_chooseMoneyLayoutId";

		/**
		 * These amounts are declared in the order 10, 5, 15, 6, 20, 8, 30. Declaration order has
		 * no effect on any value in this class, so moving a line changes nothing that reads these
		 * constants.
		 */
		public static final String bjmgf_sdk_dock_recharge_sms_price_10_Id = "bjmgf_sdk_dock_recharge_sms_price_10_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_5_Id = "bjmgf_sdk_dock_recharge_sms_price_5_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_15_Id = "bjmgf_sdk_dock_recharge_sms_price_15_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_6_Id = "bjmgf_sdk_dock_recharge_sms_price_6_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_20_Id = "bjmgf_sdk_dock_recharge_sms_price_20_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_8_Id = "bjmgf_sdk_dock_recharge_sms_price_8_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_price_30_Id = "bjmgf_sdk_dock_recharge_sms_price_30_Id";
		public static final String bjmgf_sdk_dock_recharge_sms_recharge_goodsStrId = "bjmgf_sdk_dock_recharge_sms_recharge_goodsStrId";

		public static final String bjmgf_sdk_dock_recharge_sms_ratio_layoutId = "bjmgf_sdk_dock_recharge_sms_ratio_layoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_goodStrLayoutId = "bjmgf_sdk_dock_recharge_sms_goodStrLayoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_buybtnId = "bjmgf_sdk_dock_recharge_sms_buybtnId";

		public static final String bjmgf_sdk_dock_recharge_sms_content = "bjmgf_sdk_dock_recharge_sms_content";

		public static final String bjmgf_sdk_dock_recharge_sms_notice_layoutId = "bjmgf_sdk_dock_recharge_sms_notice_layoutId";

		public static final String bjmgf_sdk_dock_recharge_sms_recharge_goods_unitStrId = "bjmgf_sdk_dock_recharge_sms_recharge_goods_unitStrId";

		public static final String bjmgf_sdk_dock_pay_center_title_LayoutId = "bjmgf_sdk_dock_pay_center_title_LayoutId";
		/**
		 * unitIda and unitId differ only by the trailing "a". They are distinct keys, and merging
		 * them would change what one set of callers refers to.
		 */
		public static final String bjmgf_sdk_dock_pay_center_unitIda = "bjmgf_sdk_dock_pay_center_unitIda";
		public static final String bjmgf_sdk_dock_pay_center_unitId = "bjmgf_sdk_dock_pay_center_unitId";
		
		/**
		 * This key reads "pay_recharge_center" while the neighbouring keys read
		 * "pay_center_recharge". Each is kept exactly as spelled, since the word order is part of
		 * the key text.
		 */
		public static final String bjmgf_sdk_dock_pay_recharge_center_priceLayoutId = "bjmgf_sdk_dock_pay_recharge_center_priceLayoutId";
		
		public static final String bjmgf_sdk_dock_personal_age_item_topId = "bjmgf_sdk_dock_personal_age_item_topId";
		
		public static final String bjmgf_sdk_dock_personal_item_sign = "bjmgf_sdk_dock_personal_item_sign";
		public static final String bjmgf_sdk_dock_personal_item_nameId = "bjmgf_sdk_dock_personal_item_nameId";
		
		//personal_detail_item
		public static final String bjmgf_sdk_dock_personal_detail_item_topId = "bjmgf_sdk_dock_personal_detail_item_topId";
		public static final String bjmgf_sdk_dock_personal_detail_item_iconId = "bjmgf_sdk_dock_personal_detail_item_iconId";
		
		/**
		 * These keys, like the gap_line, scrollview and sms_content keys above, have no "Id"
		 * suffix. The suffix is plain text inside the key and is not a marker that this class
		 * checks.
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
		
		
		public static final String bjmgf_sdk_dock_publish_wish_to_gapId = "bjmgf_sdk_dock_publish_wish_to_gapId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item = "bjmgf_sdk_dock_publish_wish_to_who_list_item";
		public static final String bjmgf_sdk_dock_publish_wish_to_str = "bjmgf_sdk_dock_publish_wish_to_str";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_nicknameId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_nicknameId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_headId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_headId";
		public static final String bjmgf_sdk_dock_publish_wish_to_who_list_item_selectId = "bjmgf_sdk_dock_publish_wish_to_who_list_item_selectId";
		
		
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
		/**
		 * These two keys use the "public_wish_confirm" prefix although they sit among
		 * "publish_wish_confirm" keys. Their values repeat that same spelling, so the text must
		 * stay as written to keep naming the same key.
		 */
		public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_StrId = "bjmgf_sdk_dock_public_wish_confirm_message_right_StrId";
		public static final String bjmgf_sdk_dock_public_wish_confirm_message_right_Str_layoutId = "bjmgf_sdk_dock_public_wish_confirm_message_right_Str_layoutId";
		/**
		 * messageEditTextLayoutId and messageEditTextId share a stem and differ only by "Layout".
		 * Each names its own key, and swapping them gives a caller the other key without any error
		 * here.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageEditTextLayoutId = "bjmgf_sdk_dock_publish_wish_confirm_messageEditTextLayoutId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageEditTextId = "bjmgf_sdk_dock_publish_wish_confirm_messageEditTextId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_messageStrCountId = "bjmgf_sdk_dock_publish_wish_confirm_messageStrCountId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_price_textId = "bjmgf_sdk_dock_publish_wish_confirm_price_textId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_game_nameId = "bjmgf_sdk_dock_publish_wish_confirm_game_nameId";
		
		/**
		 * These two keys repeat the "has_select_layoutId" and "has_select_listId" endings used in
		 * the "public_wish_to" block, but with a different prefix. The full strings therefore
		 * differ, and each field must be read from the block it belongs to.
		 */
		public static final String bjmgf_sdk_dock_publish_wish_confirm_has_select_layoutId = "bjmgf_sdk_dock_publish_wish_confirm_has_select_layoutId";
		public static final String bjmgf_sdk_dock_publish_wish_confirm_has_select_listId = "bjmgf_sdk_dock_publish_wish_confirm_has_select_listId";
	
		
		
	}
}
