package com.eldedor.android.sampling.api;

/**
 * Listener the host app registers with the sampling manager.
 */
public interface ISamplingListener {
}
