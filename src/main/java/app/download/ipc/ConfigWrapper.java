package app.download.ipc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's SdkConfig as the SDK uses it: it also tells the event listener when the context is
 * handed over.
 */
public class ConfigWrapper implements SdkConfig {
    private final SdkConfig config;
    private EventListener listener;

    public ConfigWrapper(SdkConfig config) {
        this.config = config;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDebugMode() {
        return config.isDebugMode();
    }

    @Override
    public int getVersionCode() {
        return config.getVersionCode();
    }

    @Override
    public String getChannel() {
        return config.getChannel();
    }

    @Override
    public String getDeviceId() {
        return config.getDeviceId();
    }

    @Override
    public boolean isReportEnabled() {
        return config.isReportEnabled();
    }

    @Override
    public void attachContext(Context context) {
        config.attachContext(context);
        if (listener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("debug", config.isDebugMode());
            listener.onEvent("sdk", "attach", params);
        }
    }

    @Override
    public HashMap<Integer, String> getBackupMediationConfigs() {
        return config.getBackupMediationConfigs();
    }

    @Override
    public HashMap<Integer, String> getBackupFunctionConfigs() {
        return config.getBackupFunctionConfigs();
    }
}
