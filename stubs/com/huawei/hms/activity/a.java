// Stand-in for the Huawei HMS SDK type com.huawei.hms.activity.a (not served here): only the members this tree calls.
package com.huawei.hms.activity;

public interface a {
}
