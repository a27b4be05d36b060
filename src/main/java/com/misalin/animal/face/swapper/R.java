package com.misalin.animal.face.swapper;

public final class R {

    public static final class anim {
        public static final int menu_bottom_slide_down = 2130968576;
        public static final int menu_bottom_slide_up = 2130968577;
        public static final int menu_top_slide_down = 2130968578;
        public static final int menu_top_slide_up = 2130968579;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int circleCrop = 2130771973;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296256;
        public static final int common_signin_btn_dark_text_default = 2131296257;
        public static final int common_signin_btn_dark_text_disabled = 2131296258;
        public static final int common_signin_btn_dark_text_focused = 2131296259;
        public static final int common_signin_btn_dark_text_pressed = 2131296260;
        public static final int common_signin_btn_default_background = 2131296261;
        public static final int common_signin_btn_light_text_default = 2131296262;
        public static final int common_signin_btn_light_text_disabled = 2131296263;
        public static final int common_signin_btn_light_text_focused = 2131296264;
        public static final int common_signin_btn_light_text_pressed = 2131296265;
        public static final int common_signin_btn_text_dark = 2131296266;
        public static final int common_signin_btn_text_light = 2131296267;
    }

    public static final class drawable {
        public static final int animal_01 = 2130837504;
        public static final int animal_02 = 2130837505;
        public static final int animal_03 = 2130837506;
        public static final int animal_04 = 2130837507;
        public static final int animal_05 = 2130837508;
        public static final int animal_06 = 2130837509;
        public static final int animal_07 = 2130837510;
        public static final int animal_08 = 2130837511;
        public static final int animal_09 = 2130837512;
        public static final int animal_10 = 2130837513;
        public static final int animal_11 = 2130837514;
        public static final int animal_12 = 2130837515;
        public static final int animal_13 = 2130837516;
        public static final int animal_14 = 2130837517;
        public static final int animal_15 = 2130837518;
        public static final int animal_16 = 2130837519;
        public static final int animal_17 = 2130837520;
        public static final int animal_18 = 2130837521;
        public static final int animal_19 = 2130837522;
        public static final int animal_20 = 2130837523;
        public static final int animal_21 = 2130837524;
        public static final int animal_22 = 2130837525;
        public static final int animal_23 = 2130837526;
        public static final int animal_24 = 2130837527;
        public static final int animal_25 = 2130837528;
        public static final int animal_26 = 2130837529;
        public static final int animal_27 = 2130837530;
        public static final int animal_28 = 2130837531;
        public static final int animal_29 = 2130837532;
        public static final int animal_30 = 2130837533;
        public static final int animal_31 = 2130837534;
        public static final int animal_32 = 2130837535;
        public static final int animal_33 = 2130837536;
        public static final int animal_34 = 2130837537;
        public static final int animal_35 = 2130837538;
        public static final int animal_36 = 2130837539;
        public static final int animal_37 = 2130837540;
        public static final int animal_38 = 2130837541;
        public static final int animal_39 = 2130837542;
        public static final int animal_40 = 2130837543;
        public static final int animal_41 = 2130837544;
        public static final int animal_42 = 2130837545;
        public static final int animal_43 = 2130837546;
        public static final int animal_44 = 2130837547;
        public static final int animal_45 = 2130837548;
        public static final int animal_46 = 2130837549;
        public static final int animal_47 = 2130837550;
        public static final int animal_48 = 2130837551;
        public static final int animal_50 = 2130837552;
        public static final int back_ground = 2130837553;
        public static final int bgseekbar = 2130837554;
        public static final int button_go = 2130837555;
        public static final int camera = 2130837556;
        public static final int cancel_btn = 2130837557;
        public static final int cata = 2130837558;
        public static final int changer = 2130837559;
        public static final int check = 2130837560;
        public static final int check_box = 2130837561;
        public static final int common_full_open_on_phone = 2130837562;
        public static final int common_ic_googleplayservices = 2130837563;
        public static final int common_signin_btn_icon_dark = 2130837564;
        public static final int common_signin_btn_icon_disabled_dark = 2130837565;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837566;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837567;
        public static final int common_signin_btn_icon_disabled_light = 2130837568;
        public static final int common_signin_btn_icon_focus_dark = 2130837569;
        public static final int common_signin_btn_icon_focus_light = 2130837570;
        public static final int common_signin_btn_icon_light = 2130837571;
        public static final int common_signin_btn_icon_normal_dark = 2130837572;
        public static final int common_signin_btn_icon_normal_light = 2130837573;
        public static final int common_signin_btn_icon_pressed_dark = 2130837574;
        public static final int common_signin_btn_icon_pressed_light = 2130837575;
        public static final int common_signin_btn_text_dark = 2130837576;
        public static final int common_signin_btn_text_disabled_dark = 2130837577;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837578;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837579;
        public static final int common_signin_btn_text_disabled_light = 2130837580;
        public static final int common_signin_btn_text_focus_dark = 2130837581;
        public static final int common_signin_btn_text_focus_light = 2130837582;
        public static final int common_signin_btn_text_light = 2130837583;
        public static final int common_signin_btn_text_normal_dark = 2130837584;
        public static final int common_signin_btn_text_normal_light = 2130837585;
        public static final int common_signin_btn_text_pressed_dark = 2130837586;
        public static final int common_signin_btn_text_pressed_light = 2130837587;
        public static final int down_icon = 2130837588;
        public static final int eyesmodel = 2130837589;
        public static final int face_burron01 = 2130837590;
        public static final int frontseekbar = 2130837591;
        public static final int gallery = 2130837592;
        public static final int header = 2130837593;
        public static final int ic_launcher = 2130837594;
        public static final int icon = 2130837595;
        public static final int itembg = 2130837596;
        public static final int left_icon = 2130837597;
        public static final int list_bg = 2130837598;
        public static final int model1 = 2130837599;
        public static final int mywork = 2130837600;
        public static final int normal = 2130837601;
        public static final int progress_drawable = 2130837602;
        public static final int result_background_bottom = 2130837603;
        public static final int result_background_top = 2130837604;
        public static final int result_bt_delete = 2130837605;
        public static final int result_bt_facebook = 2130837606;
        public static final int result_bt_mail = 2130837607;
        public static final int result_bt_share = 2130837608;
        public static final int right_icon = 2130837609;
        public static final int save_button = 2130837610;
        public static final int search_progress_clip = 2130837611;
        public static final int sliderbtn = 2130837612;
        public static final int start = 2130837613;
        public static final int style_burron = 2130837614;
        public static final int tick = 2130837615;
        public static final int tips = 2130837616;
        public static final int uncheck = 2130837617;
        public static final int upper_icon = 2130837618;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class id {
        public static final int ImageLayout = 2131427367;
        public static final int addtext = 2131427373;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int adlayout = 2131427331;
        public static final int bottomLayout = 2131427340;
        public static final int bottomView = 2131427333;
        public static final int boxView = 2131427368;
        public static final int cameraBtn = 2131427365;
        public static final int canvasImage = 2131427375;
        public static final int canvasLayout = 2131427374;
        public static final int delButton = 2131427363;
        public static final int faceBtn = 2131427341;
        public static final int firstMode = 2131427351;
        public static final int fourMode = 2131427354;
        public static final int frameLayout = 2131427344;
        public static final int galleryBtn = 2131427366;
        public static final int galleryLayout = 2131427355;
        public static final int gridView = 2131427364;
        public static final int hairImageView = 2131427338;
        public static final int header = 2131427332;
        public static final int headerLayout = 2131427339;
        public static final int horizontalFaceListView = 2131427347;
        public static final int horizontalListLayout = 2131427345;
        public static final int imageView = 2131427369;
        public static final int img_fg111 = 2131427372;
        public static final int img_pic111 = 2131427371;
        public static final int listBg = 2131427346;
        public static final int mailButton = 2131427361;
        public static final int mainImageView = 2131427358;
        public static final int menuBottom = 2131427360;
        public static final int menuTop = 2131427359;
        public static final int modeLayout = 2131427350;
        public static final int mySeekBar = 2131427349;
        public static final int myWork = 2131427334;
        public static final int none = 2131427330;
        public static final int old = 2131427337;
        public static final int optionalCheckBox = 2131427356;
        public static final int saveBtn = 2131427343;
        public static final int secondMode = 2131427352;
        public static final int shareButton = 2131427362;
        public static final int skipBtn = 2131427357;
        public static final int startBtn = 2131427335;
        public static final int styleBtn = 2131427342;
        public static final int styleView = 2131427348;
        public static final int thirldMode = 2131427353;
        public static final int tipPopup = 2131427370;
        public static final int youngImgView = 2131427336;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int face_adapter = 2130903041;
        public static final int faceswaper = 2130903042;
        public static final int galleryadapter = 2130903043;
        public static final int help_popup = 2130903044;
        public static final int image_detail = 2130903045;
        public static final int mygallery = 2130903046;
        public static final int take_image = 2130903047;
        public static final int view_main = 2130903048;
        public static final int zoom = 2130903049;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131034112;
    }

