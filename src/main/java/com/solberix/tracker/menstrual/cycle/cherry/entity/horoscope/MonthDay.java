/*
 * Stores a month and day pair that can only be built through of(), and turns it either into a
 * Calendar in the current year or into text with a decoded separator between the two numbers.
 */
package com.solberix.tracker.menstrual.cycle.cherry.entity.horoscope;

import java.io.Serializable;
import java.util.Calendar;

import app.download.ipc.StringDecoder;

public final class MonthDay implements Serializable{

    private int mouth;

    private int day;

    private MonthDay(int mouth, int day) {
        this.mouth = mouth;
        this.day = day;
    }

    public static MonthDay of(int mouth, int day) {
        return new MonthDay(mouth, day);
    }

    public int getMouth() {
        return mouth;
    }

    public int getDay() {
        return day;
    }

    /**
     * Calendar months count from zero, so a month of 3 becomes 2; zero or negative values are
     * passed on unchanged. Year and time of day stay those of the current moment from
     * Calendar.getInstance.
     */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, mouth > 0 ? mouth - 1 : mouth);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }


    public String toStringByDotSplit() {
        return mouth + StringDecoder.decode("Sw==") + day;
    }

    @Override
    public String toString() {
        return mouth + StringDecoder.decode("Sw==") + day;
    }

}
