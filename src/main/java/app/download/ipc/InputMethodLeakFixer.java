/*
 * Clears one declared field of the system InputMethodManager by reflection, so the manager no
 * longer holds what that field referenced. The service and field names come from StringCrypto. The
 * Field is resolved once and cached for later calls, and any exception is caught and sent to
 * ErrorReporter.
 */
package app.download.ipc;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {
  private static Field cachedField;
  private static boolean enabled = true;

  public static void clearInputMethodLeak(Context context) {
    if (context == null) {
      return;
    }

    if (!enabled) {
      return;
    }

    InputMethodManager m = (InputMethodManager) context.getSystemService(StringCrypto.decryptString(""));
    if (m == null) {
      return;
    }

    String[] arr = new String[]{StringCrypto.decryptString("")};
    for (String param : arr) {
      try {
        if (cachedField == null) {
          cachedField = m.getClass().getDeclaredField(param);
        }

        if (cachedField == null) {
          enabled = false;
        }

        if (cachedField != null) {
          cachedField.setAccessible(true);
          cachedField.set(m, null);
        }
      } catch (Throwable t) {
        ErrorReporter.report(t);
      }
    }
  }
}
