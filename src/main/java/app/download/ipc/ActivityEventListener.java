/*
 * Single-method callback that hands an Activity to its listener.
 */
package app.download.ipc;

import android.app.Activity;

public interface ActivityEventListener {
    void onActivityEvent(Activity activity);
}
