package app.download.ipc;

import java.util.Calendar;

public class CalendarSelection {

    public boolean selected;
    public Calendar calendar;

    public CalendarSelection(Calendar calendar, boolean selected) {
        this.calendar = calendar;
        this.selected = selected;
    }
}
