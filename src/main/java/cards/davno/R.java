package cards.davno;

public final class R {
  private R() {}

  public static final class color {
    public static int ad_btn_bg = 0x7f06001b;
    public static int ad_btn_border_color = 0x7f06001c;
    public static int ad_btn_text_color = 0x7f06001d;
    public static int ad_tag_bg = 0x7f06001e;
    public static int ad_tag_text_color = 0x7f06001f;
    public static int ad_text_color = 0x7f060020;
    public static int ad_view_bg = 0x7f060021;
    public static int back_btn_color = 0x7f06003c;
    public static int change_account_text_color = 0x7f060051;
    public static int dotted_underline_color = 0x7f0600a3;
    public static int download_btn_color = 0x7f0600a4;
    public static int download_dialog_dir_path_text_color = 0x7f0600a5;
    public static int download_dialog_text_color = 0x7f0600a6;
    public static int download_dialog_title_color = 0x7f0600a7;
    public static int facebook_publish_title_bg_color = 0x7f0600b2;
    public static int facebook_publish_title_text_color = 0x7f0600b3;
    public static int fb_btn_color = 0x7f0600b4;
    public static int fb_publish_btn_bg = 0x7f0600b5;
    public static int fb_publish_btn_text_color = 0x7f0600b6;
    public static int file_picker_accent_color = 0x7f0600b7;
    public static int file_picker_dark_primary_color = 0x7f0600b8;
    public static int file_picker_primary_color = 0x7f0600b9;
    public static int link_text = 0x7f0600be;
    public static int messenger_btn_color = 0x7f0600e1;
    public static int overlaying_progress_title_color = 0x7f06011a;
    public static int reload_button_color = 0x7f060124;
    public static int selected_tag_bg_color = 0x7f06012b;
    public static int selected_tag_text_color = 0x7f06012c;
    public static int selected_tag_title_color = 0x7f06012d;
    public static int share_btn_color = 0x7f06012e;
    public static int shop_cancel_btn_bg = 0x7f06012f;
    public static int shop_cancel_btn_text = 0x7f060130;
    public static int shop_continue_btn_bg = 0x7f060131;
    public static int shop_continue_btn_text = 0x7f060132;
    public static int shop_subs_price_text_color = 0x7f060133;
    public static int shop_text_color = 0x7f060134;
    public static int unselected_tag_bg_color = 0x7f060178;
    public static int unselected_tag_text_color = 0x7f060179;
    public static int user_name_text_color = 0x7f06017a;
    public static int white = 0x7f06017b;
    public static int you_logged_as_text_color = 0x7f060198;

    private color() {}
  }

  public static final class dimen {
    public static int ad_tag_text_padding = 0x7f070052;
    public static int ad_tag_text_size = 0x7f070053;
    public static int change_account_text_size = 0x7f070085;
    public static int dotted_underline_dash_gap = 0x7f070113;
    public static int dotted_underline_dash_width = 0x7f070114;
    public static int dotted_underline_view_height = 0x7f070115;
    public static int dotted_underline_width = 0x7f070116;
    public static int download_dialog_dir_icon_size = 0x7f070117;
    public static int download_dialog_dir_path_size = 0x7f070118;
    public static int download_dialog_open_btn_text_size = 0x7f070119;
    public static int download_dialog_text_size = 0x7f07011a;
    public static int download_dialog_title_size = 0x7f07011b;
    public static int facebook_publish_title_text_size = 0x7f07013f;
    public static int fb_publish_btn_text_size = 0x7f070143;
    public static int fb_publish_dialog_horizontal_padding = 0x7f070144;
    public static int fb_publish_dialog_progress_bar_size = 0x7f070145;
    public static int motion_frame_icons_size = 0x7f070173;
    public static int msg_to_developers_dialog_description_size = 0x7f070174;
    public static int overlaying_progress_title_size = 0x7f07024a;
    public static int rate_dialog_title_size = 0x7f07024b;
    public static int rate_star_margin = 0x7f07024c;
    public static int rate_star_size = 0x7f07024d;
    public static int share_btn_icon_padding = 0x7f07024e;
    public static int share_btn_icon_size = 0x7f07024f;
    public static int share_btn_text_size = 0x7f070250;
    public static int share_lay_horizontal_margin = 0x7f070251;
    public static int share_lay_vertical_margin = 0x7f070252;
    public static int sharing_menu_v_padding = 0x7f070253;
    public static int shop_bottom_padding = 0x7f070254;
    public static int shop_buttons_corner = 0x7f070255;
    public static int shop_buttons_min_height = 0x7f070256;
    public static int shop_buttons_top_margin = 0x7f070257;
    public static int shop_buttons_v_spacing = 0x7f070258;
    public static int shop_cancel_button_text_size = 0x7f070259;
    public static int shop_continue_button_text_size = 0x7f07025a;
    public static int shop_horizontal_padding = 0x7f07025b;
    public static int shop_subs_description_text_size = 0x7f07025c;
    public static int shop_subs_free_trial_text_size = 0x7f07025d;
    public static int shop_subs_name_text_size = 0x7f07025e;
    public static int shop_subs_price_text_size = 0x7f07025f;
    public static int shop_top_padding = 0x7f070260;
    public static int shop_v_spacing = 0x7f070261;
    public static int tag_bg_corner = 0x7f070266;
    public static int tag_text_size = 0x7f070267;
    public static int tag_title_text_size = 0x7f070268;
    public static int tag_view_h_margin = 0x7f070269;
    public static int tag_view_padding = 0x7f07026a;
    public static int tag_view_v_margin = 0x7f07026b;
    public static int tags_footer_h_padding = 0x7f07026c;
    public static int tags_footer_v_padding = 0x7f07026d;
    public static int tags_header_h_padding = 0x7f07026e;
    public static int tags_header_title_h_margin = 0x7f07026f;
    public static int tags_header_title_v_margin = 0x7f070270;
    public static int tags_header_v_padding = 0x7f070271;
    public static int user_name_text_size = 0x7f07028f;
    public static int user_photo_size = 0x7f070290;
    public static int you_logged_as_text_size = 0x7f070311;

