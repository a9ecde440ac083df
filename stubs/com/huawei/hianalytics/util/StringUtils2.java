// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.util.StringUtils2 (not served here): only the members this tree calls.
package com.huawei.hianalytics.util;

public class StringUtils2 {
}
