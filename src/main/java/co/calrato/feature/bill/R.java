package co.calrato.feature.bill;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_contact_list_1 = 2131230949;

        public static int ic_scan = 2131231023;
    }

    public static final class string {
        private string() {
        }

        public static int test34 = 2131755722;

        public static int transfer_type_title = 2131755752;

        public static int transfer_type_card = 2131755747;

        public static int transfer_type_paya = 2131755749;

        public static int transfer_type_satna = 2131755751;

        public static int transfer_type_direct = 2131755748;

        public static int transfer_type_pol = 2131755750;


        public static int cvv2 = 2131755195;
        public static int otp_label = 2131755499;


        public static int input_amount_support_rial = 2131755334;

        public static int reason_placeholder = 2131755579;

        public static int iban_length_error = 2131755321;

        public static int required_field_error = 2131755620;

        public static int card_length_error = 2131755113;

        public static int init_transfer_transfer_description = 2131755332;

        public static int submit_transfer_button = 2131755713;


        public static int share = 2131755679;
        public static int share_rec = 2131755681;

        public static int print = 2131755537;

        public static int iban_to_iban = 2131755322;
        public static int referral_number = 2131755596;


        public static int success_pay = 2131755714;
        public static int fail_pay = 2131755261;

        public static int history_pays = 2131755318;
        public static int last_pays = 2131755373;

        public static int filter_account = 2131755263;
        public static int filter_card = 2131755267;

        public static int pay_deadline = 2131755523;
        public static int amount = 2131755050;
        public static int time_and_date = 2131755728;
        public static int bill_amount = 2131755074;
        public static int billId = 2131755073;
        public static int payId = 2131755520;
    }
}
