package app.download.ipc;

import java.io.Serializable;
import java.util.Calendar;

public final class MonthDay implements Serializable {

    private int mouth;
    private int day;

    private MonthDay(int month, int day) {
        this.mouth = month;
        this.day = day;
    }

    public static MonthDay of(int month, int day) {
        return new MonthDay(month, day);
    }

    public int getMouth() {
        return mouth;
    }

    public int getDay() {
        return day;
    }

    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        int month = mouth > 0 ? mouth - 1 : mouth; // hint: Calendar month start from 0
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal;
    }

    public String toStringByDotSplit() {
        return mouth + StringCrypto.decryptString("Sw==") + day;
    }


    @Override
    public String toString() {
        return mouth + StringCrypto.decryptString("Sw==") + day;
    }
}
