/*
 * Gathers Android resource identifiers into static nested holder classes, so other code can reach
 * strings, colors, view ids, layouts, styles and a styleable array through one class. Most fields
 * copy a value from the generated R class of this package when the holder class is initialized. A
 * few come from R classes of other packages, and StringRes2 holds literal integers. There is no
 * state beyond these values, and most holders have private constructors so that they are used only
 * through their static fields.
 */
package app.download.ipc;

/**
 * 应用资源
 */
public final class AppResources {
    /**
     * AppResources is used only as a namespace and cannot be instantiated from outside.
     */
    private AppResources() {
    }

    /**
     * 字符串资源ID
     */
    public static final class StringIds {
        /**
         * Unlike the other fields this one is not final, so any code can reassign it and later
         * readers see the new value; its initial value comes from another package's R class, not
         * this package's.
         */
        public static int app_name = com.bytedance.sdk.openadsdk.R.string.app_name;

        private StringIds() {
        }

        /**
         * Each value is an R.string id to pass to Context.getString or to a setText(int) call, not
         * the text itself.
         */
        public static final int c_add_watermark = R.string.c_add_watermark;
        public static final int c_cancel = R.string.c_cancel;
        public static final int c_common_loading_failed_check_network_try_later = R.string.c_common_loading_failed_check_network_try_later;
        public static final int c_done = R.string.c_done;
        public static final int c_login_failed = R.string.c_login_failed;
        public static final int c_ok = R.string.c_ok;
        public static final int c_retake = R.string.c_retake;
        public static final int c_tab_camera = R.string.c_tab_camera;
        public static final int c_tab_gallery = R.string.c_tab_gallery;
    }

    /**
     * 样式属性
     */
    public static final class styleable {
        /**
         * Holds the same array object as the other package's R.styleable.CalendarView, not a copy,
         * because assigning an array field copies only the reference; it is the attribute list
         * handed to obtainStyledAttributes.
         */
        public static final int[] CalendarView = com.solberix.tracker.menstrual.cycle.cherry.R.styleable.CalendarView;
    }

    /**
     * Color resource ids; resolve them through Resources or ContextCompat.getColor to get the
     * actual color value.
     */
    public static final class ColorRes2 {
        private ColorRes2() {
        }

        public static final int c_album_preview_background = R.color.c_album_preview_background;
    }

    /**
     * IdIds, Ids, ViewIds and id all copy view ids from R.id, and some names appear in more than
     * one holder (titleView, key_first, key_second, fl_container); every copy of a name holds the
     * same value, so either holder can be used.
     */
    public static final class IdIds {
        private IdIds() {
        }

        /**
         * Pass these to findViewById or to a fragment transaction as the container id.
         */
        public static final int fl_frag_takepictureauto_container = R.id.fl_frag_takepictureauto_container;
        public static final int photo_preview = R.id.photo_preview;
        public static final int tabbar_camera = R.id.tabbar_camera;
        public static final int tabbar_gallery = R.id.tabbar_gallery;
        public static final int titleView = R.id.titleView;
    }

    public static final class Ids {
        private Ids() {
        }

        public static final int btn_act_login_cancel = R.id.btn_act_login_cancel;
        public static final int btn_act_login_fb = R.id.btn_act_login_fb;
        public static final int key_first = R.id.key_first;
        public static final int key_second = R.id.key_second;
        public static final int login_dialog_content_tv = R.id.login_dialog_content_tv;
        public static final int login_dialog_title_tv = R.id.login_dialog_title_tv;
        public static final int success_toast_iv = R.id.success_toast_iv;
        public static final int success_toast_tips_tv = R.id.success_toast_tips_tv;
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int c_alert_dialog_content = R.layout.c_alert_dialog_content;
        public static final int c_base_alert_dialog = R.layout.c_base_alert_dialog;
        public static final int c_edit_photo_fragment = R.layout.c_edit_photo_fragment;
        public static final int c_item_folder = R.layout.c_item_folder;
        public static final int c_loading_dialog = R.layout.c_loading_dialog;
        public static final int c_login_dialog = R.layout.c_login_dialog;
        public static final int c_login_success_toast = R.layout.c_login_success_toast;
        public static final int c_photo_picker_activity = R.layout.c_photo_picker_activity;
        public static final int c_photo_picker_fragment = R.layout.c_photo_picker_fragment;
        public static final int c_preview_photo_fragment = R.layout.c_preview_photo_fragment;
    }

