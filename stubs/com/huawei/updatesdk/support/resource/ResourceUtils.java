// Stand-in for the Huawei update SDK helper com.huawei.updatesdk.support.resource.ResourceUtils: the id of a string resource found by name.
package com.huawei.updatesdk.support.resource;

import android.content.Context;

public class ResourceUtils {

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
