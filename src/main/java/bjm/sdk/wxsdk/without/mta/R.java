package bjm.sdk.wxsdk.without.mta;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int WxShareStyle = 2131296817;

        private style() {
        }
    }
}
