package app.download.ipc;

import android.content.Context;

import com.eldedor.android.mediation.impl.IPlatformUniform;

/**
 * What the networks are told about the host: its channel and device id.
 */
public class MediationCallbacks implements IPlatformUniform {
    private final SdkConfig config;

    public MediationCallbacks(SdkConfig config) {
        this.config = config;
    }

    @Override
    public String getRecommendChannelCode() {
        return config == null ? null : config.getChannel();
    }

    @Override
    public String getIdentifier(Context context) {
        return config == null ? null : config.getDeviceId();
    }

    /** No login token is handed to networks. */
    @Override
    public String getToken() {
        return null;
    }

    /** The advertising id is not read. */
    @Override
    public String getOAID() {
        return null;
    }
}
