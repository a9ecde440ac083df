package com.eldedor.android.mediation.api;

/**
 * A loaded ad material of any format.
 */
public interface IMaterial {
    int getMaterialType();

    boolean isExpired();

    void setOnMaterialClickListener(OnMaterialClickListener listener);

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);

    void destroy();
}
