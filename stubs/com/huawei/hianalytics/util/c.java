// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.util.c (not served here): only the members this tree calls.
package com.huawei.hianalytics.util;

public class c {
}
