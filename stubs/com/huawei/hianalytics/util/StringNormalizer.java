// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.StringNormalizer: trims an id value (null becomes empty).
package com.huawei.hianalytics.util;

public class StringNormalizer {

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }
}
