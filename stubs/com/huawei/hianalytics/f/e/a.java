// Stand-in for the Huawei HiAnalytics SDK's short-named session manager com.huawei.hianalytics.f.e.a: the tree's session.SessionManager under short names.
package com.huawei.hianalytics.f.e;

import com.huawei.hianalytics.session.SessionManager;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public b a(String name, long time) {
        return new b(SessionManager.getInstance().getSession(name, time));
    }
}
