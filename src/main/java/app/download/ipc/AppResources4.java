package app.download.ipc;

/**
 * The app's resource ids under the nested names some screens use; each one is the matching
 * field of {@link R}.
 */
public final class AppResources4 {
    private AppResources4() {
    }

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
}
