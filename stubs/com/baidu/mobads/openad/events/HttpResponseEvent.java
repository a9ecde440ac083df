// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.HttpResponseEvent.
package com.baidu.mobads.openad.events;

public class HttpResponseEvent {
  public HttpResponseEvent(String p0, String p1, String p2) {
  }
}
