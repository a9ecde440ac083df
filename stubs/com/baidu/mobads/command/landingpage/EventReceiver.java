// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.landingpage.EventReceiver: passes the landing page's broadcast on to its hub.
package com.baidu.mobads.command.landingpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {
  private final BroadcastEventHub hub;

  public EventReceiver(BroadcastEventHub hub) {
    this.hub = hub;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (hub != null) {
      hub.notifyEvent();
    }
  }
}
