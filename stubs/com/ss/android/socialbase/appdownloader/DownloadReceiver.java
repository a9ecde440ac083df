// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.appdownloader.DownloadReceiver.
package com.ss.android.socialbase.appdownloader;

public class DownloadReceiver extends android.content.BroadcastReceiver {
  public DownloadReceiver() {
  }
}
