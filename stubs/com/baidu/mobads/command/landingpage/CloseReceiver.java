// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.landingpage.CloseReceiver.
package com.baidu.mobads.command.landingpage;

public class CloseReceiver extends android.content.BroadcastReceiver {
  public CloseReceiver(Object p0) {
  }

  public void onReceive(android.content.Context p0, android.content.Intent p1) {
  }
}
