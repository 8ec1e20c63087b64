package bjm.sdk.biscuit.kt;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int update_provider_paths = 2131427340;

        private xml() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230720;

        private string() {
        }
    }

    public static final class style {
        public static final int WxShareStyle = 2131296817;

        private style() {
        }
    }
}
