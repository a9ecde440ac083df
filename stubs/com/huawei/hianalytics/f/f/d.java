// Stand-in for the Huawei HiAnalytics SDK's short-named page task com.huawei.hianalytics.f.f.d: saves a page event (the save task f.f.c).
package com.huawei.hianalytics.f.f;

import android.content.Context;

public class d implements com.huawei.hianalytics.i.a {

    private final Context context;
    private final String pageId;
    private final String name;

    public d(Context context, String pageId, String name) {
        this.context = context;
        this.pageId = pageId;
        this.name = name;
    }

    @Override
    public void run() {
        new c(context, pageId, name, "{}", System.currentTimeMillis()).run();
    }
}
