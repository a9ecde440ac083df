// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.a.d (not served here): only the members this tree calls.
package com.huawei.hianalytics.a;

public class d {
}
