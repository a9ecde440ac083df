// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.landingpage.EventReceiver.
package com.baidu.mobads.command.landingpage;

public class EventReceiver extends android.content.BroadcastReceiver {
}
