// Stand-in for the Huawei HiAnalytics SDK's short-named digest helper com.huawei.hianalytics.f.d.a: the SHA-256 digest of a report's common text with its key, handed to a callback with the time it was made.
package com.huawei.hianalytics.f.d;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public interface a {

    interface a_2 {
        void a(long time, byte[] digest);
    }

    static void a(String content, String key, a_2 callback) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        Charset utf8 = Charset.forName("UTF-8");
        digest.update(String.valueOf(content).getBytes(utf8));
        digest.update(String.valueOf(key).getBytes(utf8));
        if (callback != null) {
            callback.a(System.currentTimeMillis(), digest.digest());
        }
    }
}