    private dimen() {}
  }

  public static final class drawable {
    public static int ad_bordered_button = 0x7f08005f;
    public static int appodeal = 0x7f0800e0;
    public static int close = 0x7f0800ed;
    public static int dotted_underline = 0x7f080120;
    public static int notify = 0x7f0801a8;
    public static int notify_saved_postcard = 0x7f0801aa;
    public static int premium_icon = 0x7f0801ac;
    public static int selected_tag_bg = 0x7f0801ad;
    public static int selector_shop_cancel_button = 0x7f0801ae;
    public static int selector_shop_continue_button = 0x7f0801af;
    public static int star_disabled = 0x7f0801b0;
    public static int star_enabled = 0x7f0801b1;
    public static int unselected_tag_bg = 0x7f080249;
    public static int vector_ic_back = 0x7f08024a;
    public static int vector_ic_cancel = 0x7f08024b;
    public static int vector_ic_change_text = 0x7f08024c;
    public static int vector_ic_download = 0x7f08024d;
    public static int vector_ic_reload = 0x7f08024e;
    public static int vector_ic_share = 0x7f08024f;
    public static int vector_ic_share_fb = 0x7f080250;
    public static int vector_ic_share_messenger = 0x7f080251;

    private drawable() {}
  }

  public static final class font {
    public static int autumn_in_november = 0x7f090000;
    public static int liar_script = 0x7f090001;
    public static int lobster = 0x7f090002;
    public static int mazurka_script = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static int action_apps = 0x7f0a0035;
    public static int action_choose_card = 0x7f0a003d;
    public static int action_gdpr_consent = 0x7f0a0041;
    public static int action_remove_ads = 0x7f0a0048;
    public static int action_subscription = 0x7f0a004a;
    public static int appBar = 0x7f0a0092;
    public static int appodealBannerView = 0x7f0a00a5;
    public static int bottomIndent = 0x7f0a00c1;
    public static int btnBack = 0x7f0a00cc;
    public static int btnCancel = 0x7f0a00cd;
    public static int btnContinue = 0x7f0a00ce;
    public static int btnContinueWithAds = 0x7f0a00cf;
    public static int btnDone = 0x7f0a00d0;
    public static int btnOk = 0x7f0a00d1;
    public static int btnOneTimePurchase = 0x7f0a00d2;
    public static int btnRateApp = 0x7f0a00d3;
    public static int btnRemoveAds = 0x7f0a00d4;
    public static int btnSave = 0x7f0a00d5;
    public static int btnSend = 0x7f0a00d6;
    public static int btnSubsManagement = 0x7f0a00d7;
    public static int changeText = 0x7f0a00e7;
    public static int close = 0x7f0a00f5;
    public static int divider = 0x7f0a0140;
    public static int editText = 0x7f0a0150;
    public static int errorGroup = 0x7f0a015a;
    public static int errorMessage = 0x7f0a015b;
    public static int etMsg = 0x7f0a015c;
    public static int etUserText = 0x7f0a015d;
    public static int gdprAgreementFragment = 0x7f0a01a8;
    public static int gdprResultFragment = 0x7f0a01a9;
    public static int gdpr_graph = 0x7f0a01aa;
    public static int groupOpen = 0x7f0a01b1;
    public static int groupSave = 0x7f0a01b2;
    public static int header = 0x7f0a01b7;
    public static int ibReload = 0x7f0a01bf;
    public static int imageLeftField = 0x7f0a01ca;
    public static int imageRightField = 0x7f0a01cb;
    public static int imageView = 0x7f0a01cc;
    public static int imageView1 = 0x7f0a01cd;
    public static int imageView2 = 0x7f0a01ce;
    public static int imageViewPager = 0x7f0a01cf;
    public static int ivAnimatedIcon = 0x7f0a01e5;
    public static int ivDirIcon = 0x7f0a01e6;
    public static int ivIcon = 0x7f0a01e7;
    public static int ivPremiumIcon = 0x7f0a01e8;
    public static int ivStar_1 = 0x7f0a01e9;
    public static int ivStar_2 = 0x7f0a01ea;
    public static int ivStar_3 = 0x7f0a01eb;
    public static int ivStar_4 = 0x7f0a01ec;
    public static int ivStar_5 = 0x7f0a01ed;
    public static int ivSticker = 0x7f0a01ee;
    public static int layAd = 0x7f0a01f3;
    public static int layClose = 0x7f0a01f4;
    public static int layListImage = 0x7f0a01f5;
    public static int layReload = 0x7f0a01f6;
    public static int leftIndent = 0x7f0a01f9;
    public static int linearLayout = 0x7f0a0201;
    public static int listBannerView = 0x7f0a0202;
    public static int ll_button_main = 0x7f0a0206;
    public static int messageFragment = 0x7f0a0225;
    public static int nativeAdView = 0x7f0a024c;
    public static int navHostFragment = 0x7f0a025c;
    public static int nav_graph = 0x7f0a025e;
    public static int otherAppsFragment = 0x7f0a0285;
    public static int postcardListFragment = 0x7f0a029c;
    public static int progressBar = 0x7f0a029e;
    public static int progress_bar = 0x7f0a029f;
    public static int reload = 0x7f0a02aa;
    public static int rightIndent = 0x7f0a02b3;
    public static int root = 0x7f0a02b8;
    public static int rootLayout = 0x7f0a02b9;
    public static int rvCards = 0x7f0a02c0;
    public static int rvOtherApps = 0x7f0a02c1;
    public static int shopFragment = 0x7f0a02db;
    public static int singleCardBannerView = 0x7f0a02e3;
    public static int singlePostcardFragment = 0x7f0a02e4;
    public static int subsButtons = 0x7f0a0312;
    public static int subsInfo = 0x7f0a0313;
    public static int sv_text = 0x7f0a0316;
    public static int tagBox = 0x7f0a031a;
    public static int text = 0x7f0a032c;
    public static int textOverlayView = 0x7f0a032f;
    public static int textView = 0x7f0a0334;
    public static int textView1 = 0x7f0a0335;
    public static int textView2 = 0x7f0a0336;
    public static int toMessageFragment = 0x7f0a0349;
    public static int toOtherAppsFragment = 0x7f0a034a;
    public static int toShopFragment = 0x7f0a034b;
    public static int toSinglePostcardFragment = 0x7f0a034c;
    public static int to_gdprResultFragment = 0x7f0a034d;
    public static int toolbar = 0x7f0a034f;
    public static int topIndent = 0x7f0a0351;
    public static int tvAds = 0x7f0a0460;
    public static int tvBack = 0x7f0a0461;
    public static int tvBitmapPath = 0x7f0a0462;
    public static int tvCancel = 0x7f0a0463;
    public static int tvContent = 0x7f0a0464;
    public static int tvDescription = 0x7f0a0465;
    public static int tvDownload = 0x7f0a0466;
    public static int tvFacebookShare = 0x7f0a0467;
    public static int tvFreeTrial = 0x7f0a0468;
    public static int tvImagePath = 0x7f0a0469;
    public static int tvMessage = 0x7f0a046a;
    public static int tvMessengerShare = 0x7f0a046b;
    public static int tvName = 0x7f0a046c;
    public static int tvNotNowRate = 0x7f0a046d;
    public static int tvOpen = 0x7f0a046e;
    public static int tvOpenAds = 0x7f0a046f;
    public static int tvPrice = 0x7f0a0470;
    public static int tvSavePath = 0x7f0a0471;
    public static int tvShare = 0x7f0a0472;
    public static int tvTitle = 0x7f0a0473;
    public static int tv_close = 0x7f0a0474;
    public static int tv_no = 0x7f0a0475;
    public static int tv_text = 0x7f0a0476;
    public static int tv_title = 0x7f0a0477;
    public static int tv_yes = 0x7f0a0478;
    public static int underline = 0x7f0a047a;

