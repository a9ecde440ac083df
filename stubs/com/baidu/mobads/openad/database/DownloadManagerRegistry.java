// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.DownloadManagerRegistry.
package com.baidu.mobads.openad.database;

public class DownloadManagerRegistry {
  public static Object from(android.content.Context p0) {
    return null;
  }
}
