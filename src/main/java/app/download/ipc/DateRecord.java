/*
 * Holds a date as a string together with a title and a detail. toCalendar parses the date into a
 * GregorianCalendar on demand, and toString joins all three with decrypted separators. Because the
 * date stays a string until toCalendar runs, a malformed value is detected only there.
 */
package app.download.ipc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateRecord {

    public static final String DEFAULT_FORMAT = StringCrypto.decryptString("");
    public static final String PARSE_FORMAT = StringCrypto.decryptString("");

    private String date;
    /**
     * This initializer is always overwritten, because the only constructor assigns title.
     */
    private String title = StringCrypto.decryptString("");
    private String detail;

    public DateRecord(String date, String title, String detail) {
        this.date = date;
        this.title = title;
        this.detail = detail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public GregorianCalendar toCalendar() {
        // A new formatter is made on each call instead of a shared field; SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.decryptString(""));
        try {
            Date d = sdf.parse(date);
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(d);
            return calendar;
        } catch(ParseException e) {
            // A parse failure is reported and then falls through to return null, so callers of
            // toCalendar must handle null.
            ErrorReporter2.report(e);
        }
        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return date + StringCrypto.decryptString("") + title
                + StringCrypto.decryptString("") + detail;
    }
}
