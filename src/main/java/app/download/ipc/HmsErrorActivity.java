/*
 * Runs the HMS error-resolution flow. onCreate reads an error code from the launching intent and
 * asks HuaweiApiAvailability to resolve it. onActivityResult then passes the outcome to
 * HmsClientHelper and closes the activity.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.api.HuaweiApiAvailability;

public class HmsErrorActivity extends BaseHmsActivity {

  public static final String EXTRA_ERROR_CODE = StringCrypto.decryptString("");
  public static final String EXTRA_RESULT_CODE = StringCrypto.decryptString("");

  /**
   * Matches the resolution result in onActivityResult to the request made in onCreate.
   */
  private static final int RESOLVE_REQUEST_CODE = 1000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    HmsClientHelper.instance.init();
    Intent intent = getIntent();
    if (intent != null) {
      // When the extra is missing, the error code defaults to 0.
      int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
      DebugLogger.i(StringCrypto.decryptString("") + errorCode);
      HuaweiApiAvailability.getInstance().resolveError(this, errorCode, RESOLVE_REQUEST_CODE);
    } else {
      DebugLogger.w(StringCrypto.decryptString(""));
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RESOLVE_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        // data is read only after RESULT_OK; when the result extra is missing, -1 is passed on.
        final int result = data.getIntExtra(EXTRA_RESULT_CODE, -1);
        DebugLogger.i(StringCrypto.decryptString("") + result);
        HmsClientHelper.instance.notifyResult(result);
      } else {
        DebugLogger.w(StringCrypto.decryptString("") + resultCode);
        // Every non-OK outcome, including cancellation, is passed on as -1005.
        HmsClientHelper.instance.notifyResult(-1005);
      }
      // finish runs only for this request code, so results for other request codes leave the
      // activity open.
      finish();
    }
  }
}
