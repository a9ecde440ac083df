/*
 * Mutable description of one fetch: a url, a path, a retry count and a flag that picks how
 * FetchTask sends it.
 */
package com.daltedex.ads.naga.internal;

public class FetchRequest {
    public String url;
    public String path;
    public int retryCount;
    public boolean enabled = true;
}
