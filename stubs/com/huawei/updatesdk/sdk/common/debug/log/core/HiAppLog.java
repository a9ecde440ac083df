// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.common.debug.log.core.HiAppLog (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.common.debug.log.core;

public class HiAppLog {
}
