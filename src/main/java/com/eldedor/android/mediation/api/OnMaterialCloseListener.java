package com.eldedor.android.mediation.api;

public interface OnMaterialCloseListener {
    void onMaterialClose();
}
