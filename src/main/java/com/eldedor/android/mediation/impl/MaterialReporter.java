package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands material events (shown, clicked, load results) to the host's data collector.
 */
public final class MaterialReporter {
    public static final String EVENT_SHOWN = "shown";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_LOAD_FAILED = "load_failed";
    public static final String EVENT_LOAD_SUCCEED = "load_succeed";

    private MaterialReporter() {
    }

    /** Reports that the material was shown. */
    public static void report(MaterialImpl material) {
        report(material, EVENT_SHOWN);
    }

    public static void report(MaterialImpl material, String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("space", material.getSpace());
        params.put("type", material.getMaterialType());
        if (material.getLoaderType() != null) {
            params.put("loader", material.getLoaderType().getName());
        }
        report(event, params);
    }

    public static void report(String event, Map<String, Object> params) {
        if (MediationManager.sDataCollect != null) {
            MediationManager.sDataCollect.recordData(event, params);
        }
    }
}
