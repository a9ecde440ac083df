package zs.sf.id.fm;

import app.download.ipc.BaseConfig;

/**
 * The health card's events: handed on to the app's event reporting.
 */
public final class Analytics {

    public static void logEvent(String eventName, String value) {
        BaseConfig.logEvent(eventName, value);
    }
}
