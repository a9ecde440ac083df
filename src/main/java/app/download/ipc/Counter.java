package app.download.ipc;

/**
 * 计数器
 */
public class Counter {
    /**
     * 计数
     */
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
