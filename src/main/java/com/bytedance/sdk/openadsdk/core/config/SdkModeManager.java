/*
 * Holds a process-wide SDK mode, 1 or 2, in an AtomicInteger starting at 1. The config sync calls
 * setMode after checking the server's signed headers. A change to 1 re-initialises the ad
 * services; a change to 2 stops the stats, event and log uploaders, each in its own try so one
 * failure does not skip the others.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import java.util.concurrent.atomic.AtomicInteger;

import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

public class SdkModeManager {
  private static AtomicInteger mode = new AtomicInteger(1);

  public static boolean isDefaultMode() {
    return mode.get() == 1;
  }

  // Only modes 1 and 2 are accepted; services are restarted or stopped when the mode changes
  protected static void setMode(int nextMode) {
    // Any other value, such as the -1 of a missing header, is ignored and the current mode stays.
    if (nextMode != 1 && nextMode != 2) {
      return;
    }
    boolean modeChanged = true;
    int current;
    try {
      current = mode.get();
    } catch (Throwable e) {
      ErrorReporter2.report(e);
      return;
    }
    // An unchanged mode triggers nothing, so repeated responses do not restart or stop services.
    if (current == nextMode) {
      modeChanged = false;
    } else {
      try {
        mode.set(nextMode);
      } catch (Throwable e) {
        ErrorReporter2.report(e);
      }
    }
    if (modeChanged) {
      Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt("") + isDefaultMode());
      // Reads the mode again after the set, so the branch follows the stored value.
      if (isDefaultMode()) {
        AppContextHolder.initAdServices();
      } else {
        try {
          if (AppContextHolder.getStatsUploader() != null) {
            AppContextHolder.getStatsUploader().stop();
          }
        } catch (Throwable e) {
          ErrorReporter2.report(e);
        }
        try {
          if (AppContextHolder.getEventUploader() != null) {
            AppContextHolder.getEventUploader().stop();
          }
        } catch (Throwable e) {
          ErrorReporter2.report(e);
        }
        try {
          if (AppContextHolder.getLogUploader() != null) {
            AppContextHolder.getLogUploader().stop();
          }
        } catch (Throwable e) {
          ErrorReporter2.report(e);
        }
      }
    }
  }
}
