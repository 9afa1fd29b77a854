package com.huawei.android.hms.push;

public final class R {
    private R() {
    }
    
    public static final class style {
        public static final int upsdkDlDialog = 2131755600;
        private style() {
        }
    }
    
    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131689707;
        public static final int getting_message_fail_prompt_toast = 2131689746;
        public static final int hms_abort = 2131689761;
        public static final int hms_abort_message = 2131689762;
        public static final int hms_bindfaildlg_message = 2131689763;
        public static final int hms_bindfaildlg_title = 2131689764;
        public static final int hms_cancel = 2131689765;
        public static final int hms_check_failure = 2131689766;
        public static final int hms_check_no_update = 2131689767;
        public static final int hms_checking = 2131689768;
        public static final int hms_confirm = 2131689769;
        public static final int hms_download_failure = 2131689770;
        public static final int hms_download_no_space = 2131689771;
        public static final int hms_download_retry = 2131689772;
        public static final int hms_downloading = 2131689773;
        public static final int hms_downloading_loading = 2131689774;
        public static final int hms_downloading_new = 2131689775;
        public static final int hms_gamebox_name = 2131689776;
        public static final int hms_install = 2131689777;
        public static final int hms_install_message = 2131689778;
        public static final int hms_push_channel = 2131689779;
        public static final int hms_retry = 2131689780;
        public static final int hms_update = 2131689781;
        public static final int hms_update_message = 2131689782;
        public static final int hms_update_message_new = 2131689783;
        public static final int hms_update_title = 2131689784;
        public static final int no_available_network_prompt_toast = 2131689880;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131690097;
        public static final int third_app_dl_install_failed = 2131690098;
        public static final int third_app_dl_sure_cancel_download = 2131690099;
        public static final int upsdk_app_dl_installing = 2131690134;
        public static final int upsdk_app_download_info_new = 2131690135;
        public static final int upsdk_app_size = 2131690136;
        public static final int upsdk_app_version = 2131690137;
        public static final int upsdk_cancel = 2131690138;
        public static final int upsdk_checking_update_prompt = 2131690139;
        public static final int upsdk_choice_update = 2131690140;
        public static final int upsdk_detail = 2131690141;
        public static final int upsdk_install = 2131690142;
        public static final int upsdk_ota_app_name = 2131690143;
        public static final int upsdk_ota_cancel = 2131690144;
        public static final int upsdk_ota_force_cancel_new = 2131690145;
        public static final int upsdk_ota_notify_updatebtn = 2131690146;
        public static final int upsdk_ota_title = 2131690147;
        public static final int upsdk_update_check_no_new_version = 2131690148;
        public static final int upsdk_updating = 2131690149;
        private string() {
        }
    }
    
    public static final class layout {
        public static final int hms_download_progress = 2131427481;
        public static final int hwpush_buttons_layout = 2131427482;
        public static final int hwpush_icons_layout = 2131427483;
        public static final int hwpush_layout2 = 2131427484;
        public static final int hwpush_layout4 = 2131427485;
        public static final int hwpush_layout7 = 2131427486;
        public static final int hwpush_layout8 = 2131427487;
        public static final int upsdk_app_dl_progress_dialog = 2131427563;
        public static final int upsdk_ota_update_view = 2131427564;
        private layout() {
        }
    }
    
    public static final class id {
        public static final int action = 2131230745;
        public static final int appsize_textview = 2131230775;
        public static final int big_pic = 2131230787;
        public static final int cancel_imageview = 2131230806;
        public static final int content_layout = 2131230849;
        public static final int content_textview = 2131230850;
        public static final int divider = 2131230870;
        public static final int download_info_progress = 2131230871;
        public static final int hms_message_text = 2131230931;
        public static final int hms_progress_bar = 2131230932;
        public static final int hms_progress_text = 2131230933;
        public static final int icon = 2131230937;
        public static final int line1 = 2131231056;
        public static final int line3 = 2131231057;
        public static final int linear_buttons = 2131231058;
        public static final int linear_icons = 2131231059;
        public static final int name = 2131231141;
        public static final int name_layout = 2131231142;
        public static final int name_textview = 2131231143;
        public static final int right_btn = 2131231235;
        public static final int size = 2131231325;
        public static final int size_layout = 2131231326;
        public static final int small_btn = 2131231328;
        public static final int smallicon = 2131231329;
        public static final int status_bar_latest_event_content = 2131231352;
        public static final int text = 2131231364;
        public static final int third_app_dl_progress_text = 2131231376;
        public static final int third_app_dl_progressbar = 2131231377;
        public static final int third_app_warn_text = 2131231378;
        public static final int title = 2131231383;
        public static final int version = 2131231544;
        public static final int version_layout = 2131231545;
        public static final int version_textview = 2131231547;
        private id() {
        }
    }
    
    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131165659;
        public static final int upsdk_cancel_normal = 2131165660;
        public static final int upsdk_cancel_pressed = 2131165661;
        public static final int upsdk_third_download_bg = 2131165662;
        public static final int upsdk_update_all_button = 2131165663;
        private drawable() {
        }
    }
    
    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131100054;
        public static final int upsdk_dialog_subtitle_size = 2131100055;
        private dimen() {
        }
    }
    
    public static final class color {
        public static final int upsdk_black = 2131034442;
        public static final int upsdk_blue_text_007dff = 2131034443;
        public static final int upsdk_category_button_select_pressed = 2131034444;
        public static final int upsdk_category_button_select_stroke = 2131034445;
        public static final int upsdk_white = 2131034446;
        private color() {
        }
    }
}
