/*
 * Base IPlatform that gives fallback values for most queries. Subclasses must supply getToken()
 * and getRegion(). getAppName reads the package name from the context held by Lamech, and
 * getAppVersion turns CommonUtils.getVersionCode() into a string. getEzAlterValue ignores its key
 * and returns the caller's default, and recordUsage discards every event, so a subclass must
 * override these to get real lookups or reporting.
 */
package com.daltedex.lamech.common.platform;

import android.content.Context;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.Region;
import com.daltedex.lamech.common.utils.CommonUtils;

import java.util.Map;

import app.download.ipc.StringCrypto;

public abstract class DefaultPlatform implements IPlatform {
    @Override
    public String getUserId() {
        return StringCrypto.decode("");
    }

    @Override
    public abstract String getToken();

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public String getAppName() {
        Context context = Lamech.getContext();
        // Before Lamech has a context, this returns an empty string instead of throwing.
        return context == null ? "" : context.getPackageName();
    }

    @Override
    public String getAppVersion() {
        return String.valueOf(CommonUtils.getVersionCode());
    }

    @Override
    public String getChannelCode() {
        return StringCrypto.decode("");
    }

    @Override
    public String getRecommendChannel() {
        return StringCrypto.decode("");
    }

    @Override
    public String getAdsVersion() {
        return StringCrypto.decode("");
    }

    @Override
    public abstract Region getRegion();

    @Override
    public String getExperimentMark() {
        return "";
    }

    @Override
    public String getEzAlterValue(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public void recordUsage(String category, String event, Map<String, Object> properties) {
    }
}
