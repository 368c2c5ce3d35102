package co.calrato.deposits;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_close = 2131230943;
  }

  public static final class string {
    public static int andokhteh = 2131755053;

    public static int balance = 2131755069;

    public static int bill = 2131755072;

    public static int bill_payment = 2131755076;

    public static int block_card_apply = 2131755092;

    public static int block_card_confirmation = 2131755093;

    public static int block_card_confirmation_desc = 2131755094;

    public static int block_card_discard = 2131755095;

    public static int boland = 2131755098;

    public static int boland_vizhe = 2131755099;

    public static int card_bill = 2131755111;

    public static int card_deposit_list_title = 2131755112;

    public static int card_reissuance = 2131755114;

    public static int card_status_activating = 2131755115;

    public static int card_status_active = 2131755116;

    public static int card_status_blocked = 2131755117;

    public static int card_status_captured = 2131755118;

    public static int card_status_closed = 2131755119;

    public static int card_status_expired = 2131755120;

    public static int card_status_inactive = 2131755121;

    public static int card_status_rest = 2131755122;

    public static int card_status_settlement = 2131755123;

    public static int card_status_warm = 2131755124;

    public static int card_type_corporation = 2131755125;

    public static int card_type_credit = 2131755126;

    public static int card_type_debit = 2131755127;

    public static int card_type_deposit = 2131755128;

    public static int card_type_gift = 2131755129;

    public static int card_type_loan = 2131755130;

    public static int deposit_status_block = 2131755209;

    public static int deposit_status_closed = 2131755210;

    public static int deposit_status_negative_block = 2131755211;

    public static int deposit_status_old = 2131755212;

    public static int deposit_status_open = 2131755213;

    public static int deposit_status_openning = 2131755214;

    public static int deposit_status_positive_block = 2131755215;

    public static int deposit_status_resting = 2131755216;

    public static int edare_shode = 2131755230;

    public static int jari = 2131755351;

    public static int kotah = 2131755370;

    public static int kotah_vizhe = 2131755371;

    public static int money_transfer = 2131755465;

    public static int pasandaz = 2131755508;

    public static int purchase_charge = 2131755573;

    public static int sayer = 2131755636;

    public static int tab_cards_title = 2131755717;

    public static int tab_deposits_title = 2131755718;

    private string() {
    }
  }
}
