// Stand-in for the Huawei HMS SDK type com.huawei.hms.api.HuaweiApiAvailability (not served here): only the members this tree calls. No HMS Core here: an error cannot be resolved; the activity gets RESULT_CANCELED through its own finish path.
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {

    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(android.content.Context context) {
        return SERVICE_MISSING;
    }

    public void resolveError(Activity activity, int errorCode, int requestCode) {
    }
}
