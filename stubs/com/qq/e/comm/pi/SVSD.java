// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.pi.SVSD: plugin delegate of the SDK's download service.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {
  void onCreate();

  IBinder onBind(Intent intent);

  void onConfigurationChanged(Configuration configuration);

  void onDestroy();

  void onLowMemory();

  void onRebind(Intent intent);

  int onStartCommand(Intent intent, int flags, int startId);

  void onTaskRemoved(Intent intent);

  void onTrimMemory(int level);

  boolean onUnbind(Intent intent);
}
