/*
 * Holds a snapshot of a download task's start and finish times, name, category, state, level,
 * message, enabled flag and free-form extra JSON, and converts it to and from a JSONObject. The
 * task constructor copies fields from an AdDownloadTask and stamps time with the current clock.
 * toJson writes ten fields and fromJson reads the same ten back, reporting JSON errors instead of
 * throwing them.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class DownloadTaskRecord {
    private long endTime;
    private JSONObject extra;
    /**
     * Defaults to true for records built with the no-argument constructor; fromJson overwrites it
     * with optBoolean, which gives false when the key is absent.
     */
    private boolean enabled = true;
    private String message;
    private int level;
    private String name;
    private long startTime;
    private long time;
    /**
     * Starts at 1 and the task constructor leaves it there, while fromJson replaces it with
     * optInt, giving 0 for a missing key.
     */
    private int state = 1;
    private String category;
    
    public DownloadTaskRecord() {
    }
    
    public DownloadTaskRecord(@NonNull AdDownloadTask task) {
        this.startTime = task.getCreateTime();
        this.endTime = task.getFinishTime();
        this.name = task.getName();
        this.category = task.getCategory();
        // time marks when this snapshot was built, unlike startTime and endTime, which come from
        // the task.
        this.time = System.currentTimeMillis();
        this.extra = task.getExtra();
        this.enabled = task.isEnabled();
        this.level = task.getLevel();
        this.message = task.getMessage();
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    public void setStartTime(long value) {
        startTime = value;
    }
    
    public long getEndTime() {
        return endTime;
    }
    
    public void setEndTime(long value) {
        endTime = value;
    }
    
    public int getState() {
        return state;
    }
    
    public void setState(int value) {
        state = value;
    }
    
    public String getCategory() {
        return category;
    }
    
    public void setCategory(String value) {
        category = value;
    }
    
    public long getTime() {
        return time;
    }
    
    public void setTime(long value) {
        time = value;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String value) {
        name = value;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean value) {
        enabled = value;
    }
    
    public JSONObject getExtra() {
        return extra;
    }
    
    public void setExtra(JSONObject value) {
        extra = value;
    }
    
    public void setLevel(int value) {
        level = value;
    }
    
    public void setMessage(String value) {
        message = value;
    }
    
    public int getLevel() {
        return level;
    }
    
    public String getMessage() {
        return message;
    }
    
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any exception from a put or a key lookup is reported, and the object filled so far is
        // still returned.
        try {
            json.put(StringCrypto.decryptString(""), startTime);
            json.put(StringCrypto.decryptString(""), endTime);
            json.put(StringCrypto.decryptString(""), name);
            json.put(StringCrypto.decryptString(""), state);
            json.put(StringCrypto.decryptString(""), category);
            json.put(StringCrypto.decryptString(""), enabled);
            json.put(StringCrypto.decryptString(""), time);
            json.put(StringCrypto.decryptString(""), extra);
            json.put(StringCrypto.decryptString(""), level);
            json.put(StringCrypto.decryptString(""), message);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return json;
    }
    
    /**
     * Returns null only for a null input; otherwise a record is always returned, with every field
     * after a failing read left at its default.
     */
    public static DownloadTaskRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DownloadTaskRecord record = new DownloadTaskRecord();
        try {
            // Long fields go through JsonUtils.readLong, while the other fields use the opt
            // getters, which return a default value instead of throwing when a key is missing.
            record.setStartTime(JsonUtils.readLong(json, StringCrypto.decryptString("")));
            record.setEndTime(JsonUtils.readLong(json, StringCrypto.decryptString("")));
            record.setName(json.optString(StringCrypto.decryptString("")));
            record.setState(json.optInt(StringCrypto.decryptString("")));
            record.setCategory(json.optString(StringCrypto.decryptString("")));
            record.setEnabled(json.optBoolean(StringCrypto.decryptString("")));
            record.setTime(JsonUtils.readLong(json, StringCrypto.decryptString("")));
            record.setLevel(json.optInt(StringCrypto.decryptString("")));
            record.setMessage(json.optString(StringCrypto.decryptString("")));
            // extra has its own try, so a failure reading it leaves extra null without sending
            // that error to the outer handler and reporter.
            try {
                record.setExtra(json.optJSONObject(StringCrypto.decryptString("")));
            } catch (Exception e) {
                record.setExtra((JSONObject) null);
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return record;
    }
    
    /**
     * Never returns null, so callers can read from the result without a check; when extra is set,
     * the stored object itself is returned.
     */
    public static JSONObject extraOrEmpty(DownloadTaskRecord eventRecord) {
        if (eventRecord == null || eventRecord.getExtra() == null) {
            return new JSONObject();
        }
        return eventRecord.getExtra();
    }
}
