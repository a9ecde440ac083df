// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.text.StringConverter (not served here): only the members this tree calls.
package com.huawei.updatesdk.support.text;

public class StringConverter {
}
