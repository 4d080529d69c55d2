package com.zenrevia.merchants;

public final class R {

	public static final class array {
		public static final int country_codes=0x7f060000;
		public static final int preferences_front_light_options=0x7f060002;
		public static final int preferences_front_light_values=0x7f060001;
	}
	public static final class attr {
		public static final int adSize=0x7f010009;
		public static final int adUnitId=0x7f01000a;
		public static final int border=0x7f010000;
		public static final int border_color=0x7f010001;
		public static final int border_width=0x7f010002;
		public static final int cameraBearing=0x7f01000c;
		public static final int cameraTargetLat=0x7f01000d;
		public static final int cameraTargetLng=0x7f01000e;
		public static final int cameraTilt=0x7f01000f;
		public static final int cameraZoom=0x7f010010;
		public static final int circularImageViewStyle=0x7f010008;
		public static final int mapType=0x7f01000b;
		public static final int uiCompass=0x7f010011;
		public static final int uiRotateGestures=0x7f010012;
		public static final int uiScrollGestures=0x7f010013;
		public static final int uiTiltGestures=0x7f010014;
		public static final int uiZoomControls=0x7f010015;
		public static final int uiZoomGestures=0x7f010016;
		public static final int useViewLifecycle=0x7f010017;
		public static final int zOrderOnTop=0x7f010018;
		/**
		 * Variables used in circular image view
		 * */
		public static final int selector=0x7f010003;
		public static final int selector_color=0x7f010004;
		public static final int selector_stroke_color=0x7f010005;
		public static final int selector_stroke_width=0x7f010006;
		public static final int shadow=0x7f010007;;
	}
	public static final class color {
		public static final int common_action_bar_splitter=0x7f070014;
		public static final int common_signin_btn_dark_text_default=0x7f07000b;
		public static final int common_signin_btn_dark_text_disabled=0x7f07000d;
		public static final int common_signin_btn_dark_text_focused=0x7f07000e;
		public static final int common_signin_btn_dark_text_pressed=0x7f07000c;
		public static final int common_signin_btn_default_background=0x7f070013;
		public static final int common_signin_btn_light_text_default=0x7f07000f;
		public static final int common_signin_btn_light_text_disabled=0x7f070011;
		public static final int common_signin_btn_light_text_focused=0x7f070012;
		public static final int common_signin_btn_light_text_pressed=0x7f070010;
		public static final int common_signin_btn_text_dark=0x7f070017;
		public static final int common_signin_btn_text_light=0x7f070018;
		public static final int contents_text=0x7f070000;
		public static final int encode_view=0x7f070001;
		public static final int list_item_bg=0x7f070016;
		public static final int list_item_bg_selected=0x7f070015;
		public static final int possible_result_points=0x7f070002;
		public static final int result_minor_text=0x7f070003;
		public static final int result_points=0x7f070004;
		public static final int result_text=0x7f070005;
		public static final int result_view=0x7f070006;
		public static final int status_text=0x7f070007;
		public static final int transparent=0x7f070008;
		public static final int viewfinder_laser=0x7f070009;
		public static final int viewfinder_mask=0x7f07000a;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f080002;
		public static final int activity_vertical_margin=0x7f080003;
		public static final int half_padding=0x7f080001;
		public static final int standard_padding=0x7f080000;
	}
	public static final class drawable {
		public static final int zenrevia_logo=0x7f020000;
		public static final int approve_button_bg=0x7f020001;
		public static final int arrow=0x7f020002;
		public static final int common_signin_btn_icon_dark=0x7f020003;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020004;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020005;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f020006;
		public static final int common_signin_btn_icon_disabled_light=0x7f020007;
		public static final int common_signin_btn_icon_focus_dark=0x7f020008;
		public static final int common_signin_btn_icon_focus_light=0x7f020009;
		public static final int common_signin_btn_icon_light=0x7f02000a;
		public static final int common_signin_btn_icon_normal_dark=0x7f02000b;
		public static final int common_signin_btn_icon_normal_light=0x7f02000c;
		public static final int common_signin_btn_icon_pressed_dark=0x7f02000d;
		public static final int common_signin_btn_icon_pressed_light=0x7f02000e;
		public static final int common_signin_btn_text_dark=0x7f02000f;
		public static final int common_signin_btn_text_disabled_dark=0x7f020010;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020011;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020012;
		public static final int common_signin_btn_text_disabled_light=0x7f020013;
		public static final int common_signin_btn_text_focus_dark=0x7f020014;
		public static final int common_signin_btn_text_focus_light=0x7f020015;
		public static final int common_signin_btn_text_light=0x7f020016;
		public static final int common_signin_btn_text_normal_dark=0x7f020017;
		public static final int common_signin_btn_text_normal_light=0x7f020018;
		public static final int common_signin_btn_text_pressed_dark=0x7f020019;
		public static final int common_signin_btn_text_pressed_light=0x7f02001a;
		public static final int contact_us=0x7f02001b;
		public static final int decline_button_bg=0x7f02001c;
		public static final int dollar=0x7f02001d;
		public static final int frozen_zenrevia=0x7f02001e;
		public static final int frozen_background=0x7f02001f;
		public static final int frozen_content=0x7f020020;
		public static final int hand_icon=0x7f020021;
		public static final int header_bg=0x7f020022;
		public static final int history=0x7f020023;
		public static final int ic_launcher=0x7f020024;
		public static final int ic_list=0x7f020025;
		public static final int ic_plusone_medium_off_client=0x7f020026;
		public static final int ic_plusone_small_off_client=0x7f020027;
		public static final int ic_plusone_standard_off_client=0x7f020028;
		public static final int ic_plusone_tall_off_client=0x7f020029;
		public static final int launcher_icon=0x7f02002a;
		public static final int listview_selector=0x7f02002b;
		public static final int login_bg=0x7f02002c;
		public static final int login_btn_bg=0x7f02002d;
		public static final int nav_indicator=0x7f02002e;
		public static final int offer_bg=0x7f02002f;
		public static final int red_ribbon=0x7f020030;
		public static final int scan_coupon_bg=0x7f020031;
		public static final int search_coupon_bg=0x7f020032;
		public static final int search_icon=0x7f020033;
		public static final int searchbar_bg=0x7f020034;
		public static final int share_via_barcode=0x7f020035;
		public static final int side_menu_top_bar=0x7f020036;
		public static final int splash=0x7f020037;
		public static final int textfield_bg=0x7f020038;
	}
	
