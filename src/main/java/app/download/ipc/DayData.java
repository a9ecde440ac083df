package app.download.ipc;

import java.io.Serializable;

/**
 * Data the calendar keeps per day: ranges of days, each with entries filed under two keys
 * (see {@link CalendarCache}).
 */
public class DayData implements Serializable {

    /** A range of days. */
    public static class Range implements Serializable {

        /** A value of the range, kept for a day under two keys. */
        public static class Entry implements Serializable {
        }
    }
}
