// Stand-in for the Umeng SDK type com.umeng.commonsdk.UMConfigure (not served here): only the members this tree calls. Keeps the settings; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean processEvent;
    private static boolean logEnabled;
    private static boolean encryptEnabled;
    private static volatile boolean initialized;
    private static String appKey;
    private static String channel;

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }

    public static void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public static void setEncryptEnabled(boolean enable) {
        encryptEnabled = enable;
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
        initialized = context != null;
    }

    public static boolean isInit() {
        return initialized;
    }
}
