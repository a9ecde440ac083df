// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.common.SdkConfig: the same options as com.huawei.hianalytics.config.SdkConfig.
package com.huawei.hianalytics.common;

public class SdkConfig extends com.huawei.hianalytics.config.SdkConfig {
}
