package co.calrato.feature.guarantee;

public final class R {
  private R() {
  }

  public static final class string {
    public static int back_to_all = 2131755068;

    public static int sepam_detail = 2131755649;

    private string() {
    }
  }
}
