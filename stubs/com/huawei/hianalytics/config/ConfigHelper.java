// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.ConfigHelper: the same options as com.huawei.hianalytics.common.ConfigHelper.
package com.huawei.hianalytics.config;

public class ConfigHelper extends com.huawei.hianalytics.common.ConfigHelper {
}
