package com.huawei.android.hms.push;

public final class R {
    public static final class color {
        public static final int emui_color_gray_1 = 2131099793;
        public static final int emui_color_gray_10 = 2131099794;
        public static final int emui_color_gray_7 = 2131099795;
        public static final int upsdk_blue_text_007dff = 2131100000;
        public static final int upsdk_category_button_select_pressed = 2131100001;
        public static final int upsdk_white = 2131100002;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165362;
        public static final int emui_master_subtitle = 2131165363;
        public static final int margin_l = 2131165432;
        public static final int margin_m = 2131165433;
        public static final int margin_xs = 2131165434;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231643;
        public static final int upsdk_cancel_bg = 2131231644;
        public static final int upsdk_cancel_normal = 2131231645;
        public static final int upsdk_cancel_pressed_bg = 2131231646;
        public static final int upsdk_third_download_bg = 2131231647;
        public static final int upsdk_update_all_button = 2131231648;
    }

    public static final class id {
        public static final int action = 2131296286;
        public static final int allsize_textview = 2131296330;
        public static final int appsize_textview = 2131296355;
        public static final int big_pic = 2131296383;
        public static final int cancel_bg = 2131296475;
        public static final int cancel_imageview = 2131296476;
        public static final int content_layout = 2131296520;
        public static final int content_textview = 2131296522;
        public static final int divider = 2131296579;
        public static final int download_info_progress = 2131296582;
        public static final int hms_message_text = 2131296737;
        public static final int hms_progress_bar = 2131296738;
        public static final int hms_progress_text = 2131296739;
        public static final int icon = 2131296756;
        public static final int line1 = 2131296973;
        public static final int line3 = 2131296974;
        public static final int linear_buttons = 2131296978;
        public static final int linear_icons = 2131296979;
        public static final int name_layout = 2131297074;
        public static final int name_textview = 2131297075;
        public static final int right_btn = 2131297208;
        public static final int scroll_layout = 2131297245;
        public static final int size_layout = 2131297274;
        public static final int small_btn = 2131297276;
        public static final int smallicon = 2131297279;
        public static final int status_bar_latest_event_content = 2131297297;
        public static final int text = 2131297327;
        public static final int third_app_dl_progress_text = 2131297338;
        public static final int third_app_dl_progressbar = 2131297339;
        public static final int third_app_warn_text = 2131297340;
        public static final int title = 2131297344;
        public static final int version_layout = 2131297747;
        public static final int version_textview = 2131297748;
    }

    public static final class layout {
        public static final int hms_download_progress = 2131493139;
        public static final int hwpush_buttons_layout = 2131493142;
        public static final int hwpush_icons_layout = 2131493143;
        public static final int hwpush_layout2 = 2131493144;
        public static final int hwpush_layout4 = 2131493145;
        public static final int hwpush_layout7 = 2131493146;
        public static final int hwpush_layout8 = 2131493147;
        public static final int upsdk_app_dl_progress_dialog = 2131493402;
        public static final int upsdk_ota_update_view = 2131493403;
    }

    public static final class string {
        public static final int hms_abort = 2131820981;
        public static final int hms_abort_message = 2131820982;
        public static final int hms_bindfaildlg_message = 2131820983;
        public static final int hms_bindfaildlg_title = 2131820984;
        public static final int hms_cancel = 2131820985;
        public static final int hms_check_failure = 2131820986;
        public static final int hms_check_no_update = 2131820987;
        public static final int hms_checking = 2131820988;
        public static final int hms_confirm = 2131820989;
        public static final int hms_download_failure = 2131820990;
        public static final int hms_download_no_space = 2131820991;
        public static final int hms_download_retry = 2131820992;
        public static final int hms_downloading = 2131820993;
        public static final int hms_downloading_loading = 2131820994;
        public static final int hms_downloading_new = 2131820995;
        public static final int hms_gamebox_name = 2131820996;
        public static final int hms_install = 2131820997;
        public static final int hms_install_message = 2131820998;
        public static final int hms_push_channel = 2131820999;
        public static final int hms_retry = 2131821000;
        public static final int hms_update = 2131821001;
        public static final int hms_update_message = 2131821002;
        public static final int hms_update_message_new = 2131821003;
        public static final int hms_update_title = 2131821004;
        public static final int upsdk_app_dl_installing = 2131821567;
        public static final int upsdk_app_download_info_new = 2131821568;
        public static final int upsdk_app_size = 2131821569;
        public static final int upsdk_app_version = 2131821570;
        public static final int upsdk_cancel = 2131821571;
        public static final int upsdk_checking_update_prompt = 2131821572;
        public static final int upsdk_choice_update = 2131821573;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821574;
        public static final int upsdk_detail = 2131821575;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821576;
        public static final int upsdk_install = 2131821577;
        public static final int upsdk_no_available_network_prompt_toast = 2131821578;
        public static final int upsdk_ota_app_name = 2131821579;
        public static final int upsdk_ota_cancel = 2131821580;
        public static final int upsdk_ota_force_cancel_new = 2131821581;
        public static final int upsdk_ota_notify_updatebtn = 2131821582;
        public static final int upsdk_ota_title = 2131821583;
        public static final int upsdk_storage_utils = 2131821584;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821585;
        public static final int upsdk_third_app_dl_install_failed = 2131821586;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821587;
        public static final int upsdk_update_check_no_new_version = 2131821588;
        public static final int upsdk_updating = 2131821589;
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886720;
    }
}
