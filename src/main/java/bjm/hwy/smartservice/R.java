package bjm.hwy.smartservice;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int file_invalid = 2131231706;
        public static final int permission_toast = 2131232391;
        public static final int user_cancel = 2131232762;
        public static final int user_denied = 2131232764;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_intelligent_service = 2131099680;

        private layout() {
        }
    }

    public static final class id {
        public static final int iv_toolbar_back = 2131034957;
        public static final int iv_toolbar_forward = 2131034958;
        public static final int iv_toolbar_reload = 2131034959;
        public static final int layout_toolbar = 2131034966;
        public static final int layout_toolbar_quit_img = 2131034967;
        public static final int layout_toolbar_top = 2131034968;
        public static final int layout_webview = 2131034969;
        public static final int toolbar_bg_bmp = 2131035279;
        public static final int tv_title_toolbar_top = 2131035316;

        private id() {
        }
    }

    public static final class xml {
        public static final int update_provider_paths = 2131427340;

        private xml() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2130903291;
        public static final int toolbar_bottom_height = 2130903505;

        private dimen() {
        }
    }

    public static final class color {
        public static final int toolbar_background = 2130837985;
        public static final int toolbar_text = 2130837986;

        private color() {
        }
    }

    public static final class drawable {
        public static final int toolbar_back_disenable = 2130969217;
        public static final int toolbar_back_enable = 2130969218;
        public static final int toolbar_back_selector = 2130969219;
        public static final int toolbar_forward_disenable = 2130969220;
        public static final int toolbar_forward_enable = 2130969221;
        public static final int toolbar_forward_selector = 2130969222;
        public static final int toolbar_quit = 2130969223;
        public static final int toolbar_quit_background_center = 2130969224;
        public static final int toolbar_quit_background_right = 2130969225;
        public static final int toolbar_reload = 2130969226;

        private drawable() {
        }
    }
}
