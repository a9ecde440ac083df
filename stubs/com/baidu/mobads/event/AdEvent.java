// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.event.AdEvent.
package com.baidu.mobads.event;

public class AdEvent {
  public AdEvent(String p0) {
  }
}
