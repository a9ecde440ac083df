// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.XAdSDKFoundationFacade.
package com.baidu.mobads.utils;

public class XAdSDKFoundationFacade {
  public void copyFileFromAssetsTo(android.content.Context p0, String p1, String p2) {
  }

  public void copyFileInputStream(java.io.FileInputStream p0, String p1) {
  }

  public com.baidu.mobads.openad.interfaces.download.IOAdDownloader createAdsApkDownloader(java.net.URL p0, String p1, String p2, int p3, Object p4, String p5) {
    return null;
  }

  public com.baidu.mobads.openad.interfaces.download.IOAdDownloader createSimpleFileDownloader(Object p0, String p1, String p2, boolean p3) {
    return null;
  }

  public com.baidu.mobads.interfaces.utils.IXAdActivityUtils getActivityUtils() {
    return null;
  }

  public com.baidu.mobads.utils.AdConstants getAdConstants() {
    return null;
  }

  private static final com.baidu.mobads.interfaces.utils.IXAdLogger AD_LOGGER = new com.baidu.mobads.interfaces.utils.IXAdLogger() {
  };

  public com.baidu.mobads.interfaces.utils.IXAdLogger getAdLogger() {
    return AD_LOGGER;
  }

  public android.content.Context getApplicationContext() {
    return null;
  }

  public com.baidu.mobads.utils.XAdSDKFoundationFacade.Base64 getBase64() {
    return null;
  }

  public com.baidu.mobads.utils.CommonUtils2 getCommonUtils() {
    return null;
  }

  public com.baidu.mobads.utils.XAdSDKFoundationFacade getDownloaderManager(android.content.Context p0) {
    return null;
  }

  public com.baidu.mobads.interfaces.error.IXAdErrorCode getErrorCode() {
    return null;
  }

  private static final XAdSDKFoundationFacade SHARED_INSTANCE = new XAdSDKFoundationFacade();

  public static com.baidu.mobads.utils.XAdSDKFoundationFacade getInstance() {
    return SHARED_INSTANCE;
  }

  public com.baidu.mobads.utils.XAdSDKFoundationFacade getIoUtils() {
    return null;
  }

  public com.baidu.mobads.interfaces.utils.IXAdPackageUtils getPackageUtils() {
    return null;
  }

  public String getStoreagePath(android.content.Context p0) {
    return null;
  }

  public com.baidu.mobads.interfaces.utils.IXAdSystemUtils getSystemUtils() {
    return null;
  }

  public com.baidu.mobads.interfaces.utils.IXAdURIUitls getURIUitls() {
    return null;
  }

  public void renameFile(String p0, String p1) {
  }

  public static class DownloaderManager {
  }

  public static class IoUtils {
  }

  public static class Base64 {

    public String decodeStr(String p0) {
      return null;
    }

  }
}
