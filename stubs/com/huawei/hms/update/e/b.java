// Stand-in for the Huawei HMS SDK's update dialog base com.huawei.hms.update.e.b: the same as the tree's com.huawei.hms.update.dialog.b.
package com.huawei.hms.update.e;

public abstract class b extends com.huawei.hms.update.dialog.b {
}
