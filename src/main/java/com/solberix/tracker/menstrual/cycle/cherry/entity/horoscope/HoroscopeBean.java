/*
 * Holds one immutable, serializable sign entry: an id, a display name, an English name, an icon
 * resource id and a date range given as two MonthDay values. isMatchDate checks a month and day
 * against that range using only its first and last month, and toString joins the fields with
 * decoded labels.
 */
package com.solberix.tracker.menstrual.cycle.cherry.entity.horoscope;

import android.support.annotation.NonNull;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class HoroscopeBean implements Serializable{
    private final String nameEnglish;

    private final int id;

    private final String name;

    private final MonthDay startDate;

    private final MonthDay endDate;

    private final int iconId;

    public HoroscopeBean(int id, @NonNull String name, @NonNull MonthDay startDate, @NonNull MonthDay endDate, int iconId, String nameEnglish) {
        this.id = id;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.iconId = iconId;
        this.nameEnglish = nameEnglish;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MonthDay getStartDate() {
        return startDate;
    }

    public MonthDay getEndDate() {
        return endDate;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Tests only the two edge months. A month equal to the start month matches from the start day
     * on, a month equal to the end month matches up to the end day, and every other month gives
     * false. For a range 3/21 to 4/19, 3/25 gives true, 4/20 gives false and 5/1 gives false.
     */
    public boolean isMatchDate(int mouth, int day) {
        if (mouth == startDate.getMouth()) {
            return day >= startDate.getDay();
        } else if (mouth == endDate.getMouth()) {
            return day <= endDate.getDay();
        }
        return false;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                id +
                StringDecoder.decode("") + name + '\'' +
                StringDecoder.decode("") + startDate +
                StringDecoder.decode("") + endDate +
                StringDecoder.decode("") + iconId +
                '}';
    }



}
