/*
 * A crash record with no setters of its own, exposing its values through the AdInfo getters. It is
 * filled either by the private constructor from a Builder, which copies every builder field one to
 * one, or left at Java defaults by the public no-arg constructor. Builder setters each store one
 * value and return the builder, so calls chain and the last call for a field wins. The two
 * creation paths differ in defaults: the four boolean flags start true in Builder but false after
 * the no-arg constructor.
 */
package app.download.ipc;

public class CrashReport implements AdInfo {

    private String applicationId;
    private String versionName;
    private String platform;
    private String buildModel;
    private String deviceId;
    private String osVersion;
    private String stackTrace;
    private String threadName;
    private String errorMessage;
    private String exceptionClass;
    private String userId;
    private String sessionId;
    private String processName;
    private String country;
    private String language;
    private String timezone;
    private String networkType;
    private String batteryLevel;
    private String memoryInfo;
    private String extra;
    /**
     * Typed Object rather than String, unlike every other descriptive field here.
     */
    private Object extraData;

    /**
     * No unit is given here; it is 0 on both creation paths unless Builder.setTimeout is called.
     */
    private int timeout;
    private boolean enabled;
    private boolean sendReport;
    private boolean includeStack;
    private boolean collectExtras;

    /**
     * Gives a report with every string and extraData null, timeout 0 and all four flags false, and
     * nothing afterwards can change these values.
     */
    public CrashReport() {
    }

    /**
     * Copies values at build time, so changing the builder afterwards does not alter a report
     * already built.
     */
    private CrashReport(Builder builder) {
        this.applicationId = builder.applicationId;
        this.versionName = builder.versionName;
        this.platform = builder.platform;
        this.buildModel = builder.buildModel;
        this.deviceId = builder.deviceId;
        this.osVersion = builder.osVersion;
        this.stackTrace = builder.stackTrace;
        this.threadName = builder.threadName;
        this.errorMessage = builder.errorMessage;
        this.exceptionClass = builder.exceptionClass;
        this.userId = builder.userId;
        this.sessionId = builder.sessionId;
        this.processName = builder.processName;
        this.country = builder.country;
        this.language = builder.language;
        this.timezone = builder.timezone;
        this.networkType = builder.networkType;
        this.batteryLevel = builder.batteryLevel;
        this.memoryInfo = builder.memoryInfo;
        this.extra = builder.extra;
        this.extraData = builder.extraData;
        this.timeout = builder.timeout;
        this.enabled = builder.enabled;
        this.sendReport = builder.sendReport;
        this.includeStack = builder.includeStack;
        this.collectExtras = builder.collectExtras;
    }

    @Override
    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns null for every report, whichever constructor made it, because nothing can set
     * platform; getSessionId and getExtraData behave the same way.
     */
    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getBuildModel() {
        return buildModel;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getStackTrace() {
        return stackTrace;
    }

    @Override
    public String getThreadName() {
        return threadName;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getExceptionClass() {
        return exceptionClass;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getTimezone() {
        return timezone;
    }

    @Override
    public String getNetworkType() {
        return networkType;
    }

    @Override
    public String getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public String getMemoryInfo() {
        return memoryInfo;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public Object getExtraData() {
        return extraData;
    }

    /**
     * 0 unless the report came from a Builder whose setTimeout was called.
     */
    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public boolean isEnabled() {
        // True by default when built through Builder, false from the no-arg constructor; the other
        // three flag getters follow the same rule.
        return enabled;
    }

    @Override
    public boolean isSendReport() {
        return sendReport;
    }

    @Override
    public boolean isIncludeStack() {
        return includeStack;
    }

    @Override
    public boolean isCollectExtras() {
        return collectExtras;
    }

    /**
     * Mutable collector of values; one builder can produce several reports, each build call taking
     * a snapshot of the current values.
     */
    public static final class Builder {
        private String applicationId;
        private String versionName;
        /**
         * This field, sessionId and extraData have no setter below, so each stays null and build
         * passes null on.
         */
        private String platform;
        private String buildModel;
        private String deviceId;
        private String osVersion;
        private String stackTrace;
        private String threadName;
        private String errorMessage;
        private String exceptionClass;
        private String userId;
        private String sessionId;
        private String processName;
        private String country;
        private String language;
        private String timezone;
        private String networkType;
        private String batteryLevel;
        private String memoryInfo;
        private String extra;
        private Object extraData;

        /**
         * Stays 0 unless setTimeout is called; no range check is made, so negative values pass
         * through to the report.
         */
        private int timeout;
        /**
         * The flags start true here, so a caller must call the matching setter with false to turn
         * one off, for example setSendReport(false).
         */
        private boolean enabled = true;
        private boolean sendReport = true;
        private boolean includeStack = true;
        private boolean collectExtras = true;

        public Builder() {
        }

        /**
         * Each setter overwrites the previous value, null included, and returns this for chaining,
         * e.g. new Builder().setUserId(u).setEnabled(false).build().
         */
        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setBuildModel(String buildModel) {
            this.buildModel = buildModel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
            return this;
        }

        public Builder setThreadName(String threadName) {
            this.threadName = threadName;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setExceptionClass(String exceptionClass) {
            this.exceptionClass = exceptionClass;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public Builder setMemoryInfo(String memoryInfo) {
            this.memoryInfo = memoryInfo;
            return this;
        }

        /**
         * A String, kept apart from the Object-typed extraData, which this builder never sets.
         */
        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setSendReport(boolean sendReport) {
            this.sendReport = sendReport;
            return this;
        }

        public Builder setIncludeStack(boolean includeStack) {
            this.includeStack = includeStack;
            return this;
        }

        public Builder setCollectExtras(boolean collectExtras) {
            this.collectExtras = collectExtras;
            return this;
        }

        /**
         * Returns a new report on each call, so calling it twice gives two distinct objects with
         * equal values.
         */
        public CrashReport build() {
            return new CrashReport(this);
        }
    }
}
