// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.data.DeviceStorage (not served here): only the members this tree calls.
package com.huawei.hianalytics.data;

public class DeviceStorage {
}
