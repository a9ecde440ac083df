// Stand-in for the Alibaba awcn network SDK type anet.channel.bytes.a (not served here): only the members this tree calls. A real pool of ByteArray buffers.
package anet.channel.bytes;

import java.util.TreeSet;

public class a {

    public static class a_2 {
        public static final a a = new a();
    }

    private static final int MAX_POOL = 524288;
    private final TreeSet<ByteArray> pool = new TreeSet<ByteArray>();
    private long pooled;

    public synchronized ByteArray a(int size) {
        if (size >= MAX_POOL) {
            return ByteArray.create(size);
        }
        ByteArray key = ByteArray.create(size);
        ByteArray found = pool.ceiling(key);
        if (found == null) {
            return key;
        }
        pool.remove(found);
        pooled -= found.bufferLength;
        found.dataLength = 0;
        return found;
    }

    public synchronized void recycle(ByteArray b) {
        if (b == null || b.bufferLength >= MAX_POOL) {
            return;
        }
        b.dataLength = 0;
        if (pool.add(b)) {
            pooled += b.bufferLength;
        }
        while (pooled > MAX_POOL && !pool.isEmpty()) {
            pooled -= pool.pollFirst().bufferLength;
        }
    }
}
