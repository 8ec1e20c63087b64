package com.obbedex.common.webview;

public final class R {
  private R() {}

  public static final class color {
    public static final int process = 0x7f0201ae;
    public static final int toolbar_background = 0x7f0201e1;
    public static final int toolbar_text = 0x7f0201e2;

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 0x7f0300fb;
    public static final int toolbar_bottom_height = 0x7f0301d1;

    private dimen() {}
  }

  public static final class drawable {
    public static final int toolbar_back_disenable = 0x7f040281;
    public static final int toolbar_back_enable = 0x7f040282;
    public static final int toolbar_back_selector = 0x7f040283;
    public static final int toolbar_forward_disenable = 0x7f040284;
    public static final int toolbar_forward_enable = 0x7f040285;
    public static final int toolbar_forward_selector = 0x7f040286;
    public static final int toolbar_quit = 0x7f040287;
    public static final int toolbar_quit_background_center = 0x7f040288;
    public static final int toolbar_quit_background_right = 0x7f040289;
    public static final int toolbar_reload = 0x7f04028a;

    private drawable() {}
  }

  public static final class id {
    public static final int iv_toolbar_back = 0x7f05034d;
    public static final int iv_toolbar_forward = 0x7f05034e;
    public static final int iv_toolbar_reload = 0x7f05034f;
    public static final int layout_toolbar = 0x7f050356;
    public static final int layout_toolbar_quit_img = 0x7f050357;
    public static final int layout_toolbar_top = 0x7f050358;
    public static final int layout_webview = 0x7f050359;
    public static final int toolbar_bg_bmp = 0x7f05048f;
    public static final int tv_title_toolbar_top = 0x7f0504b4;
    public static final int v_process = 0x7f0504c2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_ft_webview = 0x7f06001e;

    private layout() {}
  }

  public static final class string {
    public static final int certificate_detail = 0x7f0802f9;
    public static final int close = 0x7f0802fc;
    public static final int ssl_error_SSL_DATE_INVALID = 0x7f0806ca;
    public static final int ssl_error_SSL_EXPIRED = 0x7f0806cb;
    public static final int ssl_error_SSL_IDMISMATCH = 0x7f0806cc;
    public static final int ssl_error_SSL_INVALID = 0x7f0806cd;
    public static final int ssl_error_SSL_NOTYETVALID = 0x7f0806ce;
    public static final int ssl_error_SSL_UNTRUSTED = 0x7f0806cf;
    public static final int ssl_error_SSL_unknown = 0x7f0806d0;
    public static final int ssl_error_continue = 0x7f0806d1;
    public static final int ssl_error_msg = 0x7f0806d2;
    public static final int ssl_error_return = 0x7f0806d3;
    public static final int ssl_error_scan = 0x7f0806d4;
    public static final int ssl_error_warning = 0x7f0806d5;

    private string() {}
  }
}
