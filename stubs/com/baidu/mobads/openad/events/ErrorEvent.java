// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.ErrorEvent.
package com.baidu.mobads.openad.events;

public class ErrorEvent {
  public ErrorEvent(String p0, String p1) {
  }
}
