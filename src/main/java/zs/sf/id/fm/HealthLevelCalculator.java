package zs.sf.id.fm;

import java.util.Calendar;

/**
 * Which of the day's three measurements (morning, afternoon, evening) are still ahead at a time: 1 all three,
 * 2 the last two, 3 the evening one.
 */
public final class HealthLevelCalculator {
    private HealthLevelCalculator() {
    }

    public static int getLevel(Calendar time) {
        int hour = time.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return 1;
        }
        return hour < 18 ? 2 : 3;
    }
}
