// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.e.b (not served here): only the members this tree calls.
package com.huawei.hms.update.e;

public class b {
}
