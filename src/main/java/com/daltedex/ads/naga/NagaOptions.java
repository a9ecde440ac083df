package com.daltedex.ads.naga;

/**
 * Set-up values of the naga ad SDK: the app's id and channel, and the device's ids.
 */
public final class NagaOptions {
    private final String appId;
    private final String appChannel;
    private final String deviceId;
    private final String token;
    private final String oaid;

    NagaOptions(Builder b) {
        appId = b.appId;
        appChannel = b.appChannel;
        deviceId = b.deviceId;
        token = b.token;
        oaid = b.oaid;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getOaid() {
        return oaid;
    }

    public static final class Builder {
        String appId;
        String appChannel;
        String deviceId;
        String token;
        String oaid;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public NagaOptions build() {
            return new NagaOptions(this);
        }
    }
}
