package com.eldedor.android.mediation.impl.tc;

import com.eldedor.android.mediation.tracking.IAdmUtils;

/**
 * Tracking helpers of this network: it tracks by itself, so nothing is added.
 */
class TCAdmUtils implements IAdmUtils {
}
