package co.calrato.feature.cheque;

public final class R {
    private R() {
    }

    public static final class string {
        public static int add_cheque_detail = 2131755041;
        public static int add_details = 2131755042;
        public static int add_receiver = 2131755044;
        public static int add_receivers = 2131755045;
        public static int balance = 2131755069;
        public static int balancee = 2131755071;
        public static int block_reason = 2131755096;
        public static int chequeSeriesNumber = 2131755144;
        public static int cheque_chain = 2131755145;
        public static int cheque_number = 2131755147;
        public static int cheque_sayadi = 2131755148;
        public static int cheque_seri_number = 2131755149;
        public static int cheque_series_number = 2131755150;
        public static int confirm = 2131755177;
        public static int confirm_and_cont = 2131755178;
        public static int customer_type = 2131755194;
        public static int enter_account = 2131755239;
        public static int holder = 2131755319;
        public static int id_cheque16 = 2131755323;
        public static int input_amount_support_rial = 2131755334;
        public static int input_amount_support_toman = 2131755335;
        public static int inquiry = 2131755343;
        public static int issue_date = 2131755347;
        public static int issuer = 2131755350;
        public static int name_and_last_name = 2131755470;
        public static int national_code = 2131755473;
        public static int page_count = 2131755506;
        public static int passed_cheque_count = 2131755510;
        public static int saresid_date = 2131755628;
        public static int sarresid_date = 2131755630;
        public static int sayad_id = 2131755633;
        public static int sayad_id2 = 2131755634;
        public static int sayadi_id = 2131755635;
        public static int select_deposit = 2131755643;
        public static int serial_number = 2131755650;
        public static int source_iban = 2131755690;
        public static int owner_name = 2131755559;
        public static int receiver_code = 2131755581;
        public static int receiver_name = 2131755582;
        public static int sayad_code_item = 2131755639;

        private string() {
        }
    }
}
