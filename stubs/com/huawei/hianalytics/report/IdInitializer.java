// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.IdInitializer: sets the app version the reports carry when none is set yet.
package com.huawei.hianalytics.report;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.config.SettingsConfig;
import com.huawei.hianalytics.device.DeviceInfoUtil;

public class IdInitializer {

    private final Context context;

    public IdInitializer(Context context) {
        this.context = context;
    }

    public void initDeviceId() {
        if (TextUtils.isEmpty(SettingsConfig.getVersion())) {
            SettingsConfig.setVersion(DeviceInfoUtil.getVersionName(context));
        }
    }
}
