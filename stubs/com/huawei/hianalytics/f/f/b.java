// Stand-in for the Huawei HiAnalytics SDK's short-named switch com.huawei.hianalytics.f.f.b: turns the SDK's automatic collection on (a) or off (b); kept in memory.
package com.huawei.hianalytics.f.f;

import android.content.Context;

public class b {

    private static b instance;

    private boolean enabled;

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public void a() {
        enabled = true;
    }

    public void b() {
        enabled = false;
    }
}
