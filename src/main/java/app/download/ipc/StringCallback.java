/*
 * Callback interface that delivers one String result through onResult.
 */
package app.download.ipc;

public abstract interface StringCallback
{
  public abstract void onResult(String value);
}
