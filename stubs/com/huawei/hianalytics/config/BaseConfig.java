// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.BaseConfig: an id config (collection flags and three ids), built into a ConfigResult.
package com.huawei.hianalytics.config;

import android.content.Context;

import com.huawei.hianalytics.device.ConfigResult;

public abstract class BaseConfig {

    public abstract int getCollectFlags();

    public abstract String normalize(String value);

    public abstract String getPrimaryId();

    public abstract String getSecondaryId();

    public abstract String getTertiaryId();

    public ConfigResult build(Context context) {
        return new ConfigResult(getCollectFlags(), normalize(getPrimaryId()), normalize(getSecondaryId()), normalize(getTertiaryId()));
    }
}
