package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;

/**
 * The mediation entry: its manager and the flags every network reads.
 */
public class Mediation implements IMediation {
    private boolean personalized = true;

    @Override
    public IMediationManager getMediationManager() {
        return MediationManager.getInstance();
    }

    @Override
    public void setDebugMode(boolean debug) {
        MediationManager.sDebugMode = debug;
    }

    @Override
    public void allowPersonalizedMaterial(boolean allow) {
        personalized = allow;
    }

    @Override
    public String allowPersonalizedMaterial() {
        return String.valueOf(personalized);
    }
}
