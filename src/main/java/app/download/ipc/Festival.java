package app.download.ipc;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class Festival implements Serializable {
    private final int id;
    private final String name;
    private final String nameEnglish;
    private final MonthDay startDate;
    private final MonthDay endDate;
    private final int iconId;

    public Festival(int id, @NonNull String name, @NonNull MonthDay startDate, @NonNull MonthDay endDate, int iconId, String nameEnglish) {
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

    public boolean isMatchDate(int month, int day) {
        if (month == startDate.getMouth()) {
            return day >= startDate.getDay();
        } else if (month == endDate.getMouth()) {
            return day <= endDate.getDay();
        }
        return false;
    }


    @Override
    public String toString() {
        return StringCrypto.decryptString("") + id +
                StringCrypto.decryptString("") + name + '\'' +
                StringCrypto.decryptString("") + startDate +
                StringCrypto.decryptString("") + endDate +
                StringCrypto.decryptString("") + iconId +
                '}';
    }
}
