package com.daltedex.business.func.material.enterskip;

/**
 * The ad material that lets the user skip into the app (one per app; MaterialManager hands it out).
 */
public final class EnterSkipMaterial {
    private static final EnterSkipMaterial INSTANCE = new EnterSkipMaterial();

    private EnterSkipMaterial() {
    }

    public static EnterSkipMaterial getInstance() {
        return INSTANCE;
    }
}
