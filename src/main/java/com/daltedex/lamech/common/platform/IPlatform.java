/*
 * Contract through which the common code queries the host app. It covers user identity and VIP
 * state, app name and version, channel and ads details, region, experiment marks and keyed values,
 * plus a hook for recording usage events. The constant fields are decoded when the interface is
 * initialized.
 */
package com.daltedex.lamech.common.platform;

import com.daltedex.lamech.common.Region;

import java.util.Map;

import app.download.ipc.StringCrypto;

public interface IPlatform {
    String NO_CHANNEL_CODE = StringCrypto.decode("");
    String NOT_VIP = StringCrypto.decode("");
    String NO_VERSION = StringCrypto.decode("");

    String getUserId();

    String getToken();

    boolean isVip();

    String getAppName();

    String getAppVersion();

    String getChannelCode();

    String getRecommendChannel();

    String getAdsVersion();

    Region getRegion();

    String getExperimentMark();

    /**
     * An implementation returns defaultValue when it has no value for the key, as DefaultPlatform
     * does for every key.
     */
    String getEzAlterValue(String key, String defaultValue);

    void recordUsage(String category, String event, Map<String, Object> properties);
}
