/*
 * Lets a caller register a callback that receives a token string.
 */
package app.download.ipc;

public interface TokenCallbackSource {
    void addCallback(ResultCallback2 callback);

    public interface ResultCallback2 {
        public void onResult(String token);

    }
}
