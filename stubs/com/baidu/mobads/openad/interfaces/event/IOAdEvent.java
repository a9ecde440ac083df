// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.interfaces.event.IOAdEvent.
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEvent {
  default java.util.HashMap<String, Object> getData() {
    return null;
  }

  default Object getType() {
    return null;
  }
}
