package co.calrato.feature.login;

public final class R {

    public static final class string {
        public static int biometric_error_msg = 2131755077;
        public static int biometric_general_error_msg = 2131755078;
        public static int biometric_negative = 2131755079;
        public static int biometric_not_available = 2131755080;
        public static int biometric_prompt_description = 2131755082;
        public static int biometric_prompt_dismiss_msg = 2131755083;
        public static int biometric_prompt_negative = 2131755085;
        public static int biometric_prompt_permanent_wrong_msg = 2131755086;
        public static int biometric_prompt_subtitle = 2131755087;
        public static int biometric_prompt_title = 2131755088;
        public static int biometric_prompt_wrong_msg = 2131755089;
        public static int biometric_registration_description = 2131755090;
        public static int biometric_switch = 2131755091;
        public static int credential_form_title = 2131755190;
        public static int login_btn = 2131755378;
        public static int login_guide_text = 2131755379;
        public static int login_header_title = 2131755380;
        public static int login_help_text = 2131755381;
        public static int login_password_label = 2131755382;
        public static int login_password_placeholder = 2131755383;
        public static int login_succsess = 2131755385;
        public static int login_username_label = 2131755387;
        public static int login_username_placeholder = 2131755388;
        public static int otp_form_submit_btn = 2131755497;
        public static int otp_form_title = 2131755498;
        public static int otp_resend_btn = 2131755502;
        public static int otp_resend_label = 2131755503;
        public static int password_empty = 2131755511;
        public static int personal_info_title = 2131755535;
        public static int register_birthdate_label = 2131755597;
        public static int register_birthdate_placeholder = 2131755598;
        public static int register_credentials_submit_btn = 2131755600;
        public static int register_id_card_number_label = 2131755601;
        public static int register_id_card_number_placeholder = 2131755602;
        public static int register_info_submit_btn = 2131755603;
        public static int register_login_btn = 2131755604;
        public static int register_login_label = 2131755605;
        public static int register_mobile_label = 2131755606;
        public static int register_mobile_placeholder = 2131755607;
        public static int register_national_label = 2131755608;
        public static int register_national_placeholder = 2131755609;
        public static int register_repeat_password_label = 2131755610;
        public static int register_repeat_password_mismatch = 2131755611;
        public static int register_repeat_password_placeholder = 2131755612;
        public static int register_submit_btn = 2131755613;
        public static int register_submit_detail_failed = 2131755614;
        public static int username_empty = 2131755761;

        private string() {
        }
    }

    private R() {
    }
}
