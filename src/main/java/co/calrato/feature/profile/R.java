package co.calrato.feature.profile;

/**
 * Wrapper class for all the resources related to profile feature
 *
 */
public final class R {
    /**
     * Not intended to be initialized...
     */
    private R() {
    }

    static public final class string {

        public static int cancel = 2131755108;

        /**
         * Profile screen string resources
         */
        public static int profile_username_change = 2131755549;
        public static int current_username = 2131755193;
        public static int new_username = 2131755484;
        public static int profile_password_change = 2131755544;
        public static int profile_upgrade_account = 2131755548;
        public static int profile_biometric = 2131755538;
        public static int profile_contactus = 2131755542;
        public static int profile_support = 2131755547;
        public static int profile_contacts = 2131755541;
        public static int profile_suggestions = 2131755546;

        /**
         * Colour Theme related resources
         */
        public static int profile_change_theme = 2131755539;
        public static int theme_dark = 2131755725;
        public static int theme_light = 2131755726;
        public static int theme_system = 2131755727;
        public static int profile_remove_account = 2131755545;

        public static int profile_logout = 2131755543;
        public static int logout = 2131755389;
        public static int logout_description = 2131755390;

        private string() {
        }
    }
}
