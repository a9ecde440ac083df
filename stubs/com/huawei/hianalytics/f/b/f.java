// Stand-in for the Huawei HiAnalytics SDK's short-named event com.huawei.hianalytics.f.b.f: a new event made by the event task.
package com.huawei.hianalytics.f.b;

public class f extends c {
}
