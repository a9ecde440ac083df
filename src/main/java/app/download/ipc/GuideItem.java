/*
 * Serializable record for one guide option, filled from JSON through Gson, with the snake_case
 * keys mapped by SerializedName. It carries resource names (icon, iconBig, name) next to their
 * resolved ids, which GuideRecordManager fills in later. It also holds a selection state and the
 * measurements a record can carry: cups, sleep time and temperature.
 */
package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideItem implements Serializable {
    private int type;
    private long id;
    private String icon;
    /**
     * -1 marks an id that has not been resolved; resource lookup can also store 0 when a name is
     * not found.
     */
    private int iconId = -1;
    private String iconBig;
    /**
     * Stays -1 unless a big icon name was looked up; see getIconBigId for the 0 case.
     */
    private int iconBigId = -1;
    private String name;
    private int nameId = -1;
    @SerializedName("name_english")
    private String nameEnglish;
    /**
     * 0 means not selected and 1 means selected; GuideRecordManager sets it from the day's stored
     * configs and looks for 1 when choosing items.
     */
    private int state = 0;
    @SerializedName("is_mutual_option")
    private boolean isMutualOption;
    private int cups;
    private boolean isUnitCentigrade;
    @SerializedName("show_in_guide")
    private boolean showInGuide;
    @SerializedName("index_in_guide")
    private int indexInGuide;
    private long qId;
    private int sleepHours;
    private int sleepMinutes;
    private float temperature;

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

    public void setIconBig(String iconBig) {
        this.iconBig = iconBig;
    }

    public int getIconBigId() {
        // Falls back to the small icon only when the stored id is 0. Example: iconId 12 with
        // iconBigId 0 returns 12, but with the default -1 it returns -1.
        return iconBigId == 0 ? iconId : iconBigId;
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
     * Sets isMutualOption; it is the only method in this class that writes that flag.
     */
    public void getMutualOption(boolean isMutualOption) {
        this.isMutualOption = isMutualOption;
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
