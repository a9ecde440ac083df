/*
 * Holds a retry count together with an ad payload.
 */
package com.daltedex.ads.naga.internal;

public class ViewState {
    public int retryCount;
    public AdPayload adInfo;
}
