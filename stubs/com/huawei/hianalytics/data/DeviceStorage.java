// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.data.DeviceStorage: the device and app values the SDK keeps in memory (ids, mcc/mnc, versions).
package com.huawei.hianalytics.data;

public class DeviceStorage {

    private String mcc;
    private String mnc;
    private int storedInt;
    private String storedString;
    private String secureId;
    private String metaDataValue;
    private String udid;
    private String packageName;
    private String versionName;
    private String deviceId;
    private String version;
    private String appId;
    private String sessionId;
    private boolean newSession;

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setStoredInt(int storedInt) {
        this.storedInt = storedInt;
    }

    public void setStoredString(String storedString) {
        this.storedString = storedString;
    }

    public String getSecureId() {
        return secureId;
    }

    public void setSecureId(String secureId) {
        this.secureId = secureId;
    }

    public String getMetaDataValue() {
        return metaDataValue;
    }

    public void setMetaDataValue(String metaDataValue) {
        this.metaDataValue = metaDataValue;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isNewSession() {
        return newSession;
    }

    public void setNewSession(boolean newSession) {
        this.newSession = newSession;
    }
}
