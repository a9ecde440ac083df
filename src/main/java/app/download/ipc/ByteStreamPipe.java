package app.download.ipc;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements the {@link IRemoteStream} stub that serves data from a linked list of
 * {@link ByteArray} {@code buffers}.
 * <p>
 * Data is appended with {@code append} and consumed by {@code readByte}, {@code read},
 * {@code available} and {@code skip}. All locations use {@code lock} for locking access to
 * the list and {@code notEmpty} for notifications and wake ups.
 * <p>
 * The special instance {@code EOF_MARKER} marks the end of the stream.
 */
public class ByteStreamPipe extends IRemoteStream.Stub {

    private static final String TAG = StringCrypto.decryptString("");

    /**
     * This is the special buffer to mark the end of the stream.
     */
    private static final ByteArray EOF_MARKER = ByteArray.create(0);

    /**
     * This will be set to true during the call to {@code #close} to prevent any further calls
     * of the methods supplied.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Reading data from the pipe will consume data from this linked list of data.
     */
    private LinkedList<ByteArray> buffers = new LinkedList<>();

    /**
     * Holds the index into {@code buffers} where the current {@code read} access is performed.
     */
    private int readIndex;

    /**
     * The read offset within the current {@link ByteArray} in {@code buffers}.
     */
    private int readOffset;

    /**
     * A timeout value in milliseconds for {@code notEmpty} to wait for new data to come in.
     */
    private int timeoutMs = 10000;

    /**
     * The name associated to this reader.
     */
    private String name = "";

    /**
     * Lock used for locking access to the {@code buffers} list.
     */
    final ReentrantLock lock = new ReentrantLock();

    /**
     * Notification used in {@code append} for notifying that new data is available
     * or in the read methods to wait for the new data to come in.
     */
    final Condition notEmpty = lock.newCondition();

    /**
     * The flags associated to this stream.
     */
    private int flags;

