// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.ActionReceiver.
package com.baidu.mobads.openad.broadcast;

public class ActionReceiver {
  public ActionReceiver(com.baidu.mobads.openad.broadcast.BroadcastEventSource p0) {
  }
}
