/*
 * An Android Service that passes its lifecycle callbacks to an SVSD delegate obtained from the
 * GDTADManager plugin factory. The delegate is created lazily, only once onBind or onStartCommand
 * receives an intent with a non-empty string extra that initWith accepts. Until then, each other
 * callback does nothing or falls back to the Service default.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class DownloadService extends Service {
  /**
   * Stays null until initDelegate succeeds and is never cleared afterwards, so later calls reuse
   * the same delegate.
   */
  private SVSD delegate;

  // Lazily initializes the SDK and creates the download service delegate.
  private boolean initDelegate(String string) {
    if (delegate == null) {
      try {
        // The manager must accept this string before getPM() is touched; on refusal only a report
        // is logged and the delegate stays null.
        if (GDTADManager.getInstance().initWith(getApplicationContext(), string)) {
          delegate = GDTADManager.getInstance().getPM().getPOFactory().getAPKDownloadServiceDelegate(this);
          // The delegate's onCreate is called here, since it does not yet exist when the service's
          // own onCreate runs.
          delegate.onCreate();
        } else {
          GDTLogger.report(StringCrypto.decryptString(""));
        }
      } catch (Throwable e) {
        ErrorReporter2.report(e);
      }
    }
    return delegate != null;
  }

  @Override
  public IBinder onBind(android.content.Intent intent) {
    GDTLogger.d(StringCrypto.decryptString(""));
    if (delegate == null) {
      String string = intent.getStringExtra(StringCrypto.decryptString(""));
      GDTLogger.d(StringCrypto.decryptString("") + string);
      // With no usable extra, binding returns no binder.
      if (StringUtil.isEmpty(string) || !initDelegate(string)) {
        return null;
      }
    }
    return delegate.onBind(intent);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    if (delegate != null) {
      delegate.onConfigurationChanged(configuration);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  @Override
  public void onRebind(Intent intent) {
    if (delegate != null) {
      delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int i, int j) {
    // The system passes a null intent when restarting a service; stopping this start id and
    // returning START_NOT_STICKY keeps it from being restarted again.
    if (intent == null) {
      stopSelf(j);
      return Service.START_NOT_STICKY;
    }
    String string = intent.getStringExtra(StringCrypto.decryptString(""));
    // An intent without the extra is refused here even when a delegate already exists.
    if (!StringUtil.isEmpty(string) && initDelegate(string)) {
      return delegate.onStartCommand(intent, i, j);
    } else {
      GDTLogger.w(StringCrypto.decryptString(""));
      return Service.START_NOT_STICKY;
    }
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    if (delegate != null) {
      delegate.onTaskRemoved(intent);
    }
  }

  @Override
  public void onTrimMemory(int i) {
    if (delegate != null) {
      delegate.onTrimMemory(i);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (delegate != null) {
      return delegate.onUnbind(intent);
    }
    return super.onUnbind(intent);
  }
}
