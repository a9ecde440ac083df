// Stand-in for the Huawei HMS SDK type com.huawei.hms.c.g (not served here): only the members this tree calls.
package com.huawei.hms.c;

public class g {
}
