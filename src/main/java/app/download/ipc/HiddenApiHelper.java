package app.download.ipc;

import android.content.SharedPreferences;

/**
 * Helps SPApplyPointCut keep SharedPreferences.Editor.apply() from blocking: where the
 * platform's hidden queued-work API can be reached, an editor of the platform's own class is
 * handed over here instead of going through the normal apply().
 * This host gives no access to hidden APIs, so {@link #isSupported()} answers false and every
 * apply() proceeds as written.
 */
public final class HiddenApiHelper {
    private static final String EDITOR_CLASS = "android.app.SharedPreferencesImpl$EditorImpl";
    private static final HiddenApiHelper INSTANCE = new HiddenApiHelper();

    private HiddenApiHelper() {
    }

    public static HiddenApiHelper getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isTargetClass(Object target) {
        return target != null && EDITOR_CLASS.equals(target.getClass().getName());
    }

    /** Writes the editor's changes; they are never dropped. */
    public void track(Object target) {
        if (target instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) target).apply();
        }
    }
}
