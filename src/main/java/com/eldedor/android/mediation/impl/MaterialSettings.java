package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldedor.android.mediation.api.IMaterialSettings;

/**
 * IMaterialSettings kept in the host's shared preferences.
 */
final class MaterialSettings implements IMaterialSettings {
    private static final String PREFS = "mediation_settings";
    private static final String KEY_LAST_VERSION = "last_version_code";

    private final SharedPreferences prefs;
    private final int currentVersionCode;
    private final int lastVersionCode;

    MaterialSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentVersionCode = new Utility(context).getVersionCode();
        lastVersionCode = prefs.getInt(KEY_LAST_VERSION, currentVersionCode);
        prefs.edit().putInt(KEY_LAST_VERSION, currentVersionCode).apply();
    }

    @Override
    public long getFunctionConfigVersionTimestamp(int functionType) {
        return prefs.getLong("fc_version_" + functionType, 0L);
    }

    @Override
    public void setFunctionConfigVersionTimestamp(int functionType, long timestamp) {
        prefs.edit().putLong("fc_version_" + functionType, timestamp).apply();
    }

    @Override
    public long getFunctionConfigConfigTimestamp(int functionType) {
        return prefs.getLong("fc_config_" + functionType, 0L);
    }

    @Override
    public void setFunctionConfigConfigTimestamp(int functionType, long timestamp) {
        prefs.edit().putLong("fc_config_" + functionType, timestamp).apply();
    }

    @Override
    public long getFunctionConfigUpdateServerTimestamp(int functionType) {
        return prefs.getLong("fc_server_" + functionType, 0L);
    }

    @Override
    public void setFunctionConfigUpdateServerTimestamp(int functionType, long timestamp) {
        prefs.edit().putLong("fc_server_" + functionType, timestamp).apply();
    }

    @Override
    public long getFunctionConfigUpdateTime(int functionType) {
        return prefs.getLong("fc_update_" + functionType, 0L);
    }

    @Override
    public void setFunctionConfigUpdateTime(int functionType, long time) {
        prefs.edit().putLong("fc_update_" + functionType, time).apply();
    }

    @Override
    public long getFunctionConfigLastRequestTime(int functionType) {
        return prefs.getLong("fc_request_" + functionType, 0L);
    }

    @Override
    public void setFunctionConfigLastRequestTime(int functionType, long time) {
        prefs.edit().putLong("fc_request_" + functionType, time).apply();
    }

    @Override
    public int getFunctionConfigRequestTimes(int functionType) {
        return prefs.getInt("fc_times_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigRequestTimes(int functionType, int times) {
        prefs.edit().putInt("fc_times_" + functionType, times).apply();
    }

    @Override
    public int getFunctionConfigErrorCode(int functionType) {
        return prefs.getInt("fc_error_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigErrorCode(int functionType, int errorCode) {
        prefs.edit().putInt("fc_error_" + functionType, errorCode).apply();
    }

    @Override
    public String getFunctionConfig(int functionType) {
        return prefs.getString("fc_json_" + functionType, null);
    }

    @Override
    public void setFunctionConfig(int functionType, String json) {
        prefs.edit().putString("fc_json_" + functionType, json).apply();
    }

    /** Backup configs come from the host through MediationManager.setBackupFunctionConfig. */
    @Override
    public String getBackupFunctionConfig(int functionType) {
        return com.eldedor.android.mediation.sdk.MediationManager.getInstance().getBackupFunctionConfig(functionType);
    }

    @Override
    public int getCurrentVersionCode() {
        return currentVersionCode;
    }

    @Override
    public int getLastVersionCode() {
        return lastVersionCode;
    }
}
