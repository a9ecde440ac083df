// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.a.d.a (not served here): only the members this tree calls.
package com.huawei.hms.support.api.push.a.d;

public class a {
}
