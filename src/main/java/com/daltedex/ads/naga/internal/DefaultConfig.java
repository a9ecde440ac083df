package com.daltedex.ads.naga.internal;

/**
 * The SDK's built-in configuration, used until the server's is fetched: it holds no values, so
 * each setting takes its default (0, empty).
 */
public class DefaultConfig extends ConfigNode {
    public DefaultConfig() {
        super(null);
    }

    @Override
    public Object lookup(String key) {
        return null;
    }
}
