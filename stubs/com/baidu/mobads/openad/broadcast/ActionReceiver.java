// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.broadcast.ActionReceiver.
package com.baidu.mobads.openad.broadcast;

public class ActionReceiver extends android.content.BroadcastReceiver {
  public ActionReceiver(Object p0) {
  }

  public void onReceive(android.content.Context p0, android.content.Intent p1) {
  }
}