	/** Constants */
	public static final class string {
		public static final int common_google_play_services_update_title=0x7f0a007d;
		public static final int common_google_play_services_update_text=0x7f0a007e;
		public static final int common_google_play_services_update_button=0x7f0a0087;
		public static final int common_google_play_services_network_error_title=0x7f0a007f;
		public static final int common_google_play_services_network_error_text=0x7f0a0080;
		public static final int common_google_play_services_invalid_account_title=0x7f0a0081;
		public static final int common_google_play_services_invalid_account_text=0x7f0a0082;
		public static final int common_google_play_services_unknown_issue=0x7f0a0083;
		public static final int common_google_play_services_unsupported_title=0x7f0a0084;
		public static final int common_google_play_services_unsupported_text=0x7f0a0085;
		public static final int common_google_play_services_unsupported_date_text=0x7f0a0086;
		public static final int common_google_play_services_install_button=0x7f0a0079;
		public static final int common_google_play_services_enable_title=0x7f0a007a;
		public static final int common_google_play_services_enable_text=0x7f0a007b;
		public static final int common_google_play_services_enable_button=0x7f0a007c;
		public static final int common_signin_button_text=0x7f0a0088;
		public static final int common_signin_button_text_long=0x7f0a0089;
		public static final int auth_client_using_bad_version_title=0x7f0a008a;
		public static final int auth_client_needs_enabling_title=0x7f0a008b;
		public static final int auth_client_needs_installation_title=0x7f0a008c;
		public static final int auth_client_needs_update_title=0x7f0a008d;
		public static final int auth_client_play_services_err_notification_msg=0x7f0a008e;
		public static final int auth_client_requested_by_msg=0x7f0a008f;
		
