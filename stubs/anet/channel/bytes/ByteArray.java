// Stand-in for the Alibaba awcn network SDK type anet.channel.bytes.ByteArray (not served here): only the members this tree calls. A plain byte buffer with a data length.
package anet.channel.bytes;

public class ByteArray implements Comparable<ByteArray> {

    final byte[] buffer;
    final int bufferLength;
    int dataLength;

    private ByteArray(byte[] buf, int len) {
        buffer = buf == null ? new byte[len] : buf;
        bufferLength = buffer.length;
        dataLength = len;
    }

    public static ByteArray create(int size) {
        return new ByteArray(null, size);
    }

    public static ByteArray wrap(byte[] data) {
        if (data == null) {
            return null;
        }
        return new ByteArray(data, data.length);
    }

    public static ByteArray wrap(byte[] data, int length) {
        if (data == null || length < 0 || length > data.length) {
            return null;
        }
        return new ByteArray(data, length);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getBufferLength() {
        return bufferLength;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int len) {
        dataLength = len;
    }

    public void recycle() {
        if (bufferLength != 0) {
            a.a_2.a.recycle(this);
        }
    }

    @Override
    public int compareTo(ByteArray other) {
        if (bufferLength != other.bufferLength) {
            return bufferLength - other.bufferLength;
        }
        if (this == other) {
            return 0;
        }
        return hashCode() - other.hashCode();
    }
}
