package co.calrato.feature.statement;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int bill_id = 2131755075;
        public static int cancel = 2131755108;
        public static int description_filter = 2131755220;
        public static int excel = 2131755244;
        public static int filter_search = 2131755272;
        public static int from_amount_filter = 2131755288;
        public static int from_date = 2131755289;
        public static int from_date_filter = 2131755291;
        public static int from_transaction_date = 2131755292;
        public static int from_transaction_description = 2131755293;
        public static int pay_id = 2131755525;
        public static int pdf = 2131755531;
        public static int quantity = 2131755574;
        public static int quantity_filter = 2131755575;
        public static int search = 2131755638;
        public static int select_account = 2131755642;
        public static int to_amount_filter = 2131755729;
        public static int to_date = 2131755730;
        public static int to_date_filter = 2131755732;
        public static int trans_type = 2131755741;
        public static int transaction_count = 2131755742;
        public static int transaction_description = 2131755744;
    }
}
