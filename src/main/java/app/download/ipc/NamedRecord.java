package app.download.ipc;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A cached feed page filed under the feed's name: the raw data, the page number and the total count.
 */
@Table("named_record")
public class NamedRecord {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String name;
    private String data;
    private int page_num;
    private int total_count;

    public String getData() {
        return data;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getTotal_count() {
        return total_count;
    }
}
