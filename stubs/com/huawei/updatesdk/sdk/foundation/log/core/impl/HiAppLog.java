// Stand-in for the Huawei update SDK logger com.huawei.updatesdk.sdk.foundation.log.core.impl.HiAppLog: the same logger as com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog.
package com.huawei.updatesdk.sdk.foundation.log.core.impl;

public class HiAppLog extends com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog {
}
