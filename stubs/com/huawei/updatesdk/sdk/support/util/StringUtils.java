// Stand-in for the Huawei update SDK helper com.huawei.updatesdk.sdk.support.util.StringUtils: the same as the tree's com.huawei.updatesdk.sdk.util.StringUtils.
package com.huawei.updatesdk.sdk.support.util;

public abstract class StringUtils extends com.huawei.updatesdk.sdk.util.StringUtils {
}
