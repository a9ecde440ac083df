package app.download.ipc;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A cached piece of data filed under a key and a position.
 */
@Table("keyed_record")
public class KeyedRecord {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    private long key;
    private int index;
    private String data;
}
