package com.daltedex.lamech.common.platform;

import android.content.Context;

/**
 * The push SDK as the host sets it up (Lamech.initSDK): its context.
 */
public interface LamechSDK {
    Context getContext();
}
