// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.core.log.impl.base.HiAppLog (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.core.log.impl.base;

public class HiAppLog {
}
