/*
 * Mutable holder of hours, minutes and seconds. Equality compares all three fields, and the string
 * form joins them with separator strings from StringCrypto.
 */
package app.download.ipc;

/**
 * Struct-like class holding the three parts of a time.
 */
public class TimeParts {
    public int hours;
    
    public int minutes;
    
    public int seconds;
    
    
    public TimeParts(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }
    
    @Override
    public boolean equals(Object o) {
        // Because of instanceof, subclass instances also match when all three fields are equal.
        if (o != null && o instanceof TimeParts) {
            TimeParts other = (TimeParts) o;
            return other.hours == hours && other.minutes == minutes && other.seconds == seconds;
        }
        return false;
    }
    
    @Override
    public String toString() {
        return StringCrypto.decryptString("") + hours + StringCrypto.decryptString("") 
            + minutes + StringCrypto.decryptString("") + seconds;
    }
    
}
