/*
 * Checks a fixed support flag and a fixed SDK level against a minimum, and logs both with a
 * platform tag. isSupported returns true and getSdkLevel returns 5 against a minimum of 3, so
 * checkEnvironment finds 5 < 3 false and returns without throwing.
 */
package app.download.ipc;

import android.util.Log;

/**
 * 检查并输出 SDK 环境信息。
 */
public class SdkDiagnostics {
    private static final String VERSION_HINT = StringCrypto.decryptString("");
    private static final int MIN_SDK_LEVEL = 3;

    private static boolean isSupported() {
        return true;
    }

    public static void checkEnvironment() {
        if (!isSupported()) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        }

        if (getSdkLevel() < MIN_SDK_LEVEL) {
            throw new RuntimeException(StringCrypto.decryptString("")
                    + getPlatformTag() + StringCrypto.decryptString("") + VERSION_HINT);
        }
    }

    public static void logEnvironment() {
        // Builds one info-level log line from constant strings interleaved with the support flag,
        // the level and the platform tag.
        Log.i(StringCrypto.decryptString(""),
                StringCrypto.decryptString("")
                        + StringCrypto.decryptString("") + isSupported()
                        + StringCrypto.decryptString("")
                        + StringCrypto.decryptString("") + getSdkLevel()
                        + StringCrypto.decryptString("")
                        + StringCrypto.decryptString("")
                        + getPlatformTag());
    }

    private static String getPlatformTag() {
    	return StringCrypto.decryptString("");
    }

    private static int getSdkLevel() {
        return 5;
    }
}
