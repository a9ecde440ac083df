package app.download.ipc;

import java.util.List;

/**
 * A month grid as CalendarMonthBuilder reads it: the grid's days and the calendar's settings.
 */
public interface CalendarHost {
    List<CalendarDate> getItems();

    CalendarAttrs getDelegate();
}
