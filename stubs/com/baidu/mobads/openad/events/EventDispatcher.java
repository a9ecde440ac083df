// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.EventDispatcher.
package com.baidu.mobads.openad.events;

public class EventDispatcher {
  public void dispose() {
  }
}