		public static final int action_settings=0x7f0a0091;
		public static final int app_picker_name=0x7f0a0001;
		public static final int app_name=0x7f0a0000;
		public static final int bookmark_picker_name=0x7f0a0002;
		public static final int button_add_calendar=0x7f0a0003;
		public static final int button_add_contact=0x7f0a0004;
		public static final int button_book_search=0x7f0a0005;
		public static final int button_cancel=0x7f0a0006;
		public static final int button_custom_product_search=0x7f0a0007;
		public static final int button_dial=0x7f0a0008;
		public static final int button_email=0x7f0a0009;
		public static final int button_get_directions=0x7f0a000a;
		public static final int button_mms=0x7f0a000b;
		public static final int button_ok=0x7f0a000c;
		public static final int button_open_browser=0x7f0a000d;
		public static final int button_product_search=0x7f0a000e;
		public static final int button_search_book_contents=0x7f0a000f;
		public static final int button_share_app=0x7f0a0010;
		public static final int button_share_bookmark=0x7f0a0011;
		public static final int button_share_by_email=0x7f0a0012;
		public static final int button_share_by_sms=0x7f0a0013;
		public static final int button_share_clipboard=0x7f0a0014;
		public static final int button_share_contact=0x7f0a0015;
		public static final int button_show_map=0x7f0a0016;
		public static final int button_sms=0x7f0a0017;
		public static final int button_web_search=0x7f0a0018;
		public static final int button_wifi=0x7f0a0019;
		public static final int contents_contact=0x7f0a001a;
		public static final int contents_email=0x7f0a001b;
		public static final int contents_location=0x7f0a001c;
		public static final int contents_phone=0x7f0a001d;
		public static final int contents_sms=0x7f0a001e;
		public static final int contents_text=0x7f0a001f;
		public static final int history_clear_text=0x7f0a0020;
		public static final int history_clear_one_history_text=0x7f0a0021;
		public static final int history_email_title=0x7f0a0022;
		public static final int history_empty=0x7f0a0023;
		public static final int history_empty_detail=0x7f0a0024;
		public static final int history_send=0x7f0a0025;
		public static final int history_title=0x7f0a0026;
		public static final int menu_encode_mecard=0x7f0a0027;
		public static final int menu_encode_vcard=0x7f0a0028;
		public static final int menu_help=0x7f0a0029;
		public static final int menu_history=0x7f0a002a;
		public static final int menu_settings=0x7f0a002b;
		public static final int menu_share=0x7f0a002c;
		public static final int msg_bulk_mode_scanned=0x7f0a002d;
		public static final int msg_camera_framework_bug=0x7f0a002e;
		public static final int msg_default_format=0x7f0a002f;
		public static final int msg_default_meta=0x7f0a0030;
		public static final int msg_default_mms_subject=0x7f0a0031;
		public static final int msg_default_status=0x7f0a0032;
		public static final int msg_default_time=0x7f0a0033;
		public static final int msg_default_type=0x7f0a0034;
		public static final int msg_encode_contents_failed=0x7f0a0035;
		public static final int msg_google_books=0x7f0a0036;
		public static final int msg_google_product=0x7f0a0037;
		public static final int msg_intent_failed=0x7f0a0038;
		public static final int msg_redirect=0x7f0a0039;
		public static final int msg_sbc_book_not_searchable=0x7f0a003a;
		public static final int msg_sbc_failed=0x7f0a003b;
		public static final int msg_sbc_no_page_returned=0x7f0a003c;
		public static final int msg_sbc_page=0x7f0a003d;
		public static final int msg_sbc_results=0x7f0a003e;
		public static final int msg_sbc_searching_book=0x7f0a003f;
		public static final int msg_sbc_snippet_unavailable=0x7f0a0040;
		public static final int msg_share_explanation=0x7f0a0041;
		public static final int msg_share_text=0x7f0a0042;
		public static final int msg_sure=0x7f0a0043;
		public static final int msg_unmount_usb=0x7f0a0044;
		public static final int preferences_actions_title=0x7f0a0045;
		public static final int preferences_auto_focus_title=0x7f0a0046;
		public static final int preferences_bulk_mode_summary=0x7f0a0047;
		public static final int preferences_bulk_mode_title=0x7f0a0048;
		public static final int preferences_copy_to_clipboard_title=0x7f0a0049;
		public static final int preferences_custom_product_search_summary=0x7f0a004a;
		public static final int preferences_custom_product_search_title=0x7f0a004b;
		public static final int preferences_decode_1D_title=0x7f0a004c;
		public static final int preferences_decode_Data_Matrix_title=0x7f0a004d;
		public static final int preferences_decode_QR_title=0x7f0a004e;
		public static final int preferences_device_bug_workarounds_title=0x7f0a004f;
		public static final int preferences_disable_continuous_focus_summary=0x7f0a0050;
		public static final int preferences_disable_continuous_focus_title=0x7f0a0051;
		public static final int preferences_disable_exposure_title=0x7f0a0052;
		public static final int preferences_front_light_summary=0x7f0a0053;
		public static final int preferences_front_light_title=0x7f0a0054;
		public static final int preferences_front_light_auto=0x7f0a0055;
		public static final int preferences_front_light_off=0x7f0a0056;
		public static final int preferences_front_light_on=0x7f0a0057;
		public static final int preferences_general_title=0x7f0a0058;
		public static final int preferences_invert_scan_summary=0x7f0a005a;
		public static final int preferences_invert_scan_title=0x7f0a0059;
		public static final int preferences_name=0x7f0a005b;
		public static final int preferences_play_beep_title=0x7f0a005c;
		public static final int preferences_remember_duplicates_summary=0x7f0a005d;
		public static final int preferences_remember_duplicates_title=0x7f0a005e;
		public static final int preferences_result_title=0x7f0a005f;
		public static final int preferences_scanning_title=0x7f0a0060;
		public static final int preferences_search_country=0x7f0a0061;
		public static final int preferences_try_bsplus=0x7f0a0062;
		public static final int preferences_try_bsplus_summary=0x7f0a0063;
		public static final int preferences_supplemental_summary=0x7f0a0064;
		public static final int preferences_supplemental_title=0x7f0a0065;
		public static final int preferences_vibrate_title=0x7f0a0066;
		public static final int result_address_book=0x7f0a0067;
		public static final int result_calendar=0x7f0a0068;
		public static final int result_email_address=0x7f0a0069;
		public static final int result_geo=0x7f0a006a;
		public static final int result_isbn=0x7f0a006b;
		public static final int result_product=0x7f0a006c;
		public static final int result_sms=0x7f0a006d;
		public static final int result_tel=0x7f0a006e;
		public static final int result_text=0x7f0a006f;
		public static final int result_uri=0x7f0a0070;
		public static final int result_wifi=0x7f0a0071;
		public static final int sbc_name=0x7f0a0072;
		public static final int wifi_changing_network=0x7f0a0073;
		public static final int wifi_ssid_label=0x7f0a0074;
		public static final int wifi_type_label=0x7f0a0075;
		public static final int hello_world=0x7f0a0090;
		public static final int common_google_play_services_install_title=0x7f0a0076;
		public static final int common_google_play_services_install_text_phone=0x7f0a0077;
		public static final int common_google_play_services_install_text_tablet=0x7f0a0078;
		public static final int title_activity_login=0x7f0a0092;
		public static final int title_activity_home=0x7f0a0093;
		public static final int title_activity_purchases=0x7f0a0094;
		public static final int title_activity_choose_customer=0x7f0a0095;
		public static final int title_activity_switch_account=0x7f0a0096;
		public static final int title_activity_frozen_account=0x7f0a0097;
		public static final int title_activity_sale_info=0x7f0a0098;
		public static final int forgot_password=0x7f0a0099;
		public static final int contact_us=0x7f0a009a;
		public static final int email=0x7f0a009c;
		public static final int password=0x7f0a009d;
		public static final int frozen_content=0x7f0a009e;
		public static final int log_in=0x7f0a009f;
		public static final int approve=0x7f0a00a0;
		public static final int make_sale=0x7f0a00a3;
		public static final int purchases=0x7f0a00a4;
		public static final int switch_account=0x7f0a00a5;
		public static final int log_out=0x7f0a00a7;
		public static final int about=0x7f0a00a6;
		public static final int activity_details=0x7f0a00a2;
		public static final int NA=0x7f0a009b;
		public static final int decline=0x7f0a00a1;
	}
	
