// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.b.a.a_2 (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.b.a;

public class a_2 {
}
