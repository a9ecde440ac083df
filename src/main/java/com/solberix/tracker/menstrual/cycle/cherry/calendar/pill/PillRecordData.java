/*
 * Per-day pill record. The app assigns the day string itself as the ORM primary key, so saving the
 * same day again targets the same row.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar.pill;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class PillRecordData implements Serializable {
    /**
     * 小药丸白色
     **/
    public static final int WHITE_PILL = 0;
    /**
     * 小药丸红色
     **/
    public static final int RED_PILL = 1;

    @PrimaryKey(AssignType.BY_MYSELF)
    public String day;
    public long time;
    /**
     * type stays -1 until it is explicitly set.
     */
    public int type = -1;
    /**
     * 0代表白色小药丸    1代表红色小药丸
     **/
    public int status;
}
