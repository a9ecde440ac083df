// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.c.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.c;

public class a {
}
