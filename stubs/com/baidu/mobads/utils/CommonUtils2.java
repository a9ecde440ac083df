// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.CommonUtils2.
package com.baidu.mobads.utils;

public class CommonUtils2 implements com.baidu.mobads.interfaces.utils.IXAdCommonUtils {
  public Object a(java.util.List<String> p0) {
    return null;
  }

  public void browserOutside(android.content.Context p0, com.baidu.mobads.command.a_2 p1) {
  }

  public Object getAppId(android.content.Context p0) {
    return null;
  }

  public Object getAppSec(android.content.Context p0) {
    return null;
  }

  public String getMD5(String p0) {
    if (p0 == null) {
      return null;
    }
    try {
      byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(p0.getBytes("UTF-8"));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        sb.append(String.format("%02x", b & 0xff));
      }
      return sb.toString();
    } catch (Exception e) {
      return null;
    }
  }

  public float getScreenDensity(android.content.Context p0) {
    return 0;
  }

  public Object getTextEncoder(String p0) {
    return null;
  }

  public Object invokeMethod(android.telephony.TelephonyManager p0, String p1, Object[] p2) {
    return null;
  }

  public String joinList(java.util.List<String> p0) {
    return null;
  }

  public String md5(String p0) {
    return null;
  }

  public void sendDownloadAdLog(android.content.Context p0, int p1, String p2, String p3, String p4, Object p5, String p6, Object p7, String p8, String p9, int p10) {
  }

  public void setAppId(String p0) {
  }







































  public static class context {






































  }







































  public static class recovery {






































  }

  public String encodeURIComponent(String p0) {
    return null;
  }
}