	public static final class style {
		public static final int CaptureTheme=0x7f0b0002;
		public static final int ResultButton=0x7f0b0000;
		public static final int ShareButton=0x7f0b0001;
		public static final int AppBaseTheme=0x7f0b0003;
		public static final int AppTheme=0x7f0b0004;
		public static final int SideMenuTextStyle=0x7f0b0005;
		public static final int FrozenTextStyle=0x7f0b0006;
	}
	
	public static final class id {
		public static final int action_settings=0x7f090066;
		public static final int button1=0x7f09001e;
		public static final int button2=0x7f09001f;
		public static final int none=0x7f090008;
		public static final int normal=0x7f090009;
		public static final int satellite=0x7f09000a;
		public static final int terrain=0x7f09000b;
		public static final int hybrid=0x7f090007;
		public static final int help_contents=0x7f090044;
		public static final int menu_encode=0x7f090067;
		public static final int menu_help=0x7f090065;
		public static final int menu_history=0x7f090063;
		public static final int menu_history_clear_text=0x7f090069;
		public static final int menu_history_send=0x7f090068;
		public static final int menu_settings=0x7f090064;
		public static final int menu_share=0x7f090062;
		public static final int decode=0x7f090000;
		public static final int decode_failed=0x7f090001;
		public static final int decode_succeeded=0x7f090002;
		public static final int history_detail=0x7f090046;
		public static final int history_title=0x7f090045;
		public static final int launch_product_query=0x7f090003;
		public static final int app_picker_list_item_icon=0x7f09002b;
		public static final int app_picker_list_item_label=0x7f09002c;
		public static final int bookmark_title=0x7f09002d;
		public static final int bookmark_url=0x7f09002e;
		public static final int barcode_image_view=0x7f090032;
		public static final int format_text_view=0x7f090033;
		public static final int meta_text_view=0x7f090037;
		public static final int meta_text_view_label=0x7f090036;
		public static final int result_view=0x7f090031;
		public static final int restart_preview=0x7f090005;
		public static final int return_scan_result=0x7f090006;
		public static final int quit=0x7f090004;
		public static final int status_view=0x7f09003b;
		public static final int type_text_view=0x7f090034;
		public static final int time_text_view=0x7f090035;
		public static final int viewfinder_view=0x7f090030;
		public static final int preview_view=0x7f09002f;
		public static final int separator=0x7f090026;
		public static final int contents_text_view=0x7f090038;
		public static final int contents_supplement_text_view=0x7f090039;
		public static final int result_button_view=0x7f09003a;
		public static final int result_list_view=0x7f09004c;
		public static final int page_number_view=0x7f09004d;
		public static final int query_button=0x7f09004b;
		public static final int query_text_view=0x7f09004a;
		public static final int snippet_view=0x7f09004e;
		public static final int share_app_button=0x7f09004f;
		public static final int share_bookmark_button=0x7f090050;
		public static final int share_contact_button=0x7f090051;
		public static final int share_clipboard_button=0x7f090052;
		public static final int share_text_view=0x7f090053;
		public static final int image_view=0x7f090041;
		public static final int autoCompleteTextView1 = 0x7f09000e;
		public static final int btnLogin = 0x7f090019;
		public static final int btn_scan_coupon=0x7f090015;
		public static final int btn_search_coupon=0x7f090014;
		public static final int drawer_layout = 0x7f09000d;
		public static final int drawer = 0x7f090010;
		public static final int etEmail = 0x7f090017;
		public static final int etPassword = 0x7f090018;
		public static final int header=0x7f09000c;
		public static final int imageView1=0x7f090013;
		public static final int imageView2=0x7f090058;
		public static final int imageView3=0x7f09005b;
		public static final int imgThumb=0x7f09003c;
		public static final int ivAccountBusinessLogo=0x7f090055;
		public static final int linearLayout1 = 0x7f090016;
		public static final int listView = 0x7f09000f;
		public static final int left_icon=0x7f090042;
		public static final int btnHolder=0x7f09001c;
		public static final int relativeLayout1=0x7f090020;
		public static final int relativeLayout2=0x7f090022;
		public static final int relativeLayout3=0x7f09001d;
		public static final int rlZenrevia=0x7f090054;
		public static final int rlMakeSale=0x7f090057;
		public static final int rlPurchase=0x7f09005a;
		public static final int rlSwitchAccount=0x7f09005c;
		public static final int scrollView = 0x7f09001b;
		public static final int tvActivity = 0x7f09002a;
		public static final int tvActivityName=0x7f09003f;
		public static final int tvAccountName=0x7f090056;
		public static final int tvCustomerName=0x7f090048;
		public static final int tvHeader=0x7f090043;
		public static final int tvOfferDetail = 0x7f090021;
		public static final int tvFullName=0x7f090024;
		public static final int ivCustomerImg=0x7f090023;
		public static final int imgViewArrow=0x7f090040;
		public static final int tvEmail=0x7f090025;
		public static final int tvDate=0x7f090049;
		public static final int tvName=0x7f09003d;
		public static final int ivCustomerImage=0x7f090047;
		public static final int tvTimeDuration=0x7f090029;
		public static final int tvValidTime=0x7f090028;
		public static final int tvForgotPassword = 0x7f09001a;
		public static final int textView1=0x7f090012;
		public static final int textView2=0x7f090059;
		public static final int textView3=0x7f090027;
		public static final int textView4=0x7f09005d;
		public static final int textView5=0x7f09005f;
		public static final int textView6=0x7f09005e;
		public static final int textViewName=0x7f090061;
		public static final int txtViewContent=0x7f090011;
		public static final int txtViewDate=0x7f09003e;
		public static final int imageViewLogo=0x7f090060;
	}
	
