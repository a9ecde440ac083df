/*
 * Serializable set of pill-reminder preferences: user and pill-plan codes, record and cycle dates,
 * reminder text, time, an on/off flag and a sync timestamp. getSetTimeHours and getSetTimeMinutes
 * split remindTime around a separator string and fall back to 20 and 0 when parsing fails. equals
 * and hashCode use every field except syncTime, so two copies that differ only in sync time count
 * as equal.
 */
package app.download.ipc;

import java.io.Serializable;

public class PillReminderSettings implements Serializable {
    /**
     * Codes for userType; a new instance holds 0, which is PILL_USER_PREGNANCY rather than
     * PILL_USER_UNSET, until setUserType is called.
     */
    public static final int PILL_USER_UNSET = -1;
    public static final int PILL_USER_PREGNANCY = 0;
    public static final int PILL_USER_CONTRACEPTION = 1;

    /**
     * Codes for pillRemindType; a new instance holds PILL_TYPE_NO_USE because the int field
     * defaults to 0.
     */
    public static final int PILL_TYPE_NO_USE = 0;
    public static final int PILL_TYPE_21_7 = 1;
    public static final int PILL_TYPE_24_4 = 2;
    public static final int PILL_TYPE_84_7 = 3;


    private int pillRemindType;
    private String firstRecordDate;
    private String cycleStartDate;
    /**
     * Expected as hour, separator, minute, the form the two time getters parse.
     */
    private String remindTime;
    private int userType;
    private boolean isReminderOpen;
    private long syncTime;
    private String remindText;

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
     * Parses the text before the first separator as the hour. A null remindTime, a missing
     * separator (indexOf gives -1, so substring throws) or a non-numeric part is passed to
     * ErrorReporter.report and yields 20.
     */
    public int getSetTimeHours() {
        try {
            String hour = remindTime.substring(0, remindTime.indexOf(StringCrypto.decryptString("Xw==")));
            return Integer.parseInt(hour);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return 20;
    }


    /**
     * Parses everything after the first separator. With no separator, indexOf gives -1 and the
     * whole string is parsed, so a plain "45" yields 45. A null value or a non-numeric part yields
     * 0.
     */
    public int getSetTimeMinutes() {
        try {
            String minute = remindTime.substring(remindTime.indexOf(StringCrypto.decryptString("Xw==")) + 1);
            return Integer.parseInt(minute);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PillReminderSettings that = (PillReminderSettings) o;

        if (pillRemindType != that.pillRemindType) return false;
        if (userType != that.userType) return false;
        if (isReminderOpen != that.isReminderOpen) return false;
        if (remindText != null ? !remindText.equals(that.remindText) : that.remindText != null)
            return false;
        if (firstRecordDate != null ? !firstRecordDate.equals(that.firstRecordDate) : that.firstRecordDate != null)
            return false;
        if (cycleStartDate != null ? !cycleStartDate.equals(that.cycleStartDate) : that.cycleStartDate != null)
            return false;
        return remindTime != null ? remindTime.equals(that.remindTime) : that.remindTime == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal instances always share a hash; the
        // order differs from equals, which does not matter here.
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
