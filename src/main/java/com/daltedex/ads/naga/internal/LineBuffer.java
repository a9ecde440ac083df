package com.daltedex.ads.naga.internal;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * The bytes of a line longer than the reader's buffer; read back as text in the reader's charset,
 * without the line's trailing carriage return.
 */
public class LineBuffer extends ByteArrayOutputStream {
    private static final byte CR = (byte) '\r';

    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
        try {
            return new String(buf, 0, length, LineReader.getCharset(reader).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