    private id() {}
  }

  public static final class layout {
    public static int activity_gdpr = 0x7f0d001d;
    public static int activity_main = 0x7f0d001e;
    public static int adapter_native_ads = 0x7f0d001f;
    public static int adapter_postcard_list = 0x7f0d0020;
    public static int adapter_swipe_image = 0x7f0d0021;
    public static int all_apps_list = 0x7f0d0023;
    public static int fragment_gdpr_agreement = 0x7f0d0054;
    public static int fragment_gdpr_result = 0x7f0d0055;
    public static int fragment_loading = 0x7f0d0056;
    public static int fragment_message = 0x7f0d0057;
    public static int fragment_other_apps = 0x7f0d0058;
    public static int fragment_postcard_list = 0x7f0d0059;
    public static int fragment_shop = 0x7f0d005a;
    public static int fragment_single_postcard = 0x7f0d005b;
    public static int layout_motion_frame = 0x7f0d005c;
    public static int view_dialog_app_rate = 0x7f0d011e;
    public static int view_dialog_birthday_reminder = 0x7f0d011f;
    public static int view_dialog_disable_ads = 0x7f0d0120;
    public static int view_dialog_download = 0x7f0d0121;
    public static int view_dialog_download_configs = 0x7f0d0122;
    public static int view_dialog_facebook_publish = 0x7f0d0123;
    public static int view_dialog_msg_to_developers = 0x7f0d0124;
    public static int view_dialog_overlaying_progress = 0x7f0d0125;
    public static int view_dialog_progress = 0x7f0d0126;
    public static int view_dialog_user_overlay_text = 0x7f0d0127;
    public static int view_dotted_underline = 0x7f0d0128;
    public static int view_tags_footer = 0x7f0d0129;
    public static int view_tags_header = 0x7f0d012a;

