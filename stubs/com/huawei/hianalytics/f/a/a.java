// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.a.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.a;

public class a {
}
