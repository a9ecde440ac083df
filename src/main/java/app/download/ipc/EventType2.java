package app.download.ipc;

/**
 * The kinds of analytics records (event, ad, session, page) with the action, page kind and ad
 * category they carry; getType() is the name a record is sent under.
 */
public enum EventType2 {
    EVENT,
    AD,
    SESSION,
    PAGE;

    /** What an action record records. */
    public enum ActionType {
        CLICK,
        PUSH_CLICK,
        NOTIFICATION_CLICK,
        OUTER_POPUP_CLICK,
        PAGE_SHOW,
        PAGE_HIDE,
        SESSION_START,
        SESSION_PAUSE,
        SESSION_RESTART,
        SESSION_END;

        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    /** The kind of page a page record is about. */
    public enum MediaType2 {
        ACTIVITY,
        FULL_SCREEN_FRAGMENT;

        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    /** The step of an ad a record counts. */
    public enum AdCategory {
        AD_SHOULD_SHOW,
        AD_SHOWN,
        AD_LOAD_FAIL,
        AD_CLICK,
        AD_CLOSE;

        public String getType() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }
}
