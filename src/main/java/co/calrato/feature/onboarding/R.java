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

    public static int onboarding_account_management_body_1 = 2131755553;

    public static int onboarding_account_management_body_2 = 2131755555;

    public static int onboarding_transfer_body = 2131755556;

    public static int onboarding_trust_body = 2131755557;

    private string() {
    }
  }
}
