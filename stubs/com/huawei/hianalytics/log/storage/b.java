// Stand-in for the Huawei HiAnalytics SDK's short-named hash helper com.huawei.hianalytics.log.storage.b: the digest (hex) of a text, by the tree's log.storage.CryptoUtil.
package com.huawei.hianalytics.log.storage;

public final class b {

    private b() {
    }

    public static String a(String text) {
        return CryptoUtil.digestHex(text == null ? "" : text);
    }
}
