package co.calrato.feature.loan;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int img_down_arrow = 2131231076;
  }

  public static final class string {
    public static int choosse_deposit = 2131755153;

    public static int confirm = 2131755177;

    public static int enter_deposit_or_card = 2131755240;

    public static int history = 2131755317;

    public static int input_amount_support_rial = 2131755334;

    public static int instalment_begin_date = 2131755344;

    public static int instalment_quantity = 2131755345;

    public static int loan_number = 2131755375;

    public static int loan_price = 2131755376;

    public static int loan_shaba = 2131755377;

    public static int pay = 2131755519;

    public static int payOtherLoanDetail = 2131755521;

    public static int payOtherLoanDetailPart2 = 2131755522;

    public static int share_rec = 2131755681;

    public static int transfer_type = 2131755746;

    private string() {
    }
  }
}
