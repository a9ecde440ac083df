package com.daltedex.business.func.material.resume;

/**
 * The ad material shown when the app comes back from the background (one per app; MaterialManager hands it out).
 */
public final class ResumeMaterial {
    private static final ResumeMaterial INSTANCE = new ResumeMaterial();

    private ResumeMaterial() {
    }

    public static ResumeMaterial getInstance() {
        return INSTANCE;
    }
}