	public static final class integer {
		public static final int google_play_services_version=0x7f0c0000;
	}
	
	/** Layout design in activities */
	public static final class layout {
		public static final int capture=0x7f03000a;
		public static final int encode=0x7f03000c;
		public static final int header=0x7f03000d;
		public static final int help=0x7f03000e;
		public static final int history_list_item=0x7f03000f;
		public static final int share=0x7f030014;
		public static final int app_picker_list_item=0x7f030008;
		public static final int bookmark_picker_list_item=0x7f030009;
		public static final int search_book_contents=0x7f030011;
		public static final int search_book_contents_header=0x7f030012;
		public static final int search_book_contents_list_item=0x7f030013;
		public static final int activity_login=0x7f030003;
		public static final int activity_splash=0x7f030006;
		public static final int activity_home=0x7f030002;
		public static final int activity_purchases=0x7f030004;
		public static final int activity_choose_customer=0x7f030000;
		public static final int activity_switch_account=0x7f030007;
		public static final int activity_frozen_account=0x7f030001;
		public static final int activity_sale_info=0x7f030005;
		public static final int purchase_entry=0x7f030010;
		public static final int choose_customer_entry=0x7f03000b;
		public static final int switch_account_entry=0x7f030016;
		public static final int side_menu=0x7f030015;
	}
	
