// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.resource.ResourceUtils (not served here): only the members this tree calls.
package com.huawei.updatesdk.support.resource;

public class ResourceUtils {
}
