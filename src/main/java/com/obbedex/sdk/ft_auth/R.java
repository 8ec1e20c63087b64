package com.obbedex.sdk.ft_auth;

public final class R {
  private R() {}

  public static final class string {
    public static final int ft_auth_bind_phone_tips_content = 0x7f08040a;
    public static final int ft_auth_bind_phone_tips_ok = 0x7f08040b;
    public static final int ft_auth_charge_big_money_warn1 = 0x7f08040c;
    public static final int ft_auth_charge_big_money_warn2 = 0x7f08040d;
    public static final int ft_auth_charge_big_money_warn3 = 0x7f08040e;
    public static final int ft_auth_charge_get_info_failed = 0x7f08040f;
    public static final int ft_auth_charge_get_info_failed_new = 0x7f080410;
    public static final int ft_auth_charge_nct_warn1 = 0x7f080411;
    public static final int ft_auth_charge_nct_warn2 = 0x7f080412;
    public static final int ft_auth_charge_tourist_warn1 = 0x7f080413;
    public static final int ft_auth_charge_tourist_warn2 = 0x7f080414;
    public static final int ft_auth_cnt_error_invalid_idnumber = 0x7f080415;
    public static final int ft_auth_cnt_error_not_match_idnumber = 0x7f080416;
    public static final int ft_auth_dock_dialog_btn_cancel_str = 0x7f080417;
    public static final int ft_auth_dock_dialog_btn_ok_str = 0x7f080418;
    public static final int ft_auth_exception = 0x7f080419;
    public static final int ft_auth_floatWindow_accountManager_changeAccountdStr = 0x7f08041a;
    public static final int ft_auth_floatWindow_accountManager_enAuthentStr = 0x7f08041b;
    public static final int ft_auth_in_review = 0x7f08041c;
    public static final int ft_auth_normal_auth_force = 0x7f08041d;
    public static final int ft_auth_normal_auth_not_force = 0x7f08041e;
    public static final int ft_auth_normal_try_force = 0x7f08041f;
    public static final int ft_auth_normal_try_not_force = 0x7f080420;
    public static final int ft_auth_pay_warn_go_on = 0x7f080421;
    public static final int ft_auth_qr_auth_msg = 0x7f080422;
    public static final int ft_auth_qr_auth_negative_msg = 0x7f080423;
    public static final int ft_auth_qr_auth_positive_msg = 0x7f080424;
    public static final int ft_auth_qr_try_msg = 0x7f080425;
    public static final int ft_auth_qr_try_negative_msg = 0x7f080426;
    public static final int ft_auth_qr_try_positive_msg = 0x7f080427;
    public static final int ft_auth_rewirte_id_info = 0x7f080428;
    public static final int ft_auth_success = 0x7f080429;
    public static final int ft_auth_warn_cancel = 0x7f08042a;
    public static final int ft_auth_warn_ok_authent = 0x7f08042b;
    public static final int ft_auth_warn_ok_try = 0x7f08042c;
    public static final int ft_auth_warn_title = 0x7f08042d;

    private string() {}
  }
}
