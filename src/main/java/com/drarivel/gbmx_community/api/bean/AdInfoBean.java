/*
 * Serializable state for a single ad: its id, an event id and three boolean flags for recorded
 * inventory, a recorded display and a successful display. Each setter only stores its value,
 * except that setEventId first passes the new value to ParamChecker.checkParameter.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import zs.sf.id.fm.ParamChecker;
import app.download.ipc.StringDecoder;

/**
 * 广告信息
 */
public final class AdInfoBean implements Serializable {
    private int adId;
    /**
     * Non-null from the start, so getEventId returns a string even if setEventId is never called.
     */
    private String eventId = "";//  默认空串
    /**
     * All three flags start false until their setters are called.
     */
    private boolean hasRecordAdInventory;
    private boolean hasRecordAdShown;
    private boolean showSucceed;

    public final int getAdId() {
        return adId;
    }

    public final void setAdId(int value) {
        adId = value;
    }

    public final String getEventId() {
        return eventId;
    }

    public final void setEventId(String value) {
        // The check runs before the assignment, so if it throws, the previous eventId is kept.
        ParamChecker.checkParameter(value, StringDecoder.decode(""));
        eventId = value;
    }

    public final boolean getHasRecordAdInventory() {
        return hasRecordAdInventory;
    }

    public final void setHasRecordAdInventory(boolean value) {
        hasRecordAdInventory = value;
    }

    public final boolean getHasRecordAdShown() {
        return hasRecordAdShown;
    }

    public final void setHasRecordAdShown(boolean value) {
        hasRecordAdShown = value;
    }

    public final boolean getShowSucceed() {
        return showSucceed;
    }

    public final void setShowSucceed(boolean value) {
        showSucceed = value;
    }
}
