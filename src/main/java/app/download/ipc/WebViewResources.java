package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * The app's resource ids under the nested names the web page screen uses; each one is the matching
 * field of {@link R}.
 */
public final class WebViewResources {
    private WebViewResources() {
    }

    public static final class id {
        private id() {
        }

        public static final int layout = R.id.layout;
        public static final int reload_web_btn = R.id.reload_web_btn;
        public static final int webview_title = R.id.webview_title;
        public static final int webview_back = R.id.webview_back;
    }

    public static final class layout {
        private layout() {
        }

        public static final int default_webview_layout = R.layout.default_webview_layout;
    }

    public static final class color {
        private color() {
        }

        public static final int default_webview_process_bar_color = R.color.default_webview_process_bar_color;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int default_webview_process_bar_height = R.dimen.default_webview_process_bar_height;
    }
}
