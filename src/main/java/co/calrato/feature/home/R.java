package co.calrato.feature.home;

public final class R {
  private R() {
  }

  public static final class string {
    public static int category_account = 2131755135;

    public static int category_card = 2131755136;

    public static int category_cheque = 2131755137;

    public static int category_loan = 2131755138;

    public static int category_payment = 2131755140;

    public static int category_sign = 2131755141;

    public static int service_accept_reject_cheque = 2131755651;

    public static int service_accounts = 2131755652;

    public static int service_add_cheque = 2131755654;

    public static int service_bill = 2131755656;

    public static int service_card2card = 2131755657;

    public static int service_card_transaction = 2131755658;

    public static int service_cards = 2131755659;

    public static int service_cheque_book = 2131755660;

    public static int service_cheque_giveback = 2131755661;

    public static int service_inquiry_cheque = 2131755663;

    public static int service_loan_list = 2131755664;

    public static int service_monytransfer = 2131755665;

    public static int service_promissory = 2131755668;

    public static int service_sign = 2131755671;

    public static int service_smart_converter = 2131755672;

    public static int service_statement = 2131755673;

    public static int service_transfer_cheque = 2131755674;

    public static int service_transferred_cheque = 2131755675;

    private string() {
    }
  }
}
