package co.calrato.feature.dashboard;

public final class R {
  private R() {
  }

  public static final class string {
    public static int add_service = 0x7f100026;

    public static int balance = 0x7f10003d;

    public static int hesab_andokhteh = 0x7f10012c;

    public static int hesab_boland = 0x7f10012d;

    public static int hesab_boland_vizhe = 0x7f10012e;

    public static int hesab_edare_shode = 0x7f10012f;

    public static int hesab_jari = 0x7f100130;

    public static int hesab_kotah = 0x7f100131;

    public static int hesab_kotah_vizhe = 0x7f100132;

    public static int hesab_pasandaz = 0x7f100133;

    public static int hesab_sayer = 0x7f100134;

    public static int nav_bar_card_deposits = 0x7f1001d2;

    public static int nav_bar_dashboard = 0x7f1001d3;

    public static int nav_bar_home = 0x7f1001d4;

    public static int nav_bar_profile = 0x7f1001d5;

    public static int nav_bar_transfer = 0x7f1001d6;

    public static int see_all = 0x7f100279;

    public static int service_balance = 0x7f100287;

    public static int service_create_account = 0x7f10028e;

    public static int service_payment_by_id = 0x7f100293;

    public static int top_bar_title = 0x7f1002d8;

    private string() {
    }
  }
}
