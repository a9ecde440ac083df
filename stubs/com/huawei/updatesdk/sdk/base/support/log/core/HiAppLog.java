// Stand-in for the Huawei update SDK logger com.huawei.updatesdk.sdk.base.support.log.core.HiAppLog: the same logger as com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog.
package com.huawei.updatesdk.sdk.base.support.log.core;

public class HiAppLog extends com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog {
}
