// Stand-in for the Huawei HMS SDK's short-named package manager helper com.huawei.hms.c.g: the same as com.huawei.hms.util.ServiceChecker; b(name) is the version code.
package com.huawei.hms.c;

import android.content.Context;

import com.huawei.hms.util.ServiceChecker;

public class g extends ServiceChecker {

    public g(Context context) {
        super(context);
    }

    public int b(String packageName) {
        return getVersion(packageName);
    }
}
