package com.eldedor.android.mediation.tracking;

/**
 * Tracking helpers of one network.
 */
public interface IAdmUtils {
}
