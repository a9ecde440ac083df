/*
 * Holds download settings such as retry count, timeout and the debug and verbose flags, and
 * exposes some of them through the AdSettings getters. The no-argument constructor leaves every
 * field at its default. Builder collects values through chained setters, and build() copies them
 * into a new instance. The class itself has no setters.
 */
package app.download.ipc;

public class DownloadOptions implements AdSettings {
    private int retryCount;
    private int timeout;
    private boolean debug;
    private boolean verbose;
    private int maxSize;
    private Object extra;
    private boolean cacheEnabled;
    private boolean strict;
    private int limit;

    /**
     * Fields that are never set keep the Java defaults of 0, false and null. No builder setter
     * writes maxSize or limit, so build() always passes them on as 0.
     */
    public static final class Builder {
        private int retryCount;
        private int timeout;
        private boolean debug;
        private boolean verbose;
        private boolean cacheEnabled;
        private int maxSize;
        private Object extra;
        private boolean strict;
        private int limit;

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setStrict(boolean strict) {
            this.strict = strict;
            return this;
        }

        public DownloadOptions build() {
            return new DownloadOptions(this);
        }
    }

    /**
     * Leaves every setting at its Java default of 0, false or null.
     */
    public DownloadOptions() {
    }

    /**
     * Private, so only Builder.build() reaches it. It copies each of the nine builder fields one
     * to one.
     */
    private DownloadOptions(Builder builder) {
        retryCount = builder.retryCount;
        timeout = builder.timeout;
        debug = builder.debug;
        verbose = builder.verbose;
        cacheEnabled = builder.cacheEnabled;
        maxSize = builder.maxSize;
        extra = builder.extra;
        strict = builder.strict;
        limit = builder.limit;
    }

    /**
     * Four settings are read back through these AdSettings overrides; the remaining fields have no
     * getter in this class.
     */
    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isVerbose() {
        return verbose;
    }
}
