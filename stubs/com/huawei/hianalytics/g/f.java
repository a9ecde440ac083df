// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.g.f: the sink the HiAnalytics logger writes its lines to.
package com.huawei.hianalytics.g;

import android.content.Context;

public interface f {
    void a(Context context, String name);

    void a(String content, int level, String tag, String message);
}
