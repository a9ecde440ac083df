package app.download.ipc;

import android.content.Context;

/**
 * The key-value store behind {@link AppPrefs}: one SharedPreferences file, typed by the default
 * value each getter hands in; it is a {@link PreferenceStore3} over a file of its own.
 */
public class Group extends PreferenceStore3 {

    private static final String PREFS_NAME = "cherry_group";

    private static volatile Group instance;

    private Group(Context context) {
        super(context, PREFS_NAME);
    }

    public static Group getInstance() {
        if (instance == null) {
            synchronized (Group.class) {
                if (instance == null) {
                    instance = new Group(AppContext.getContext());
                }
            }
        }
        return instance;
    }
}
