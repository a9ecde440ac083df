// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.storage.DeviceInfo (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.storage;

public class DeviceInfo {
}