    /**
     * Style ids, for example a theme argument when a dialog is constructed.
     */
    public static final class Styles {
        private Styles() {
        }

        public static final int Community_LoginDialog_Theme = R.style.Community_LoginDialog_Theme;
        public static final int Community_Transparent_Background = R.style.Community_Transparent_Background;
    }

    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int background_layout = R.id.background_layout;
        public static final int combineLayout = R.id.combineLayout;
        public static final int fake_status_bar = R.id.fake_status_bar;
        public static final int fl_container = R.id.fl_container;
        public static final int fl_main_container = R.id.fl_main_container;
        public static final int indicator_none = R.id.indicator_none;
        public static final int key_first = R.id.key_first;
        public static final int key_second = R.id.key_second;
        public static final int line_indicator_black = R.id.line_indicator_black;
        public static final int line_indicator_origin = R.id.line_indicator_origin;
        public static final int line_indicator_white = R.id.line_indicator_white;
        public static final int ll_indicator_black = R.id.ll_indicator_black;
        public static final int ll_indicator_white = R.id.ll_indicator_white;
        public static final int originPic = R.id.originPic;
        public static final int titleView = R.id.titleView;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_dlg_action_cancel = R.id.tv_dlg_action_cancel;
        public static final int tv_dlg_action_ok = R.id.tv_dlg_action_ok;
        public static final int tv_foldername = R.id.tv_foldername;
        public static final int tv_indicator_black = R.id.tv_indicator_black;
        public static final int tv_indicator_remove = R.id.tv_indicator_remove;
        public static final int tv_indicator_white = R.id.tv_indicator_white;
        public static final int tv_title = R.id.tv_title;
    }

    /**
     * The lowercase holder names match the nested class names inside R.
     */
    public static final class id {
        private id() {
        }

        public static final int appName = R.id.appName;
        public static final int app_icon = R.id.app_icon;
        public static final int app_name = R.id.app_name;
        public static final int btn_setup = R.id.btn_setup;
        public static final int close = R.id.close;
        public static final int fl_container = R.id.fl_container;
        public static final int hw_guide_setup_2 = R.id.hw_guide_setup_2;
        public static final int icon = R.id.icon;
        public static final int recycler_view = R.id.recycler_view;
        public static final int stub_import = R.id.stub_import;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_permission = R.layout.activity_permission;
        public static final int bbase_activity_exit_progress = R.layout.bbase_activity_exit_progress;
        public static final int bbase_activity_resume_prepage = R.layout.bbase_activity_resume_prepage;
        public static final int dialog_pm_huawei_guide = R.layout.dialog_pm_huawei_guide;
        public static final int dialog_pm_huawei_protect_app_guide = R.layout.dialog_pm_huawei_protect_app_guide;
        public static final int email_chooser_layout = R.layout.email_chooser_layout;
        public static final int item_email_layout = R.layout.item_email_layout;
    }

    public static final class string {
        private string() {
        }

        public static final int feedback_error = R.string.feedback_error;
        public static final int guide_huawei_setp_2 = R.string.guide_huawei_setp_2;
    }

    public static final class strings {
        private strings() {
        }

        public static final int usage_guide_title = R.string.usage_guide_title;
    }

    /**
     * These are plain integer literals rather than references to R, so changes to the resource
     * table do not update them; this holder also has no private constructor.
     */
    public static final class StringRes2 {
        public static final int app_name = 0x7f110046;
        public static final int hours_ago = 0x7f1101cd;
        public static final int just_now = 0x7f1101dc;
        public static final int minutes_ago = 0x7f110203;
    }
}
