package zs.sf.id.fm;

/**
 * The health card's settings: whether its pulse has stopped calling for a first measurement (the app keeps no
 * record of one, so it never has), and membership (no purchase is made in this app: never premium).
 */
public final class Settings {
    private Settings() {
    }

    public static boolean isPulseEnabled() {
        return false;
    }

    public static boolean isPremium() {
        return false;
    }
}
