/*
 * Holds one day's record report as parsed from JSON: the day string, notes, the config entries,
 * the user id, keyword data, health index, score, description and image, plus habits. Fields whose
 * JSON names use underscores are mapped through SerializedName, and the rest match by their Java
 * names. The accessors read and write each field without checks. Lists and nested objects are
 * therefore shared by reference, and any field missing from the payload stays null or zero.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordReportBean implements Serializable{

    /**
     * Kept as the raw string from the payload, with no date parsing here.
     */
    private String day;
    private String notes;
    private List<RecordReportConfigBean> configs;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("key_words")
    private RecordReportKeyWordBean keyWords;
    /**
     * The index is a float and the score an int, and both default to zero when the payload omits
     * them.
     */
    @SerializedName("health_index")
    private float healthIndex;
    @SerializedName("health_score")
    private int healthScore;
    @SerializedName("health_desc")
    private String healthDesc;
    @SerializedName("health_image")
    private String healthImage;
    private HabitsBean habits;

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

    public List<RecordReportConfigBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<RecordReportConfigBean> configs) {
        this.configs = configs;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public RecordReportKeyWordBean getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(RecordReportKeyWordBean keyWords) {
        this.keyWords = keyWords;
    }

    public float getHealthIndex() {
        return healthIndex;
    }

    public void setHealthIndex(float healthIndex) {
        this.healthIndex = healthIndex;
    }

    public int getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }

    public String getHealthDesc() {
        return healthDesc;
    }

    public void setHealthDesc(String healthDesc) {
        this.healthDesc = healthDesc;
    }

    public String getHealthImage() {
        return healthImage;
    }

    public void setHealthImage(String healthImage) {
        this.healthImage = healthImage;
    }

    public HabitsBean getHabits() {
        return habits;
    }

    public void setHabits(HabitsBean habits) {
        this.habits = habits;
    }
}