    private layout() {}
  }

  public static final class menu {
    public static int all_apps = 0x7f0e0000;
    public static int main = 0x7f0e0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class navigation {
    public static int gdpr_graph = 0x7f100000;
    public static int main_graph = 0x7f100001;

    private navigation() {}
  }

  public static final class string {
    public static int Iwant = 0x7f130000;
    public static int action_apps = 0x7f13001c;
    public static int action_gdpr_consent = 0x7f13001d;
    public static int action_remove_ads = 0x7f13001e;
    public static int action_subscription = 0x7f13001f;
    public static int activity_not_fount_toast = 0x7f130020;
    public static int ad_mob_application_id = 0x7f130022;
    public static int add_message = 0x7f130023;
    public static int ads = 0x7f130024;
    public static int app_name = 0x7f13005c;
    public static int back_btn = 0x7f130061;
    public static int back_tag = 0x7f130062;
    public static int birthday_notification_main = 0x7f130063;
    public static int birthday_reminder_content = 0x7f130064;
    public static int birthday_reminder_title = 0x7f130065;
    public static int cancel = 0x7f130068;
    public static int cancel_button = 0x7f130069;
    public static int cancel_overlaying_button = 0x7f13006a;
    public static int change_account = 0x7f13006b;
    public static int check_internet_connection = 0x7f13006f;
    public static int choose_card = 0x7f130071;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130074;
    public static int continue_with_ads = 0x7f13009e;
    public static int default_web_client_id = 0x7f1300a0;
    public static int done_button = 0x7f1300a1;
    public static int download_btn = 0x7f1300a2;
    public static int download_dialog_title = 0x7f1300a3;
    public static int enter_message_hint = 0x7f1300a4;
    public static int enter_your_message = 0x7f1300a5;
    public static int error_pattern = 0x7f1300a7;
    public static int error_saved_card_image = 0x7f1300a8;
    public static int facebook_app_id = 0x7f1300e1;
    public static int facebook_publish_title = 0x7f1300e2;
    public static int failed_postcard_file_saving = 0x7f1300e3;
    public static int failed_to_load_data = 0x7f1300e4;
    public static int fb_login_protocol_scheme = 0x7f1300e8;
    public static int firebase_database_url = 0x7f1300ea;
    public static int gcm_defaultSenderId = 0x7f1300eb;
    public static int gdpr_agree = 0x7f1300ed;
    public static int gdpr_agree_text = 0x7f1300ee;
    public static int gdpr_close = 0x7f1300ef;
    public static int gdpr_consent_not_granted = 0x7f1300f0;
    public static int gdpr_disagree = 0x7f1300f1;
    public static int gdpr_disagree_text = 0x7f1300f2;
    public static int gdpr_main_text = 0x7f1300f3;
    public static int gdpr_opt_out_enabled = 0x7f1300f4;
    public static int gdpr_title = 0x7f1300f5;
    public static int gdpr_understand = 0x7f1300f6;
    public static int google_api_key = 0x7f1300f7;
    public static int google_app_id = 0x7f1300f8;
    public static int google_crash_reporting_api_key = 0x7f1300f9;
    public static int google_storage_bucket = 0x7f1300fa;
    public static int googleplay_perfix = 0x7f1300fb;
    public static int help_us_become_better = 0x7f1300fc;
    public static int message_copied = 0x7f130114;
    public static int msg_to_developers_dialog_title = 0x7f130116;
    public static int need_permissions_for_read_contacts = 0x7f13013f;
    public static int need_permissions_for_save = 0x7f130140;
    public static int no_installed_email_clients = 0x7f130149;
    public static int not_now = 0x7f13014b;
    public static int open = 0x7f130153;
    public static int overlay_text_hint = 0x7f130154;
    public static int overlaying_progress_title = 0x7f130155;
    public static int please_install_facebook = 0x7f13015b;
    public static int please_install_messenger = 0x7f13015c;
    public static int please_select_rating = 0x7f13015d;
    public static int postcard_saved = 0x7f13015e;
    public static int postcard_saving_error = 0x7f13015f;
    public static int pre_ads_popup_msg = 0x7f130160;
    public static int project_id = 0x7f130161;
    public static int publish = 0x7f130162;
    public static int rate_app = 0x7f130163;
    public static int rate_dialog_title = 0x7f130164;
    public static int remove_ads = 0x7f130165;
    public static int return_button = 0x7f130166;
    public static int save = 0x7f13016e;
    public static int save_path = 0x7f13016f;
    public static int sd_card_write_problem = 0x7f130170;
    public static int send_button = 0x7f130172;
    public static int send_mail = 0x7f130173;
    public static int share_btn = 0x7f130174;
    public static int share_fb_btn = 0x7f130175;
    public static int share_messenger_btn = 0x7f130176;
    public static int shop_cancel_btn = 0x7f130177;
    public static int shop_continue_btn = 0x7f130178;
    public static int shop_one_time_purchase_btn = 0x7f130179;
    public static int shop_subs_free_trial_pattern = 0x7f13017a;
    public static int shop_subs_management = 0x7f13017b;
    public static int shop_subs_one_time_price_pattern = 0x7f13017c;
    public static int shop_subs_price_pattern = 0x7f13017d;
    public static int title_activity_message_enter = 0x7f130180;
    public static int title_activity_shop = 0x7f130181;
    public static int toast_permissions_denied = 0x7f130182;
    public static int too_large_image_size = 0x7f130183;
    public static int where_to_send = 0x7f13020b;
    public static int you_logged_as = 0x7f13022d;

    private string() {}
  }

  public static final class style {
    public static int AppPopupTheme = 0x7f140029;
    public static int AppTheme = 0x7f14002a;
    public static int AppTheme_BuyPremiumButton = 0x7f14002b;
    public static int AppTheme_ContinueWithAdsButton = 0x7f14002c;
    public static int AppTheme_FacebookPublishButton = 0x7f14002d;
    public static int AppTheme_LeaveRestrictionsButton = 0x7f14002e;
    public static int AppTheme_PopupTheme = 0x7f14002f;
    public static int AppTheme_RemoveAdsButton = 0x7f140030;
    public static int AppToolbarTheme = 0x7f140031;
    public static int DialogStyle = 0x7f140112;
    public static int FilePickerTheme = 0x7f14013c;
    public static int myFullscreenAlertDialogStyle = 0x7f140373;

    private style() {}
  }

  public static final class xml {
    public static int file_provider_paths = 0x7f160001;
    public static int network_security_config = 0x7f160003;

    private xml() {}
  }
}
