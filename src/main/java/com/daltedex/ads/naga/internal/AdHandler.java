package com.daltedex.ads.naga.internal;

/**
 * Who a load session answers to (the request loader that started it).
 */
public interface AdHandler {
}
