// Stand-in for the Huawei HiAnalytics SDK's short-named event save task com.huawei.hianalytics.f.f.c: the tree's report.SaveTask (context, tag, name, JSON content, time) run on the SDK's executor.
package com.huawei.hianalytics.f.f;

import android.content.Context;

import com.huawei.hianalytics.report.SaveTask;

public class c extends SaveTask implements com.huawei.hianalytics.i.a {

    public c(Context context, String name, int type, String value, String content, long time) {
        super(context, name, type, value, content, time);
    }

    public c(Context context, String tag, String name, String content, long time) {
        super(context, tag, name, content, time);
    }
}
