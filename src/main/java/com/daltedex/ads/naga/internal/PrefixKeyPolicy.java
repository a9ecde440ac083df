package com.daltedex.ads.naga.internal;

/**
 * Stores a group's entries under keys that start with the group's prefix.
 */
public class PrefixKeyPolicy implements KeyPrefixCache.KeyPolicy {
    public final String prefix;

    public PrefixKeyPolicy(String prefix) {
        this.prefix = prefix;
    }
}
