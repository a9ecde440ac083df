// Stand-in for the Huawei HiAnalytics SDK's short-named start task com.huawei.hianalytics.f.f.j: sets up the device id at start (the tree's f.f.m).
package com.huawei.hianalytics.f.f;

import android.content.Context;

public class j implements com.huawei.hianalytics.i.a {

    private final Context context;

    public j(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        new m(context).a();
    }
}
