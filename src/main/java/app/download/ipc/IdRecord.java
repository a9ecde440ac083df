package app.download.ipc;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Marks that an item (host, category, column, topic) was seen: the row's key is built from the four ids.
 */
@Table("id_record")
public class IdRecord {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;

    public IdRecord() {
    }

    public IdRecord(String id) {
        this.id = id;
    }

    public static String buildId(long hostId, long catId, long columnId, long topicId) {
        return hostId + "_" + catId + "_" + columnId + "_" + topicId;
    }

    public String getId() {
        return id;
    }
}
