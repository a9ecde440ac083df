// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.DownloadManagerRegistry.
package com.baidu.mobads.openad.database;

public class DownloadManagerRegistry {
  public com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader createImgHttpDownloader(java.net.URL p0, String p1, String p2) {
    return null;
  }

  public static com.baidu.mobads.openad.database.DownloadManagerRegistry from(android.content.Context p0) {
    return new DownloadManagerRegistry();
  }

  public com.baidu.mobads.openad.interfaces.download.IOAdDownloader getAdsApkDownloader(String p0) {
    return null;
  }

  public void removeAdsApkDownloader(String p0) {
  }
}
