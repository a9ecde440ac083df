package com.eldedor.android.mediation.impl;

import android.content.Context;

/**
 * What the host tells every network: ids and channel.
 */
public interface IPlatformUniform {
    String getRecommendChannelCode();

    String getIdentifier(Context context);

    String getToken();

    String getOAID();
}
