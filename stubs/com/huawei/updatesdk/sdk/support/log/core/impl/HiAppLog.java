// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.support.log.core.impl.HiAppLog (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.support.log.core.impl;

public class HiAppLog {
}
