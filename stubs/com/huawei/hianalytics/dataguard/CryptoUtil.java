// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.dataguard.CryptoUtil: encrypts and decrypts a cached value with the SDK's local key (the tree's com.huawei.hianalytics.f.g.c).
package com.huawei.hianalytics.dataguard;

import android.content.Context;
import android.text.TextUtils;

public class CryptoUtil {

    public static String encryptWithKey(String text, Context context) {
        return TextUtils.isEmpty(text) ? "" : com.huawei.hianalytics.f.g.c.b(text, context);
    }

    public static String decryptWithKey(String text, Context context) {
        return TextUtils.isEmpty(text) ? "" : com.huawei.hianalytics.f.g.c.a(text, context);
    }
}
