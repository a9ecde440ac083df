/*
 * Describes one answer option of a record question as read from JSON, together with the values an
 * entry for it can carry. Text and icons come two ways: as strings from JSON (name, icon,
 * icon_big) and as int id fields. The id fields start at -1 unless set. type, state and qId are
 * plain values this class never interprets. cups, sleep time, temperature and its unit flag are
 * stored as given.
 */
package com.solberix.tracker.menstrual.cycle.cherry.record.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordResultBean implements Serializable {
    private long id;
    private int type;
    private long qId;
    private String icon;
    /**
     * Stays -1 unless setIconId is called or the JSON carries an iconId key.
     */
    private int iconId = -1;
    @SerializedName("icon_big")
    private String iconBig;
    private int iconBigId = -1;
    private String name;
    private int nameId = -1;
    @SerializedName("name_english")
    private String nameEnglish;
    /**
     * Starts at 0 and is changed only through setState or a state key in the JSON.
     */
    private int state = 0;

    @SerializedName("is_mutual_option")
    private boolean isMutualOption;
    private int cups = 0;
    private int sleepHours = 0;
    private int sleepMinutes = 0;
    /**
     * Stored without conversion. The scale lives separately in isUnitCentigrade, and nothing here
     * converts between scales.
     */
    private float temperature;
    private boolean isUnitCentigrade = false;

    @SerializedName("show_in_guide")
    private boolean showInGuide;
    @SerializedName("index_in_guide")
    private int indexInGuide;

    /**
     * Gson builds objects through this constructor, so the -1, 0 and false initializers above
     * apply to every key the JSON leaves out.
     */
    public RecordResultBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconBig() {
        return iconBig;
    }

    public void setIconBig(String icon_big) {
        this.iconBig = icon_big;
    }

    /**
     * A stored 0 falls back to iconId, while the -1 default is returned unchanged. For example,
     * iconBigId 0 with iconId 7 gives 7, but iconBigId -1 gives -1.
     */
    public int getIconBigId() {
        if (iconBigId == 0) {
            return iconId;
        }
        return iconBigId;
    }

    public void setIconBigId(int iconBigId) {
        this.iconBigId = iconBigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isMutualOption() {
        return isMutualOption;
    }

    /**
     * Stores the given flag, which isMutualOption() then returns.
     */
    public void getMutualOption(boolean is_mutual_option) {
        this.isMutualOption = is_mutual_option;
    }

    public int getCups() {
        return cups;
    }

    public void setCups(int cups) {
        this.cups = cups;
    }

    public boolean isShowInGuide() {
        return showInGuide;
    }

    public void setShowInGuide(boolean showInGuide) {
        this.showInGuide = showInGuide;
    }

    public int getIndexInGuide() {
        return indexInGuide;
    }

    public void setIndexInGuide(int indexInGuide) {
        this.indexInGuide = indexInGuide;
    }

    public long getQId() {
        return qId;
    }

    public void setQId(long qId) {
        this.qId = qId;
    }

    /**
     * Hours and minutes are kept in separate fields, and minutes over 59 are not carried into
     * hours here.
     */
    public void setSleepHours(int sleepHours) {
        this.sleepHours = sleepHours;
    }

    public void setSleepMinutes(int sleepMinutes) {
        this.sleepMinutes = sleepMinutes;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public boolean isUnitCentigrade() {
        return isUnitCentigrade;
    }

    public void setUnitCentigrade(boolean unitCentigrade) {
        isUnitCentigrade = unitCentigrade;
    }
}
