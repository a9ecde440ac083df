// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.log.a_2 (not served here): only the members this tree calls.
package com.huawei.hms.support.log;

public class a_2 {
}
