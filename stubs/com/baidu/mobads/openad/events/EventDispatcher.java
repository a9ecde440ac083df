// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.EventDispatcher.
package com.baidu.mobads.openad.events;

public class EventDispatcher {
  public EventDispatcher() {
  }

  public void dispatchEvent(Object p0) {
  }

  public void dispose() {
  }

  public void removeAllListeners() {
  }
}
