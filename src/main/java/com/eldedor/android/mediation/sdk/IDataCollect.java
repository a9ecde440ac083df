package com.eldedor.android.mediation.sdk;

import java.util.Map;

/**
 * Where the mediation layer's events go (the host's analytics).
 */
public interface IDataCollect {
    void recordData(String event, Map<String, Object> params);

    void recordInternalData(String event, Map<String, Object> params);
}
