/*
 * Callback that receives an int code together with a value of type R.
 */
package app.download.ipc;

public interface ValueCallback3<R> {
    void onValue(int i, R r);
}
