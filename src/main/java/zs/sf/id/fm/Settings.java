package zs.sf.id.fm;

import app.download.ipc.AppPrefs;

/**
 * The health card's settings: whether its pulse has stopped calling for a first measurement (once a measurement's
 * result has been shown, HealthResultAct keeps its health factor in AppPrefs), and membership (the app's own
 * membership flag; no purchase in this app sets it).
 */
public final class Settings {
    private Settings() {
    }

    public static boolean isPulseEnabled() {
        return AppPrefs.getVolumeLevel() > 0;
    }

    public static boolean isPremium() {
        return AppPrefs.isVipFlag();
    }
}
