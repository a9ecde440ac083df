// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.mode.Mode (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.mode;

public interface Mode {
}
