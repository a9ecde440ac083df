// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.session.SessionManager: one session (SessionManager2) per tag, renewed by the event times.
package com.huawei.hianalytics.session;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final Map<String, SessionManager2> sessions = new HashMap<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized SessionManager2 getSession(String tag, long time) {
        SessionManager2 session = sessions.get(tag);
        if (session == null) {
            session = new SessionManager2();
            sessions.put(tag, session);
        }
        session.updateSession(time);
        return session;
    }
}
