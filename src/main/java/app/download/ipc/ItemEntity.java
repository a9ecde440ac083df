package app.download.ipc;

import android.content.Context;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A local inbox message as stored in the database: the message's JSON, keyed by its local id, with
 * its language and whether it was read.
 */
@Table("local_notification")
public class ItemEntity {

    private static final Gson GSON = new Gson();

    @PrimaryKey(AssignType.BY_MYSELF)
    private long local_id;
    private String language;
    private boolean clicked;
    private String json;

    public ItemEntity() {
    }

    /** Reads a message file from the assets; null when it cannot be read. */
    public static ItemEntity load(Context context, String assetPath) {
        try {
            String json = new String(FileUtils3.readAll(context.getAssets().open(assetPath)), "UTF-8");
            NotificationItem item = GSON.fromJson(json, NotificationItem.class);
            if (item == null) {
                return null;
            }
            ItemEntity entity = new ItemEntity();
            entity.local_id = item.local_id;
            entity.language = SystemInfoUtil.getNormalizedLanguage();
            entity.clicked = item.clicked;
            entity.json = json;
            return entity;
        } catch (Exception e) {
            ErrorReporter2.logError(e);
            return null;
        }
    }

    /** The message this row holds, with the stored read state; null when the JSON is unreadable. */
    public NotificationItem transform() {
        try {
            NotificationItem item = GSON.fromJson(json, NotificationItem.class);
            if (item != null) {
                item.local_id = local_id;
                item.clicked = clicked;
            }
            return item;
        } catch (Exception e) {
            return null;
        }
    }
}
