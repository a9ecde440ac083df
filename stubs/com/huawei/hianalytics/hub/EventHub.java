// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.hub.EventHub (not served here): only the members this tree calls.
package com.huawei.hianalytics.hub;

public class EventHub {
}
