/*
 * Serializable settings holder for the pill reminder: note text, reminder type, user type, dates,
 * last sync time, an on/off flag and a reminder time string. The two time getters split that
 * string into hour and minute at a separator, with fixed fallbacks. equals and hashCode cover
 * every field except syncTime, so two beans that differ only in sync time count as equal.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar.pill;

import java.io.Serializable;

import app.download.ipc.ExceptionLogger;
import app.download.ipc.StringDecoder;

public class PillBean implements Serializable {

    // 备注
    private String remindText;

    // 小药丸提醒类型
    private int pillRemindType;

    //第一次记录小药丸的时间
    private String firstRecordDate;
    //这一次小药丸吃完以后的那个周期开始的日子
    private String cycleStartDate;
    //上次同步小药丸的时间
    private long syncTime;
    //小药丸的提醒时间
    private String remindTime;

    /**
     * User type codes; -1 marks a user type that has not been chosen yet.
     */
    public static final int PILL_USER_UNSET = -1;
    //小药丸类型,用来区分是避孕还是怀孕
    public static final int PILL_USER_PREGNANCY = 0;
    public static final int PILL_USER_CONTRACEPTION = 1;
    private int userType;

    //是否开启小药丸提醒
    private boolean isReminderOpen;

    public final static int PILL_TYPE_NO_USE = 0;
    public final static int PILL_TYPE_21_7 = 1;
    public final static int PILL_TYPE_24_4 = 2;
    public final static int PILL_TYPE_84_7 = 3;

    public String getRemindText() {
        return remindText;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public int getPillRemindType() {
        return pillRemindType;
    }

    public void setPillRemindType(int pillRemindType) {
        this.pillRemindType = pillRemindType;
    }

    public String getFirstRecordDate() {
        return firstRecordDate;
    }

    public void setFirstRecordDate(String firstRecordDate) {
        this.firstRecordDate = firstRecordDate;
    }

    public String getCycleStartDate() {
        return cycleStartDate;
    }

    public void setCycleStartDate(String cycleStartDate) {
        this.cycleStartDate = cycleStartDate;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isReminderOpen() {
        return isReminderOpen;
    }

    public void setReminderOpen(boolean reminderOpen) {
        isReminderOpen = reminderOpen;
    }

    /**
     * Parses the hour as the text before the first separator returned by StringDecoder.decode. For
     * example, "7", the separator and "30" give 7. If remindTime is null, the separator is missing
     * (indexOf gives -1 and substring throws) or the text is not a number, the exception is logged
     * and 20 is returned.
     */
    public int getSetTimeHours() {
        int setTimeHours = 20;
        try {
            setTimeHours = Integer.parseInt(remindTime.substring(0, remindTime.indexOf(StringDecoder.decode("Xw=="))));
        }catch (Exception e){
            ExceptionLogger.log(e);
        }
        return setTimeHours;
    }

    /**
     * Parses the minute as everything after the first separator, falling back to 0 on error. If
     * the separator is missing, indexOf gives -1, so substring(0) is the whole string, and a plain
     * "45" parses as 45 minutes.
     */
    public int getSetTimeMinutes() {
        int setTimeMinites = 0;
        try {
            setTimeMinites = Integer.parseInt(remindTime.substring(remindTime.indexOf(StringDecoder.decode("Xw==")) + 1));
        }catch (Exception e){
            ExceptionLogger.log(e);
        }
        return setTimeMinites;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PillBean pillBean = (PillBean) o;

        // Primitive fields are compared first, then the strings null-safely; syncTime is not
        // compared.
        if (pillRemindType != pillBean.pillRemindType) return false;
        if (userType != pillBean.userType) return false;
        if (isReminderOpen != pillBean.isReminderOpen) return false;
        if (remindText != null ? !remindText.equals(pillBean.remindText) : pillBean.remindText != null)
            return false;
        if (firstRecordDate != null ? !firstRecordDate.equals(pillBean.firstRecordDate) : pillBean.firstRecordDate != null)
            return false;
        if (cycleStartDate != null ? !cycleStartDate.equals(pillBean.cycleStartDate) : pillBean.cycleStartDate != null)
            return false;
        return remindTime != null ? remindTime.equals(pillBean.remindTime) : pillBean.remindTime == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields as equals, leaving out syncTime,
        // so equal beans always hash alike.
        int result = remindText != null ? remindText.hashCode() : 0;
        result = 31 * result + pillRemindType;
        result = 31 * result + (firstRecordDate != null ? firstRecordDate.hashCode() : 0);
        result = 31 * result + (cycleStartDate != null ? cycleStartDate.hashCode() : 0);
        result = 31 * result + (remindTime != null ? remindTime.hashCode() : 0);
        result = 31 * result + userType;
        result = 31 * result + (isReminderOpen ? 1 : 0);
        return result;
    }
}
