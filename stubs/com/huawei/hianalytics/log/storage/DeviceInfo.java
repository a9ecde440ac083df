// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.storage.DeviceInfo: the device udid (DeviceInfoUtil's system lookup) and the log upload's user agent (log.storage.e).
package com.huawei.hianalytics.log.storage;

import android.content.Context;

import com.huawei.hianalytics.device.DeviceInfoUtil;

public class DeviceInfo {

    public static String getUdid(Context context) {
        return DeviceInfoUtil.getReflectedValue();
    }

    public static String getUserAgent(Context context) {
        return e.a(context);
    }
}
