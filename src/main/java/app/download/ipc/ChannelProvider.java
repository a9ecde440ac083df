package app.download.ipc;

/**
 * Where the app's own API clients find their server and fallback token, and whether debug logging is on.
 */
public interface ChannelProvider {
    boolean isSupported();

    String getHost();

    String getToken();
}
