// Stand-in for the Huawei HMS push SDK helper com.huawei.hms.support.api.push.impl.util.ResourceUtils: resource ids by type and name (the tree's push.util.ResourceUtils).
package com.huawei.hms.support.api.push.impl.util;

public class ResourceUtils extends com.huawei.hms.support.api.push.util.ResourceUtils {
}
