package co.calrato.moneytransfer;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static int file_paths = 0x7f130003;
    }

    public static final class string {
        private string() {}

        public static int card_length_error = 2131755113;
        public static int cart_to_card = 2131755134;
        public static int cvv2 = 2131755195;
        public static int date_and_time = 2131755196;
        public static int destination_account_number = 2131755221;
        public static int destination_card_number = 2131755223;
        public static int destination_iban = 2131755225;
        public static int iban_length_error = 2131755321;
        public static int iban_to_iban = 2131755322;
        public static int init_transfer_confirm_and_continue
                = 2131755327;
        public static int init_transfer_description = 2131755328;
        public static int init_transfer_destination_info
                = 2131755329;
        public static int init_transfer_help = 2131755330;
        public static int init_transfer_origin_info = 2131755331;
        public static int init_transfer_transfer_description
                = 2131755332;
        public static int init_transfer_transfer_description_support_text
                = 2131755333;
        public static int kartablFirstCardTopText = 2131755355;
        public static int otp_label = 2131755499;
        public static int payment_success_info = 2131755528;
        public static int reference_number = 2131755595;
        public static int source_account_number = 2131755686;
        public static int source_card_number = 2131755687;
        public static int source_iban = 2131755690;
        public static int submit_transfer_button = 2131755713;
        public static int toman_in_parentheses = 2131755733;
        public static int transfer_destination_same_as_source_error
                = 2131755745;
        public static int transfer_type_card = 2131755747;
        public static int transfer_type_direct = 2131755748;
        public static int transfer_type_paya = 2131755749;
        public static int transfer_type_pol = 2131755750;
        public static int transfer_type_satna = 2131755751;
        public static int transfer_type_title = 2131755752;

        public static int deposit_id = 2131755208;
        public static int owner_account_name = 2131755505;
        public static int required_field_error = 2131755620;
        public static int share_rec = 2131755681;
        public static int account_to_account = 2131755037;
        public static int reason_placeholder = 2131755579;
        public static int amount = 2131755050;
        public static int rial = 2131755624;
        public static int deposit_account_length_error = 2131755204;
        public static int deposit_account_numeric_error = 2131755205;
        public static int payment_type = 2131755530;
        public static int payment_to = 2131755529;
        public static int confirm_and_continue = 2131755179;
        public static int print = 2131755537;
        public static int edit_information = 2131755231;
        public static int share = 2131755679;
    }
}