	/** Menu design */
	public static final class menu {
		public static final int capture=0x7f0d0000;
		public static final int encode=0x7f0d0002;
		public static final int choose_customer=0x7f0d0001;
		public static final int frozen_account=0x7f0d0003;
		public static final int history=0x7f0d0004;
		public static final int home=0x7f0d0005;
		public static final int login=0x7f0d0006;
		public static final int purchases=0x7f0d0007;
		public static final int sale_info=0x7f0d0008;
		public static final int splash=0x7f0d0009;
		public static final int switch_account=0x7f0d000a;
	}
	
	public static final class styleable {
		public static final int AdsAttrs_adSize=0;
		public static final int AdsAttrs_adUnitId=1;
		public static final int CircularImageView_border=0;
		public static final int CircularImageView_border_color=1;
		public static final int CircularImageView_border_width=2;
		public static final int CircularImageView_selector=3;
		public static final int CircularImageView_selector_color=4;
		public static final int CircularImageView_selector_stroke_color=5;
		public static final int CircularImageView_selector_stroke_width=6;
		public static final int CircularImageView_shadow=7;
		public static final int CustomCircularImageViewTheme_circularImageViewStyle=0;
		public static final int MapAttrs_cameraBearing=1;
		public static final int MapAttrs_cameraTargetLat=2;
		public static final int MapAttrs_cameraTargetLng=3;
		public static final int MapAttrs_cameraTilt=4;
		public static final int MapAttrs_cameraZoom=5;
		public static final int MapAttrs_mapType=0;
		public static final int MapAttrs_uiCompass=6;
		public static final int MapAttrs_uiRotateGestures=7;
		public static final int MapAttrs_uiScrollGestures=8;
		public static final int MapAttrs_uiTiltGestures=9;
		public static final int MapAttrs_uiZoomControls=10;
		public static final int MapAttrs_uiZoomGestures=11;
		public static final int MapAttrs_useViewLifecycle=12;
		public static final int MapAttrs_zOrderOnTop=13;
		public static final int[] AdsAttrs={0x7f010009, 0x7f01000a};
		public static final int[] CircularImageView={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
				0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007};
		public static final int[] CustomCircularImageViewTheme={0x7f010008};
		public static final int[] MapAttrs={0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
				0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f010018};
	}
	
	public static final class xml {
		public static final int preferences=0x7f040000;
	}
	
	public static final class raw {
		public static final int beep=0x7f050000;
	}
	
}
