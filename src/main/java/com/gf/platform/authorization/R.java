package com.gf.platform.authorization;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class anim {
        public static final int push_bottom_in = 0x7f0a004d;
        public static final int push_bottom_out = 0x7f0a004e;
        private anim() {}

    }

    public static final class drawable {
        public static final int hwy_dialog_bg = 0x7f0401b4;
        private drawable() {}

    }

    public static final class id {
        public static final int hwy_dialog_cancel = 0x7f05032c;
        public static final int hwy_dialog_content = 0x7f05032d;
        public static final int hwy_dialog_line = 0x7f05032e;
        public static final int hwy_dialog_sub = 0x7f05032f;
        private id() {}

    }

    public static final class layout {
        public static final int hwy_dialog = 0x7f0600b0;
        private layout() {}

    }

    public static final class string {
        public static final int app_name = 0x7f080000;
        public static final int hwy_dialog_cancel = 0x7f08056f;
        public static final int hwy_dialog_sub = 0x7f080570;
        private string() {}

    }

    public static final class style {
        public static final int AnimBottom = 0x7f09000c;
        public static final int hwy_dialog_style = 0x7f090245;
        private style() {}

    }

}
