package co.calrato.feature.digitalsignature;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_camera = 2131230925;

    public static int ic_chek = 2131230946;

    public static int ic_dot = 2131230992;

    public static int im_ekyc = 2131231075;
  }

  public static final class string {
    public static int con_auth = 2131755176;

    public static int ekyc = 2131755233;

    public static int ekyc_image_step = 2131755234;

    public static int ekyc_payment_step = 2131755235;

    public static int ekyc_selfie_help = 2131755236;

    public static int ekyc_video_help = 2131755237;

    public static int ekyc_video_step = 2131755238;

    public static int enter_id_card_detail = 2131755241;

    public static int enter_id_card_serial = 2131755242;

    public static int get_sign = 2131755300;

    public static int must_auth = 2131755466;

    public static int must_have_national_code = 2131755467;

    public static int must_own_sana = 2131755468;

    public static int must_owner_sim = 2131755469;

    public static int need_this_for_publish_sign = 2131755480;

    public static int pay = 2131755519;

    public static int pay_detail = 2131755524;

    public static int pay_sum = 2131755527;

    public static int permission_allow_button = 2131755532;

    public static int permission_camera_rational_text = 2131755533;

    public static int permission_camera_rational_title = 2131755534;

    public static int record_video_btn = 2131755584;

    public static int record_video_general_error = 2131755585;

    public static int record_video_help_1 = 2131755586;

    public static int record_video_help_2 = 2131755587;

    public static int record_video_help_3 = 2131755588;

    public static int record_video_insufficient_error = 2131755589;

    public static int record_video_limit_time_error = 2131755590;

    public static int recorded_video_help_message = 2131755591;

    public static int retry_btn = 2131755623;

    public static int selfie_image_help = 2131755646;

    public static int selfie_image_take_picture = 2131755647;

    public static int start = 2131755691;

    public static int start_btn = 2131755692;

    public static int stop_record_video_btn = 2131755709;

    public static int submit_image_btn = 2131755712;

    public static int tax = 2131755719;

    public static int ekyc_desc = 2131755247;

    public static int ekyc_info = 2131755248;

    public static int ekyc_item_1 = 2131755249;

    public static int ekyc_item_2 = 2131755250;

    public static int ekyc_item_3 = 2131755251;

    public static int ekyc_item_4 = 2131755252;

    public static int ekyc_items = 2131755253;

    public static int mandatory_access_for_camera = 2131755391;

    public static int permission_camera_guide = 2131755564;

    private string() {
    }
  }
}
