package com.daltedex.lamech.common.platform.impl;

import com.daltedex.lamech.common.Region;
import com.daltedex.lamech.common.platform.IPlatform;

import java.util.Map;

/**
 * The platform before the host set one up: no user, no channel, no version, default region;
 * experiment values are their defaults and usage is not recorded.
 */
public class DummyPlatform implements IPlatform {
    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return NO_VERSION;
    }

    @Override
    public String getChannelCode() {
        return NO_CHANNEL_CODE;
    }

    @Override
    public String getRecommendChannel() {
        return NO_CHANNEL_CODE;
    }

    @Override
    public String getAdsVersion() {
        return NO_VERSION;
    }

    @Override
    public Region getRegion() {
        return Region.US;
    }

    @Override
    public String getExperimentMark() {
        return null;
    }

    @Override
    public String getEzAlterValue(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public void recordUsage(String category, String event, Map<String, Object> properties) {
    }
}
