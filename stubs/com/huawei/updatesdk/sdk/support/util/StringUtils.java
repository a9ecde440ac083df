// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.support.util.StringUtils (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.support.util;

public class StringUtils {
}
