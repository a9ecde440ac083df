// Stand-in for the Huawei update SDK helper com.huawei.updatesdk.support.text.StringConverter: gives the response text as it came (null stays null).
package com.huawei.updatesdk.support.text;

public class StringConverter {

    public static String convert(String text) {
        return text;
    }
}
