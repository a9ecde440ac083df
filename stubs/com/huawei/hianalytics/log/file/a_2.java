// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.a_2 (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.file;

public class a_2 {
}
