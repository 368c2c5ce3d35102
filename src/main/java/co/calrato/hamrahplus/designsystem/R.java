package co.calrato.hamrahplus.designsystem;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int dropdown_source_account = 0x7f08009f;
        public static int hamrahplus_splash_icon = 0x7f0800c7;
        public static int ic_bottom_sheet_close = 0x7f0800c8;
        public static int improve_data_fav = 0x7f080165;
    }

    public static final class string {
        private string() {}

        public static int all_filter = 0x7f100029;
        public static int amount_input_label = 0x7f10002b;
        public static int are_you_sure = 0x7f100035;
        public static int balance_preview = 0x7f10003e;
        public static int cancel = 0x7f100064;
        public static int cards_empty_title = 0x7f10007b;
        public static int cards_sheet_title = 0x7f10007d;
        public static int category_account = 0x7f10007f;
        public static int category_card = 0x7f100080;
        public static int category_cheque = 0x7f100081;
        public static int category_loan = 0x7f100082;
        public static int category_more = 0x7f100083;
        public static int category_payment = 0x7f100084;
        public static int category_sign = 0x7f100085;
        public static int cheque_chain_inquiry = 0x7f10008a;
        public static int choose_share_format = 0x7f100090;
        public static int cvv2 = 0x7f1000bb;
        public static int deposit_card = 0x7f1000c6;
        public static int deposit_filter = 0x7f1000c7;
        public static int destination_placeholder = 0x7f1000da;
        public static int enter_account = 0x7f1000e7;
        public static int filter_account = 0x7f1000ff;
        public static int filter_card = 0x7f100103;
        public static int iban = 0x7f100138;
        public static int image = 0x7f10013c;
        public static int input_amount_support_rial = 0x7f100146;
        public static int input_amount_support_toman = 0x7f100147;
        public static int otp_label = 0x7f1001eb;
        public static int otp_request = 0x7f1001ec;
        public static int otp_resend = 0x7f1001ed;
        public static int otp_resend_timer = 0x7f1001f0;
        public static int pay_other_loan = 0x7f100206;
        public static int recent_transactions = 0x7f10023c;
        public static int searchbox_placeholder = 0x7f100278;
        public static int service_accept_reject_cheque = 0x7f100283;
        public static int service_accounts = 0x7f100284;
        public static int service_add_cheque = 0x7f100286;
        public static int service_bill = 0x7f100288;
        public static int service_card2card = 0x7f100289;
        public static int service_card_transaction = 0x7f10028a;
        public static int service_cards = 0x7f10028b;
        public static int service_cheque_book = 0x7f10028c;
        public static int service_cheque_giveback = 0x7f10028d;
        public static int service_inquiry_cheque = 0x7f10028f;
        public static int service_loan_list = 0x7f100290;
        public static int service_monytransfer = 0x7f100291;
        public static int service_promissory = 0x7f100294;
        public static int service_set_first_password = 0x7f100296;
        public static int service_sign = 0x7f100297;
        public static int service_smart_converter = 0x7f100298;
        public static int service_statement = 0x7f100299;
        public static int service_transfer_cheque = 0x7f10029a;
        public static int service_transferred_cheque = 0x7f10029b;
        public static int service_workbook = 0x7f10029d;
        public static int show_balance = 0x7f1002a2;
        public static int statement_deposit_title = 0x7f1002b0;
        public static int statement_withdraw_title = 0x7f1002b1;
        public static int submit_transfer_button = 0x7f1002c1;
        public static int text = 0x7f1002cc;
        public static int video_banking = 0x7f1002f8;
        public static int withdraw_card = 0x7f1002f9;
        public static int withdraw_filter = 0x7f1002fa;
        public static int amount = 0x7f10002a;
    }
}
