package co.calrato.hamrah.plus;

public final class R {

    public static final class color {
        public static int black = 2131099682;
        public static int ic_launcher_background = 2131099714;
        public static int purple_200 = 2131099737;
        public static int purple_500 = 2131099738;
        public static int purple_700 = 2131099739;
        public static int splashBackground = 2131099746;
        public static int teal_200 = 2131099754;
        public static int teal_700 = 2131099755;
        public static int white = 2131099760;

        private color() {
        }
    }

    public static final class drawable {
        public static int hamrahplus_splash_logo = 2131230897;
        public static int ic_launcher_foreground = 2131230986;
        public static int transaction = 2131231115;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int neshan = 2131689500;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755057;
        public static int detail_invalid_chars = 2131755227;
        public static int force_update = 2131755286;
        public static int gcm_defaultSenderId = 2131755295;
        public static int google_api_key = 2131755301;
        public static int google_app_id = 2131755302;
        public static int google_crash_reporting_api_key = 2131755303;
        public static int google_storage_bucket = 2131755304;
        public static int input_empty = 2131755336;
        public static int input_has_whitespace = 2131755337;
        public static int input_invalid_format = 2131755338;
        public static int input_invalid_length = 2131755339;
        public static int input_must_be_numeric = 2131755340;
        public static int input_too_long = 2131755341;
        public static int input_too_short = 2131755342;
        public static int mobile_invalid = 2131755464;
        public static int name_invalid_chars = 2131755471;
        public static int name_invalid_chars_eng = 2131755472;
        public static int new_version_update_it = 2131755485;
        public static int password_empty = 2131755511;
        public static int password_has_whitespace = 2131755512;
        public static int password_missing_digit = 2131755514;
        public static int password_too_long = 2131755517;
        public static int password_too_short = 2131755518;
        public static int project_id = 2131755550;
        public static int username_empty = 2131755761;
        public static int username_has_whitespace = 2131755762;
        public static int username_invalid_chars = 2131755763;
        public static int username_starts_with_digit = 2131755764;
        public static int username_starts_with_invalid_char = 2131755765;
        public static int username_too_long = 2131755766;
        public static int username_too_short = 2131755767;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_App_Starting = 2131820801;
        public static int Theme_Hamrah = 2131820824;

        private style() {
        }
    }

    public static final class xml {
        public static int app_provider_paths = 2131951616;
        public static int backup_rules = 2131951617;
        public static int data_extraction_rules = 2131951618;
        public static int network_security_config = 2131951620;

        private xml() {
        }
    }

    private R() {
    }
}
