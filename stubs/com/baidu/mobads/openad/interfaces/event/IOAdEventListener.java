// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.interfaces.event.IOAdEventListener.
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEventListener {
  default void run(com.baidu.mobads.openad.interfaces.event.IOAdEvent p0) {
  }
}
