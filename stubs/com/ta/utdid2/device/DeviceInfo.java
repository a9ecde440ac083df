// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.device.DeviceInfo (not served here): only the members this tree calls. The device record; the value kept with setPrefsValue is the utdid that getUtdid gives back.
package com.ta.utdid2.device;

public class DeviceInfo {

    private String imei;
    private String imsi;
    private String deviceId;
    private String utdid;
    private long timestamp;
    private long checksum;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUtdid() {
        return utdid;
    }

    public String getPrefsValue() {
        return utdid;
    }

    public void setPrefsValue(String value) {
        this.utdid = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
