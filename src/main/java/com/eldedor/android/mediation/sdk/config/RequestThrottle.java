package com.eldedor.android.mediation.sdk.config;

import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.utility.TimeUtils;

/**
 * Spaces config requests out after failures: after n failed requests the next waits
 * BASE_DELAY_MS * 2^(n-1), at most MAX_DELAY_MS, from the last request.
 */
class RequestThrottle {
    static final long BASE_DELAY_MS = 60 * 1000L;
    static final long MAX_DELAY_MS = 6 * 60 * 60 * 1000L;

    private final IMaterialSettings settings;

    RequestThrottle(IMaterialSettings settings) {
        this.settings = settings;
    }

    boolean canRequest(int functionType) {
        int failures = settings.getFunctionConfigRequestTimes(functionType);
        if (failures <= 0) {
            return true;
        }
        long delay = BASE_DELAY_MS << Math.min(failures - 1, 20);
        if (delay > MAX_DELAY_MS || delay <= 0) {
            delay = MAX_DELAY_MS;
        }
        return TimeUtils.now() - settings.getFunctionConfigLastRequestTime(functionType) >= delay;
    }
}
