package app.download.ipc;

/**
 * The values of one reported event (a crash or a download event): app, device, error and report settings.
 */
public interface AdInfo {
    String getApplicationId();
    String getVersionName();
    String getPlatform();
    String getBuildModel();
    String getDeviceId();
    String getOsVersion();
    String getStackTrace();
    String getThreadName();
    String getErrorMessage();
    String getExceptionClass();
    String getUserId();
    String getSessionId();
    String getProcessName();
    String getCountry();
    String getLanguage();
    String getTimezone();
    String getNetworkType();
    String getBatteryLevel();
    String getMemoryInfo();
    String getExtra();
    Object getExtraData();
    int getTimeout();
    boolean isEnabled();
    boolean isSendReport();
    boolean isIncludeStack();
    boolean isCollectExtras();
}
