// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.b.a (not served here): only the members this tree calls.
package com.huawei.hms.support.b;

public interface a {
}
