package com.eldedor.android.mediation.api;

import android.content.Context;

/**
 * A rewarded material; show answers false when it could not be shown.
 */
public interface IIncentiveMaterial extends IMaterial {
    boolean show(Context context);
}
