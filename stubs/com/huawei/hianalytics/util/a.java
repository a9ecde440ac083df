// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.a: a growing byte buffer (append, size, copy of the bytes).
package com.huawei.hianalytics.util;

import java.util.Arrays;

public class a {

    private byte[] buffer;

    private int size;

    public a(int capacity) {
        buffer = new byte[Math.max(capacity, 16)];
    }

    public void a(byte[] bytes, int length) {
        if (bytes == null || length <= 0) {
            return;
        }
        if (size + length > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + length));
        }
        System.arraycopy(bytes, 0, buffer, size, length);
        size += length;
    }

    public int a() {
        return size;
    }

    public byte[] b() {
        return Arrays.copyOf(buffer, size);
    }
}
