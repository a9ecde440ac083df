/*
 * Receives a service's IBinder when it connects and a signal when it disconnects.
 */
package app.download.ipc;

import android.os.IBinder;

public interface ServiceCallback {
    void onConnected(IBinder service);

    void onDisconnected();
}
