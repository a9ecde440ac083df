package app.download.ipc;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs on an emulator, from the build's fingerprint and model.
 */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    public static boolean isEmulator(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.contains("sdk") || "robolectric".equals(fingerprint);
    }
}
