package com.daltedex.ads.naga.internal;

import java.io.InputStream;

/**
 * The SDK's file cache: entries by key, written from a stream or bytes, read back as bytes, a stream or a file path.
 */
public interface AdFileCache {
    boolean putStream(String key, InputStream in);

    boolean putBytes(String key, byte[] value);

    byte[] readBytes(String key);

    String getPath(String key);

    InputStream openStream(String key);

    boolean contains(String key);
}
