/*
 * Maps levels 3 to 6 to label strings for log headers. Any other level is returned as its decimal
 * text, so 7 becomes "7".
 */
package com.huawei.hianalytics.g;

import app.download.ipc.StringCrypto;

public abstract class e {
    public static String a(int level) {
        String key;
        switch (level) {
            case 3:
                key = "";
                break;
            case 4:
                key = "";
                break;
            case 5:
                key = "";
                break;
            case 6:
                key = "";
                break;
            default:
                return String.valueOf(level);
        }
        return StringCrypto.decrypt(key);
    }
}
