// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.device.ConfigResult: the ids and collection flags an id config works out.
package com.huawei.hianalytics.device;

public class ConfigResult {

    private final int collectFlags;
    private final String primaryId;
    private final String secondaryId;
    private final String tertiaryId;

    public ConfigResult(int collectFlags, String primaryId, String secondaryId, String tertiaryId) {
        this.collectFlags = collectFlags;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
    }

    public int getCollectFlags() {
        return collectFlags;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getTertiaryId() {
        return tertiaryId;
    }
}
