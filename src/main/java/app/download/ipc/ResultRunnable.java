/*
 * Runnable that hands a stored code and result to a ValueCallback3 when run, so the delivery can
 * be posted as a task; it does nothing if the callback is null.
 */
package app.download.ipc;

public class ResultRunnable<R> implements Runnable {

  private ValueCallback3<R> callback;
  private int code;
  private R result;

  public ResultRunnable(ValueCallback3<R> callback,int code ,R result){
    this.callback =callback;
    this.code = code;
    this.result = result;
  }

  @Override
  public void run() {
    if(callback != null) {
      callback.onValue(code, result);
    }
  }
}
