package com.daltedex.ads.naga.internal;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import app.download.ipc.StringCrypto;

/**
 * Buffers input from an {@link InputStream} for reading lines.<p>
 * <p/>
 * This class is used for buffered reading of lines. For purposes of this class, a line ends with
 * "\n" or "\r\n". Line readers may be closed safely multiple times.
 */
public class LineReader implements Closeable {
    private static final byte CR = (byte) '\r';

    private static final byte LF = (byte) '\n';

    /** Attached stream. */
    public final InputStream in;

    public final Charset charset;

    /** Buffered data is stored here. */
    public byte[] buffer;

    /** Next byte in buffer to read. */
    public int bufferPos;

    /** End of the valid data in buffer. */
    public int bufferLimit;

    public LineReader(InputStream in, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }

        if (!charset.equals(IoUtils.defaultCharset)) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }

        this.in = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * Closes and releases the resources associated with this reader. This method may be called
     * multiple times.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Fills the buffer with more data. Only call when the buffer is empty.
     */
    public final void fillBuffer() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferLimit = result;
    }

    /**
     * Reads the next line. A line ends with "\n" or "\r\n",
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input
     * @throws IOException for underlying IO problems
     */
    public String readLine() throws IOException {
        synchronized (in) {
            // Make sure this reader is open.
            if (buffer != null) {

                // Read more data if we are at the end of the buffered data.
                if (bufferPos >= bufferLimit) {
                    fillBuffer();
                }

                // Try to find LF in the buffered data and return the line if successful.
                for (int i = bufferPos; i != bufferLimit; ++i) {
                    if (buffer[i] == LF) {
                        int lineEnd = (i != bufferPos && buffer[i - 1] == CR) ? i - 1 : i;
                        String res = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                        bufferPos = i + 1;
                        return res;
                    }
                }

                // Let's anticipate up to 80 characters on top of those already read.
                LineBuffer out = new LineBuffer(this, bufferLimit - bufferPos + 80);

                loop:
                while (true) {
                    out.write(buffer, bufferPos, bufferLimit - bufferPos);
                    // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                    bufferLimit = -1;
                    fillBuffer();

                    // Try to find LF in the buffered data and return the line if successful.
                    for (int i = bufferPos; i != bufferLimit; ++i) {
                        if (buffer[i] == LF) {
                            if (i != bufferPos) {
                                out.write(buffer, bufferPos, i - bufferPos);
                            }
                            bufferPos = i + 1;
                            break loop;
                        }
                    }
                }

                return out.toString();
            }

            throw new IOException(StringCrypto.decryptString(""));
        }
    }
}
