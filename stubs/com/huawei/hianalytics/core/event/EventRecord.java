// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.EventRecord (not served here): only the members this tree calls.
package com.huawei.hianalytics.core.event;

public class EventRecord {
}
