package co.calrato.feature.contact;

public final class R {
    private R() {}

    public static final class string {
        public static int add_new_contact = 2131755043;
        public static int contact_added = 2131755186;
        public static int contact_removed = 2131755187;
        public static int des_add = 2131755217;
        public static int des_removed = 2131755218;
        public static int new_contact = 2131755481;
        public static int new_destination = 2131755482;
        public static int save = 2131755631;
        public static int select_type = 2131755644;
        public static int destination_title = 2131755229;

        private string() {}
    }
}