    public static final class string {
        public static final int accept = 2131099680;
        public static final int action_settings = 2131099681;
        public static final int app_name = 2131099682;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099683;
        public static final int auth_google_play_services_client_google_display_name = 2131099684;
        public static final int common_android_wear_notification_needs_update_text = 2131099648;
        public static final int common_android_wear_update_text = 2131099649;
        public static final int common_android_wear_update_title = 2131099650;
        public static final int common_google_play_services_api_unavailable_text = 2131099651;
        public static final int common_google_play_services_enable_button = 2131099652;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099654;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099655;
        public static final int common_google_play_services_install_button = 2131099656;
        public static final int common_google_play_services_install_text_phone = 2131099657;
        public static final int common_google_play_services_install_text_tablet = 2131099658;
        public static final int common_google_play_services_install_title = 2131099659;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099661;
        public static final int common_google_play_services_needs_enabling_title = 2131099662;
        public static final int common_google_play_services_network_error_text = 2131099663;
        public static final int common_google_play_services_network_error_title = 2131099664;
        public static final int common_google_play_services_notification_needs_update_title = 2131099665;
        public static final int common_google_play_services_notification_ticker = 2131099666;
        public static final int common_google_play_services_sign_in_failed_text = 2131099667;
        public static final int common_google_play_services_sign_in_failed_title = 2131099668;
        public static final int common_google_play_services_unknown_issue = 2131099669;
        public static final int common_google_play_services_unsupported_text = 2131099670;
        public static final int common_google_play_services_unsupported_title = 2131099671;
        public static final int common_google_play_services_update_button = 2131099672;
        public static final int common_google_play_services_update_text = 2131099673;
        public static final int common_google_play_services_update_title = 2131099674;
        public static final int common_google_play_services_updating_text = 2131099675;
        public static final int common_google_play_services_updating_title = 2131099676;
        public static final int common_open_on_phone = 2131099677;
        public static final int common_signin_button_text = 2131099678;
        public static final int common_signin_button_text_long = 2131099679;
        public static final int create_calendar_message = 2131099685;
        public static final int create_calendar_title = 2131099686;
        public static final int decline = 2131099687;
        public static final int don = 2131099688;
        public static final int hello_world = 2131099689;
        public static final int store_picture_message = 2131099690;
        public static final int store_picture_title = 2131099691;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_IAPTheme = 2131165186;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
