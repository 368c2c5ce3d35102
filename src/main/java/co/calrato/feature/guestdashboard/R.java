package co.calrato.feature.guestdashboard;

public final class R {
  private R() {
  }

  public static final class string {
    public static int login_to_have_access = 2131755386;

    private string() {
    }
  }
}
