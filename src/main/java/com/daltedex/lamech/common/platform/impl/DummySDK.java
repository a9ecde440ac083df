package com.daltedex.lamech.common.platform.impl;

import android.content.Context;

import com.daltedex.lamech.common.platform.LamechSDK;

/**
 * The SDK before the host set it up: it has no context, so Lamech.isInitialized() is false.
 */
public class DummySDK implements LamechSDK {
    @Override
    public Context getContext() {
        return null;
    }
}
