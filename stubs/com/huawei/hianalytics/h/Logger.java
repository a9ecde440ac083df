// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.h.Logger (not served here): only the members this tree calls.
package com.huawei.hianalytics.h;

public class Logger {
}
