package app.download.ipc;

import java.util.Calendar;

public final class CalendarDay2 {

    @NonNull2
    private final Calendar calendar;

    private final boolean selected;
    private final boolean today;

    public CalendarDay2(@NonNull2 Calendar calendar, boolean selected, boolean today) {
        Preconditions2.checkNotNull(calendar, StringCrypto.decryptString(""));
        this.calendar = calendar;
        this.selected = selected;
        this.today = today;
    }

    @NonNull2
    public final Calendar getCalendar() {
        return calendar;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isToday() {
        return today;
    }
}
