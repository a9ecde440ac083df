package com.eldedor.android.mediation.impl;

import android.view.ViewGroup;

import com.eldedor.android.mediation.api.IStripMaterial;

/**
 * A banner: added into a container, paused and resumed with the host screen.
 */
public abstract class StripMaterialImpl extends MaterialImpl implements IStripMaterial {
    public abstract void addStrip(ViewGroup container);

    public void pause() {
    }

    public void resume() {
    }
}
