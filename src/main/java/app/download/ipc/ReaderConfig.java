package app.download.ipc;

/**
 * The name and read timeout a remote stream is set up with.
 */
public class ReaderConfig {
    public final String name;
    public final int timeoutMs;

    public ReaderConfig(String name, int timeoutMs) {
        this.name = name;
        this.timeoutMs = timeoutMs;
    }
}
