// Stand-in for the Alibaba awcn network SDK type anet.channel.monitor.b (not served here): only the members this tree calls. Real download-speed sampler.
package anet.channel.monitor;

public class b {

    private static final b INSTANCE = new b();
    private double speedKbps;
    private int samples;

    public static b a() {
        return INSTANCE;
    }

    /** Records a transfer of size bytes between start and end (ms). */
    public synchronized void a(long start, long end, long size) {
        long ms = end - start;
        if (ms <= 0 || size <= 0) {
            return;
        }
        double kbps = size / 1024.0 / (ms / 1000.0);
        samples++;
        speedKbps = samples == 1 ? kbps : speedKbps * 0.7 + kbps * 0.3;
    }

    public synchronized double b() {
        return speedKbps;
    }
}
