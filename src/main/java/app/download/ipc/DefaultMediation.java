package app.download.ipc;

import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;

/**
 * The mediation before the SDK is set up: settings are kept and applied by MediationSdk once
 * the real mediation is set.
 */
public class DefaultMediation implements IMediation {
    private final IMediationManager manager = new DefaultMediationManager();

    @Override
    public IMediationManager getMediationManager() {
        return manager;
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void allowPersonalizedMaterial(boolean allow) {
        MediationSdk.pendingPersonalized = allow ? MediationSdk.PERSONALIZED_ON : MediationSdk.PERSONALIZED_OFF;
    }

    @Override
    public String allowPersonalizedMaterial() {
        return String.valueOf(MediationSdk.pendingPersonalized != MediationSdk.PERSONALIZED_OFF);
    }
}
