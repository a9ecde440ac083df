// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.BaseEventSource.
package com.baidu.mobads.openad.broadcast;

public class BaseEventSource {
  public Object context;

  public BaseEventSource(android.content.Context p0) {
  }

  public void dispatchEvent(com.baidu.mobads.openad.events.OAdEventImpl p0) {
  }
}
