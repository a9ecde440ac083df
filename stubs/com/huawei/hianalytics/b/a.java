// Stand-in for the Huawei HiAnalytics SDK's short-named crash reporter com.huawei.hianalytics.b.a: the tree's b.CrashReporter under short names.
package com.huawei.hianalytics.b;

import android.content.Context;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, String[] packages, final b callback) {
        CrashReporter.getInstance().enableReport(context, packages, callback == null ? null : callback::a);
    }

    public void b() {
        CrashReporter.getInstance().disableReport();
    }
}