    /**
     * Appends the supplied buffer to the buffers list. The ownership of the ByteArray
     * is given to this stream.
     *
     * @param data The data to be appended
     */
    public void append(ByteArray data) {
        if (closed.get()) {
            return;
        }
        lock.lock();
        try {
            buffers.add(data);
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Adds the EOF_MARKER to the stream marking the end of the stream.
     */
    public void writeEof() {
        this.append(EOF_MARKER);
    }

    /**
     * Replaces the current buffer with the EOF_MARKER and recycles the replaced buffer.
     */
    private void releaseCurrent() {
        lock.lock();
        try {
            buffers.set(readIndex, EOF_MARKER).recycle();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Closes this stream.
     */
    @Override
    public void close() throws RemoteException {
        if (closed.compareAndSet(false, true)) {
            lock.lock();
            try {
                ByteArray buf;
                for (ListIterator<ByteArray> it = buffers.listIterator(); it
                        .hasNext();) {
                    buf = it.next();
                    if (buf != EOF_MARKER) {
                        buf.recycle();
                    }
                }
                buffers.clear();
                buffers = null;
                readIndex = -1;
                readOffset = -1;
                flags = 0;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Reads a byte of data from the stream.
     *
     * @return the next byte of data, or <code>-1</code> if the end of the
     *         stream is reached.
     * @throws RuntimeException if the stream is closed, or if no data
     *         arrives within the configured timeout.
     */
    @Override
    public int readByte() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        }
        lock.lock();
        try {
            for (;;) {
                if (readIndex != buffers.size() // there is a buffer to read
                        || notEmpty.await(timeoutMs, TimeUnit.MILLISECONDS)) { // waiting for a new buffer
                    ByteArray t = buffers.get(readIndex);
                    if (t == EOF_MARKER) {
                        return -1;
                    }
                    int datalen = t.getDataLength();
                    if (readOffset < datalen) {

                        int b = t.getBuffer()[readOffset];
                        readOffset++;

                        return b;
                    }

                    releaseCurrent();
                    readIndex++;
                    readOffset = 0;

                } else { // timeout
                    close();
                    throw new RuntimeException(StringCrypto.decryptString(""));
                }

            }
        } catch (InterruptedException e) {
            close();
            throw new RuntimeException(StringCrypto.decryptString(""));
        } finally {
            lock.unlock();
        }

    }

    /**
     * Reads data from the stream. This method blocks until len bytes are
     * obtained or the end of the stream is reached.
     *
     * @param buffer
     *            the buffer into which the data returns.
     * @param off
     *            the start position in the buffer at which the data is written.
     * @param len
     *            the number of bytes to read.
     * @return the number of bytes that have actually been read, or <code>-1</code>
     *         if end of file is reached.
     * @throws RuntimeException if the stream is closed, or if no data
     *         arrives within the configured timeout.
     */
    @Override
    public int read(byte[] buffer, int off, int len) throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        }
        if (buffer == null) {
            throw new NullPointerException();
        }

        if (off < 0 || len < 0 || len + off > buffer.length) {
            throw new ArrayIndexOutOfBoundsException();
        }

        lock.lock();
        try {
            int read = off;
            int finish = off + len;
            for (; read < finish;) {
                try {
                    if (readIndex != buffers.size() // there is a buffer to read
                            || notEmpty.await(timeoutMs, TimeUnit.MILLISECONDS)) { // waiting for a new buffer
                        ByteArray t = buffers.get(readIndex);
                        if (t == EOF_MARKER) {
                            break; // end of stream
                        }
                        int l = t.getDataLength() - readOffset;
                        int r = finish - read;
                        if (l < r) {
                            System.arraycopy(t.getBuffer(), readOffset, buffer,
                                    read, l);
                            read += l;
                            releaseCurrent();
                            readIndex++;
                            readOffset = 0;
                        } else {
                            System.arraycopy(t.getBuffer(), readOffset, buffer,
                                    read, r);
                            readOffset += r;
                            read += r;
                        }

                    } else { // timeout
                        close();
                        throw new RuntimeException(StringCrypto.decryptString(""));
                    }
                } catch (InterruptedException e) {
                    close();
                    throw new RuntimeException(StringCrypto.decryptString(""));
                }
            }

            read = read - off;
            return read <= 0 ? -1 : read;
        } finally {
            lock.unlock();
        }

    }

    @Override
    public int read(byte[] buffer) throws RemoteException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int available() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        }
        lock.lock();
        try {
            if (readIndex == buffers.size()) {
                // No more data to read
                return 0;
            }
            int ret = 0;
            ByteArray t;
            for (ListIterator<ByteArray> it = buffers.listIterator(readIndex); it
                    .hasNext();) {
                t = it.next();
                ret += t.getDataLength();
            }
            return ret - readOffset;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long skip(int byteCount) throws RemoteException {
        lock.lock();
        try {
            int skipped = 0;
            while (skipped < byteCount && readIndex != buffers.size()) {
                ByteArray t = buffers.get(readIndex);
                if (t == EOF_MARKER) {
                    break;
                }
                int l = t.getDataLength();
                if (l - readOffset < byteCount - skipped) {
                    skipped += l - readOffset;
                    releaseCurrent();
                    readIndex++;
                    readOffset = 0;
                    // stops at the end of the current buffer
                    break;
                } else {
                    readOffset += byteCount - skipped;
                    skipped = byteCount;
                }
            }
            return skipped;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int getFlags() throws RemoteException {
        return flags;
    }

    /**
     * Initializes the stream with the reader name, the read timeout and the flags.
     *
     * @param config The config supplying the name and the timeout.
     * @param flags The flags to be returned in the reader information.
     */
    public void configure(ReaderConfig config, int flags) {
        this.flags = flags;
        this.name = config.name;
        this.timeoutMs = config.timeoutMs;
    }
}
