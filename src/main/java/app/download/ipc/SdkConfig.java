package app.download.ipc;

import android.content.Context;

import java.util.HashMap;

/**
 * What the host tells the mediation SDK at set-up (MediationSdk.init).
 */
public interface SdkConfig {
    boolean isDebugMode();

    int getVersionCode();

    String getChannel();

    String getDeviceId();

    /** Whether the SDK's own events are reported; on unless the host says otherwise. */
    default boolean isReportEnabled() {
        return true;
    }

    /** Hands the application context over once the SDK is set up. */
    default void attachContext(Context context) {
    }

    /** Per space, a mediation config to use until the server sends one; none by default. */
    default HashMap<Integer, String> getBackupMediationConfigs() {
        return null;
    }

    /** Per function, a function config to use until the server sends one; none by default. */
    default HashMap<Integer, String> getBackupFunctionConfigs() {
        return null;
    }
}
