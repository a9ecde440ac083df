package com.eldedor.android.mediation.impl;

import android.os.SystemClock;

import com.eldedor.android.mediation.api.IMaterial;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;

/**
 * Base of every material a network loader hands back. The network's own callbacks call
 * onSSPShown, onClick and onClose, which reach the listeners the host set.
 */
public abstract class MaterialImpl implements IMaterial {
    /** A material not shown within this time is no longer offered. */
    static final long EXPIRE_TIME = 45 * 60 * 1000L;

    private final long createTime = SystemClock.elapsedRealtime();
    private OnMaterialClickListener clickListener;
    private OnMaterialCloseListener closeListener;
    private IMaterialLoaderType loaderType;
    private int space;
    private boolean shown;

    public abstract int getMaterialType();

    public abstract void destroy();

    void attach(int space, IMaterialLoaderType loaderType) {
        this.space = space;
        this.loaderType = loaderType;
    }

    public int getSpace() {
        return space;
    }

    public IMaterialLoaderType getLoaderType() {
        return loaderType;
    }

    @Override
    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - createTime > EXPIRE_TIME;
    }

    @Override
    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setOnMaterialCloseListener(OnMaterialCloseListener listener) {
        closeListener = listener;
    }

    public boolean isShown() {
        return shown;
    }

    public void onSSPShown() {
        shown = true;
        MaterialReporter.report(this, MaterialReporter.EVENT_SHOWN);
    }

    public void onClick() {
        MaterialReporter.report(this, MaterialReporter.EVENT_CLICK);
        if (clickListener != null) {
            clickListener.onMaterialClick();
        }
    }

    public void onClose() {
        if (closeListener != null) {
            closeListener.onMaterialClose();
        }
    }
}
