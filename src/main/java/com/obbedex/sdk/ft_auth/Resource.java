/*
 * Holds resource names as string constants, grouped by resource kind in the style of Android's
 * generated R class, so code can look resources up by name at runtime rather than by numeric id.
 * Only the string group has entries, and each value is exactly its field's name.
 */
package com.obbedex.sdk.ft_auth;

public final class Resource {
  /**
   * This group and the other empty ones declare nothing. A lookup through one of them needs a new
   * constant whose value is the resource's name.
   */
  public static final class anim {
  }
  public static final class array {
  }
  public static final class color {
  }
  public static final class dimen {
  }
  public static final class drawable {
  }
  public static final class id {
  }
  public static final class layout {
  }
  public static final class string {
    /**
     * Each value must match a string resource name exactly. AuthApi passes the same names as
     * literals to Utility.getString with a context, for example ft_auth_warn_title for the
     * auth-info failure dialog title.
     */
    public static final String ft_auth_bind_phone_tips_content = "ft_auth_bind_phone_tips_content";
    public static final String ft_auth_bind_phone_tips_ok = "ft_auth_bind_phone_tips_ok";
    /**
     * showWarnTipsForCharge joins the three big-money pieces around the price text and the product
     * name.
     */
    public static final String ft_auth_charge_big_money_warn1 = "ft_auth_charge_big_money_warn1";
    public static final String ft_auth_charge_big_money_warn2 = "ft_auth_charge_big_money_warn2";
    public static final String ft_auth_charge_big_money_warn3 = "ft_auth_charge_big_money_warn3";
    public static final String ft_auth_charge_get_info_failed = "ft_auth_charge_get_info_failed";
    /**
     * This is the body of the findAuthInfo dialog when the server's tips are null or empty.
     */
    public static final String ft_auth_charge_get_info_failed_new = "ft_auth_charge_get_info_failed_new";
    public static final String ft_auth_charge_nct_warn1 = "ft_auth_charge_nct_warn1";
    public static final String ft_auth_charge_nct_warn2 = "ft_auth_charge_nct_warn2";
    public static final String ft_auth_charge_tourist_warn1 = "ft_auth_charge_tourist_warn1";
    public static final String ft_auth_charge_tourist_warn2 = "ft_auth_charge_tourist_warn2";
    public static final String ft_auth_cnt_error_invalid_idnumber = "ft_auth_cnt_error_invalid_idnumber";
    public static final String ft_auth_cnt_error_not_match_idnumber = "ft_auth_cnt_error_not_match_idnumber";
    public static final String ft_auth_dock_dialog_btn_cancel_str = "ft_auth_dock_dialog_btn_cancel_str";
    public static final String ft_auth_dock_dialog_btn_ok_str = "ft_auth_dock_dialog_btn_ok_str";
    /**
     * findAuthInfo passes this label as the fourth dialog argument, right after
     * ft_auth_rewirte_id_info.
     */
    public static final String ft_auth_floatWindow_accountManager_changeAccountdStr = "ft_auth_floatWindow_accountManager_changeAccountdStr";
    public static final String ft_auth_floatWindow_accountManager_enAuthentStr = "ft_auth_floatWindow_accountManager_enAuthentStr";
    public static final String ft_auth_in_review = "ft_auth_in_review";
    public static final String ft_auth_normal_auth_force = "ft_auth_normal_auth_force";
    public static final String ft_auth_normal_auth_not_force = "ft_auth_normal_auth_not_force";
    public static final String ft_auth_normal_try_force = "ft_auth_normal_try_force";
    public static final String ft_auth_normal_try_not_force = "ft_auth_normal_try_not_force";
    public static final String ft_auth_pay_warn_go_on = "ft_auth_pay_warn_go_on";
    public static final String ft_auth_qr_auth_msg = "ft_auth_qr_auth_msg";
    public static final String ft_auth_qr_auth_negative_msg = "ft_auth_qr_auth_negative_msg";
    public static final String ft_auth_qr_auth_positive_msg = "ft_auth_qr_auth_positive_msg";
    public static final String ft_auth_qr_try_msg = "ft_auth_qr_try_msg";
    public static final String ft_auth_qr_try_negative_msg = "ft_auth_qr_try_negative_msg";
    public static final String ft_auth_qr_try_positive_msg = "ft_auth_qr_try_positive_msg";
    public static final String ft_auth_rewirte_id_info = "ft_auth_rewirte_id_info";
    public static final String ft_auth_success = "ft_auth_success";
    public static final String ft_auth_warn_cancel = "ft_auth_warn_cancel";
    public static final String ft_auth_warn_ok_authent = "ft_auth_warn_ok_authent";
    public static final String ft_auth_warn_ok_try = "ft_auth_warn_ok_try";
    /**
     * findAuthInfo uses this as the title of its dialog.
     */
    public static final String ft_auth_warn_title = "ft_auth_warn_title";
  }
  public static final class style {
  }
  public static final class styleable {
  }
}
