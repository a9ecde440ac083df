// Stand-in for the Huawei HiAnalytics SDK's short-named session com.huawei.hianalytics.f.e.b: a session id and whether it just began (the tree's session.SessionManager2).
package com.huawei.hianalytics.f.e;

import com.huawei.hianalytics.session.SessionManager2;

public class b {

    private final SessionManager2 session;

    public b(SessionManager2 session) {
        this.session = session;
    }

    public String a() {
        return session.getSessionId();
    }

    public Boolean b() {
        return session.isNewSession();
    }
}
