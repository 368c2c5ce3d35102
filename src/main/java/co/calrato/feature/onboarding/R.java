package co.calrato.feature.onboarding;

public final class R {
  private R() {
  }

  public static final class string {
    public static int onboarding_account_management = 2131755491;

    public static int onboarding_back = 2131755492;

    public static int onboarding_finish = 2131755493;

    public static int onboarding_next = 2131755494;

    public static int onboarding_transfer_desc = 2131755495;

    public static int onboarding_trust_desc = 2131755496;

    private string() {
    }
  }
}
