/*
 * Hands out and takes back 64 KiB byte arrays so stream copying can reuse them. obtain gives a
 * pooled array, or a fresh one when the pool is empty, and recycle puts an array back. The single
 * instance shares one queue, and both methods lock on that queue.
 */
package com.huawei.updatesdk.sdk.cache;

import java.util.ArrayDeque;
import java.util.Queue;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.common.debug.log.core.HiAppLog;

public final class BufferPool {
    private static final BufferPool INSTANCE = new BufferPool();
    private final Queue<byte[]> pool;

    private BufferPool() {
        Queue<byte[]> queue;
        queue = new ArrayDeque<>(0);
        this.pool = queue;
    }

    public static BufferPool getInstance() {
        return INSTANCE;
    }

    // Only 64 KiB buffers are kept, and at most 32 of them.
    public void recycle(byte[] buffer) {
        if (buffer.length == 65536) {
            synchronized (this.pool) {
                // offer is tried only while the pool holds fewer than 32 arrays, so a full pool
                // simply drops the returned buffer.
                if (this.pool.size() < 32 && !this.pool.offer(buffer)) {
                    HiAppLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }

    public byte[] obtain() {
        byte[] buffer;
        synchronized (this.pool) {
            buffer = this.pool.poll();
        }
        // A fresh array has the same 65536 length that recycle accepts, so it can enter the pool
        // once it is returned.
        if (buffer == null) {
            return new byte[65536];
        }
        return buffer;
    }
}
