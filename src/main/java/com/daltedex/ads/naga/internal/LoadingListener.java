/*
 * Receives the state changes that LoadingLayout's toggle and forwarding methods report.
 */
package com.daltedex.ads.naga.internal;

public interface LoadingListener {
    void onPrimaryChanged(boolean primary);
    void onTopLeftChanged(boolean isCanvas);
    void onBottomRightChanged(boolean isVideo);
}
