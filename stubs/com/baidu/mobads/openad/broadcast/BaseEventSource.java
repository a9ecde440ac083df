// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.BaseEventSource.
package com.baidu.mobads.openad.broadcast;

public class BaseEventSource {
  public com.baidu.mobads.openad.broadcast.BaseEventSource.Context context;

  public BaseEventSource(com.baidu.mobads.openad.broadcast.BaseEventSource.Context p0) {
  }

  public void dispatchEvent(Object p0) {
  }

  public void setReceiver(com.baidu.mobads.openad.broadcast.ActionReceiver p0) {
  }

  public static class Context {

    public void registerReceiver(com.baidu.mobads.openad.broadcast.ActionReceiver p0, android.content.IntentFilter p1) {
    }

  }
}
