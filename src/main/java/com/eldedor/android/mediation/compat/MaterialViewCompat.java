package com.eldedor.android.mediation.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a native material is bound into (MaterialController.bindViewCompat).
 */
public class MaterialViewCompat extends FrameLayout {
    public MaterialViewCompat(Context context) {
        super(context);
    }

    public MaterialViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
