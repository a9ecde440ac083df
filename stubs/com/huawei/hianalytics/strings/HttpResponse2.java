// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.strings.HttpResponse2 (not served here): only the members this tree calls.
package com.huawei.hianalytics.strings;

public class HttpResponse2 {
}
