// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.ApkDownloadRecord.
package com.baidu.mobads.command;

public class ApkDownloadRecord extends com.baidu.mobads.command.a_2 {
  public String adId;

  public boolean allowMobile;

  public boolean apoOpen;

  public boolean autoInstall;

  public Object builder;

  public String clickUrl;

  public String dirPath;

  public Object extraInfo;

  public String fileName;

  public float fileSize;

  public int initingCount;

  public boolean notificationEnabled;

  public int notificationId;

  public String packageName;

  public String page;

  public Boolean popNotif;

  public int progress;

  public String savePath;

  public com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus status;

  public String targetUrl;

  public long timestamp;

  public String title;

  public ApkDownloadRecord(String p0, String p1) {
  }

  public static com.baidu.mobads.command.ApkDownloadRecord find(android.content.Context p0, String p1) {
    return null;
  }

  public Object getAdId() {
    return null;
  }

  public Object getAppSize() {
    return null;
  }

  public Object getClickTime() {
    return null;
  }

  public Object getPackageName() {
    return null;
  }

  public Object getProd() {
    return null;
  }

  public Object getQueryKey() {
    return null;
  }

  public void init(Object p0, Object p1, Object p2, Object p3) {
  }

  public Object isTooLarge() {
    return null;
  }

  public void persist(android.content.Context p0) {
  }

  public void setAdInfo(String p0, String p1) {
  }

  public void setAppSize(Object p0) {
  }

  public void setClickTime(long p0) {
  }

  public void setFileLocation(String p0, Object p1) {
  }

  public void setTooLarge(Object p0) {
  }

  public static class adContext {
  }

  public static class recovery {
  }

  public static class status {
  }
}
