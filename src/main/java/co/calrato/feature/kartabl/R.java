package co.calrato.feature.kartabl;

/** Auto-generated resource ID mappings class. */
public final class R {
  private R() {}

  public static final class string {
    private string() {}
    public static int advanced_search = 2131755047;
    public static int approve = 2131755059;
    public static int attachments = 2131755066;
    public static int cancel = 2131755108;
    public static int creation_date = 2131755189;
    public static int deny = 2131755202;
    public static int description = 2131755219;
    public static int destination_deposit = 2131755224;
    public static int execute = 2131755245;
    public static int exp_date = 2131755256;
    public static int from_date = 2131755289;
    public static int from_dateF = 2131755290;
    public static int get_receipt = 2131755299;
    public static int kaerabl_amount = 2131755353;
    public static int kartablId = 2131755356;
    public static int kartablIdF = 2131755357;
    public static int kartabl_details = 2131755361;
    public static int kartabl_edit = 2131755362;
    public static int last_change_date_time = 2131755372;
    public static int no_data = 2131755487;
    public static int ref_id = 2131755592;
    public static int ref_idF = 2131755593;
    public static int remove_all = 2131755615;
    public static int req_type = 2131755616;
    public static int req_typeF = 2131755617;
    public static int search = 2131755638;
    public static int service_ach_normal_transfer = 2131755653;
    public static int service_normal_transfer = 2131755666;
    public static int service_rtgs_transfer = 2131755669;
    public static int service_type = 2131755676;
    public static int share = 2131755679;
    public static int share_kartabl_id = 2131755680;
    public static int source_deposit = 2131755688;
    public static int status = 2131755698;
    public static int status_approved = 2131755699;
    public static int status_cancelled = 2131755701;
    public static int status_denied = 2131755702;
    public static int status_execute_ordered = 2131755703;
    public static int status_expired = 2131755704;
    public static int status_in_progress = 2131755705;
    public static int status_successful = 2131755706;
    public static int status_unsuccessful = 2131755707;
    public static int status_waiting_or_created = 2131755708;
    public static int submit_date_range = 2131755711;
    public static int to_date = 2131755730;
    public static int to_dateF = 2131755731;
    public static int tracking_kartabl_status = 2131755739;
  }
}
