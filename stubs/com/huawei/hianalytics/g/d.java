// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.g.d: gives the log sink, which writes to logcat.
package com.huawei.hianalytics.g;

import android.content.Context;
import android.util.Log;

public class d implements f {
    private static final d INSTANCE = new d();

    public static f a() {
        return INSTANCE;
    }

    @Override
    public void a(Context context, String name) {
    }

    @Override
    public void a(String content, int level, String tag, String message) {
        Log.println(level, tag == null ? "" : tag, content == null ? "" : content);
    }
}
