package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.HabitsBean;

import java.io.Serializable;

/**
 * The record of one day as the screens and the server see it: the day (yyyy-MM-dd), the notes,
 * the habits (water, sleep, temperature, heart rate, blood pressure) and the answered questions
 * as a JSON list of {@link GuideConfig}.
 */
public class DailyRecord implements Serializable {

    private String day;
    private String notes;
    private HabitsBean habits;
    private String configs;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public HabitsBean getHabits() {
        return habits;
    }

    public void setHabits(HabitsBean habits) {
        this.habits = habits;
    }

    public String getConfigsStr() {
        return configs;
    }

    public void setConfigs(String configs) {
        this.configs = configs;
    }
}
