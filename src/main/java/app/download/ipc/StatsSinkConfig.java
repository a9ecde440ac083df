package app.download.ipc;

/**
 * Whether placement statistics are sent.
 */
public class StatsSinkConfig {
    private final SdkConfig config;

    public StatsSinkConfig(SdkConfig config) {
        this.config = config;
    }

    public boolean isEnabled() {
        return config != null && config.isReportEnabled();
    }
}
