// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.EventHolder (not served here): only the members this tree calls.
package com.huawei.hianalytics.core.event;

public class EventHolder {
}
