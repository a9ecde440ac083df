/*
 * AdFileCache backed by a DiskLruCache opened with one value per entry, so every read and write
 * uses stream index 0. Writes copy bytes or a stream into an editor in 4 KB chunks, flush the
 * cache, then commit or discard based on the editor's error flag. Reads take a snapshot and either
 * buffer it fully or return its raw stream. Failures are caught and turned into null or false
 * instead of being thrown.
 */
package com.daltedex.ads.naga.internal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.download.ipc.StringCrypto;

public class DiskCache implements AdFileCache, Closeable {

    public DiskLruCache cache;

    @Override
    public byte[] readBytes(String key) {
        // The array is sized from the snapshot's recorded length; for a 100-byte entry the loop
        // reads until count reaches 0 or the stream ends early.
        DiskLruCache.Snapshot snapshot = null;

        byte[] bytes = null;
        try {
            if ((snapshot = cache.get(key)) != null && snapshot.streams[0] != null) {
                bytes = new byte[(int) snapshot.lengths[0]];

                InputStream bis = new BufferedInputStream(snapshot.streams[0]);
                int total = 0, count = bytes.length;
                try {
                    do {
                        int len = bis.read(bytes, total, count);
                        // An early end of stream returns the partly filled array with its tail
                        // left as zeros; the finally blocks still close the stream and the
                        // snapshot.
                        if (-1 == len) return bytes;
                        total += len;
                        count -= len;
                    } while (count > 0);
                } finally {
                    AdUtils.closeQuietly(bis);
                }

                return bytes;
            }
        } catch (Exception e) {
            // a failed read yields null
        } finally {
            // The snapshot is closed on every exit, including both returns inside the try.
            if (snapshot != null) snapshot.close();
        }
        return null;
    }

    @Override
    public String getPath(String key) {
        // Builds the file path for value index 0 from the cache directory, the key and a fixed
        // suffix.
        return cache != null ? (cache.directory + File.separator + key + StringCrypto.decryptString("") + 0) : null;
    }

    @Override
    public InputStream openStream(String key) {
        try {
            // The snapshot is left open because the returned stream belongs to it; the caller is
            // responsible for closing the stream.
            DiskLruCache.Snapshot snapshot = cache.get(key);

            if (snapshot != null) {
                return snapshot.streams[0];
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean putBytes(String key, byte[] value) {
        // value must be non-null, since ByteArrayInputStream throws on null even before the cache
        // check.
        InputStream fis = new ByteArrayInputStream(value);
        if (cache != null) {
            DiskLruCache.Editor editor = null;
            try {
                // A null editor skips the write, and the method returns false.
                editor = cache.edit(key, -1L);
                if (editor != null) {
                    BufferedOutputStream bos = new BufferedOutputStream(editor.newOutputStream(0));
                    byte[] buffer = new byte[4 * 1024];
                    int nb;

                    while (-1 != (nb = fis.read(buffer))) {
                        bos.write(buffer, 0, nb);
                    }
                    bos.flush();
                    bos.close();
                    cache.flush();
                    // An editor error discards the edit and removes the key's entry, otherwise the
                    // edit is committed; true is returned in both branches.
                    if (editor.hasErrors) {
                        DiskLruCache.completeEdit(cache, editor, false);
                        cache.remove(editor.entry.key);
                    } else {
                        DiskLruCache.completeEdit(cache, editor, true);
                    }
                    return true;
                }
            } catch (Exception e) {
                // Any exception aborts the open edit; abort failures are ignored and false is
                // returned.
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean putStream(String key, InputStream is) {
        if (cache == null) {
            return false;
        }

        DiskLruCache.Editor editor = null;
        try {
            editor = cache.edit(key, -1L);
            if (editor != null) {
                BufferedOutputStream bos = new BufferedOutputStream(editor.newOutputStream(0));
                // A null stream still commits an empty entry.
                if (is != null) {
                    byte[] buffer = new byte[1024 * 4];
                    int nb;

                    while (-1 != (nb = is.read(buffer))) {
                        bos.write(buffer, 0, nb);
                    }
                }

                bos.flush();
                bos.close();
                cache.flush();
                if (editor.hasErrors) {
                    DiskLruCache.completeEdit(cache, editor, false);
                    cache.remove(editor.entry.key);
                } else {
                    DiskLruCache.completeEdit(cache, editor, true);
                }
                return true;
            }
        } catch (Exception e) {
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }


    public DiskCache(File location, long size) throws IOException {
        // Opens with app version 1, one value per entry and size as the byte limit.
        cache = DiskLruCache.open(location, 1, 1, size);
    }

    @Override
    public void close() throws IOException {
        if (cache != null) {
            cache.close();
        }
    }

    @Override
    public boolean contains(String key) {
        try {
            // Any Throwable from the lookup yields false.
            return cache != null && cache.get(key) != null;
        } catch (Throwable t) {
            return false;
        }
    }

}
