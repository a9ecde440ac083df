// Stand-in for the Huawei HiAnalytics SDK's short-named id kind com.huawei.hianalytics.c.b: which device id a config result carries (a primary, b secondary, c tertiary, d none).
package com.huawei.hianalytics.c;

public enum b {
    a, b, c, d
}
