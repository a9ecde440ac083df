// Stand-in for the Huawei HiAnalytics SDK's log module folder names com.huawei.hianalytics.log.b.a.a_2 (under the module's root): b the cache of new lines, c the files kept for upload, d the work folder of an upload.
package com.huawei.hianalytics.log.b.a;

public class a_2 {

    public static final String b = "/cache/";

    public static final String c = "/log/";

    public static final String d = "/tmp/";
}
