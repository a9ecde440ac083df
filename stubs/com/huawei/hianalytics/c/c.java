// Stand-in for the Huawei HiAnalytics SDK's short-named udid holder com.huawei.hianalytics.c.c: the device udid (the tree's config.IdManager).
package com.huawei.hianalytics.c;

import com.huawei.hianalytics.config.IdManager;

public class c {

    public static String b() {
        return IdManager.getInstance().getUdid();
    }
}
