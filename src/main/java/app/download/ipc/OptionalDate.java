package app.download.ipc;

/**
 * Struct-like class representing a date whose year, month and day data can
 * be optionally specified.
 * Unknown fields are represented by the integer value -1.
 */
public class OptionalDate {
    /**
     * Year
     */
    public int year;
    
    /**
     * Month
     */
    public int month;
    
    /**
     * Day
     */
    public int day;
    
    public OptionalDate(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
    }
    
    /**
     * Checks whether all the data fields have been set.
     * @return {@code true} if all fields are set, {@code false} otherwise
     */
    public boolean isComplete() {
        return year != -1 && month != -1 && day != -1;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof OptionalDate) {
            OptionalDate other = (OptionalDate) o;
            return other.year == year && other.month == month && other.day == day;
        }
        return false;
    }
    
    @Override
    public String toString() {
        return year + StringCrypto.decryptString("SA==") + month + StringCrypto.decryptString("SA==") + day;
    }
}
