package app.download.ipc;

import android.text.TextUtils;

import java.util.List;

/**
 * The ids of the posts the user hid, kept in the settings as one comma-separated string.
 */
public class CommaSeparatedStore {

    private static final String KEY_HIDDEN_IDS = "hidden_post_ids";

    /** Replaces the contents of {@code ids} with the stored ids. */
    public static void loadIds(List<String> ids) {
        if (ids == null) {
            return;
        }
        ids.clear();
        String stored = Group.getInstance().get(KEY_HIDDEN_IDS, "");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        for (String id : stored.split(",")) {
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
    }

    /** Adds {@code id} to the stored ids, once. */
    public static void addId(long id) {
        String stored = Group.getInstance().get(KEY_HIDDEN_IDS, "");
        String value = String.valueOf(id);
        if (!TextUtils.isEmpty(stored)) {
            for (String existing : stored.split(",")) {
                if (value.equals(existing)) {
                    return;
                }
            }
            value = stored + "," + value;
        }
        Group.getInstance().put(KEY_HIDDEN_IDS, value);
    }
}
