/*
 * Data record for one cycle day, holding the day number, a TopicInfo detail, flagged and locked
 * flags and a note. The constructor sets every field, but all of them stay public and mutable.
 */
package app.download.ipc;

public class CycleRecord {
    public static final int VERSION = 1;
    @Tag
    public int cycleDay;
    public TopicInfo detail;
    public boolean isFlagged;
    public boolean isLocked;
    public String note;

    public @interface Tag {
    }

    public CycleRecord(int cycleDay, TopicInfo detail, boolean isFlagged, boolean isLocked, String note) {
        this.cycleDay = cycleDay;
        this.detail = detail;
        this.isFlagged = isFlagged;
        this.isLocked = isLocked;
        this.note = note;
    }
}
