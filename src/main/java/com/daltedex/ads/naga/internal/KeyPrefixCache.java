/*
 * Decorator that rewrites each key before delegating to another AdFileCache, so callers use raw
 * keys while the store sees hashed ones. With a PrefixKeyPolicy the stored key is
 * prefix-hash(key), or only the hash when the prefix is null. With no policy the key passes
 * through unchanged. A null delegate makes writes and contains return false and makes reads return
 * null.
 */
package com.daltedex.ads.naga.internal;

import java.io.InputStream;

public class KeyPrefixCache implements AdFileCache {

    public final AdFileCache delegate;

    public final KeyPolicy keyPolicy;

    public KeyPrefixCache(AdFileCache delegate, KeyPolicy keyPolicy) {
        this.delegate = delegate;
        this.keyPolicy = keyPolicy;
    }

    /**
     * Declares no methods; prefixKey handles only PrefixKeyPolicy instances.
     */
    public interface KeyPolicy {

    }

    public final String prefixKey(String key) {
        if (keyPolicy == null) {
            return key;
        }

        // Any non-null policy is cast to PrefixKeyPolicy, so a different KeyPolicy type throws
        // ClassCastException.
        PrefixKeyPolicy policy = (PrefixKeyPolicy) keyPolicy;

        return policy.prefix != null ? (policy.prefix + "-" + AdUtils.hash(key)) : AdUtils.hash(key);
    }

    @Override
    public boolean putStream(String key, InputStream in) {
        return delegate != null && delegate.putStream(prefixKey(key), in);

    }

    @Override
    public boolean putBytes(String key, byte[] value) {
        return delegate != null && delegate.putBytes(prefixKey(key), value);
    }

    @Override
    public byte[] readBytes(String key) {
        return delegate != null ? delegate.readBytes(prefixKey(key)) : null;
    }

    @Override
    public String getPath(String key) {
        return delegate != null ? delegate.getPath(prefixKey(key)) : null;
    }

    @Override
    public InputStream openStream(String key) {
        return delegate != null ? delegate.openStream(prefixKey(key)) : null;
    }

    @Override
    public boolean contains(String key) {
        return delegate != null && delegate.contains(prefixKey(key));
    }
}
