package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * The page tracker's reporter: each session, page, click, ad and error record goes to the
 * session log with the current session id.
 */
public final class SessionLogSink implements PageEventSink {
    static final String TAG_EVENT = "event";
    static final String TAG_PAGE = "page";
    static final String TAG_SESSION_START = "session_start";
    static final String TAG_SESSION_END = "session_end";
    static final String TAG_AD = "ad";
    static final String TAG_ERROR = "error";
    static final String TAG_CLICK = "click";

    private static Map<String, String> record(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("session", SessionRecorder.getSessionId());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    @Override
    public void sendEvent(String url, String referer, String title, String id) {
        SessionLog.log(TAG_EVENT, record("url", url, "referer", referer, "title", title, "id", id));
    }

    @Override
    public void sendAdEvent(String path) {
        SessionLog.log(TAG_AD, record("reason", path));
    }

    @Override
    public void sendSessionStart(String sessionId) {
        SessionLog.log(TAG_SESSION_START, record("id", sessionId));
    }

    @Override
    public void sendPageEvent(String url, String referer, String title, String id) {
        SessionLog.log(TAG_PAGE, record("url", url, "referer", referer, "title", title, "id", id));
    }

    @Override
    public void sendSessionEnd(String reason) {
        SessionLog.log(TAG_SESSION_END, record("reason", reason));
    }

    @Override
    public void sendError(String reason) {
        SessionLog.log(TAG_ERROR, record("reason", reason));
    }

    @Override
    public void onClick(String page, String title, String pageId) {
        SessionLog.log(TAG_CLICK, record("page", page, "title", title, "id", pageId));
    }
}
