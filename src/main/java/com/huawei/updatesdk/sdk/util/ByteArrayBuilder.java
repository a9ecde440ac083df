/*
 * Growable byte buffer that collects chunks through append and decodes them into text with toText,
 * plus a static helper that renders bytes as uppercase hex. Only the first length bytes of the
 * buffer hold data, and the buffer starts at 1024 bytes.
 */
package com.huawei.updatesdk.sdk.util;

import java.io.UnsupportedEncodingException;

import app.download.ipc.StringCrypto;

public class ByteArrayBuilder {
    private byte[] buffer = null;
    private int capacity = 1024;
    private int length = 0;

    public ByteArrayBuilder() {
        this.buffer = new byte[this.capacity];
    }

    public static String toHex(byte[] ba) {
        String digits = "0123456789ABCDEF";
        // Each byte gives two hex characters, so a 16-byte digest becomes a 32-character string.
        char[] out = new char[(ba.length * 2)];
        char[] hexChars = digits.toCharArray();
        int pos = 0;
        byte[] bytes = ba;
        int count = bytes.length;
        int index = 0;
        while (index < count) {
            byte b = bytes[index];
            int next = pos + 1;
            // The high nibble is written first, and the mask after the shift drops sign bits, so
            // byte -85 writes 'A' then 'B'.
            out[pos] = hexChars[(b >>> 4) & 15];
            pos = next + 1;
            out[next] = hexChars[b & 15];
            index++;
        }
        return new String(out);
    }

    public String toText() {
        // An empty builder gives null, not an empty string.
        if (this.length <= 0) {
            return null;
        }
        try {
            // Only the filled bytes are decoded, using the charset named by
            // StringCrypto.decryptString. An unsupported name gives null.
            return new String(this.buffer, 0, this.length, StringCrypto.decryptString(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public void append(byte[] part, int count) {
        if (count <= 0) {
            return;
        }
        if (this.buffer.length - this.length >= count) {
            System.arraycopy(part, 0, this.buffer, this.length, count);
        } else {
            // The new size is twice the old size plus the chunk: a full 1024-byte buffer and a
            // 100-byte chunk give (1024+100)<<1 = 2248.
            byte[] newBuffer = new byte[((this.buffer.length + count) << 1)];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
            System.arraycopy(part, 0, newBuffer, this.length, count);
            this.buffer = newBuffer;
        }
        this.length += count;
    }
}
