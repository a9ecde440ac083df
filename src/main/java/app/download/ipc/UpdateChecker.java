/*
 * Runs an HMS update check. startCheck stores the activity and listener and registers with
 * HmsClientHelper. onApiClient starts checkUpdate, and onResult or a failure passes a code to
 * notifyResult. notifyResult posts the code to the listener on the main thread and clears both
 * fields, so each startCheck delivers at most one result.
 */
package app.download.ipc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.CheckUpdatelistener;
import com.huawei.hms.api.HuaweiApiClient;

public class UpdateChecker extends BaseChecker implements CheckUpdatelistener {

  private Activity activity;
  private UpdateResultCallback listener;

  @Override
  public void onApiClient(int resultCode, HuaweiApiClient client) {
    DebugLogger.i(StringCrypto.decryptString("") + resultCode);
    // The activity tracked as current is preferred over the one given to startCheck; with neither
    // activity, or with no client, the result is -1001.
    Activity current = HmsActivityTracker.INSTANCE.getCurrentActivity();
    if (current != null && client != null) {
      client.checkUpdate(current, this);
      return;
    }
    if (activity != null && client != null) {
      client.checkUpdate(activity, this);
      return;
    }
    DebugLogger.w(StringCrypto.decryptString(""));
    notifyResult(-1001);
  }

  @Override
  public void onResult(int i) {
    notifyResult(i);
  }

  private void notifyResult(int resultCode) {
    DebugLogger.d(StringCrypto.decryptString("") + ObjectDescriber
    .describe(listener) + StringCrypto.decryptString("") + resultCode);
    if (listener != null) {
      new Handler(Looper.getMainLooper()).post(new CodeCallbackTask(listener, resultCode));
      // Clearing the listener means any later result for the same check is dropped, and clearing
      // the activity releases its reference.
      listener = null;
    }
    activity = null;
  }

  public void startCheck(Activity activity, UpdateResultCallback listener) {
    DebugLogger.d(StringCrypto.decryptString("") + ObjectDescriber.describe(listener));
    // A new call replaces any pending listener, and the replaced listener never gets a result.
    this.listener = listener;
    this.activity = activity;
    register();
  }

}
