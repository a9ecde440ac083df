// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.GDTADManager: SDK init; the ad plugin is absent, so init fails.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GDTADManager {
  public static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();
  private static final GDTADManager INSTANCE = new GDTADManager();

  private final PM pm = new PM();
  private final SM sm = new SM();
  private volatile Context context;
  private volatile String appId;

  public static GDTADManager getInstance() {
    return INSTANCE;
  }

  // Without the ad plugin the SDK cannot start; the context is kept for the status objects.
  public boolean initWith(Context context, String appId) {
    if (context != null) {
      this.context = context.getApplicationContext();
      this.appId = appId;
    }
    return false;
  }

  public boolean isInitialized() {
    return false;
  }

  public PM getPM() {
    return pm;
  }

  public SM getSM() {
    return sm;
  }

  public DeviceStatus getDeviceStatus() {
    return context == null ? null : new DeviceStatus(context);
  }

  public APPStatus getAppStatus() {
    return context == null ? null : new APPStatus(appId, context);
  }
}
