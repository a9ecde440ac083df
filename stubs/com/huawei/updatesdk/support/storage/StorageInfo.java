// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.storage.StorageInfo (not served here): only the members this tree calls.
package com.huawei.updatesdk.support.storage;

public class StorageInfo {
}
