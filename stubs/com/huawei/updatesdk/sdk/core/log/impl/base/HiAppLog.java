// Stand-in for the Huawei update SDK logger com.huawei.updatesdk.sdk.core.log.impl.base.HiAppLog: the same logger as com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog.
package com.huawei.updatesdk.sdk.core.log.impl.base;

public class HiAppLog extends com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog {
}
