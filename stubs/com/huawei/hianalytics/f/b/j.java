// Stand-in for the Huawei HiAnalytics SDK's short-named report part com.huawei.hianalytics.f.b.j: the device part of a report (seven values, kept and written as b keeps the app part).
package com.huawei.hianalytics.f.b;

public class j extends b {
}
