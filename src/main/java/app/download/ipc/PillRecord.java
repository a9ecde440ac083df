/*
 * Serializable per-day pill entry, stored through the litesuits ORM under a day-string key the
 * code assigns itself; type starts at -1, matching neither pill constant.
 */
package app.download.ipc;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class PillRecord implements Serializable{

    public static final int WHITE_PILL = 0;
    public static final int RED_PILL = 1;

    @PrimaryKey(AssignType.BY_MYSELF)
    public String day;
    public long time;
    public int status;
    public int type = -1;

}
