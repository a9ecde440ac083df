package app.download.ipc;

import java.util.Calendar;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDay2 {

    @NonNull
    private final Calendar calendar;

    private final boolean selected;
    private final boolean today;

    public CalendarDay2(@NonNull Calendar calendar, boolean selected, boolean today) {
        Intrinsics.checkNotNull(calendar, StringCrypto.decryptString(""));
        this.calendar = calendar;
        this.selected = selected;
        this.today = today;
    }

    @NonNull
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
