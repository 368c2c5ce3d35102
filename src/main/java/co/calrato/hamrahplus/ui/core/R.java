package co.calrato.hamrahplus.ui.core;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int tets = 0x7f1002cb;
    }
}
