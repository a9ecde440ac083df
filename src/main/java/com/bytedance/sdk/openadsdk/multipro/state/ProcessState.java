/*
 * Holds one set of state flags and timestamps, with chained setters, and converts it to and from a
 * JSONObject.
 */
package com.bytedance.sdk.openadsdk.multipro.state;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class ProcessState {

    public boolean clicked;
    public long endTime;

    /**
     * Stored as given; nothing here derives it from startTime and endTime.
     */
    public long duration;
    public boolean active;
    public boolean visible;
    public boolean paused;
    public long startTime;

    /**
     * Each setter returns this so calls can chain; fromJson uses them one at a time.
     */
    public ProcessState setActive(boolean val) {
        active = val;
        return this;
    }

    public ProcessState setVisible(boolean val) {
        visible = val;
        return this;
    }

    public ProcessState setClicked(boolean val) {
        clicked = val;
        return this;
    }

    public ProcessState setPaused(boolean val) {
        paused = val;
        return this;
    }

    public ProcessState setStartTime(long val) {
        startTime = val;
        return this;
    }

    public ProcessState setEndTime(long val) {
        endTime = val;
        return this;
    }

    public ProcessState setDuration(long val) {
        duration = val;
        return this;
    }

    /**
     * Writes all seven fields under StringCrypto keys. A JSONException partway through is
     * swallowed and the partly filled object is returned. A round trip through fromJson depends on
     * each key here matching the key read for the same field there.
     */
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put(StringCrypto.decryptString(""), visible);
            o.put(StringCrypto.decryptString(""), clicked);
            o.put(StringCrypto.decryptString(""), paused);
            o.put(StringCrypto.decryptString(""), startTime);
            o.put(StringCrypto.decryptString(""), endTime);
            o.put(StringCrypto.decryptString(""), duration);
            o.put(StringCrypto.decryptString(""), active);
        } catch (Exception e) {
        }
        return o;
    }

    /**
     * Returns null for null input. The opt getters give false or 0 for any key that is missing or
     * cannot be converted, so a partial object still yields a state with defaults.
     */
    public static ProcessState fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        ProcessState status = new ProcessState();
        status.setVisible(o.optBoolean(StringCrypto.decryptString("")));
        status.setClicked(o.optBoolean(StringCrypto.decryptString("")));
        status.setPaused(o.optBoolean(StringCrypto.decryptString("")));
        status.setStartTime(o.optLong(StringCrypto.decryptString("")));
        status.setEndTime(o.optLong(StringCrypto.decryptString("")));
        status.setDuration(o.optLong(StringCrypto.decryptString("")));
        status.setActive(o.optBoolean(StringCrypto.decryptString("")));
        return status;
    }
}
