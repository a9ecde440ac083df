package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * The app's resource ids under the nested names the privacy settings screen uses; each one is the
 * matching field of {@link R}.
 */
public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final class id {
        private id() {
        }

        public static final int toolbar = R.id.toolbar;
    }

    public static final class layout {
        private layout() {
        }

        public static final int privacy_settings_layout = R.layout.privacy_settings_layout;
        public static final int privacy_toolbar = R.layout.privacy_toolbar;
    }

    public static final class string {
        private string() {
        }

        public static final int optpage_about_privacy_title = R.string.optpage_about_privacy_title;
    }
}
