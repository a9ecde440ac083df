/*
 * Watches connectivity broadcasts and calls a listener when the network type changes to Wi-Fi,
 * mobile or mobile proxy. The constructor registers the receiver at once and records the current
 * type as a baseline. close unregisters the receiver and drops the context.
 */
package app.download.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class NetworkChangeWatcher
{
  private NetworkChangeListener listener;
  private Context context;
  /**
   * Last network type seen. Each new reading is compared with it, so broadcasts that report an
   * unchanged type are ignored.
   */
  private int state;
  
  private BroadcastReceiver receiver = new BroadcastReceiver()
  {
    public void onReceive(Context receiverContext, Intent intent)
    {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      if (TextUtils.equals(action, StringCrypto.decryptString("")))
      {
        int networkType = NetworkUtils3.getNetworkType(NetworkChangeWatcher.this.context);
        // The new type is stored even when it does not notify. For example, Wi-Fi to unknown to
        // Wi-Fi notifies on the return to Wi-Fi, because the unknown reading was recorded in
        // between.
        if (networkType != state)
        {
          state = networkType;
          if (((state == NetworkUtils3.NETWORK_WIFI) || (state == NetworkUtils3.NETWORK_MOBILE) || (state == NetworkUtils3.NETWORK_MOBILE_PROXY)) && (NetworkChangeWatcher.this.listener != null)) {
            NetworkChangeWatcher.this.listener.onNetworkChanged();
          }
        }
      }
    }
  };
  
  public NetworkChangeWatcher(Context context, NetworkChangeListener listener)
  {
    state = NetworkUtils3.NETWORK_UNKNOWN;
    this.listener = listener;
    this.context = context;
    this.context.registerReceiver(this.receiver, new IntentFilter(StringCrypto.decryptString("")));
    // Baseline reading, so a later broadcast that still reports this type does not trigger the
    // listener.
    this.state = NetworkUtils3.getNetworkType(this.context);
  }
  
  public void close()
  {
    // The null check makes a second close do nothing. unregisterReceiver throws for a receiver
    // that is no longer registered.
    if (this.context != null) {
      this.context.unregisterReceiver(this.receiver);
    }
    this.context = null;
  }
  
  public static abstract interface NetworkChangeListener
  {
    public abstract void onNetworkChanged();
  }
}
