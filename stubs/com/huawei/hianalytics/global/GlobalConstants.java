// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.global.GlobalConstants: base of the log module's constants (LogConstants); holds none itself.
package com.huawei.hianalytics.global;

public class GlobalConstants {
}
