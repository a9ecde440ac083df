// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.appdownloader.DownloadReceiver: the SDK's system-event receiver; the stand-in has no downloads to resume.
package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
  public DownloadReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
