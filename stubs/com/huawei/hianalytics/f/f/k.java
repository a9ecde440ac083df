// Stand-in for the Huawei HiAnalytics SDK's short-named id source provider com.huawei.hianalytics.f.f.k: gives the id source (f.f.i).
package com.huawei.hianalytics.f.f;

import android.content.Context;

public class k {

    public static i a(Context context) {
        return new i();
    }
}
