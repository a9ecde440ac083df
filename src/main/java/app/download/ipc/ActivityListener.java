/*
 * Single-method callback that receives an Activity when invoked.
 */
package app.download.ipc;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
