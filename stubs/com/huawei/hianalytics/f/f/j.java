// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.f.j (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.f;

public class j {
}
